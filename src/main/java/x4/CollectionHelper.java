package x4;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/** A random element of a non-empty collection. */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    public static Object pickRandom(Collection collection, Random random) {
        return CollectionsKt.random(collection, random);
    }
}
