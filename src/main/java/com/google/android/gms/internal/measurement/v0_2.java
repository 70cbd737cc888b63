package com.google.android.gms.internal.measurement;

import com.google.protobuf.ByteString;

/** Immutable bytes (protobuf's ByteString), as a lazily parsed field holds them. */
public final class v0_2 {
    public final ByteString bytes;

    public v0_2(ByteString bytes) {
        this.bytes = bytes;
    }
}
