/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

/** A runtime tag: a class's simple name and the runtime kind (0 Android, 1 a plain JVM). */
public final class RuntimeTag {
    public final String name;
    public final int runtime;

    public RuntimeTag(String name, int runtime) {
        this.name = name;
        this.runtime = runtime;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RuntimeTag && ((RuntimeTag) other).name.equals(name) && ((RuntimeTag) other).runtime == runtime;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + runtime;
    }
}
