/*
 * Static forwarders to androidx's TypefaceCompatUtil that make a temp file, copy a resource or
 * stream into it, and close a stream quietly.
 */
package files;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

/** Temporary font files, as androidx.core makes them. */
public final class FontFiles {
    private FontFiles() {
    }

    public static File getTempFile(Context context) {
        return TypefaceCompatUtil.getTempFile(context);
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        // Each copy returns whether it succeeded, and a false result leaves the file's contents
        // incomplete.
        return TypefaceCompatUtil.copyToFile(file, resources, id);
    }

    public static boolean copyStreamToFile(File file, InputStream stream) {
        return TypefaceCompatUtil.copyToFile(file, stream);
    }

    public static void closeQuietly(Closeable closeable) {
        // Any IOException from close is swallowed, which suits cleanup in finally blocks.
        TypefaceCompatUtil.closeQuietly(closeable);
    }
}
