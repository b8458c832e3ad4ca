/*
 * Tests the process list screen against Robolectric's fake ActivityManager and PackageManager.
 * Setup installs one package, com.foo, labelled Foo with version 1.2, and reports two processes,
 * com.foo:sync and system_server, before building ProcessManager and settling its load. Rows are
 * read through the list's child views, and long-press dialogs are reached by calling the
 * long-click listener directly: item 0 kills the package and item 1 opens its app details. The
 * ActivityController is kept so that one test can recreate the activity.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.drarira.filemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class ProcessManagerTest extends BrowserTestBase {
    ActivityManager am;
    ActivityController<ProcessManager> c;
    ProcessManager pm;

    static RunningAppProcessInfo proc(String name) {
        RunningAppProcessInfo p = new RunningAppProcessInfo();
        p.processName = name;
        // The package list is the name up to the first colon, so "com.foo:sync" belongs to com.foo
        // and "system_server" is its own package.
        p.pkgList = new String[] {name.split(":")[0]};
        return p;
    }

    @Before
    public void begin() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.foo";
        pi.versionName = "1.2";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = "com.foo";
        pi.applicationInfo.nonLocalizedLabel = "Foo";
        shadowOf(ctx.getPackageManager()).installPackage(pi);
        am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // The processes are set before the activity is built, so its first load sees them.
        shadowOf(am).setProcesses(Arrays.asList(proc("com.foo:sync"), proc("system_server")));
        c = Robolectric.buildActivity(ProcessManager.class).setup();
        pm = c.get();
        settle();
    }

    String text(int row, int id) {
        return ((TextView) pm.getListView().getChildAt(row).findViewById(id)).getText().toString();
    }

    AlertDialog longPress(int pos) {
        ListView l = pm.getListView();
        l.getOnItemLongClickListener().onItemLongClick(l, l.getChildAt(pos), pos, pos);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void listsProcessesWithPackageNameAndVersion() {
        assertEquals(2, pm.getListView().getChildCount());
        // Row 0 resolves to the installed package's label and version, while row 1 has no
        // installed package and shows its process name.
        assertEquals("Foo", text(0, R.id.app_name));
        assertEquals("Version 1.2", text(0, R.id.version));
        assertEquals("system_server", text(1, R.id.app_name));
        assertEquals("Running processes: 2", ProcessManager.headerText.getText().toString());
    }

    @Test
    public void killAsksActivityManagerAndReloads() throws Exception {
        AlertDialog d = longPress(0);
        // The process list shrinks before the kill is chosen, so the reload that follows counts
        // one process; the shadow records the package name passed to the kill.
        shadowOf(am).setProcesses(Arrays.asList(proc("system_server")));
        shadowOf(d).clickOnItem(0);
        settle();
        assertEquals("com.foo", shadowOf(am).getBackgroundPackage());
        assertEquals("Running processes: 1", ProcessManager.headerText.getText().toString());
    }

    @Test
    public void detailsOpensAppSettings() {
        shadowOf(longPress(0)).clickOnItem(1);
        Intent i = shadowOf(pm).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        // The details intent names the package, not the process, in a package: URI.
        assertEquals("package:com.foo", i.getDataString());
    }

    @Test
    public void starsSurviveRecreation() throws Exception {
        ((CheckBox) pm.getListView().getChildAt(1).findViewById(R.id.star)).setChecked(true);
        c.recreate();
        pm = c.get();
        settle();
        assertTrue(((CheckBox) pm.getListView().getChildAt(1).findViewById(R.id.star)).isChecked());
    }
}
