package com.google.gson.internal.bind;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check under the name some files call. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
