/*
 * Tests the cache file writer and the preferences store. LineWriter is a minimal writer: it
 * resumes the first file it is offered, rotates once a file grows past maxSize, and records each
 * CacheEvent code. The tests drive the writer by posting StateEvents with codes 1, 4 and 8 to its
 * bus and queueing lines in pendingLines. The work runs on BackgroundExecutor and comes back
 * through the main looper, so every post is followed by settle(). The first test expects files
 * under the directory to move to cacheDir on code 8; the second expects a file that grows too
 * large to be closed and moved there.
 */
package com.ucweb.union.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ucweb.union.ads.AdsCore;
import com.ucweb.union.base.event.state.StateEvent;
import com.ucweb.union.base.thread.BackgroundExecutor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;

@RunWith(RobolectricTestRunner.class)
public class CacheStoresTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Resumes the first file it is offered and rotates past maxSize bytes. */
    public static final class LineWriter extends CacheFileWriter {
        final List<Integer> codes = new ArrayList<>();
        final long maxSize;

        LineWriter(String directory, String cacheDir, long maxSize) {
            super("log", directory, cacheDir);
            this.maxSize = maxSize;
        }

        @Override
        public File pickFile(File[] dirList) {
            // A null or empty list leaves nothing to resume.
            return dirList == null || dirList.length == 0 ? null : dirList[0];
        }

        @Override
        public boolean shouldRotate(long fileSize) {
            // The comparison is strict, so a file of exactly maxSize bytes is kept.
            return fileSize > maxSize;
        }

        public void onEvent(CacheEvent event) {
            // Codes are kept in arrival order for comparison with the expected sequence.
            codes.add(event.code);
        }
    }

    @Before
    public void setUp() {
        AdsCore.appContext = RuntimeEnvironment.getApplication();
    }

    /** Lets the background task finish, then delivers what it posted to the main thread. */
    private static void settle() throws Exception {
        // Each round queues an empty task and waits up to 10 seconds for it, then drains the main
        // looper. Three rounds let work that hops between the background and main threads finish.
        for (int i = 0; i < 3; i++) {
            FutureTask<Void> barrier = new FutureTask<>(() -> null);
            BackgroundExecutor.INSTANCE.execute(barrier);
            barrier.get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void writesQueuedLinesUnderDirectoryAndMovesTheFileToCacheDirOnClose() throws Exception {
        File dir = new File(tmp.getRoot(), "cur");
        File cache = new File(tmp.getRoot(), "done");
        // 1 << 20 is 1048576 bytes, far more than this test writes, so no rotation happens.
        LineWriter writer = new LineWriter(dir.getPath(), cache.getPath(), 1 << 20);
        writer.getBus().post(new StateEvent(writer, 1, 0));
        settle();
        // After the first event settles, the writer must report ready.
        assertTrue(writer.ready);

        writer.pendingLines.add("one\n");
        writer.pendingLines.add("two\n");
        writer.getBus().post(new StateEvent(writer, 4, 0));
        settle();
        File[] written = dir.listFiles();
        assertEquals(1, written.length);
        // Only the "log-main-" start of the file name is checked.
        assertTrue(written[0].getName().startsWith("log-main-"));
        assertEquals("one\ntwo\n", read(written[0]));

        writer.getBus().post(new StateEvent(writer, 8, 0));
        settle();
        assertEquals(0, dir.listFiles().length);
        assertEquals("one\ntwo\n", read(new File(cache, written[0].getName())));
        assertEquals(List.of(-100, -102, -101), writer.codes);
    }

    @Test
    public void resumesAnEarlierFileAndRotatesItWhenFull() throws Exception {
        File dir = tmp.newFolder("cur");
        File cache = new File(tmp.getRoot(), "done");
        File earlier = new File(dir, "log-main-1");
        Files.write(earlier.toPath(), "old\n".getBytes(StandardCharsets.UTF_8));
        // other-1 lacks the log prefix. The final count uses a PrefixFileFilter, so other-1 does
        // not affect it.
        Files.write(new File(dir, "other-1").toPath(), new byte[1]);
        // maxSize is 6. "old\n" is 4 bytes, and adding "new\n" gives 8, which is over 6, so this
        // write rotates the file.
        LineWriter writer = new LineWriter(dir.getPath(), cache.getPath(), 6);
        writer.getBus().post(new StateEvent(writer, 1, 0));
        settle();
        // Keeps the resumed stream to show later that rotation closed it.
        BufferedSink resumed = writer.currentStream;

        writer.pendingLines.add("new\n");
        writer.getBus().post(new StateEvent(writer, 4, 0));
        settle();
        // the full file is closed and moved to cacheDir; the next write starts a new one
        assertFalse(earlier.exists());
        assertEquals("old\nnew\n", read(new File(cache, earlier.getName())));
        assertThrows(IllegalStateException.class, () -> resumed.writeUtf8("late\n"));
        // Unlike the first test's sequence, no -102 is recorded here.
        assertEquals(List.of(-100, -101), writer.codes);
        writer.pendingLines.add("next\n");
        writer.getBus().post(new StateEvent(writer, 4, 0));
        settle();
        File[] logs = dir.listFiles(new PrefixFileFilter("log"));
        assertEquals(1, logs.length);
        // The new file holds only the line written after the rotation.
        assertEquals("next\n", read(logs[0]));
    }

    @Test
    public void prefsStoreReadsBackStringIntAndLong() {
        PrefsStore store = new PrefsStore("union_prefs") {
        };
        store.putString("name", "value");
        store.putInt("count", 7);
        store.putLong("time", 1234567890123L);
        assertEquals("value", store.getString("name", null));
        // The int is read back through the underlying preferences, with a default of 0.
        assertEquals(7, store.getPrefs().getInt("count", 0));
        assertEquals(1234567890123L, store.getLong("time"));
        // A long key that was never written reads as 0.
        assertEquals(0L, store.getLong("missing"));
    }
}
