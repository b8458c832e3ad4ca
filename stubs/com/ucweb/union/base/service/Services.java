// Stand-in for the union SDK service locator (outside code): one instance of each service class,
// made on first use.
package com.ucweb.union.base.service;

import java.util.HashMap;
import java.util.Map;

public final class Services {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private Services() {
    }

    public static synchronized Object get(Class<?> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            services.put(type, service);
        }
        return service;
    }
}
