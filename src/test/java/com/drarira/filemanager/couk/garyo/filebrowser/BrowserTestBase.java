package com.drarira.filemanager.couk.garyo.filebrowser;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;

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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Mounts a temp folder as the SD card and starts the browser as the host would. */
@RunWith(RobolectricTestRunner.class)
public abstract class BrowserTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected File sd;

    @Before
    public void mount() throws Exception {
        sd = tmp.newFolder("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
    }

    protected FilebrowserULTRAActivity start(File dir) {
        Intent intent = new Intent().putExtra("dir", dir.getPath());
        return Robolectric.buildActivity(FilebrowserULTRAActivity.class, intent).setup().get();
    }

    protected static File make(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    protected static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    protected static List<String> listed() {
        return Arrays.asList(FilebrowserULTRAActivity.fileNames);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the AsyncTasks started so far, then delivers their results. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 2; i++) {
            FutureTask<Void> barrier = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(barrier);
            barrier.get(10, TimeUnit.SECONDS);
            idle();
        }
    }
}
