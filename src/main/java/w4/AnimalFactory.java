package w4;

/** A pair of values: a country's name and its flag icon. */
public final class AnimalFactory {
    public final Object name;
    public final Object icon;

    public AnimalFactory(Object name, Object icon) {
        this.name = name;
        this.icon = icon;
    }
}
