/*
 * Robolectric tests of the browser screen and image viewer: start, from BrowserTestBase, opens the
 * browser on a folder and listed returns the row names in order. Each test builds files under tmp
 * or sd, then checks the list, FilebrowserULTRAActivity.currentPath, the intents started or the
 * dialogs shown.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.imageviewer.ExpandImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class BrowserTest extends BrowserTestBase {
    @Test
    public void listsFoldersFirstBrowsesIntoAFolderAndBackThroughThePathBar() throws Exception {
        File dir = tmp.newFolder("start");
        make(dir, "a.txt", "a");
        make(dir, "Zed/inner.txt", "i");
        make(dir, "b.txt", "b");
        FilebrowserULTRAActivity activity = start(dir);
        assertEquals(List.of("Zed", "a.txt", "b.txt"), listed());

        // Row 0 is the folder Zed, so the click browses into it.
        shadowOf(activity.getListView()).performItemClick(0);
        assertEquals(new File(dir, "Zed").getPath(), FilebrowserULTRAActivity.currentPath);
        assertEquals(List.of("inner.txt"), listed());

        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.path_bar);
        // The next-to-last child of the path bar is taken to be the start folder's button.
        bar.getChildAt(bar.getChildCount() - 2).performClick();
        assertEquals(dir.getPath(), FilebrowserULTRAActivity.currentPath);
        // Three rows again, as before entering Zed.
        assertEquals(3, activity.getListAdapter().getCount());
    }

    @Test
    public void eachSortPreferenceOrdersTheList() throws Exception {
        File dir = tmp.newFolder("sorted");
        // Sizes 5, 1, 3, 2 bytes and times 3, 1, 2, 4 million ms make each order different: size
        // goes largest first (5, 3, 2, 1), date oldest first, name ignoring case (A.zip before
        // b.txt), and type by extension with none first (noext, apk, txt, zip).
        make(dir, "b.txt", "12345").setLastModified(3000000);
        make(dir, "c.apk", "1").setLastModified(1000000);
        make(dir, "A.zip", "123").setLastModified(2000000);
        make(dir, "noext", "12").setLastModified(4000000);
        String[][] expected = {
            {"name", "A.zip", "b.txt", "c.apk", "noext"},
            {"size", "b.txt", "A.zip", "noext", "c.apk"},
            {"type", "noext", "c.apk", "b.txt", "A.zip"},
            {"date", "c.apk", "A.zip", "b.txt", "noext"},
        };
        for (String[] order : expected) {
            // commit() writes synchronously, so the new activity reads this sort.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putString("sort", order[0]).commit();
            start(dir);
            assertEquals(order[0], List.of(order).subList(1, 5), listed());
        }
    }

    @Test
    public void anImageTapOpensTheViewerWhichShowsTheBitmap() throws Exception {
        File image = new File(sd, "pic.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4 × 3 PNG, so the viewer can decode it.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FilebrowserULTRAActivity activity = start(sd);
        // Makes the adapter build the row views, which starts the thumbnail caching this test
        // waits for.
        shadowOf(activity.getListView()).populateItems();
        // The cache file is named by FileUtils.hashName of the image path; polled up to 100 × 50
        // ms.
        File kept = new File(sd, "File Manager/cache_img/" + FileUtils.hashName(image.getPath()));
        for (int i = 0; i < 100 && !kept.exists(); i++) Thread.sleep(50);
        // Holds only if caching finished within those 5 s.
        assertTrue(kept.exists());
        shadowOf(activity.getListView()).performItemClick(listed().indexOf("pic.png"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpandImage.class.getName(), started.getComponent().getClassName());
        assertEquals(image.getPath(), started.getStringExtra("path"));

        // Built from the started intent so the "path" extra reaches the viewer.
        ExpandImage viewer = Robolectric.buildActivity(ExpandImage.class, started).setup().get();
        ViewGroup content = (ViewGroup) viewer.findViewById(android.R.id.content);
        // The content's first child is the image view; its bitmap keeps the file's width of 4.
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(4, shown.getWidth());
        content.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aRecycledImageRowShowsAFolderNamedLikeAnImageAsAFolder() throws Exception {
        make(sd, "square.png", "x");
        File folder = new File(sd, "album.png");
        folder.mkdir();
        FilebrowserULTRAActivity activity = start(sd);
        ListView l = activity.getListView();
        // Passing imageRow as convertView makes the folder row reuse an image row: the info text
        // must be empty and the icon the folder's.
        View imageRow = l.getAdapter().getView(listed().indexOf("square.png"), null, l);
        View folderRow = l.getAdapter().getView(listed().indexOf("album.png"), imageRow, l);
        assertEquals("", ((TextView) folderRow.findViewById(R.id.info)).getText().toString());
        // assertSame needs getFileIcon to return the same drawable object for a path each time.
        assertSame(activity.getFileIcon(folder.getPath()), ((ImageView) folderRow.findViewById(R.id.icon)).getDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSquareImageGetsASmallThumbnail() throws Exception {
        File image = new File(sd, "square.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ThumbnailLoader loader = new ThumbnailLoader(RuntimeEnvironment.getApplication());
        // A 200 × 200 image gives a 100 wide thumbnail.
        assertEquals(100, loader.loadBitmap(image.getPath()).getWidth());
    }

    @Test
    public void aTextFileTapViewsItAsPlainText() throws Exception {
        File text = make(sd, "notes.txt", "hello");
        FilebrowserULTRAActivity activity = start(sd);
        // The only file, so row 0.
        shadowOf(activity.getListView()).performItemClick(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("text/plain", started.getType());
        assertEquals(text.getPath(), started.getData().getPath());
    }

    @Test
    public void rootButtonWarnsBrowsesToRootAndBackReturnsToTheSdCard() throws Exception {
        FilebrowserULTRAActivity activity = start(tmp.newFolder("elsewhere"));
        activity.findViewById(R.id.root).performClick();
        // The path is already "/" while the warning is showing.
        assertEquals("/", FilebrowserULTRAActivity.currentPath);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        // The negative button leads back to the sd path.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(sd.getPath(), FilebrowserULTRAActivity.currentPath);
    }

    @Test
    public void unmountedStorageShowsADialogWhoseOkFinishes() {
        // Set before start, so the activity sees storage as removed while it is created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        FilebrowserULTRAActivity activity = start(sd);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
