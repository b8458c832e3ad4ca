/*
 * Handles the choice made in a zip file's action list: index 0 unzips to the activity's shared
 * extractPath, 1 opens a second dialog to pick a destination, and 2 hands the archive to another
 * app. The second dialog passes this listener to ExtractConfirmListener and ExtractCancelListener,
 * which read its file and activity fields. Any other index does nothing.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.drarira.filemanager.R;

import java.io.File;

class FileActionDialogListener implements DialogInterface.OnClickListener {
    final File file;
    final FilebrowserULTRAActivity activity;

    FileActionDialogListener(FilebrowserULTRAActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
    public void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case 0:

                // extractPath is a static field of the activity, so every archive extracted
                // through this choice lands in the same folder.
                new ZipExtractor(activity).extract(file.getAbsoluteFile(), FilebrowserULTRAActivity.extractPath);

                break;

            case 1:

                LayoutInflater factory = LayoutInflater.from(activity);
                // The inflated layout must contain the savetext and check_current views, because
                // ExtractConfirmListener looks them up in this dialog.
                final View textEntryView = factory.inflate(R.layout.extract_input, null);
                AlertDialog alert = new AlertDialog.Builder(activity).create();                       

                alert.setTitle(activity.getResources().getString(R.string.extracthere));
                alert.setView(textEntryView);


                alert.setIcon(R.drawable.zip);                                

                // setButton and setButton2 attach the positive and negative buttons; both
                // listeners hold the alert so they can read its views or dismiss it.
                alert.setButton(activity.getResources().getString(R.string.extract), new ExtractConfirmListener(this,alert));

                alert.setButton2(activity.getResources().getString(R.string.cancell), new ExtractCancelListener(this, alert));                 



                alert.show();

                break;

            case 2:

                Intent intent = new Intent();  
                intent.setAction(android.content.Intent.ACTION_VIEW);  

                intent.setDataAndType(Uri.fromFile(file), "application/zip");

                // startActivity throws when no installed app handles application/zip; the catch
                // turns that into a message instead of a crash.
                try {
                    activity.startActivity(intent);                 
                } catch (Exception e) {
                    activity.showMessage(activity.getResources().getString(R.string.noappforzip)); 
                }
                break;
        }
    }
}
