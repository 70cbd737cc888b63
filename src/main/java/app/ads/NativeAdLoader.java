package app.ads;

/** The native slot of one tag; see AdController. */
public final class NativeAdLoader extends AdController {
    public NativeAdLoader(String tag) {
        super(tag);
    }
}
