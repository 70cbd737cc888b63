/* Stand-in for the app set id client internals (the Play services side is not available). */
package appset;

import android.os.IBinder;

/** The app set id service, over its binder. */
public final class AppSetServiceProxy {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
