/*
 * Receives the SIM ready flag and operator name and stages them in the given preferences editor.
 */
package callbacks;

import android.content.SharedPreferences;

import app.functions.AdBase;
import app.functions.BinaryFunction;
import kotlin.Unit;

/** Writes the SIM facts into the device-facts editor: whether a SIM is ready, and its operator. */
public final class EditorCallback extends AdBase implements BinaryFunction {
    public final int kind;
    public final SharedPreferences.Editor editor;

    public EditorCallback(int kind, SharedPreferences.Editor editor) {
        super(2);
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public Object invoke(Object simReady, Object simOperator) {
        // Only stages the values, so the caller must apply or commit the editor. A null operator
        // is stored as an empty string, while a null simReady throws on unboxing.
        editor.putBoolean("simReady", (Boolean) simReady)
                .putString("simOperator", simOperator == null ? "" : (String) simOperator);
        return Unit.INSTANCE;
    }
}
