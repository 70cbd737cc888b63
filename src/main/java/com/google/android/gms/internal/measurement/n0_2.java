package com.google.android.gms.internal.measurement;

/** A message whose serialized size its schema computes (X7gP4L9fQ). */
public abstract class n0_2 implements a2_2 {
    public int X7gP4L9fQ(j2_2 schema) {
        return schema.getSerializedSize(this);
    }
}
