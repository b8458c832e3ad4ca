/*
 * Checks the shortcuts popup and the action-bar overflow popup of the browser: each row either
 * browses to a folder or starts another screen. pick() taps the anchor view, takes the most recent
 * popup window from the application shadow, clicks one row and returns the class name of any
 * screen that was started.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.drarira.filemanager.R;
import com.drarira.filemanager.com.android.gestures.GestureBuilderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


public class ShortcutMenusTest extends BrowserTestBase {
    /** Opens the popup of the view with this id, taps its row and returns the screen started. */
    private String pick(FilebrowserULTRAActivity a, View anchor, int row) {
        anchor.performClick();
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rows.getChildAt(row).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        // Returns null when the row started nothing, which the overflow test expects for its row
        // 4.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void eachShortcutBrowsesToItsFolderOrStartsItsScreen() throws Exception {
        // The index is the popup row. A string is a suffix appended to sd's path, null marks a row
        // that starts a screen, and row 0 is checked after the loop.
        String[] folders = {null, "", null, null, "/Backup", "/Bluetooth", "/DCIM", "/Music", "/Download"};
        // Starts outside sd so that row 1, with its empty suffix, really has to move the browser.
        FilebrowserULTRAActivity a = start(tmp.newFolder("elsewhere"));
        View button = a.findViewById(R.id.shortcuts);
        for (int id = 1; id < folders.length; id++) {
            String screen = pick(a, button, id);
            if (folders[id] != null) {
                assertEquals(sd.getPath() + folders[id], FilebrowserULTRAActivity.currentPath);
            } else {
                // Row 2 must start BackupManager and row 3 must start ProcessManager.
                assertEquals((id == 2 ? BackupManager.class : ProcessManager.class).getName(), screen);
            }
        }

        // Row 0 browses to the root and shows a warning. Its negative button sends the browser
        // back to sd.
        pick(a, button, 0);
        assertEquals("/", FilebrowserULTRAActivity.currentPath);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(sd.getPath(), FilebrowserULTRAActivity.currentPath);
    }

    @Test
    public void eachOverflowItemStartsItsScreen() throws Exception {
        FilebrowserULTRAActivity a = start(sd);
        ViewGroup bar = (ViewGroup) a.findViewById(R.id.actionbar);
        // The overflow button is taken to be the bar's last child.
        View overflow = bar.getChildAt(bar.getChildCount() - 1);
        assertEquals(GestureBuilderActivity.class.getName(), pick(a, overflow, 0));
        assertEquals(ProcessManager.class.getName(), pick(a, overflow, 1));
        assertEquals(BackupManager.class.getName(), pick(a, overflow, 2));
        assertEquals(DuplicatesManager.class.getName(), pick(a, overflow, 3));
        assertNull(pick(a, overflow, 4));
        // Row 4 starts no screen and shows an alert with this title instead.
        assertEquals("No Wifi Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
