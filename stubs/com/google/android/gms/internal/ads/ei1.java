/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** A runtime tag: a class's simple name and the runtime kind (0 Android, 1 a plain JVM). */
public final class ei1 {
    public final String name;
    public final int runtime;

    public ei1(String name, int runtime) {
        this.name = name;
        this.runtime = runtime;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ei1 && ((ei1) other).name.equals(name) && ((ei1) other).runtime == runtime;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + runtime;
    }
}
