/*
 * Writes queued text lines to files through a state machine. StateEvents on the writer's own
 * EventBus drive it: file work runs on a background executor, and state changes happen on the main
 * thread. A StateEvent with state 1 starts a directory scan, state 4 starts a write pass, and
 * state 8 starts a close. Subclasses choose the file to resume in pickFile and decide when a file
 * is full in shouldRotate. Full or closed files are renamed into cacheDir, and CacheEvents report
 * progress.
 */
package com.ucweb.union.cache;

import com.ucweb.union.ads.AdsCore;
import com.ucweb.union.base.app.AppEnv;
import com.ucweb.union.base.event.state.StateEvent;
import com.ucweb.union.base.param.Params;
import com.ucweb.union.base.thread.BackgroundExecutor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;

import okio.BufferedSink;
import okio.Okio;

public abstract class CacheFileWriter extends EventBusOwner {
    private static final String TAG = CacheFileWriter.class.getSimpleName();
    private static final BackgroundExecutor executor = BackgroundExecutor.INSTANCE;
    private static final HashSet<CacheFileWriter> instanceSet = new HashSet<>();
    private final Runnable scanTask = new ScanTask(this);
    private final Runnable flushTask = new FlushTask(this);
    private final Runnable closeTask = new CloseTask(this);
    /**
     * Lines wait here until FlushTask drains them on the executor. The queue has a raw type, so
     * FlushTask casts each element to String.
     */
    public final ConcurrentLinkedQueue pendingLines = new ConcurrentLinkedQueue();
    public final String prefix;
    /**
     * writing is true from state 1 until state 3 handles the scan result, and state 3 also sets
     * ready.
     */
    public volatile boolean writing;
    public volatile boolean ready;
    /**
     * busy is true during a write pass (states 4 to 7) and during a close pass (states 8 to 10).
     */
    public volatile boolean busy;
    /**
     * Set in state 8 and cleared in state 10. While it is set, a write pass that empties the queue
     * goes on to close at state 8.
     */
    public volatile boolean closing;
    final String directory;
    public final String cacheDir;
    /**
     * ScanTask sets pendingFile on the executor, and state 3 reads it. currentFile and
     * currentStream describe the file being appended to, and both are null when no file is open.
     */
    File pendingFile, currentFile;
    BufferedSink currentStream;
    /**
     * Set from each event and reset to 0 before each step, so a step that sets no next state ends
     * the loop.
     */
    private int state;

    public CacheFileWriter(String prefix, String directory, String cacheDir) {
        this.prefix = prefix;
        this.directory = directory;
        this.cacheDir = cacheDir;
        // Subscribing creates the writer's private bus. ScanTask and FlushTask post their
        // StateEvents to this bus.
        getBus().register(this);
    }

    /**
     * Opens the file in append mode, so a resumed file keeps its content. Returns null for a null
     * file or when opening fails, and the later steps treat null as "no stream".
     */
    private static BufferedSink openWriter(File file) {
        BufferedSink writer = null;
        if (file != null) {
            try {
                writer = Okio.buffer(Okio.sink(new FileOutputStream(file, true)));
            } catch (FileNotFoundException e) {
            }
        }
        return writer;
    }

    /**
     * Receives the files that ScanTask lists from directory and returns the one to keep appending
     * to, or null to start a new file. dirList is null when listFiles fails.
     */
    public abstract File pickFile(File[] dirList);

    /**
     * Closes the current stream and moves the full file to cacheDir, then drops both references so
     * the next write in state 4 starts a new file; requires currentFile to be non-null.
     */
    private void rotate() {
        closeCurrent();
        new Params().put(-1000, new File(cacheDir, currentFile.getName()));
        currentFile = null;
        currentStream = null;
        postEvent(new CacheEvent(this, -101));
    }

    /**
     * A failed rename leaves the file where it was, and the method still returns normally.
     */
    public final void moveToCacheDir(File file) {
        AppEnv.isMainThread();
        File cacheFile = new File(cacheDir, file.getName());
        if (!file.renameTo(cacheFile)) {
            Object[] failureArgs = {file.getName(), cacheDir};
        }
    }

    /**
     * Receives the file's length plus the bytes still in the stream's buffer. Returning true sends
     * the file to cacheDir.
     */
    public abstract boolean shouldRotate(long fileSize);

    /**
     * Closing first makes the stream write its buffer before the rename. The fields are left set;
     * rotate is what clears them.
     */
    public final void closeCurrent() {
        AppEnv.isMainThread();
        if (currentStream != null) {
            AdsCore.closeStream(currentStream);
        }
        if (currentFile != null) {
            moveToCacheDir(currentFile);
        }
    }

    /**
     * greenrobot EventBus calls this on the main thread because of the onEventMainThread name.
     * Events meant for another writer are ignored.
     */
    public void onEventMainThread(StateEvent event) {
        if (!event.isFor(this)) {
            return;
        }
        // 状态机：1-3 扫描目录，4-7 写入，8-10 关闭；result 为 1 时等待后台任务回传事件
        state = event.state;
        int result = event.result;
        // Each loop pass runs one step. The loop ends when a step hands work to the executor
        // (result 1) or sets no next state. For example, StateEvent(4, 0) with two queued lines
        // runs state 4, then state 5, posts FlushTask and returns. FlushTask's event later resumes
        // the machine at state 6 or 7.
        do {
            int newState = state;
            state = 0;
            switch (newState) {
                case 1:
                    writing = true;
                    ready = false;
                    currentStream = null;
                    currentFile = null;
                    pendingFile = null;
                    state = 2;
                    result = 0;
                    break;
                case 2:
                    executor.execute(scanTask);
                    // result 1 ends the loop, and ScanTask later resumes the machine at state 3.
                    result = 1;
                    break;
                case 3:
                    writing = false;
                    ready = true;
                    // The picked file may be null. If no stream is open, state 4 makes a new file.
                    currentFile = pendingFile;
                    currentStream = openWriter(pendingFile);
                    postEvent(new CacheEvent(this, -100));
                    // state stays 0, so the loop ends here, and writing waits for a later state-4
                    // event.
                    break;
                case 4:
                    busy = true;
                    if (currentStream == null) {
                        // The name joins the prefix, the process tag and the current milliseconds
                        // with hyphens, for example log-<tag>-<millis>.
                        currentFile = new File(directory, prefix + "-" + AppEnv.getProcessTag() + "-" + System.currentTimeMillis());
                        currentStream = openWriter(currentFile);
                    }
                    // If no stream could be opened, result -1 makes state 7 discard every queued
                    // line. With an empty queue, the pass simply ends.
                    boolean shouldFlush = (currentStream != null && !pendingLines.isEmpty());
                    state = shouldFlush ? 5 : 7;
                    result = shouldFlush ? 0 : -1;
                    break;
                case 5:
                    executor.execute(flushTask);
                    result = 1;
                    break;
                case 6:
                    rotate();
                    // result 2 lets state 7 go on with more lines or with a close, but skips the
                    // -102 event, which only follows a plain flush (result 0).
                    state = 7;
                    result = 2;
                    break;
                case 7:
                    busy = false;
                    switch (result) {
                        case 0:
                        case 2:
                            // Lines queued during the flush start another pass. If none are
                            // queued, a pending close starts at state 8; otherwise the pass ends.
                            if (!pendingLines.isEmpty()) {
                                state = 4;
                            } else if (closing) {
                                state = 8;
                                result = 0;
                            } else if (result == 0) {
                                postEvent(new CacheEvent(this, -102));
                            }
                            break;
                        default:
                            pendingLines.clear();
                            break;
                    }
                    break;
                case 8:
                    busy = true;
                    closing = true;
                    // With no current file there is nothing to move, and result -1 makes state 10
                    // skip the rotate.
                    boolean shouldClose = currentFile != null;
                    state = shouldClose ? 9 : 10;
                    result = shouldClose ? 0 : -1;
                    break;
                case 9:
                    executor.execute(closeTask);
                    // result 1 ends the loop while closeTask runs on the executor.
                    result = 1;
                    break;
                case 10:
                    busy = false;
                    closing = false;
                    switch (result) {
                        case 0:
                            // rotate needs currentFile, and state 8 checked it before choosing
                            // result 0.
                            rotate();
                            break;
                        default:
                            break;
                    }
                    // Lines queued during the close start a new write pass, which opens a fresh
                    // file when no stream is left.
                    if (!pendingLines.isEmpty()) {
                        state = 4;
                    }
                    break;
                default:
                    break;
            }
        } while (result != 1 && state != 0);
    }
}
