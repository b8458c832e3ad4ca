/*
 * Exercises the browser's in-list search, the search and find dialogs, and the multi-selection
 * actions on a small folder tree that is built before each test. Selection state lives in static
 * fields of the browser activity, so reset() clears it after every test. Without that, a later
 * test would start in selection mode with files already chosen. The helpers send options-menu
 * items by id, tick row checkboxes by file name, long-press rows by position and read the
 * adapter's items back as file names.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import static com.drarira.filemanager.couk.garyo.filebrowser.FileActionsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drarira.filemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SearchSelectTest extends BrowserTestBase {
    FilebrowserULTRAActivity a;
    File h;

    /**
     * Builds h with two top-level files, an apps folder holding z, and a d folder holding
     * pineapple.txt. Exactly three names contain "app" in some case, and the search tests depend
     * on that.
     */
    @Before
    public void home() throws Exception {
        h = tmp.newFolder("h");
        make(h, "Apple.txt", "1");
        make(h, "b.txt", "2");
        make(h, "apps/z", "");
        make(h, "d/pineapple.txt", "");
        a = start(h);
    }

    @After
    public void reset() {
        FilebrowserULTRAActivity.selectionMode = false;
        FilebrowserULTRAActivity.selectedFiles.clear();
    }

    /**
     * Calls the activity's menu handler directly with a fake item of this id, then runs idle() so
     * anything the handler posts runs before the caller asserts.
     */
    void menu(int id) {
        a.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    /**
     * Sends menu item 13 only while selectionMode is false, so a second call in the same test does
     * not send it again. populateItems() creates the row views so that getChildAt can find them.
     * Each row is located by the name's position in listed().
     */
    void check(String... names) {
        if (!FilebrowserULTRAActivity.selectionMode) menu(13);
        ListView l = a.getListView();
        shadowOf(l).populateItems();
        for (String n : names)
            ((CheckBox) l.getChildAt(listed().indexOf(n)).findViewById(R.id.select_icon)).performClick();
    }

    /**
     * Calls the long-click listener directly with a null view and id 0, so only pos identifies the
     * row.
     */
    void longPress(int pos) {
        ListView l = a.getListView();
        l.getOnItemLongClickListener().onItemLongClick(l, null, pos, 0);
    }

    /**
     * Compares the adapter's items by file name only, in adapter order; the items are read as path
     * strings.
     */
    void results(String... names) {
        ListView l = a.getListView();
        List<String> r = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) r.add(new File((String) l.getAdapter().getItem(i)).getName());
        assertEquals(List.of(names), r);
    }

    @Test
    public void typingListsMatchesHighlightedAndClearingShowsTheFolder() throws Exception {
        EditText box = a.findViewById(R.id.search_box);
        box.setText("APP");
        settle();
        // The match ignores case and reaches into subfolders: APP finds Apple.txt, apps and
        // d/pineapple.txt.
        results("Apple.txt", "apps", "pineapple.txt");
        ListView l = a.getListView();
        Spanned t = (Spanned) ((TextView) l.getAdapter().getView(2, null, l).findViewById(R.id.label)).getText();
        // Row 2 is pineapple.txt. Its first coloured span starts at 4, where "app" begins after
        // "pine".
        assertEquals(4, t.getSpanStart(t.getSpans(0, t.length(), ForegroundColorSpan.class)[0]));
        box.setText("");
        settle();
        // An empty query brings back the folder adapter, which lists folders before files.
        assertTrue(l.getAdapter() instanceof FileListAdapter);
        assertEquals(List.of("apps", "d", "Apple.txt", "b.txt"), listed());
    }

    @Test
    public void searchDialogShowsResultsAndATapOpensOne() throws Exception {
        menu(11);
        ok(dlg(), "app");
        settle();
        results("Apple.txt", "apps", "pineapple.txt");
        // A long press on row 2 opens a dialog titled with that file's name.
        longPress(2);
        assertEquals("pineapple.txt", shadowOf(dlg()).getTitle());
        dlg().dismiss();
        // Tapping row 1, the apps folder, browses into it, so only z is listed.
        shadowOf(a.getListView()).performItemClick(1);
        assertEquals(List.of("z"), listed());
    }

    @Test
    public void findThenOpenTheContainingFolder() throws Exception {
        menu(12);
        ok(dlg(), "pine");
        settle();
        click(0);
        click(1);
        // After the two dialog choices the browser stands in d, the folder that holds
        // pineapple.txt.
        assertEquals(h + "/d", FilebrowserULTRAActivity.currentPath);
    }

    @Test
    public void selectionActionsDeleteBoth() throws Exception {
        check("Apple.txt", "b.txt");
        menu(14);
        ok(click(0), null);
        settle();
        // Both checked files are gone and the two folders remain.
        assertEquals(List.of("apps", "d"), listed());
        copyAppsToD();
    }

    /**
     * Takes long-press option 2 on apps, then pastes in d. Afterwards apps must be listed next to
     * pineapple.txt, which shows the list still works after a selection action.
     */
    void copyAppsToD() throws Exception {
        longPress(listed().indexOf("apps"));
        click(2);
        a.browseTo(h + "/d");
        a.findViewById(R.id.paste).performClick();
        settle();
        assertEquals(List.of("apps", "pineapple.txt"), listed());
    }

    @Test
    public void selectionActionsShareBoth() throws Exception {
        check("Apple.txt", "b.txt");
        menu(14);
        click(1);
        // The started intent carries the send intent in EXTRA_INTENT, and its streams are the file
        // URIs of both checked files.
        Intent i = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, i.getAction());
        assertEquals(List.of(Uri.fromFile(new File(h, "Apple.txt")), Uri.fromFile(new File(h, "b.txt"))),
                i.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        copyAppsToD();
    }

    /**
     * Browses back to h first, because a previous call leaves the browser in d. It then takes
     * selection entry 3 and pastes in d.
     */
    void copyCheckedIntoD() throws Exception {
        a.browseTo(h.getPath());
        check("Apple.txt", "b.txt");
        menu(14);
        click(3);
        a.browseTo(h + "/d");
        a.findViewById(R.id.paste).performClick();
        settle();
    }

    @Test
    public void selectionActionsCopyThenPasteBoth() throws Exception {
        copyCheckedIntoD();
        assertEquals(List.of("Apple.txt", "b.txt", "pineapple.txt"), listed());
        assertEquals("2", read(new File(h, "b.txt")));
        // a name already taken is told, though the copy after it works
        new File(h, "d/b.txt").delete();
        // Apple.txt is still in d from the first call, so it is the name that is already taken
        // here.
        copyCheckedIntoD();
        assertEquals(a.getString(R.string.fileexists), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(h, "d/b.txt").exists());
    }

    @Test
    public void deleteSelectedRemovesTheChecked() throws Exception {
        check("b.txt", "d");
        menu(15);
        ok(dlg(), null);
        settle();
        // Checking a folder works too: d is removed along with b.txt.
        assertEquals(List.of("apps", "Apple.txt"), listed());
    }

    @Test
    public void encryptThenDecryptACheckedFile() throws Exception {
        check("b.txt");
        menu(16);
        // Entering the name e must produce e.txt, so the extension is kept, and the content no
        // longer reads "2".
        ok(dlg(), "e");
        settle();
        assertNotEquals("2", read(new File(h, "e.txt")));
        check("e.txt");
        menu(17);
        ok(dlg(), "f");
        settle();
        // Decrypting e.txt under the name f gives back the original content.
        assertEquals("2", read(new File(h, "f.txt")));
    }

    @Test
    public void feedbackStartsAnEmailChooser() {
        menu(18);
        // Presses the feedback dialog's send button. The chooser must wrap an intent of type
        // message/rfc822.
        ShadowDialog.getLatestDialog().findViewById(R.id.feedback_send).performClick();
        Intent c = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        assertEquals("message/rfc822", c.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
    }
}
