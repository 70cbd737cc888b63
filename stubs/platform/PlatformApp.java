/* Stand-in for the Firebase app (Firebase is not served): holds the app's components. */
package platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import remoteconfig.ConfigComponent;

/** The default app: started once per application, it hands out its components by type. */
public final class PlatformApp {
    private static PlatformApp instance;
    public final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private PlatformApp(Context context) {
        this.context = context;
    }

    public static synchronized PlatformApp initialize(Context context) {
        Context app = context.getApplicationContext();
        // Unlike Firebase, whose initializeApp keeps the first default app, this stub makes a new
        // app when the application context differs.
        if (instance == null || instance.context != app) {
            instance = new PlatformApp(app);
        }
        return instance;
    }

    public static synchronized PlatformApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default app is not initialized in this process.");
        }
        return instance;
    }

    public synchronized Object get(Class<?> type) {
        if (type == ConfigComponent.class) {
            return components.computeIfAbsent(type, t -> new ConfigComponent(context));
        }
        throw new IllegalArgumentException("No component of type " + type.getName());
    }
}
