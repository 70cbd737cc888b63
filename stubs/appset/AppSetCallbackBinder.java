/* Stand-in for the app set id client internals (the Play services side is not available). */
package appset;

import android.os.Binder;
import android.os.Parcel;

import tasks.PendingTask;

/**
 * The callback the service answers on: transaction 1 carries a status code and then the id and
 * its scope. Status 0 completes the task with the id; any other status fails it.
 */
public final class AppSetCallbackBinder extends Binder {
    public static final String DESCRIPTOR = "appset.AppSetCallbackBinder";
    public final PendingTask task;

    public AppSetCallbackBinder(PendingTask task) {
        this.task = task;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        int status = data.readInt();
        if (status == 0) {
            task.setResult(data.readString());
        } else {
            task.setException(new IllegalStateException("app set id status " + status));
        }
        return true;
    }
}
