/*
 * Builds a deck of card items for the countdown screen. fillDeck pairs each supplied model with a
 * randomly drawn country from the fixed list, then picks one of the new cards as current. Both
 * items and current are static, so every fillDeck call replaces the deck everyone reads.
 */
package app.countdown;

import com.bravilin.engine.R;
import com.bravilin.engine.others.VModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public abstract class CardDeck {

    public static final List countries = CollectionsKt.listOf(
            new Pair[]{new Pair("US", R.mipmap.ic_us),
                    new Pair("UK", R.mipmap.ic_uk), new Pair("Japan", R.mipmap.ic_jp),
                    new Pair("Canada", R.mipmap.ic_ca)});
    public static CardItem current;
    public static final ArrayList items = new ArrayList();

    public static void fillDeck(List list) {
        // An empty list must return here, or the while loop below would never grow the deck and
        // would never end.
        if (list.isEmpty()) {
            return;
        }
        ArrayList arrayList = items;
        arrayList.clear();
        // Whole passes over the list repeat until at least 20 cards exist, so the size can
        // overshoot. For example, 3 models take 7 passes and give 21 cards.
        while (arrayList.size() < 20) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                VModel vModel = (VModel) it.next();
                Pair country = (Pair) CollectionsKt.random(countries, Random.Default);
                arrayList.add(new CardItem((String) country.getFirst(), vModel, ((Number) country.getSecond()).intValue()));
            }
        }
        // current is reassigned only after a successful fill, so an empty input leaves the
        // previous deck and current card untouched.
        current = (CardItem) CollectionsKt.random(arrayList, Random.Default);
    }
}
