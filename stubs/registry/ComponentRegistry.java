// Stands in for the remote-config SDK's component registry.
package registry;

import java.util.HashMap;
import java.util.Map;

import inject.ServiceProvider;

public final class ComponentRegistry {
    public final Map<Class<?>, ServiceProvider<?>> providers = new HashMap<>();
}
