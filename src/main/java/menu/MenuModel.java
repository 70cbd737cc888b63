/*
 * A concrete appcompat MenuBuilder bound to a Context and the base of SubMenuModel.
 */
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** A menu (appcompat's MenuBuilder). */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
