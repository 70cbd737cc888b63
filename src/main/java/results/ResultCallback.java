/*
 * Accepts the Boolean permission answer with an empty handler, so granting and denying behave
 * alike.
 */
package results;

import androidx.activity.result.ActivityResultCallback;

/** Answer of the notification permission request: the app goes on either way. */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
    }
}
