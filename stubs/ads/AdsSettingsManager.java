/* Stand-in for the Google Mobile Ads SDK start (the SDK is not served): see ads.AdsSettingsManager. */
package ads;

import android.content.Context;

import adsutil.AdsLog;

/**
 * Stand-in for the ads SDK's settings manager: it starts the SDK once (initialize), tells the
 * initialization listener, and keeps the request configuration.
 */
public final class AdsSettingsManager {
    private static final AdsSettingsManager instance = new AdsSettingsManager();

    public final Object stateLock = new Object();
    public final Object settingsLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public Client client;
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();

    private AdsSettingsManager() {
    }

    public static AdsSettingsManager getInstance() {
        return instance;
    }

    public void prepareClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    /**
     * This only marks the state started and calls the listener on the calling thread, whereas the
     * SDK's start also initializes its mediation adapters before it reports completion.
     */
    public void initialize(Context context) {
        synchronized (stateLock) {
            isInitialized = true;
            isInitializing = false;
        }
        AdsLog.info("Mobile ads started");
        if (client != null && client.listener != null) {
            client.listener.onInitialized();
        }
    }

    /** The SDK's settings client. */
    public static final class Client {
        public InitializationListener listener;
        public Object creator;
        public RequestConfigurationParcel requestConfiguration;

        public void setListener(InitializationListener listener) throws android.os.RemoteException {
            this.listener = listener;
        }

        public void setCreator(Object creator) throws android.os.RemoteException {
            this.creator = creator;
        }

        public void setRequestConfiguration(RequestConfigurationParcel parcel) throws android.os.RemoteException {
            this.requestConfiguration = parcel;
        }
    }

    /** Child-directed and under-age tags; -1 when unset. */
    public static final class RequestConfiguration {
        public int primaryTag = -1;
        public int secondaryTag = -1;
    }
}
