/* Stand-in for the app set id client internals (the Play services side is not available). */
package appset;

/** The app set id request's parcel version. */
public final class AppSetParcels {
    public static final int version = 1;

    private AppSetParcels() {
    }
}
