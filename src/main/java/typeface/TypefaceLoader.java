/*
 * A static home for the typeface factory and the typeface cache.
 */
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.profile.ProtoWriterAdapter;

/**
 * Where typefaces are made and kept: impl makes them from font files and families, cache keeps
 * them by resource key (package, id, file, cookie and style).
 */
public final class TypefaceLoader {
    public static final ProtoWriterAdapter impl = new ProtoWriterAdapter(5);
    /**
     * LruCache counts entries by default, so it keeps the 16 most recently used typefaces.
     */
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    private TypefaceLoader() {
    }

    public static String createResourceKey(Resources resources, int id, String path, int cookie, int style) {
        // Joins package, path, cookie, id and style with hyphens in that order. For example,
        // package app, path a.ttf, cookie 1, id 5 and style 0 give app-a.ttf-1-5-0.
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
