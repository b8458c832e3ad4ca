// Stand-in for the union ads SDK registry (outside code): event types and instances by name.
package com.ucweb.union.ads.common.registry;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    private final Map<String, Class<?>> types = new HashMap<>();
    private final Map<String, Object> instances = new HashMap<>();

    public synchronized void register(String name, Class<?> type) {
        types.put(name, type);
    }

    public synchronized void registerInstance(String name, Object instance) {
        instances.put(name, instance);
    }

    public synchronized Class<?> typeOf(String name) {
        return types.get(name);
    }

    public synchronized Object instanceOf(String name) {
        return instances.get(name);
    }
}
