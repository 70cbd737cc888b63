/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served). */
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the SDK's binder stubs: a transaction for its descriptor goes to w1 (after the interface
 * token is checked); the interface-descriptor transaction is answered here.
 */
public abstract class p8 extends Binder implements IInterface {
    public final String descriptor;

    public p8(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        data.enforceInterface(descriptor);
        return w1(code, data, reply);
    }

    public abstract boolean w1(int code, Parcel data, Parcel reply);
}
