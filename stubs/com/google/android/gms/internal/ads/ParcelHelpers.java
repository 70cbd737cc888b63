/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the binder stubs. */
public final class ParcelHelpers {
    private ParcelHelpers() {
    }

    /** A parcelable written with a presence flag: 0 is null. */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Fails when data is left unread. */
    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException(left + " bytes of the parcel were left unread");
        }
    }
}
