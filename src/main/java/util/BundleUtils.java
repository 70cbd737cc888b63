/*
 * Compares two bundles key by key and recurses into nested bundles.
 */
package util;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Objects;

/** Deep equality of bundles: the same keys with equal values (nested bundles and arrays by content). */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static boolean areBundlesEqual(Bundle first, Bundle second) {
        // Two nulls are equal; one null against a bundle is not.
        if (first == null || second == null) {
            return first == second;
        }
        // Differing key sets fail at once, before any value is read.
        if (!first.keySet().equals(second.keySet())) {
            return false;
        }
        for (String key : first.keySet()) {
            Object a = first.get(key);
            Object b = second.get(key);
            // Bundle has no content-based equals, so nested bundles recurse; a Bundle against a
            // non-Bundle value falls to deepEquals.
            if (a instanceof Bundle && b instanceof Bundle) {
                if (!areBundlesEqual((Bundle) a, (Bundle) b)) {
                    return false;
                }
            } else if (!Objects.deepEquals(a, b)) {
                return false;
            }
        }
        return true;
    }
}
