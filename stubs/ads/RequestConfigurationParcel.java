/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package ads;

/** The request configuration as sent to the SDK. */
public final class RequestConfigurationParcel {
    public final int primaryTag;
    public final int secondaryTag;

    public RequestConfigurationParcel(AdsSettingsManager.RequestConfiguration configuration) {
        this.primaryTag = configuration.primaryTag;
        this.secondaryTag = configuration.secondaryTag;
    }
}
