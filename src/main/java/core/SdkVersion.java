/*
 * Holds a three-part version and prints it as major.minor.micro.
 */
package core;

import java.util.Locale;

/** A version number major.minor.micro. */
public final class SdkVersion {
    public final int major;
    public final int minor;
    public final int micro;

    public SdkVersion(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits ASCII whatever the device locale; for 1, 2 and 3 this prints
        // 1.2.3.
        return String.format(Locale.US, "%d.%d.%d", major, minor, micro);
    }
}
