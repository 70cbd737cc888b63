package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravilin.engine.R;

import kotlin.Unit;
import app.functions.AdCallback;
import app.functions.AdBase;
import app.ui.binding.InfoRowBinding;
import views.ViewFinder;

/**
 * Mode 0 inflates dialog_desc and returns its binding. Any other mode runs the dialog callback,
 * then disables OK and dismisses the dialog.
 */
public final class DescDialogAction extends AdBase implements AdCallback {

    public final int mode;
    public final WatchAdRewardDialog dialog;

    public DescDialogAction(WatchAdRewardDialog watchAdRewardDialog, int i) {
        super(0);
        this.mode = i;
        this.dialog = watchAdRewardDialog;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                WatchAdRewardDialog dialog = this.dialog;
                // The inflater is created on first use and cached on the dialog, so later calls
                // reuse it.
                LayoutInflater layoutInflater = dialog.getLayoutInflater();
                // With no parent and no attach, the root comes back detached for the binding to
                // hold.
                View inflate = layoutInflater.inflate(R.layout.dialog_desc, null, false);

                // i tracks the view being looked up so the error names the missing one.
                int i = R.id.btn_ok;
                TextView okButton = (TextView) ViewFinder.findChildViewById(inflate, i);
                if (okButton != null) {
                    i = R.id.tv_desc;
                    TextView descText = (TextView) ViewFinder.findChildViewById(inflate, i);
                    if (descText != null) {
                        return new InfoRowBinding((LinearLayout) inflate, okButton, descText);
                    }
                }

                throw new NullPointerException(
                        "Missing required view with ID: "
                                .concat(inflate.getResources().getResourceName(i)));
            }

            default: {
                WatchAdRewardDialog watchAdRewardDialog = this.dialog;
                // The callback runs first, while the controls still have their previous state.
                // Disabling OK afterwards stops further taps until the dialog is gone.
                watchAdRewardDialog.callback.invoke(watchAdRewardDialog);

                watchAdRewardDialog.getBinding().btnOk.setEnabled(false);
                watchAdRewardDialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
