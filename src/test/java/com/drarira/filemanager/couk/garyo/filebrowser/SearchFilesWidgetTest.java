/*
 * Drives the file search activity through Robolectric. Each test creates files under the base
 * class's sd folder, builds a fresh activity, types a query into its static search field and
 * inspects its static result list. The tests check that matching ignores case, that results come
 * in a fixed order, that tapping a folder opens the browser there and finishes the search, and
 * that deleting through the long-press options removes the file.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class SearchFilesWidgetTest extends BrowserTestBase {
    private SearchFilesWidget w;
    private ListView l;

    /**
     * Builds and sets up a new activity on every call. resultList is read only after settle(), so
     * the assertions see the list once the typed query has been handled.
     */
    private void search(String q) throws Exception {
        w = Robolectric.buildActivity(SearchFilesWidget.class).setup().get();
        SearchFilesWidget.searchField.setText(q);
        settle();
        l = SearchFilesWidget.resultList;
    }

    @Test
    public void typingListsMatchesUnderRoot() throws Exception {
        // Two names contain "note" in different case and one does not, so the query NOTE must give
        // exactly two rows.
        File a = make(sd, "a/Notes.txt", "x"), b = make(sd, "b/c/notes2.md", "y");
        make(sd, "other.txt", "z");
        search("NOTE");
        assertTrue(l.isShown());
        assertEquals(2, l.getAdapter().getCount());
        // The deeper b/c/notes2.md must come before a/Notes.txt, so changing how results are
        // sorted breaks this assertion.
        assertEquals(b.getPath(), l.getAdapter().getItem(0));
        assertEquals(a.getPath(), l.getAdapter().getItem(1));
    }

    @Test
    public void folderTapOpensBrowserThere() throws Exception {
        File d = new File(sd, "x/docs");
        d.mkdirs();
        search("doc");
        // Row 0 is the only match, the x/docs folder, since x itself does not contain "doc".
        shadowOf(l).performItemClick(0);
        Intent i = shadowOf(w).getNextStartedActivity();
        assertEquals(FilebrowserULTRAActivity.class.getName(), i.getComponent().getClassName());
        // The folder path reaches the browser in the "dir" extra.
        assertEquals(d.getPath(), i.getStringExtra("dir"));
        assertTrue(w.isFinishing());
    }

    @Test
    public void deleteFromOptionsRemovesFile() throws Exception {
        File f = make(sd, "old.log", "12345");
        search("old");
        hold(l, 0);
        // A long press must only show the options dialog and start no screen.
        assertNull(shadowOf(w).getNextStartedActivity());
        AlertDialog opts = ShadowAlertDialog.getLatestAlertDialog();
        settle();
        // The title must show 5 bytes, the length of "12345", formatted by FileUtils.
        assertEquals(FileUtils.formatSize(w, 5), ((TextView) shadowOf(opts).getCustomTitleView()).getText().toString());
        // Options item 0 leads to a confirmation whose positive button deletes. idle() lets each
        // dialog step run before the next one.
        shadowOf(opts).clickOnItem(0);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(f.exists());
        assertTrue(w.isFinishing());
    }
}
