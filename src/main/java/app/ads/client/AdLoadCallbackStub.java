/*
 * Answers binder transactions for an ad-load callback: code 1 calls onAdLoaded, code 2 reads an
 * AdErrorParcel from the request and passes it to onAdFailedToLoad, and other codes return false.
 */
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.BinderStub;
import com.google.android.gms.internal.ads.ParcelHelpers;

public abstract class AdLoadCallbackStub extends BinderStub
    implements AdLoadCallback {
  public AdLoadCallbackStub() {
    super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
    switch (code) {
      case 1:
        onAdLoaded();
        break;
      case 2:
        AdErrorParcel errorParcel =
            (AdErrorParcel) ParcelHelpers.readParcelable(data, AdErrorParcel.CREATOR);
        ParcelHelpers.enforceNoDataAvail(data);
        onAdFailedToLoad(errorParcel);
        break;
      default:
        return false;
    }
    // Reached only after a handled code, so an unknown code leaves the reply untouched.
    reply.writeNoException();
    return true;
  }
}
