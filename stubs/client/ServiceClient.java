/* Stand-in for the Google Play services client (its service is not available). */
package client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** A service client: asks for the service once connected; failures go to failedListener. */
public class ServiceClient {
    public final ConnectionFailedHandler failedListener;
    public final Bundle requestParams = new Bundle();
    public final List<Bundle> requests = new ArrayList<>();

    public ServiceClient(ConnectionFailedHandler failedListener) {
        this.failedListener = failedListener;
    }

    public Bundle getRequestParams() {
        return requestParams;
    }

    public void requestService(Object accountAccessor, Bundle params) {
        requests.add(params);
    }
}
