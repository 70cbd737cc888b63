package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A safe parcelable (fields written by id). */
public abstract class BaseParcelable extends AbstractSafeParcelable {
}
