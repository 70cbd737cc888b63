/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package ads;

/** Told when the SDK has started: records the adapters' status ("ready"). */
public final class InitializationListener {
    public final AdsSettingsManager manager;
    public String status = "";

    public InitializationListener(AdsSettingsManager manager) {
        this.manager = manager;
    }

    /**
     * Nothing per adapter arrives here, unlike the SDK, which reports a status for each adapter.
     */
    public void onInitialized() {
        status = "ready";
    }
}
