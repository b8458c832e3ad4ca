package com.ucweb.union.cache;

/**
 * Told to the bus's other subscribers when a writer is ready (-100), has moved a finished file
 * (-101) or has written everything queued (-102).
 */
public final class CacheEvent {
    public final Object owner;
    /**
     * One of the three codes above; owner is the object that posted it.
     */
    public final int code;

    public CacheEvent(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }
}
