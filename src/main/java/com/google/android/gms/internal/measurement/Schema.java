/*
 * Computes a message's serialized size and writes its fields through a ProtoWriterAdapter.
 */
package com.google.android.gms.internal.measurement;

import app.profile.ProtoWriterAdapter;

/** The schema of a message type: its serialized size, and writing its fields. */
public interface Schema {
    int getSerializedSize(Object message);

    void writeTo(Object message, ProtoWriterAdapter writer);
}
