// Stand-in for the union SDK event bus builder (outside code): its two switches map onto
// greenrobot's EventBus builder.
package com.ucweb.union.base.event;

import de.greenrobot.event.EventBus;

public final class BusBuilder {
    public boolean logNoSubscriber = true;
    public boolean sendNoSubscriberEvent = true;

    public Bus build() {
        return new Bus(EventBus.builder()
                .logNoSubscriberMessages(logNoSubscriber)
                .sendNoSubscriberEvent(sendNoSubscriberEvent)
                .build());
    }
}
