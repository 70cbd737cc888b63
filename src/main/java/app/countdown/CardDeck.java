package app.countdown;

import com.bravilin.engine.R;
import com.bravilin.engine.others.VModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import j5.Rng;
import w4.AnimalFactory;
import x4.CollectionHelper;
import kotlin.collections.CollectionsKt;

public abstract class CardDeck {

    public static final List countries = CollectionsKt.listOf(
            new AnimalFactory[]{new AnimalFactory("US", R.mipmap.ic_us),
                    new AnimalFactory("UK", R.mipmap.ic_uk), new AnimalFactory("Japan", R.mipmap.ic_jp),
                    new AnimalFactory("Canada", R.mipmap.ic_ca)});
    public static CardItem current;
    public static final ArrayList items = new ArrayList();

    /**
     * Returns early on an empty list, which would otherwise loop forever and leave items and
     * current untouched. Whole passes over list are appended until the deck has at least 20 cards,
     * so three models give 21.
     */
    public static void fillDeck(List list) {
        if (list.isEmpty()) {
            return;
        }
        ArrayList arrayList = items;
        arrayList.clear();
        while (arrayList.size() < 20) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                VModel vModel = (VModel) it.next();
                // Each card draws its own random country, independent of the model.
                AnimalFactory animalFactory = (AnimalFactory) CollectionHelper.pickRandom(countries, Rng.random);
                arrayList.add(new CardItem((String) animalFactory.name, vModel, ((Number) animalFactory.icon).intValue()));
            }
        }
        // current always points into the freshly rebuilt deck.
        current = (CardItem) CollectionHelper.pickRandom(arrayList, Rng.random);
    }
}
