// Stands in for the remote-config SDK's app root, which holds its components.
package components;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import config.ConfigComponent;
import registry.ComponentRegistry;
import remote.ConfigFetcher;

public final class ComponentRoot {
    private static ComponentRoot instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRoot(final Context context) {
        final ComponentRegistry registry = new ComponentRegistry();
        final ConfigFetcher fetcher = new ConfigFetcher(context);
        registry.providers.put(ConfigComponent.class, () -> fetcher);
        components.put(ComponentRegistry.class, registry);
    }

    public static synchronized ComponentRoot initialize(final Context context) {
        if (instance == null) {
            instance = new ComponentRoot(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized ComponentRoot getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ComponentRoot is not initialized in this process.");
        }
        return instance;
    }

    public Object get(final Class<?> type) {
        return components.get(type);
    }
}
