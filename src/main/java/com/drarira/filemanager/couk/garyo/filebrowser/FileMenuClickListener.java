/*
 * Carries out the action chosen from a file's context menu. The caller supplies the activity, the
 * File and its path string; each which index opens a follow-up dialog, sets the shared static
 * clipboard fields on the activity, starts a share or open intent, zips the file or launches the
 * gesture screen. Follow-up dialogs get listeners that hold this object and read its file, path
 * and activity fields, so those stay in use for the dialog's lifetime.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.drarira.filemanager.R;
import com.drarira.filemanager.com.android.gestures.CreateGestureActivity;

import java.io.File;

class FileMenuClickListener implements DialogInterface.OnClickListener {
    final File file;
    /**
     * Delete, rename and the gesture screen read path while the other actions read file, so both
     * should name the same entry.
     */
    final String path;
    final FilebrowserULTRAActivity activity;

    FileMenuClickListener(
            FilebrowserULTRAActivity activity,
            File file, String path) {
        this.activity = activity;
        this.file = file;
        this.path = path;
    }
    /**
     * The which index must match the order of the menu items shown by the caller: 0 open as, 1 rename,
     * 2 copy, 3 cut, 4 delete, 5-7 send, 8 zip, 9 open, 10 gesture.
     */
    public void onClick(DialogInterface dialog, int which) {
        // The paste button is fetched for every choice, but only copy and cut change it, making it
        // visible, clickable and shaken to draw attention.
        ImageButton pasteButton = (ImageButton)activity.findViewById(R.id.paste);

        switch(which) {
            case 0:

                // setItems reports the position in this array, so the listener receiving this
                // object sees 0 for text through 4 for file in this order.
                CharSequence[] items = { 
                    activity.getResources().getString(R.string.text),
                    activity.getResources().getString(R.string.image),
                    activity.getResources().getString(R.string.video),
                    activity.getResources().getString(R.string.music),
                    activity.getResources().getString(R.string.file) };

                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                builder2.setItems(items, new MenuItemClickListener(this));
                AlertDialog alert2 = builder2.create();
                alert2.show();



                break;

            case 1:


                // requestWindowFeature has to come before setContentView, since Android rejects
                // feature requests once content is set; the left icon itself is set after show at
                // the end of this case.
                final Dialog renameDialog = new Dialog(activity);
                renameDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                renameDialog.setTitle(activity.getResources().getString(R.string.rename));
                renameDialog.setContentView(R.layout.rename_dialog);
                renameDialog.setCancelable(true);      
                TextView textView = (TextView) renameDialog.findViewById(R.id.rename_file_text);
                // Prefilling with the current name lets the user edit it; RenameConfirmListener
                // reads this same view and rejects an empty entry.
                textView.setText(file.getName());
                Button button = (Button) renameDialog.findViewById(R.id.rename_button);

                button.setOnClickListener(new RenameConfirmListener(this, renameDialog));
                button = (Button) renameDialog.findViewById(R.id.cancel_dialog);


                button.setOnClickListener(new RenameCancelListener(this, renameDialog));
                renameDialog.show();
                renameDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.rename48); 


                break;

            case 2:
                // Copy and cut differ only in moveMode. The paste step reads that flag to decide
                // whether to move or copy.
                FilebrowserULTRAActivity.clipboardPath = file.getAbsolutePath();
                FilebrowserULTRAActivity.moveMode = false;
                // Any earlier multi-selection is dropped, leaving only clipboardPath set.
                FilebrowserULTRAActivity.selectedFiles.clear();
                pasteButton.setVisibility(View.VISIBLE);
                pasteButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                pasteButton.setClickable(true);      
                activity.showMessage(activity.getResources().getString(R.string.copiedtoclip));


                break;

            case 3:
                // Same clipboard setup as copy except that moveMode is true.
                FilebrowserULTRAActivity.clipboardPath = file.getAbsolutePath();
                FilebrowserULTRAActivity.moveMode = true;
                FilebrowserULTRAActivity.selectedFiles.clear();
                pasteButton.setVisibility(View.VISIBLE);
                pasteButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                pasteButton.setClickable(true);      
                activity.showMessage(activity.getResources().getString(R.string.copiedtoclip));


                break;

            case 4:

                // Example message: for a file named notes.txt the text is the areyousuredel string
                // followed by "notes.txt ? "; Yes starts the delete task on path, No only closes
                // the alert.
                AlertDialog alert = new AlertDialog.Builder(activity).create(); 
                alert.setTitle(activity.getResources().getString(R.string.deletefile));

                alert.setIcon(R.drawable.warning_icon2);

                alert.setMessage(activity.getResources().getString(R.string.areyousuredel) + file.getName() + " ? ");

                //The first and second parameters are String and OnClickListener
                //for positive button
                alert.setButton(activity.getResources().getString(R.string.yes),
                        new DeleteYesListener(this));

                //for negative button
                alert.setButton2(activity.getResources().getString(R.string.no),
                        new DeleteNoListener(this,alert));

                //show the alert dialog
                alert.show();



                break;

            case 5:

                // Directories can't be attached, so a long toast is shown instead of a share
                // intent.
                if(file.isDirectory()) {

                    Toast.makeText(activity, activity.getResources().getString(R.string.cantsend), Toast.LENGTH_LONG).show();


                } else {

                    Uri uri = Uri.fromFile(file.getAbsoluteFile());        
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);        
                    // This choice always labels the stream application/zip, whatever the file's
                    // real type.
                    i.setType("application/zip");

                    i.putExtra(Intent.EXTRA_STREAM, uri);
                    activity.startActivity(Intent.createChooser(i, "Send"));

                }

                break;

            case 6:

                if(file.isDirectory()) {

                    Toast.makeText(activity, activity.getResources().getString(R.string.cantsend), Toast.LENGTH_LONG).show();

                } else {

                    Uri uri = Uri.fromFile(file.getAbsoluteFile());        
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);        
                    i.putExtra(Intent.EXTRA_SUBJECT, file.getName());        
                    i.putExtra(Intent.EXTRA_TEXT, "Check this out");        
                    // Plain-text type with the file name as subject and a fixed message body; the
                    // chooser title comes from the sendvia string.
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_STREAM, uri);
                    activity.startActivity(Intent.createChooser(i, activity.getResources().getString(R.string.sendvia)));

                }

                break;

            case 7:

                if(file.isDirectory()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.cantsend), Toast.LENGTH_SHORT).show();
                } else {            
                    Uri uri = Uri.fromFile(file.getAbsoluteFile());            
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);            
                    i.putExtra(Intent.EXTRA_SUBJECT, file.getName());            
                    i.putExtra(Intent.EXTRA_TEXT, "Check this out");            
                    // message/rfc822 limits the chooser to mail apps.
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_STREAM, uri);
                    activity.startActivity(Intent.createChooser(i, "Send E-mail"));
                }

                break;

            case 8:

                try {
                    // The archive name is the entry name plus .zip, so folder photos becomes
                    // photos.zip; any exception from ZipArchiver ends in a short couldnotzip
                    // toast.
                    new ZipArchiver(activity).zip(file.getAbsoluteFile(), file.getName() + ".zip");
                } catch(Exception e) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.couldnotzip),
                            Toast.LENGTH_SHORT).show();
                }

                break;

            case 9:

                activity.openFile(file.getAbsoluteFile());
                break;




            case 10:

                // The gesture screen receives the path string under the extra key "path".
                Intent i = new Intent(activity, CreateGestureActivity.class);
                i.putExtra("path", path);
                activity.startActivity(i);            


                break;
        }
    }
}
