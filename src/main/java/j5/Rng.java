package j5;

import kotlin.random.Random;

/** The default random source. */
public final class Rng {
    public static final Random random = Random.Default;

    private Rng() {
    }
}
