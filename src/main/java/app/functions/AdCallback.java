package app.functions;

import kotlin.jvm.functions.Function0;

/** A function of no argument, the app's name for Kotlin's Function0. */
public interface AdCallback extends Function0 {
}
