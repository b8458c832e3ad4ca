package com.drarira.filemanager.couk.garyo.filebrowser;

import android.os.AsyncTask;
import android.widget.TextView;

import java.io.File;

/**
 * Sums file sizes under a tree in the background and writes the running total into the label as it
 * grows.
 */
class FolderSizeTask extends AsyncTask<File, Long, Long>  {

    final TextView label;
    /**
     * Running total of size of all files visited so far, so we can
     * report progress.
     */
    protected long totalSize = 0;

    FolderSizeTask(FilebrowserULTRAActivity activity, TextView label) {

        this.activity = activity;
        this.label = label;
    }

    /**
     * Recursive and depth-first. listFiles returns null for unreadable folders, so those add
     * nothing. Progress is published after every file.
     */
    private void accumulateSize(File f) {
        if (f.isFile()) {
            totalSize += f.length();
            publishProgress(totalSize);
        }
        else {
            File[] kids = f.listFiles();
            if (kids != null && kids.length > 0) {
                for (File kid : kids) {
                    accumulateSize(kid);
                }
            }
        }
    }

    /**
     * This is intended to run in a background thread. Calculate the size of
     * all the files in a directory tree rooted at f and return the total.
     *
     * @param f Root of the tree whose size is to be calculated.
     */
    protected Long calculateSize(File... f) {
        // Only the first argument is measured; any further roots are ignored.
        accumulateSize(f[0]);
        return totalSize;
    }

    /* show the final total size */
    protected void showSize(Long size) {

        // Format nicely in range of B, KB, MB, GB as appropriate.
        label.setText(FileUtils.formatSize(label.getContext(), size));
    }

    protected void showProgress(Long... size) {
        // Format nicely in range of B, KB, MB, GB as appropriate.
        label.setText(FileUtils.formatSize(label.getContext(), size[0]));
    }
    final FilebrowserULTRAActivity activity;

    /**
     * Runs on the worker thread, so it must not touch the label.
     */
    protected Long doInBackground(File... f) {
        return calculateSize(f);    // Will run in its own thread
    }

    protected void onPostExecute(Long result) {
        showSize(result);   // Will run in the UI thread
    }

    protected void onProgressUpdate(Long... progress) {
        showProgress(progress);     // Will run in the UI thread
    }
}
