/* Stand-in for the app set id client internals (the Play services side is not available). */
package appset;

import client.RemoteClient;

/** A client connected to the app set id service. */
public final class AppSetClient extends RemoteClient {
    private final AppSetServiceProxy service;

    public AppSetClient(AppSetServiceProxy service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        return service;
    }
}
