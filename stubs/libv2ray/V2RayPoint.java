/* Stand-in for the VPN core's tunnel point (the VPN core is not served): no tunnel. */
package libv2ray;

/** The tunnel's endpoint: which server it was last asked to reach, and whether it runs. */
public final class V2RayPoint {
    public String domainName = "";
    public boolean isRunning;
}
