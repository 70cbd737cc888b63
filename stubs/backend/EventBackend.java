/*
 * Stand-in for the app's event backend, whose server is not available: a small HTTP server on this
 * machine that accepts the events EventTracker posts and keeps them.
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Accepts POST /event with a JSON object body: answers 204 and keeps the event; a body that is not
 * a JSON object gets 400, any other method 405. Listens on the loopback address only.
 */
public final class EventBackend implements AutoCloseable {
    private final HttpServer server;
    private final List<JSONObject> events = new ArrayList<>();

    public EventBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/event", exchange -> {
            int status;
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
            } else {
                try (InputStream in = exchange.getRequestBody()) {
                    JSONObject event = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    synchronized (events) {
                        events.add(event);
                        events.notifyAll();
                    }
                    status = 204;
                } catch (JSONException e) {
                    status = 400;
                }
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/event";
    }

    /** The events received so far, waiting up to timeoutMillis for at least count of them. */
    public List<JSONObject> awaitEvents(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (events) {
            while (events.size() < count && System.currentTimeMillis() < end) {
                events.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return new ArrayList<>(events);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
