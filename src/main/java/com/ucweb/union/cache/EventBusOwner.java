/*
 * Gives each subclass instance its own EventBus, separate from the default bus. Events posted by
 * one owner therefore reach only the subscribers registered on that owner's bus.
 */
package com.ucweb.union.cache;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusBuilder;

/**
 * 该类提供延迟创建的 EventBus 实例。<br/>
 * 特点：<br/>
 *  - 延迟创建，首次调用 {@link #getBus()} 时才创建实例<br/>
 *  - 支持子类发送 {@link CacheEvent}（实例尚未创建时不发送）
 */
public abstract class EventBusOwner {
    private EventBus bus;

    public final EventBus getBus() {
        if (bus == null) {
            EventBusBuilder builder = EventBus.builder();
            // With both options off, posting an event that has no subscriber produces no log entry
            // and no NoSubscriberEvent.
            builder.logNoSubscriberMessages(false);
            builder.sendNoSubscriberEvent(false);
            bus = builder.build();
        }
        return bus;
    }

    protected final void postEvent(CacheEvent event) {
        if (bus != null) {
            bus.post(event);
        }
    }
}
