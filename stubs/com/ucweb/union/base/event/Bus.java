// Stand-in for the union SDK event bus (outside code): hands on to greenrobot's EventBus, which
// delivers onEventMainThread on the main looper.
package com.ucweb.union.base.event;

import de.greenrobot.event.EventBus;

public final class Bus {
    private final EventBus bus;

    Bus(EventBus bus) {
        this.bus = bus;
    }

    public static BusBuilder builder() {
        return new BusBuilder();
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
