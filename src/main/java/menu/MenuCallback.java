/*
 * Reports menu closes and asks whether an opening submenu should go on the back stack.
 */
package menu;

/** A menu presenter's callback: a menu closed (onFragmentChanged), a submenu is opening. */
public interface MenuCallback {
    void onFragmentChanged(MenuModel menu, boolean allMenusAreClosing);

    boolean shouldAddToBackStack(MenuModel subMenu);
}
