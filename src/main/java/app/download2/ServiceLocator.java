/*
 * A static map from interface class to provider. Registering the same class again replaces the
 * earlier provider, and get returns null when nothing is registered.
 */
package app.download2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The library's service registry: each provider is registered under the interface its consumers
 * look it up by.
 */
public final class ServiceLocator {
    private static final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> clazz, T service) {
        services.put(clazz, service);
    }

    public static <T> T get(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }
}
