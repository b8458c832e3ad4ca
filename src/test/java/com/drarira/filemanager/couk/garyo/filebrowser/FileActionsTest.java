/*
 * Drives the main browser's per-file actions end to end inside a fresh folder h. Each test creates
 * its files before start, so they appear in the first listing. Long-pressing a listed name opens
 * an item dialog (menu picks the item by index), and ok fills in and confirms text dialogs. Copy
 * and cut finish with the paste button in the target folder. settle waits for background work
 * before the test checks the files on disk, the static listing and the latest toast. The indices
 * used here are 0 open as, 1 rename, 2 copy, 3 cut, 4 delete, 5 send, 8 zip, 9 open and 10
 * gesture.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drarira.filemanager.R;
import com.drarira.filemanager.com.android.gestures.CreateGestureActivity;
import com.drarira.filemanager.com.android.gestures.GestureBuilderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

public class FileActionsTest extends BrowserTestBase {
    FilebrowserULTRAActivity a;
    File h;

    @Before
    public void home() throws Exception {
        h = tmp.newFolder("h");
    }

    AlertDialog menu(String name, int item) {
        ListView l = a.getListView();
        // Calls the long-click listener directly with the name's index in listed(), so no row view
        // is needed and the view argument is null.
        l.getOnItemLongClickListener().onItemLongClick(l, null, listed().indexOf(name), 0);
        return click(item);
    }

    static AlertDialog click(int item) {
        // Returns the latest dialog after the click, which may be a new dialog opened by the
        // chosen item.
        shadowOf(dlg()).clickOnItem(item);
        idle();
        return dlg();
    }

    static AlertDialog dlg() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void ok(AlertDialog d, String text) {
        // Passing null keeps the current text, which suits confirmation dialogs that have no input
        // field.
        if (text != null) ((TextView) d.findViewById(R.id.savetext)).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    void said(int id) {
        // The latest toast is compared with a string resource, so the expected text follows the
        // app's resources.
        assertEquals(a.getString(id), ShadowToast.getTextOfLatestToast());
    }

    void paste(File dir) throws Exception {
        // Paste acts on the folder being browsed, so the test browses to the target first; settle
        // then waits for the copy or move task.
        a.browseTo(dir.getPath());
        a.findViewById(R.id.paste).performClick();
        settle();
    }

    @Test
    public void renameRefusesAnEmptyName() throws Exception {
        make(h, "a.txt", "x");
        a = start(h);
        menu("a.txt", 1);
        // Rename opens a plain Dialog rather than an AlertDialog, so the test fetches it through
        // ShadowDialog.
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d.findViewById(R.id.rename_file_text);
        // An empty name puts an error on the field and keeps the dialog open; only a valid name
        // renames the file and dismisses it.
        t.setText("");
        d.findViewById(R.id.rename_button).performClick();
        assertEquals(a.getString(R.string.entervalid), t.getError().toString());
        t.setText("b.txt");
        d.findViewById(R.id.rename_button).performClick();
        assertEquals(List.of("b.txt"), listed());
        assertFalse(d.isShowing());
    }

    @Test
    public void copyPastesACopyThenACutOntoTheExistingNameOrAGoneFolderKeepsTheSource() throws Exception {
        File src = make(h, "a.txt", "x"), dst = tmp.newFolder("dst");
        a = start(h);
        menu("a.txt", 2);
        paste(dst);
        assertEquals("x", read(new File(dst, "a.txt")));
        assertTrue(src.exists());
        said(R.string.succoppas);
        // After a successful paste the paste button is hidden again.
        assertEquals(View.GONE, a.findViewById(R.id.paste).getVisibility());
        a.browseTo(h.getPath());
        // Second round: a cut onto a name that already exists in dst reports fileexists and keeps
        // the source.
        menu("a.txt", 3);
        paste(dst);
        said(R.string.fileexists);
        assertTrue(src.exists());
        a.browseTo(h.getPath());
        menu("a.txt", 3);
        // Third round: the target folder is deleted after the browser moves into it, so paste
        // reports couldnotpaste and the source stays.
        dst = tmp.newFolder("gone");
        a.browseTo(dst.getPath());
        dst.delete();
        a.findViewById(R.id.paste).performClick();
        settle();
        said(R.string.couldnotpaste);
        assertTrue(src.exists());
    }

    @Test
    public void cutThenPasteMoves() throws Exception {
        File src = make(h, "a.txt", "x"), dst = tmp.newFolder("dst");
        a = start(h);
        menu("a.txt", 3);
        paste(dst);
        assertFalse(src.exists());
        assertEquals(List.of("a.txt"), listed());
    }

    @Test
    public void deleteAfterConfirming() throws Exception {
        File d = make(h, "d/a.txt", "x").getParentFile();
        a = start(h);
        // The folder d is not empty, and the confirmation message quotes its name.
        AlertDialog confirm = menu("d", 4);
        assertEquals("Are you sure you want to delete d ? ", shadowOf(confirm).getMessage().toString());
        ok(confirm, null);
        settle();
        assertFalse(d.exists());
        said(R.string.deletesuccess);
    }

    @Test
    public void newFolderNewTextFileAndAnEmptyName() throws Exception {
        a = start(h);
        String[] names = {"docs", "notes", ""};
        // Three rounds alternate popup rows 0 and 1 (i % 2). Round 0 makes the folder docs, round
        // 1 makes the text file notes.txt with ".txt" added, and round 2 asks for a folder with an
        // empty name, which shows foldernot and creates nothing.
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.newitem).performClick();
            View rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((ViewGroup) rows).getChildAt(i % 2).performClick();
            ok(dlg(), names[i]);
        }
        said(R.string.foldernot);
        assertEquals(List.of("docs", "notes.txt"), listed());
        assertTrue(new File(h, "docs").isDirectory());
    }

    void extractTo(String path) {
        // A tap, not a long press, on docs.zip opens a dialog whose item 1 asks for a target path.
        shadowOf(a.getListView()).performItemClick(listed().indexOf("docs.zip"));
        click(1);
        ok(dlg(), path);
    }

    @Test
    public void aZippedFolderExtractsElsewhereButNotToAMissingPath() throws Exception {
        make(h, "docs/a.txt", "A");
        make(h, "docs/s/b.txt", "B");
        File out = tmp.newFolder("out");
        a = start(h);
        // Item 8 on the folder docs produces docs.zip in h.
        menu("docs", 8);
        // A target path that does not exist is refused, and the browser stays in h.
        extractTo(out + "/none");
        said(R.string.pathdoesnotexist);
        assertEquals(h.getPath(), FilebrowserULTRAActivity.currentPath);
        extractTo(out.getPath());
        // A valid path brings one more confirmation. After it the browser moves to out, and the
        // zip's tree is rebuilt under out/docs.
        ok(dlg(), null);
        assertEquals(out.getPath(), FilebrowserULTRAActivity.currentPath);
        assertEquals("A", read(new File(out, "docs/a.txt")));
        assertEquals("B", read(new File(out, "docs/s/b.txt")));
    }

    @Test
    public void openAsImageViewsItAsAnImage() throws Exception {
        File f = make(h, "a.dat", "x");
        a = start(h);
        menu("a.dat", 0);
        click(1);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("image/*", i.getType());
        assertEquals(f.getPath(), i.getData().getPath());
    }

    @Test
    public void openOnAFolderBrowsesIntoIt() throws Exception {
        make(h, "d/x", "");
        a = start(h);
        // On a folder, item 9 browses into it and starts no activity.
        menu("d", 9);
        assertEquals(List.of("x"), listed());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void sendOffersAChooserWithTheFile() throws Exception {
        File f = make(h, "a.dat", "x");
        a = start(h);
        // Item 5 wraps a send intent in a chooser, and the inner intent carries the file's URI as
        // EXTRA_STREAM.
        menu("a.dat", 5);
        Intent c = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent i = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(f), i.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void infoShowsTheFolderSize() throws Exception {
        make(h, "a", "12345");
        make(h, "d/b", "123");
        a = start(h);
        // Menu id 2 shows folder info. The expected 8 bytes is the 5 bytes of a plus the 3 bytes
        // of d/b, so files in subfolders count.
        a.onOptionsItemSelected(new RoboMenuItem(2));
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView size = d.findViewById(R.id.info_size);
        assertEquals(Formatter.formatFileSize(a, 8), size.getText().toString());
    }

    @Test
    public void encryptThenDecryptRestoresAFileAfterAFailedEncrypt() throws Exception {
        make(h, "a.txt", "secret");
        a = start(h);
        // Operation 4 encrypts and operation 5 decrypts; the array holds the output name, then the
        // input path. An output under the missing folder "none" fails with a toast and creates
        // nothing, while "e" yields e.txt in h.
        new FileOperationTask(a, 4).execute(new String[] {"none/e", h + "/a.txt"});
        settle();
        assertEquals("Could not encrypt", ShadowToast.getTextOfLatestToast());
        new FileOperationTask(a, 4).execute(new String[] {"e", h + "/a.txt"});
        settle();
        assertEquals("Encrytion successful", ShadowToast.getTextOfLatestToast());
        new FileOperationTask(a, 5).execute(new String[] {"none/d", h + "/e.txt"});
        // The failing decrypt is queued just before the good one; the serial executor runs them in
        // that order, so the last toast is the success.
        new FileOperationTask(a, 5).execute(new String[] {"d", h + "/e.txt"});
        settle();
        assertEquals("Decryption successful", ShadowToast.getTextOfLatestToast());
        assertNotEquals("secret", read(new File(h, "e.txt")));
        assertEquals("secret", read(new File(h, "d.txt")));
        // The listing holds the source and both outputs, and nothing from the failed runs.
        assertEquals(List.of("a.txt", "d.txt", "e.txt"), listed());
    }

    @Test
    public void aGestureForAPathIsListedAndItsTapBrowsesThere() throws Exception {
        String d = make(h, "d/x", "").getParent();
        a = start(h);
        // Item 10 starts gesture creation for the folder's path, and that intent is used to build
        // CreateGestureActivity.
        menu("d", 10);
        CreateGestureActivity c = Robolectric.buildActivity(CreateGestureActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        View o = c.findViewById(R.id.gestures_overlay);
        // Twelve events 20 ms apart make one stroke: DOWN, ten MOVEs along a curve (x grows by 30
        // per step, y by k squared times 5), then UP.
        for (int k = 0; k < 12; k++) {
            int act = k == 0 ? MotionEvent.ACTION_DOWN : k == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            o.dispatchTouchEvent(MotionEvent.obtain(0, k * 20, act, 10 + k * 30, 10 + k * k * 5, 0));
        }
        c.findViewById(R.id.done).performClick();
        assertTrue(c.isFinishing());
        // A fresh GestureBuilderActivity lists the saved gesture under the folder path. Tapping it
        // starts a browser intent that opens that folder.
        GestureBuilderActivity b = Robolectric.buildActivity(GestureBuilderActivity.class).setup().get();
        assertEquals(d, b.getListAdapter().getItem(0));
        shadowOf(b.getListView()).performItemClick(0);
        Robolectric.buildActivity(FilebrowserULTRAActivity.class, shadowOf(b).getNextStartedActivity()).setup();
        assertEquals(List.of("x"), listed());
    }
}
