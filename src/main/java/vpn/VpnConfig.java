/*
 * Carries a server's name, ip, host and path, fixed at construction. It is Serializable so it can
 * travel as an Intent or Bundle extra.
 */
package vpn;

import java.io.Serializable;

/** The server the VPN service is asked to connect to. */
public final class VpnConfig implements Serializable {
    public final String name;
    public final String ip;
    public final String host;
    public final String path;

    public VpnConfig(String name, String ip, String host, String path) {
        this.name = name;
        this.ip = ip;
        this.host = host;
        this.path = path;
    }
}
