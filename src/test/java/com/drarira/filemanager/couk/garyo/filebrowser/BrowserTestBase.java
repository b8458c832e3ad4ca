/*
 * Gives the browser tests a shared Robolectric harness in which each test gets a fresh temporary
 * folder, and its "sdcard" subfolder is registered as mounted external storage before any activity
 * starts. Subclasses create files with make, launch FilebrowserULTRAActivity on a folder through
 * start, and read back the static fileNames listing through listed. Work the screens hand to
 * AsyncTasks is waited for with settle, while idle and frames run work posted to the paused main
 * looper. hold combines touch events with looper time to act out a long press.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Mounts a temp folder as the SD card and starts the browser as the host would. */
@RunWith(RobolectricTestRunner.class)
public abstract class BrowserTestBase {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so files never carry
     * over from one test to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected File sd;

    @Before
    public void mount() throws Exception {
        // JUnit 4 runs superclass @Before methods first, so sd already exists when a subclass's
        // own setup runs.
        sd = tmp.newFolder("sdcard");
        // Both the mounted state and the directory are set before any activity is built, so the
        // screens see the temporary folder as the SD card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
    }

    /**
     * The folder goes in the "dir" extra; setup drives create, start and resume, so the returned
     * activity has been through its visible lifecycle.
     */
    protected FilebrowserULTRAActivity start(File dir) {
        Intent intent = new Intent().putExtra("dir", dir.getPath());
        return Robolectric.buildActivity(FilebrowserULTRAActivity.class, intent).setup().get();
    }

    /**
     * Parent folders are created first, so nested names such as "sub/b.txt" work, and Files.write
     * overwrites an existing file.
     */
    protected static File make(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    protected static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * This reads a static array, so it shows whatever listing a browser instance produced last,
     * not the listing of one particular activity.
     */
    protected static List<String> listed() {
        return Arrays.asList(FilebrowserULTRAActivity.fileNames);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike idle, this moves the looper clock forward by ms and runs every task that comes due in
     * that time.
     */
    protected static void frames(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Holds a finger on the row past the long-press timeout, then lifts it. */
    protected static void hold(ListView lv, int pos) {
        // Gives the list time to lay out its rows, so that getChildAt(pos) returns a view.
        frames(100);
        View row = lv.getChildAt(pos);
        // The touch lands 5 pixels inside the row's top-left corner, so it hits that row.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the platform long-press timeout, with a 200 ms margin, lets the long-click
        // callback fire before the finger is lifted.
        frames(ViewConfiguration.getLongPressTimeout() + 200);
        lv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Gives any dialog or listener started by the long press time to run.
        frames(300);
    }

    /** Waits for the AsyncTasks started so far, then delivers their results. */
    protected static void settle() throws Exception {
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so each barrier finishes
        // only after every task queued before it. idle then delivers the results. A second round
        // waits for a task that a delivered result may queue in turn.
        for (int i = 0; i < 2; i++) {
            FutureTask<Void> barrier = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(barrier);
            // The 10 second limit turns a hung task into a TimeoutException instead of a stuck
            // test.
            barrier.get(10, TimeUnit.SECONDS);
            idle();
        }
    }
}
