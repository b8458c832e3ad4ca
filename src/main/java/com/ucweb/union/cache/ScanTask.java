/*
 * Runs on the executor for state 2. It calls AdsCore.ensureDirectory on directory and cacheDir,
 * lists directory through a PrefixFileFilter built with the owner's prefix, and lets pickFile
 * choose a file. It then posts state 3, so the result is handled on the main thread.
 */
package com.ucweb.union.cache;

import com.ucweb.union.ads.AdsCore;
import com.ucweb.union.base.event.state.StateEvent;

import java.io.File;

final class ScanTask implements Runnable {
    private CacheFileWriter owner;

    ScanTask(CacheFileWriter o) {
        this.owner = o;
    }

    @Override
    public final void run() {
        AdsCore.ensureDirectory(owner.directory);
        AdsCore.ensureDirectory(owner.cacheDir);
        File[] dirList = new File(owner.directory).listFiles(new PrefixFileFilter(owner.prefix));
        owner.pendingFile = owner.pickFile(dirList);
        owner.getBus().post(new StateEvent(owner, 3, 0));
    }
}
