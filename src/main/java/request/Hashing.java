/*
 * Hashes a text with a named MessageDigest and renders the digest as lowercase hex.
 */
package request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hex digest of a text; null when the algorithm is not available. */
public final class Hashing {
    private Hashing() {
    }

    public static String digest(String text, String algorithm) {
        try {
            // The text is encoded as UTF-8 before hashing; a null text throws
            // NullPointerException, which the catch does not handle.
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Each byte becomes two hex digits with zero padding: byte 10 gives 0a and byte -1
                // gives ff. A 32-byte hash therefore yields 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
