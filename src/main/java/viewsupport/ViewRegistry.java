package viewsupport;

import java.util.WeakHashMap;

/** Views with pending updates. */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewRegistry() {
    }
}
