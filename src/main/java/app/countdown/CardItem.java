package app.countdown;

import com.google.gson.internal.bind.V9xT3L7pJ_2;
import com.bravilin.engine.others.VModel;

import java.util.UUID;

public final class CardItem {

    public final String name;
    public final VModel model;
    /**
     * CardDeck fills this with the chosen country's icon resource id.
     */
    public final int count;
    public final String uuid;

    public CardItem(String name, VModel model, int count) {
        V9xT3L7pJ_2.V9xT3L7pJ(name, "name");
        V9xT3L7pJ_2.V9xT3L7pJ(model, "v");
        this.name = name;
        this.model = model;
        this.count = count;
        // A fresh random UUID tells apart cards with equal name, model and count.
        String uuid = UUID.randomUUID().toString();
        V9xT3L7pJ_2.B2sK1r6Nw(uuid, "toString(...)");
        this.uuid = uuid;
    }
}
