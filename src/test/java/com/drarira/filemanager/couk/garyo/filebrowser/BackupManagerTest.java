/*
 * Robolectric tests of BackupManager: app installs three packages through the shadow
 * PackageManager, each with a real apk file under tmp holding "APK <label>", and open starts the
 * activity once they are in place. tap and longPress drive the row menus through the latest popup
 * window, and the tests check the copies under sd/Backup, the latest toast and the intents the
 * activity starts.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drarira.filemanager.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackupManagerTest extends BrowserTestBase {
    BackupManager m;
    ListView lv;

    void app(String pkg, String label, int flags) throws Exception {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ai.nonLocalizedLabel = label;
        ai.flags = flags;
        // A real file with known content, so a backup copy can be compared by reading it back.
        ai.sourceDir = make(tmp.getRoot(), pkg + "/base.apk", "APK " + label).getPath();
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        // Gives the row info text "v" + label, e.g. "vBeta".
        pi.versionName = "v" + label;
        pi.applicationInfo = ai;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    void open() throws Exception {
        app("a.a", "Alpha", 0);
        app("b.b", "Beta", 0);
        // The only system app; listsTheUserAppsWithLabelAndVersion expects it to be left out.
        app("s.s", "Sys", ApplicationInfo.FLAG_SYSTEM);
        m = Robolectric.buildActivity(BackupManager.class).setup().get();
        lv = m.getListView();
        idle();
    }

    /**
     * Index in the static installedApps list, used as the list row's position; -1 when the package
     * is absent.
     */
    int pos(String pkg) {
        for (int i = 0; i < BackupManager.installedApps.size(); i++)
            if (BackupManager.installedApps.get(i).packageName.equals(pkg)) return i;
        return -1;
    }

    /**
     * Child index equals adapter position only while the list shows from its first row with no
     * header.
     */
    View row(String pkg) { return lv.getChildAt(pos(pkg)); }

    void tap(String pkg, int item) {
        shadowOf(lv).performItemClick(pos(pkg));
        pick(item);
    }

    /** Checks the boxes of the apps given, then long-presses pkg and picks the item. */
    void longPress(String pkg, int item, String... checked) {
        // Boxes are ticked before the long press, so the menu acts on the selection.
        for (String p : checked) row(p).findViewById(R.id.select_icon).performClick();
        hold(lv, pos(pkg));
        pick(item);
    }

    void pick(int item) {
        // item is a child index of the popup's content view, so the menu rows must be its direct
        // children.
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rows.getChildAt(item).performClick();
        idle();
    }

    /**
     * Each call takes the next started intent off the queue, or null when none is left.
     */
    Intent next() { return shadowOf(m).getNextStartedActivity(); }

    @Test
    public void listsTheUserAppsWithLabelAndVersion() throws Exception {
        open();
        assertTrue(pos("a.a") >= 0);
        assertEquals(-1, pos("s.s"));
        View r = row("b.b");
        assertEquals("Beta", ((TextView) r.findViewById(R.id.label)).getText().toString());
        assertEquals("vBeta", ((TextView) r.findViewById(R.id.info)).getText().toString());
    }

    @Test
    public void backupFromTheTapMenuAndTheLongPressMenuWithoutSelection() throws Exception {
        open();
        // Item 3 is backup; the copy is named after the label, not the package.
        tap("a.a", 3);
        assertEquals("APK Alpha", read(new File(sd, "Backup/Alpha.apk")));
        assertEquals(m.getString(R.string.backcl), ShadowToast.getTextOfLatestToast());
        longPress("b.b", 3);
        assertEquals("APK Beta", read(new File(sd, "Backup/Beta.apk")));
    }

    @Test
    public void backupOfTheSelectionWritesEachAppAndSaysSo() throws Exception {
        open();
        longPress("a.a", 3, "a.a", "b.b");
        String done = m.getString(R.string.appsback);
        // The selection backup finishes off the main thread: polls up to 500 × 10 ms, idling so
        // the posted toast can show.
        for (int i = 0; i < 500 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        assertEquals("APK Alpha", read(new File(sd, "Backup/Alpha.apk")));
        assertEquals("APK Beta", read(new File(sd, "Backup/Beta.apk")));
        assertFalse(BackupManager.progressDialog.isShowing());
    }

    @Test
    public void aBackupWhoseApkIsGoneSaysItFailed() throws Exception {
        open();
        // With a.a's apk gone each path reports failure, while in the selection b.b is still
        // copied.
        new File(tmp.getRoot(), "a.a/base.apk").delete();
        tap("a.a", 3);
        assertEquals(m.getString(R.string.backupfailed), ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion sees only the toast of the next action.
        ShadowToast.reset();
        longPress("a.a", 3);
        assertEquals(m.getString(R.string.backupfailed), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        longPress("a.a", 3, "a.a", "b.b");
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(m.getString(R.string.backupfailed), ShadowToast.getTextOfLatestToast());
        assertEquals("APK Beta", read(new File(sd, "Backup/Beta.apk")));
    }

    @Test
    public void openStartsTheAppsLauncherActivityAndNothingForAnAppWithout() throws Exception {
        open();
        // Only b.b gets a launcher activity; a.a has none, so its open, by tap or long press,
        // starts nothing after b.b's intent is taken.
        ComponentName main = new ComponentName("b.b", "b.b.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(m.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(m.getPackageManager()).addIntentFilterForActivity(main, launcher);
        tap("b.b", 0);
        assertEquals(main, next().getComponent());
        tap("a.a", 0);
        longPress("a.a", 0);
        assertNull(next());
    }

    @Test
    public void uninstallAsksOncePerApp() throws Exception {
        open();
        List<String> asked = new ArrayList<>();
        // Records every started intent; returning null lets each start go on as usual.
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent i) {
                asked.add(i.getAction() + " " + i.getDataString());
                return null;
            }
        });
        tap("b.b", 2);
        longPress("b.b", 2, "a.a", "b.b");
        String d = Intent.ACTION_DELETE + " package:";
        // One prompt from the tap, then one for each selected app, a.a before b.b.
        assertEquals(List.of(d + "b.b", d + "a.a", d + "b.b"), asked);
    }

    @Test
    public void sendOffersTheApksInAChooser() throws Exception {
        open();
        // The apps' source apk files, not the backup copies.
        Uri a = Uri.fromFile(new File(tmp.getRoot(), "a.a/base.apk")), b = Uri.fromFile(new File(tmp.getRoot(), "b.b/base.apk"));
        tap("a.a", 4);
        // The started intent is a chooser wrapping the send intent in EXTRA_INTENT.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(a, send.getParcelableExtra(Intent.EXTRA_STREAM));
        longPress("a.a", 4, "a.a", "b.b");
        send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        // With two apps selected, EXTRA_STREAM carries a list of both Uris in list order.
        assertEquals(List.of(a, b), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void detailsAndMarketOpenTheirPages() throws Exception {
        open();
        // Item 1 opens the settings details page, item 5 the market page.
        tap("a.a", 1);
        Intent i = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:a.a", i.getDataString());
        tap("a.a", 5);
        assertEquals("market://details?id=a.a", next().getDataString());
    }
}
