package app.callbacks;

import kotlin.jvm.functions.Function1;

/** A function of one argument, the app's name for Kotlin's Function1. */
public interface Callback1 extends Function1 {
}
