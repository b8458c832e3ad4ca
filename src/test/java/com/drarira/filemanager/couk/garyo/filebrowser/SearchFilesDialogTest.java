/*
 * Tests the file search screen, its long-press options and the bookmarks store behind them. search
 * builds SearchFilesDialog for a start folder, types into the static searchInput and settles
 * before reading the static resultList. opt searches under the mock SD card, holds the first
 * result and picks an option from the dialog that opens. Bookmarks go through BookmarksProvider
 * via the application's ContentResolver, and names() reads them back sorted by name as
 * name-plus-path strings. After each test the provider is shut down, so its storage is not left
 * open into the next test.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drarira.filemanager.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipFile;

public class SearchFilesDialogTest extends BrowserTestBase {
    private SearchFilesDialog w;
    private ListView l;
    /**
     * Taken from the application, so the test and the activities reach the same provider.
     */
    private final ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();

    @After
    public void close() {
        // try-with-resources closes the client after the local provider has been shut down.
        try (ContentProviderClient c = r.acquireContentProviderClient(BookmarksProvider.CONTENT_URI)) {
            c.getLocalContentProvider().shutdown();
        }
    }

    private void search(Intent i, String q) throws Exception {
        w = Robolectric.buildActivity(SearchFilesDialog.class, i).setup().get();
        // The test relies on the text change starting the search; settle waits for it before the
        // list is read.
        SearchFilesDialog.searchInput.setText(q);
        settle();
        l = SearchFilesDialog.resultList;
    }

    private AlertDialog opt(String q, int item) throws Exception {
        search(new Intent().putExtra("dir", sd.getPath()), q);
        hold(l, 0);
        // The long hold must not also count as a tap that opens the file.
        assertNull(shadowOf(w).getNextStartedActivity());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Settling before the click lets any background work queued by the long press finish.
        settle();
        shadowOf(d).clickOnItem(item);
        idle();
        return d;
    }

    private ArrayList<String> names() {
        ArrayList<String> n = new ArrayList<>();
        try (Cursor c = r.query(BookmarksProvider.CONTENT_URI, null, null, null, "name")) {
            while (c.moveToNext()) n.add(c.getString(c.getColumnIndex("name")) + c.getString(c.getColumnIndex("path")));
        }
        return n;
    }

    @Test
    public void typingListsMatchesHighlighted() throws Exception {
        // Inside d, Notes.txt and e/notes.md match "NOTE" and other.txt does not. sd/note.txt
        // matches too but lies outside d, so the 2 results show the search stays within the start
        // folder and ignores case.
        File d = new File(sd, "d"), a = make(d, "Notes.txt", "x"), b = make(d, "e/notes.md", "y");
        make(d, "other.txt", "z");
        make(sd, "note.txt", "w");
        search(new Intent().putExtra("dir", d.getPath()), "NOTE");
        assertEquals(2, l.getAdapter().getCount());
        // The .md file comes before the .txt file, consistent with the type order tested below.
        assertEquals(b.getPath(), l.getAdapter().getItem(0));
        assertEquals(a.getPath(), l.getAdapter().getItem(1));
        // Row 1's label is only the file name, and its first colour span covers the matched text
        // in the file's own case, "Note".
        Spanned s = (Spanned) ((TextView) l.getAdapter().getView(1, null, l).findViewById(R.id.label)).getText();
        ForegroundColorSpan sp = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
        assertEquals("Notes.txt", s.toString());
        assertEquals("Note", s.subSequence(s.getSpanStart(sp), s.getSpanEnd(sp)).toString());
    }

    @Test
    public void bothSearchScreensSortFoldersFirstWhateverTheirType() throws Exception {
        // There is a folder b.z and files a.z and c.m. Both comparators must give folder, m, z:
        // folders come first whatever their extension, then files by extension, whereas by name
        // a.z would precede c.m.
        String folder = tmp.newFolder("b.z").getPath(), z = make(tmp.getRoot(), "a.z", "").getPath(),
                m = make(tmp.getRoot(), "c.m", "").getPath();
        for (Comparator c : new Comparator[] {SearchFilesDialog.comparator, SearchFilesWidget.resultComparator}) {
            String[] sorted = {folder, z, m};
            Arrays.sort(sorted, c);
            assertEquals(List.of(folder, m, z), List.of(sorted));
        }
    }

    @Test
    public void folderResultBrowsedTo() throws Exception {
        File d = new File(sd, "x/docs");
        d.mkdirs();
        FilebrowserULTRAActivity b = start(sd);
        RoboMenu m = new RoboMenu(b);
        b.onCreateOptionsMenu(m);
        // Search is opened through the browser's own menu item, so the intent carries exactly what
        // the browser passes, and it is started for a result.
        b.onOptionsItemSelected(m.findMenuItem("Search files"));
        Intent i = shadowOf(b).getNextStartedActivityForResult().intent;
        search(i, "doc");
        shadowOf(l).performItemClick(0);
        assertTrue(w.isFinishing());
        // Hands the search screen's result code and intent back to the browser as the system
        // would; the browser then moves to the tapped folder.
        shadowOf(b).receiveResult(i, shadowOf(w).getResultCode(), shadowOf(w).getResultIntent());
        idle();
        assertEquals(d.getPath(), FilebrowserULTRAActivity.currentPath);
    }

    @Test
    public void bookmarkAddsOneRow() throws Exception {
        File f = make(sd, "a.txt", "x");
        // Option 3 bookmarks the file. A second try reports it already exists, and the store holds
        // exactly one row: name a.txt with its full path.
        opt("a.t", 3);
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        opt("a.t", 3);
        assertEquals("Bookmark Exists ", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("a.txt" + f.getPath()), names());
    }

    @Test
    public void deleteAfterConfirm() throws Exception {
        File f = make(sd, "old.log", "12345");
        AlertDialog d = opt("old", 0);
        // Option 0 asks for confirmation in a dialog titled with the formatted size of 5 bytes.
        // The file stays until the positive button is clicked, then it is deleted and the search
        // screen finishes.
        assertEquals(FileUtils.formatSize(w, 5), ((TextView) shadowOf(d).getCustomTitleView()).getText().toString());
        assertTrue(f.exists());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(f.exists());
        assertTrue(w.isFinishing());
    }

    @Test
    public void zipBesideFile() throws Exception {
        make(sd, "doc.txt", "hello");
        // Option 5 writes name plus ".zip" beside the file, holding one entry under the file's own
        // name.
        opt("doc", 5);
        try (ZipFile z = new ZipFile(new File(sd, "doc.txt.zip"))) {
            assertEquals("hello", new String(z.getInputStream(z.getEntry("doc.txt")).readAllBytes()));
        }
    }

    @Test
    public void bookmarksDialogDeletesChecked() throws Exception {
        for (String n : new String[] { "a", "b", "c" }) {
            ContentValues v = new ContentValues();
            v.put("name", n);
            v.put("path", "/" + n);
            r.insert(BookmarksProvider.CONTENT_URI, v);
        }
        PreferenceActivity p = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        // Position 4 of the preference list opens the bookmark deletion dialog. Delete stays
        // disabled until a row is checked; item 1 is b, since rows come in name order, and
        // deleting leaves a and c.
        shadowOf(p.getListView()).performItemClick(4);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        Button del = d.getButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(del.isEnabled());
        shadowOf(d).clickOnItem(1);
        assertTrue(del.isEnabled());
        del.performClick();
        idle();
        assertEquals(Arrays.asList("a/a", "c/c"), names());
        // The activity's cursor is closed here, so it is not left open when close() shuts the
        // provider down.
        p.cursor.close();
    }
}
