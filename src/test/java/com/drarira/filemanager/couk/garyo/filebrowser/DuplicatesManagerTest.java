/*
 * Tests the duplicate finder over a folder in which a.txt and sub/b.txt both hold "hello", while
 * c.txt and d.txt hold unique text, so exactly those two paths count as duplicates. Each test
 * starts DuplicatesManager on that folder and settles its background search. It then drives taps,
 * long-press dialogs and the options menu, and checks the static statusText and selectedFiles
 * against the files on disk. Deleting a leaves only b, which assertOnlyBLeft checks, and one later
 * test also deletes b to empty the list.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.drarira.filemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class DuplicatesManagerTest extends BrowserTestBase {
    private File a, b;
    private DuplicatesManager dm;
    private ListView lv;

    @Before
    public void search() throws Exception {
        File dir = tmp.newFolder("dups");
        a = make(dir, "a.txt", "hello");
        // b sits in a subfolder, so the expected result shows that matching spans folders.
        b = make(dir, "sub/b.txt", "hello");
        make(dir, "c.txt", "world");
        make(dir, "d.txt", "unique!");
        Intent i = new Intent().putExtra("dir", dir.getPath());
        dm = Robolectric.buildActivity(DuplicatesManager.class, i).setup().get();
        // Waits for the search task and delivers its result before the list and duplicates are
        // read.
        settle();
        lv = dm.getListView();
    }

    private String status() {
        return DuplicatesManager.statusText.getText().toString();
    }

    /** Holds a finger on the row, then picks an item of the dialog that opens. */
    private void longPress(int pos, int item) {
        hold(lv, pos);
        // In the dialog that opens, item 0 deletes and item 1 shows a checksum, as the tests below
        // use them.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    private void assertOnlyBLeft() throws Exception {
        settle();
        assertFalse(a.exists());
        assertTrue(b.exists());
        // After a is deleted, b stays listed alone even though it no longer has a partner, the
        // status shows a count of 1 and the selection is cleared.
        assertEquals(List.of(b.getPath()), dm.duplicates);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("1 Duplicate items", status());
        assertTrue(DuplicatesManager.selectedFiles.isEmpty());
    }

    @Test
    public void listsExactlyTheFilesWithEqualContent() {
        assertEquals(List.of(a.getPath(), b.getPath()), dm.duplicates);
        assertEquals(2, lv.getAdapter().getCount());
        // Only the prefix is fixed, because the status goes on with a bracketed part after the
        // count.
        assertTrue(status(), status().startsWith("2 Duplicate items ["));
    }

    @Test
    public void aTapChecksTheRowAndCountsItASecondTapUndoes() {
        // A tap toggles the row: the first tap shows "1 items selected", and the second clears the
        // selection so the status returns to the count.
        shadowOf(lv).performItemClick(0);
        assertEquals("1 items selected", status());
        assertEquals(List.of(a.getPath()), DuplicatesManager.selectedFiles);
        // Lets the rows lay out so that getChildAt(0) exists before its checkbox is read.
        frames(100);
        assertTrue(((CheckBox) lv.getChildAt(0).findViewById(R.id.select_icon)).isChecked());
        shadowOf(lv).performItemClick(0);
        assertEquals("2 Duplicate items", status());
    }

    @Test
    public void longPressDeletesOnlyTheSelectionTillTheListIsEmpty() throws Exception {
        // With row 0 (a) selected, a long press on row 1 (b) followed by delete removes the
        // selection a, not the pressed row b.
        shadowOf(lv).performItemClick(0);
        longPress(1, 0);
        assertOnlyBLeft();
        // b is now row 0; selecting it and deleting empties both the list and the status count.
        shadowOf(lv).performItemClick(0);
        longPress(0, 0);
        settle();
        assertFalse(b.exists());
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals("0 Duplicate items", status());
    }

    @Test
    public void deleteOfOneItemRemovesIt() throws Exception {
        longPress(0, 0);
        assertOnlyBLeft();
    }

    @Test
    public void theTypeOrderPutsHiddenFilesFirstWhateverTheirFolder() throws Exception {
        // Three empty files are made: p/m.m, p/a.z and q/.h.z. The expected order puts the
        // dot-file first even though its folder q sorts after p, then orders the rest by
        // extension, m before z.
        String m = make(tmp.getRoot(), "p/m.m", "").getPath(), z = make(tmp.getRoot(), "p/a.z", "").getPath(),
                hidden = make(tmp.getRoot(), "q/.h.z", "").getPath();
        String[] sorted = {z, hidden, m};
        Arrays.sort(sorted, new ExtensionComparator());
        assertEquals(List.of(hidden, m, z), List.of(sorted));
    }

    @Test
    public void md5ChecksumShowsTheHash() {
        // Row 1 is b, and item 1 opens a dialog whose message is the hex digest of its content.
        longPress(1, 1);
        assertEquals("5d41402abc4b2a76b9719d911017c592",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void menuDeleteSelectedDeletesThroughTheHelper() throws Exception {
        // Menu id 1 deletes the selection; with nothing selected it only shows a toast and leaves
        // both files.
        dm.onOptionsItemSelected(new RoboMenuItem(1));
        assertEquals("No files selected ", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists() && b.exists());
        frames(100);
        // Clicking row 0's checkbox itself selects a, just as a row tap does.
        lv.getChildAt(0).findViewById(R.id.select_icon).performClick();
        dm.onOptionsItemSelected(new RoboMenuItem(1));
        assertOnlyBLeft();
    }
}
