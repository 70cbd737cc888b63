/*
 * Holds a root menu and the callback told of its closes and submenu openings; both fields are
 * public and can be reassigned.
 */
package widget;

import menu.MenuCallback;
import menu.MenuModel;

/** A menu presenter: its root menu and the callback it reports to. */
public class WidgetMenuPresenter {
    public MenuModel menu;
    public MenuCallback callback;

    public WidgetMenuPresenter(MenuModel menu, MenuCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
