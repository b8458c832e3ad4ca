/*
 * Rename-button handler: reads the new name from the dialog, refuses an empty entry with an inline
 * error, and otherwise renames the parent's path, refreshes the listing and closes the dialog.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.drarira.filemanager.R;

class RenameConfirmListener implements View.OnClickListener {
    private final Dialog dialog;
    final FileMenuClickListener parent;

    RenameConfirmListener(FileMenuClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    public void onClick(View v) {

        TextView nameView = (TextView) dialog.findViewById(R.id.rename_file_text);

        // Only an empty field is refused, and the dialog stays open so the user can correct it.
        if (nameView.getText().length() == 0) {

            nameView.setError(this.parent.activity.getResources().getString(R.string.entervalid),
                    this.parent.activity.getResources().getDrawable(R.drawable.warning_icon1));

        }
        else {

            // The refresh comes after the rename so the list shows the new name.
            FileUtils.renameFile(this.parent.path, nameView.getText().toString());    
            this.parent.activity.refreshList();
            dialog.dismiss();    

        }
    }
}
