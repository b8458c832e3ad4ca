package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.drarira.filemanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

class ClipboardActionListener implements DialogInterface.OnClickListener {

    ClipboardActionListener(FilebrowserULTRAActivity activity1) {
        activity = activity1;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public void onClick(DialogInterface dialog, int option)
    {
        // option is the clicked item's position, so reordering the items offered with this
        // listener changes which action runs.
        switch (option) {
        case 0: // delete
            if (FilebrowserULTRAActivity.selectedFiles.size() > 0) {
                AlertDialog alertDialog = (new AlertDialog.Builder(activity)).create();
                alertDialog.setTitle("Delete Files");
                // The selection is copied into a separate array now, so later edits to
                // selectedFiles while the dialog is open do not change the array the confirm
                // listener receives.
                String fileList[] = new String[FilebrowserULTRAActivity.selectedFiles.size()];
                int i1 = 0;
                for (Iterator iterator = FilebrowserULTRAActivity.selectedFiles.iterator(); iterator.hasNext(); i1++) {
                    fileList[i1] = (String) iterator.next();
                }

                alertDialog.setIcon(R.drawable.warning_icon2);
                alertDialog.setMessage(activity.getResources().getString(R.string.areyousure));
                alertDialog.setButton(activity.getResources().getString(R.string.yes), new MultiDeleteListener(this, fileList));
                alertDialog.setButton2(activity.getResources().getString(R.string.no), new DismissDialogListener2(this, alertDialog));
                alertDialog.show();
                // show() returns at once, so selection mode ends and the list refreshes before the
                // user answers; the confirm handler already holds fileList.
                FilebrowserULTRAActivity.selectionMode = false;
                activity.refreshList();
            }
            break;
        case 1: // share
            if (FilebrowserULTRAActivity.selectedFiles.size() > 0) {
                ArrayList shareUris = new ArrayList();
                int fileCount = FilebrowserULTRAActivity.selectedFiles.size();
                // SEND_MULTIPLE takes its attachments as an ArrayList of Parcelable URIs under
                // EXTRA_STREAM, which the loop below builds.
                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                // Lets the receiving app read the shared URIs.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The declared MIME type is image/jpeg for the whole batch, and that type decides
                // which apps the chooser lists.
                intent.setType("image/jpeg");
                for (int i1 = 0; i1 < fileCount; i1++) {
                    // Each path is made absolute before Uri.fromFile, so a relative entry such as
                    // "a.txt" resolves against the process working directory.
                    File file = new File(FilebrowserULTRAActivity.selectedFiles.get(i1));
                    shareUris.add(Uri.fromFile(file.getAbsoluteFile()));
                }

                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", shareUris);
                activity.startActivity(Intent.createChooser(intent, "Send via..."));
                FilebrowserULTRAActivity.selectionMode = false;
                activity.refreshList();
            }
            break;
        case 2: // email
            if (FilebrowserULTRAActivity.selectedFiles.size() > 0) {
                ArrayList emailUris = new ArrayList();
                int fileCount = FilebrowserULTRAActivity.selectedFiles.size();
                Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                intent.setType("message/rfc822");
                intent.putExtra("android.intent.extra.BCC", "");
                intent.putExtra("android.intent.extra.SUBJECT", " ");
                for (int i1 = 0; i1 < fileCount; i1++) {
                    File file = new File(FilebrowserULTRAActivity.selectedFiles.get(i1));
                    emailUris.add(Uri.fromFile(file.getAbsoluteFile()));
                }

                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", emailUris);
                activity.startActivity(Intent.createChooser(intent, "Email using.."));
                FilebrowserULTRAActivity.selectionMode = false;
                activity.refreshList();
            }
            break;
        case 3: // copy
            if (FilebrowserULTRAActivity.selectedFiles.size() > 0) {
				// Copy and cut share the same selection and differ only in moveMode, which the
				// paste step reads.
				FilebrowserULTRAActivity.moveMode = false;
                // The paste button is made visible, shaken and clickable to show that a clipboard
                // exists; selectedFiles itself stays as the clipboard contents.
                ImageButton imageButton = (ImageButton) activity.findViewById(R.id.paste);
                imageButton.setVisibility(View.VISIBLE);
                imageButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                imageButton.setClickable(true);
                FilebrowserULTRAActivity.selectionMode = false;
                activity.refreshList();
                // The message is the selection count followed directly by the fixed text.
                activity.showMessage(FilebrowserULTRAActivity.selectedFiles.size() + "Copied to Clipboad");
            }
            break;
        case 4: // cut
            if (FilebrowserULTRAActivity.selectedFiles.size() > 0) {
                ImageButton imageButton = (ImageButton) activity.findViewById(R.id.paste);
                // moveMode true marks the pending paste as a move instead of a copy.
                FilebrowserULTRAActivity.moveMode = true;
                imageButton.setVisibility(View.VISIBLE);
				imageButton.setVisibility(View.VISIBLE);
                imageButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                imageButton.setClickable(true);
                FilebrowserULTRAActivity.selectionMode = false;
                activity.refreshList();
                activity.showMessage(FilebrowserULTRAActivity.selectedFiles.size() + "Copied to Clipboad");
            }
            break;
        }

    }

    final FilebrowserULTRAActivity activity;
}
