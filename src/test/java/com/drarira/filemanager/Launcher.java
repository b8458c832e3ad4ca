/*
 * launch mounts the given folder as external storage, builds the intent, resolves the activity
 * class by trying each prefix in PACKAGES, then drives the activity through Robolectric's
 * lifecycle. settle then drains the background queue and main looper so the screen holds what its
 * tasks produce before anything is printed. dump prints visible texts outside list views, list
 * prints each list view's adapter rows, and the latest dialog is printed only while it is still
 * showing.
 */
package com.drarira.filemanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Not a test: the host's part of a start. Mounts -Dsdcard= as external storage, starts
 * -Dactivity= (a simple class name; the browser by default) with the -Ddir= and -Dpath= extras,
 * and prints the visible texts, the list rows and any open dialog; -Dpng= writes a screenshot.
 *   mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dsdcard=/some/path
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * Tried in this order, so a simple name present in two packages resolves to the earlier one.
     */
    private static final String[] PACKAGES = {
        "com.drarira.filemanager.couk.garyo.filebrowser.",
        "com.drarira.filemanager.couk.garyo.imageviewer.",
        "com.drarira.filemanager.com.android.gestures.",
    };

    @Test
    public void launch() throws Exception {
        // Without -Dsdcard the working directory is mounted.
        String sdcard = System.getProperty("sdcard", System.getProperty("user.dir"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(new File(sdcard).toPath());

        Intent intent = new Intent();
        // Only the extras whose system property is set are added.
        for (String extra : new String[] {"dir", "path"}) {
            if (System.getProperty(extra) != null) {
                intent.putExtra(extra, System.getProperty(extra));
            }
        }
        Class<? extends Activity> type = find(System.getProperty("activity", "FilebrowserULTRAActivity"));
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName() + ": visible texts");
        dump(decor);
        list(decor);
        // The newest dialog created, which may already be dismissed; hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            dump(dialog.getWindow().getDecorView());
        }

        String png = System.getProperty("png");
        if (png != null) {
            // Uses the decor's laid-out size; createBitmap throws if either is zero.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== wrote " + png);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> find(String name) throws ClassNotFoundException {
        for (String p : PACKAGES) {
            try {
                return (Class<? extends Activity>) Class.forName(p + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        // Reached only when no prefix matched.
        throw new ClassNotFoundException(name);
    }

    /** Lets AsyncTasks finish and delivers what they post. */
    private static void settle() throws Exception {
        // Three rounds let a task posted from the main thread, or started by what another task
        // posted, also run.
        for (int i = 0; i < 3; i++) {
            FutureTask<Void> barrier = new FutureTask<>(() -> null);
            // SERIAL_EXECUTOR runs tasks one at a time in order, so once the barrier finishes
            // every task queued before it has finished.
            AsyncTask.SERIAL_EXECUTOR.execute(barrier);
            barrier.get(30, TimeUnit.SECONDS);
            // Then runs on the main thread what those tasks posted, such as onPostExecute.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void dump(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        // List views are left to list, which prints rows from the adapter, including rows not on
        // screen.
        if (v instanceof ViewGroup && !(v instanceof AbsListView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i));
            }
        }
    }

    private static void list(View v) {
        if (v instanceof AbsListView && v.isShown()) {
            ListAdapter adapter = ((AbsListView) v).getAdapter();
            System.out.println("== rows of " + v.getClass().getSimpleName());
            // A null adapter prints only the header line.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                System.out.println("row " + i + ": " + adapter.getItem(i));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                list(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
