package com.google.android.gms.internal.measurement;

import app.profile.ProtoWriterAdapter;

/** The schema of a message type: its serialized size, and writing its fields (Hk2M1d8Nc). */
public interface j2_2 {
    int getSerializedSize(Object message);

    void Hk2M1d8Nc(Object message, ProtoWriterAdapter writer);
}
