/*
 * Dispatches one two-argument invoke to one of two behaviours, chosen by type. Types 0 and 1 pass
 * a number and a Boolean to onAdResult. onAdResult shows the root layout of the activity held in
 * receiver and, when the Boolean is true, hides it again and shows the exit ad with a callback
 * that wraps argument. Any other type treats receiver as a CoroutineContext array and argument as
 * an IndexHolder cursor, filling the array one element per call. invoke returns Unit in every
 * case.
 */
package app.screens;

import app.ads.AdConfig;
import app.main.BaseActivity;
import com.bravilin.engine.pages.MainActivity;
import com.bravilin.engine.pages.VResultActivity;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import app.functions.BinaryFunction;
import handlers.ResultCallback;
import app.functions.AdBase;
import runtime.IndexHolder;

public final class AdShowAction extends AdBase implements BinaryFunction {
    /**
     * Selects the branch in both invoke and onAdResult. onAdResult treats only 0 specially, so 1
     * and every other value reach its default branch.
     */
    public final int type;
    public final Object receiver;
    public final Object argument;

    public AdShowAction(Object receiver, int type, Object argument) {
        // The 2 matches the two parameters that invoke takes.
        super(2);
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                onAdResult(((Number) obj).floatValue(), (Boolean) obj2);
                break;
            case 1:
                onAdResult(((Number) obj).floatValue(), (Boolean) obj2);
                break;
            default:
                // The first argument must be a non-null Unit and is only checked; the element is
                // what gets stored.
                Unit unit2 = (Unit) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit2, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
                // stores each element at the next free index of the target array
                CoroutineContext[] elementArr = (CoroutineContext[]) this.receiver;
                IndexHolder indexHolder = (IndexHolder) this.argument;
                int i = indexHolder.value;
                // Example: with value 2, element goes to elementArr[2] and value becomes 3, so the
                // next call fills slot 3. The array must be longer than the final count, or the
                // store throws ArrayIndexOutOfBoundsException.
                elementArr[i] = element;
                indexHolder.value = i + 1;
                break;
        }
        return unit;
    }

    /**
     * f is not read. Type 0 expects receiver to be a MainActivity and argument a
     * RewardGrantedDialog; other types expect a VResultActivity instead.
     */
    public final void onAdResult(float f, boolean z) {
        switch (this.type) {
            case 0:
                BaseActivity mainActivity = (MainActivity) this.receiver;
                mainActivity.showRootLayout();
                // When z is true, the layout shown just above ends up hidden before the exit ad is
                // shown. When z is false, it stays visible and no ad is shown.
                if (z) {
                    mainActivity.hideRootLayout();
                    AdConfig.exitAd().show(mainActivity.getContext(), new EventCallback((RewardGrantedDialog) this.argument, 2));
                }
                break;
            default:
                BaseActivity vResultActivity = (VResultActivity) this.receiver;
                vResultActivity.showRootLayout();
                if (z) {
                    vResultActivity.hideRootLayout();
                    AdConfig.exitAd().show(vResultActivity.getContext(), new ResultCallback(1, vResultActivity, (RewardGrantedDialog) this.argument));
                }
                break;
        }
    }
}
