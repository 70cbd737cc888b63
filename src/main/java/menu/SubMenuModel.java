/*
 * Builds a submenu on its parent's Context and keeps both the parent menu and the item that opens
 * it.
 */
package menu;

import android.view.MenuItem;

/** A submenu: opened from item of its parent menu; its root is the parent's root. */
public class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final MenuItem item;

    public SubMenuModel(MenuModel parent, MenuItem item) {
        super(parent.getContext());
        this.parent = parent;
        this.item = item;
    }

    @Override
    public androidx.appcompat.view.menu.MenuBuilder getRootMenu() {
        // Delegating upward means a submenu nested at any depth resolves to the topmost menu's
        // root.
        return parent.getRootMenu();
    }
}
