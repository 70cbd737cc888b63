package app.functions;

import kotlin.jvm.functions.Function2;

/** A function of two arguments, the app's name for Kotlin's Function2. */
public interface BinaryFunction extends Function2 {
}
