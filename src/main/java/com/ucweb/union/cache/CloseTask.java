package com.ucweb.union.cache;

import com.ucweb.union.base.event.state.StateEvent;

/**
 * Runs on the background executor: closes the current file and moves it to cacheDir, then reports
 * state 10.
 */
final class CloseTask implements Runnable {
    private CacheFileWriter owner;

    CloseTask(CacheFileWriter o) {
        this.owner = o;
    }

    @Override
    public final void run() {
        owner.closeCurrent();
        // Posted only after closeCurrent returns, so state 10 means the file has already been
        // moved.
        owner.getBus().post(new StateEvent(owner, 10, 0));
    }
}
