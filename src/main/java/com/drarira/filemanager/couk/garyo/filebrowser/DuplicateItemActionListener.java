/*
 * Handles the two options offered for one duplicate row at a fixed position. Option 0 deletes that
 * file and updates the adapter and the status line. Option 1 shows the file's MD5 checksum in a
 * dialog. Both options read the path from duplicatesManager.duplicates at the stored position, so
 * the list must not have shifted since this listener was built.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.util.MessageHelper;
import com.twmacinta.util.MD5;

import java.io.File;
import java.io.IOException;

class DuplicateItemActionListener implements DialogInterface.OnClickListener {
	final DuplicatesManager duplicatesManager;
	final int position;
	final File file;
	final DuplicateAdapter adapter;

	DuplicateItemActionListener(DuplicatesManager duplicatesManager2,
			int pos, File f, DuplicateAdapter a) {
        duplicatesManager = duplicatesManager2;
        position = pos;
        file = f;
        adapter = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			try {
				// Success is judged by whether the file still exists afterwards, so a failed
				// deletion is caught even if deleteFile does not throw; the file field and the
				// path in the list must name the same file.
				FileUtils.deleteFile((String) duplicatesManager.duplicates.get(position));
				if (file.exists())
					throw new IOException(file.getPath());
				Toast.makeText(duplicatesManager, file.getName() + " was deleted",
						Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				MessageHelper.showError(duplicatesManager, R.string.deletefail, true);
				// This break leaves the switch before the adapter or the status line is touched.
				break;
			}

			// The item is removed from the adapter only when its file is gone.
			adapter.remove(duplicatesManager.duplicates.get(position));
			// notifyDataSetChanged makes the list redraw after the removal.
			adapter.notifyDataSetChanged();
			DuplicatesManager.statusText.setText("" + duplicatesManager.duplicates.size()
					+ " Duplicate items");
			break;
		case 1:

			try {
				// The whole file is hashed before the dialog is built; the hex digest becomes the
				// message, and iconFor supplies the icon from the same path.
				new AlertDialog.Builder(duplicatesManager).setMessage(
						MD5.asHex(MD5.getHash(new File(
								(String) duplicatesManager.duplicates.get(position)))))
						.setIcon(
								duplicatesManager
										.iconFor((String) duplicatesManager.duplicates.get(position)))
						.setTitle("MD5 Checksum").setPositiveButton("OK",
								new DialogOkListener(this)).show();
			} catch (IOException e) {
				// A read failure shows an error instead of the dialog.
				MessageHelper.showError(duplicatesManager, R.string.readfail, true);
			}

			break;
		}
	}
}
