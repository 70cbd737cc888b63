/* Stand-in for the VPN core's holder of its tunnel point (the VPN core is not served). */
package v2ray;

import libv2ray.V2RayPoint;

/** Holds the one tunnel point. */
public final class V2RayHolder {
    public static final V2RayPoint point = new V2RayPoint();

    private V2RayHolder() {
    }
}
