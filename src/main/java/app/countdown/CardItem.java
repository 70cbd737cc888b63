/*
 * Immutable card holding a name, a model, an int and a fresh random UUID string. CardDeck fills
 * count with the country's mipmap resource id.
 */
package app.countdown;

import com.bravilin.engine.others.VModel;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class CardItem {

    public final String name;
    public final VModel model;
    public final int count;
    public final String uuid;

    public CardItem(String name, VModel model, int count) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(model, "v");
        this.name = name;
        this.model = model;
        this.count = count;
        // Each construction draws a new UUID, so two cards with the same name and model still
        // differ by uuid.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        this.uuid = uuid;
    }
}
