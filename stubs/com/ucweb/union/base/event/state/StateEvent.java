// Stand-in for the union SDK state event (outside code): a state and a result for one owner.
package com.ucweb.union.base.event.state;

public class StateEvent {
    private final Object owner;
    public final int state;
    public final int result;

    public StateEvent(Object owner, int state, int result) {
        this.owner = owner;
        this.state = state;
        this.result = result;
    }

    public boolean isFor(Object o) {
        return owner == o;
    }
}
