/*
 * Runs on the executor for state 5. It drains pendingLines into currentStream and flushes the
 * stream. Then it posts a StateEvent with result 0 to the owner's bus, which resumes the machine
 * at state 6 to rotate a full file or at state 7 to continue.
 */
package com.ucweb.union.cache;

import com.ucweb.union.base.event.state.StateEvent;

import java.io.IOException;

final class FlushTask implements Runnable {
    private CacheFileWriter owner;

    FlushTask(CacheFileWriter o) {
        this.owner = o;
    }

    @Override
    public final void run() {
        // Lines added while this loop runs are written in the same pass. An IOException skips only
        // the line that poll already removed.
        while (!owner.pendingLines.isEmpty()) {
            try {
                owner.currentStream.writeUtf8((String) owner.pendingLines.poll());
            } catch (IOException e) {
            }
        }
        try {
            owner.currentStream.flush();
        } catch (IOException e) {
        }
        boolean isFileFull = owner.shouldRotate(owner.currentFile.length() + owner.currentStream.buffer().size());
        owner.getBus().post(new StateEvent(owner, isFileFull ? 6 : 7, 0));
    }
}
