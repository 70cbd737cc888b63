/*
 * Leaves size computation to the given schema, passing this message itself.
 */
package com.google.android.gms.internal.measurement;

/** A message whose serialized size its schema computes. */
public abstract class AbstractMessageLite implements MessageLite {
    public int getSerializedSize(Schema schema) {
        return schema.getSerializedSize(this);
    }
}
