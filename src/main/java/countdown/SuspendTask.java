/*
 * Coroutine body that looks up the device's IPv4 address and passes it to the reporter, returning
 * whatever the reporter returns. currentAddress walks the interfaces in the order the platform
 * lists them and returns the first IPv4 address it meets. It falls back to an empty string when
 * nothing qualifies or the lookup fails.
 */
package countdown;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import app.functions.AdBase;
import app.functions.BinaryFunction;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Runs off the main thread: finds the device's current network address (the first IPv4 address
 * of an interface that is up, not loopback; "" if none) and hands it to the reporter.
 */
public final class SuspendTask extends AdBase implements BinaryFunction {
    public final Function1 reporter;

    public SuspendTask(Function1 reporter, Continuation<?> completion) {
        super(2);
        this.reporter = reporter;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return reporter.invoke(currentAddress());
    }

    static String currentAddress() {
        try {
            java.util.Enumeration<NetworkInterface> faces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the device has no interfaces at all.
            if (faces == null) {
                return "";
            }
            for (NetworkInterface face : Collections.list(faces)) {
                if (!face.isUp() || face.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // IPv6 addresses are passed over; the first IPv4 address of the first
                    // qualifying interface wins.
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure to list or query the interfaces gives the same empty string as finding no
            // address.
            return "";
        }
        return "";
    }
}
