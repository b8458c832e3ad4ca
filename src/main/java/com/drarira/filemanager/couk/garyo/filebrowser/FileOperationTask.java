/*
 * Runs one file operation off the UI thread, chosen by mode: 0 search, 1 copy or move, 3 delete, 4
 * encrypt, 5 decrypt, 6 file info. Modes without a case, such as 2, do nothing. onPreExecute opens
 * a dialog for the mode, doInBackground passes the string parameters to doFileWork, and
 * onPostExecute hands its list to showResult. showResult reports the outcome, refreshes the list
 * and dismisses the dialog. Only search returns a list; other modes return null and pass outcomes
 * through the result field or the activity's static flags.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.StatFs;
import android.widget.Toast;

import com.drarira.filemanager.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

class FileOperationTask extends AsyncTask
{
	/**
	 * Picks the branch in onPreExecute, doFileWork and showResult; fixed at construction.
	 */
	private int mode;
	/**
	 * Count of items handled so far, turned into a percentage for the copy dialog's bar.
	 */
	private int progress = 0;
	/**
	 * Copy outcome read by showResult for mode 1. It stays 0 unless a copy returns non-zero or
	 * throws.
	 */
	private int result;
	/**
	 * Created in onPreExecute, updated during copies and dismissed in showResult.
	 */
	private ProgressDialog progressDialog;
	/**
	 * targetPath is the search term in mode 0 and the output name in modes 4 and 5. sourcePath is
	 * the input file.
	 */
	private String targetPath, sourcePath;
	
	final FilebrowserULTRAActivity activity;
	
	FileOperationTask(FilebrowserULTRAActivity activity, int mode)
	{
		this.activity = activity;
		this.mode = mode;
	}
	
	protected ArrayList doFileWork(String... params)
	{
		ArrayList searchResults = null;

		switch(mode)
		{
		
		case 0: // search
			
			targetPath=params[0];
			// Searches below the activity's currentPath for params[0]; the returned list becomes
			// the task result.
			searchResults = FileUtils.searchFiles(FilebrowserULTRAActivity.currentPath, targetPath);
			break;
			
		case 1: // copy or move; params[0] is the destination when several files are selected
			
			int moveTasks = params.length;
			
			if(FilebrowserULTRAActivity.selectedFiles.size() > 0)
			{
				// Starting at 1 skips the destination, so params {dest, a, b} copies a and b into
				// dest.
				for (int i = 1; i<moveTasks; i++) 
				{
					try 
					{
						// result keeps the last failed copy's return value, which decides the
						// message shown afterwards.
						int copied = FileUtils.copyFile(params[i], params[0]);
						if (copied != 0) result = copied;
						this.progress++;
						// Integer percentage: with 3 selected files, after the second copy this
						// gives 2*100/3 = 66.
						progressDialog.setProgress(this.progress * 100 / FilebrowserULTRAActivity.selectedFiles.size());
						
						// In move mode the source is deleted only when its copy succeeded.
						if(FilebrowserULTRAActivity.moveMode == true && copied == 0)
						{
							FileUtils.deleteFile(params[i]);
						}
					} 
					catch (Exception e)
					{
						// An exception marks the batch as failed, but the loop still goes on to
						// the next file.
						result = -2;
					}
				}
			}
			else
			{
				try 
				{
					// With no selection, params[0] is the source and params[1] the destination,
					// the reverse of the batch order.
					result = FileUtils.copyFile(params[0], params[1]);
					this.progress++;
					// A single item goes straight to 100.
					progressDialog.setProgress(this.progress * 100 / 1);
					
					if(FilebrowserULTRAActivity.moveMode == true && result == 0)
					{
						FileUtils.deleteFile(params[0]);
					}
				} 
				catch (Exception e)
				{
					result = -2;
				}
			}
			
			
			// Cleared after every run, so the next paste copies unless move is chosen again.
			FilebrowserULTRAActivity.moveMode = false;
			
			break;
			
			
		case 3: // delete
			
			int deleteTasks = params.length;
			sourcePath=params[0];
			
			if(FilebrowserULTRAActivity.selectedFiles.size() > 0)
			{
				// Unlike copy, this loop starts at 0 because every parameter is a path to delete.
				// Per-file exceptions are ignored so the remaining files are still tried.
				for (int i = 0; i<deleteTasks; i++) 
				{
					try 
					{
						FileUtils.deleteFile(params[i]);
						this.progress++;
						
					} 
					catch (Exception e)
					{

					}					
				}
			}
			else
			{
				FileUtils.deleteFile(params[0]);
				this.progress++;
				progressDialog.setProgress(this.progress * 100 / 1);
			}
			break;

			
		case 4: // encrypt
			
			
			
			// Reset first so that a failure from an earlier run is not reported again.
			FilebrowserULTRAActivity.encryptResult = 0;
			targetPath=params[0];
			sourcePath=params[1];
			File f = new File(sourcePath);
			FileCipher cipher = new FileCipher(KeyHolder.key);
			
			try 
			{
				// The output name is currentPath, "/", targetPath and the source extension: source
				// /x/a.txt with target "secret" writes currentPath/secret.txt. Only
				// FileNotFoundException from opening either stream is caught.
				cipher.encrypt(new FileInputStream(f.getAbsoluteFile()), new FileOutputStream(FilebrowserULTRAActivity.currentPath+"/"+targetPath+MimeTypes.getExtension(f.getAbsolutePath())));
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
				FilebrowserULTRAActivity.encryptResult = -1;
			}
			
			// moveStatus -1 removes the source after a successful encrypt and then resets the flag.
			if(FilebrowserULTRAActivity.moveStatus == -1)
			{
				// The source is deleted only if encryptResult is still 0 after the encrypt step.
				if(FilebrowserULTRAActivity.encryptResult == 0)
					FileUtils.deleteFile(f.getAbsolutePath());
				FilebrowserULTRAActivity.moveStatus = 0;
			}
			
			
			break;
			
		case 5: // decrypt
			
			FilebrowserULTRAActivity.decryptResult = 0;
			targetPath=params[0];
			sourcePath=params[1];
			File f2 = new File(sourcePath);
			FileCipher cipher2 = new FileCipher(KeyHolder.key);
			try 
			{
				cipher2.decrypt(new FileInputStream(f2.getAbsoluteFile()), new FileOutputStream(FilebrowserULTRAActivity.currentPath+"/"+targetPath+MimeTypes.getExtension(f2.getAbsolutePath())));
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
				FilebrowserULTRAActivity.decryptResult = -1;

			}
			
			if(FilebrowserULTRAActivity.moveStatus == -1)
			{
				if(FilebrowserULTRAActivity.decryptResult == 0)
					FileUtils.deleteFile(f2.getAbsolutePath());
				FilebrowserULTRAActivity.moveStatus = 0;
			}
			

			
			break;
			
		case 6: // file info
			
			 
			new StatFs(FilebrowserULTRAActivity.currentPath);

			
			break;
		
		}
		
		return searchResults;
	}
	
	
	protected void showResult(ArrayList res)
	{
		switch(mode)
		{
		
		case 0:
			
			// Results are shown together with the search term taken from params[0].
			activity.showSearchResults(res, targetPath);
			progressDialog.dismiss();

			break;
			
		case 1:
			
			// After a batch operation, selection mode ends and the selection is emptied.
			if(FilebrowserULTRAActivity.selectedFiles != null && !FilebrowserULTRAActivity.selectedFiles.isEmpty())
			{
				FilebrowserULTRAActivity.selectionMode = false;
				FilebrowserULTRAActivity.selectedFiles.clear();
			}

			
			// A result of 0 counts as success, -1 is a file that already exists and -2 a copy that
			// failed.
			if(result == 0)
			{
				activity.showMessage(activity.getResources().getString(R.string.succoppas));
			
			}
			else if(result == -2)
			{
				activity.showMessage(activity.getResources().getString(R.string.couldnotpaste));
			}
			else
			{
				// Any result other than 0 and -2 reaches this branch.
				activity.showMessage(activity.getResources().getString(R.string.fileexists));

				
			}
			activity.refreshList();

			progressDialog.dismiss();

			break;
			
		case 3:
			
			if(FilebrowserULTRAActivity.selectedFiles != null && !FilebrowserULTRAActivity.selectedFiles.isEmpty())
			{
				FilebrowserULTRAActivity.selectionMode = false;
				FilebrowserULTRAActivity.selectedFiles.clear();
			}
			
			Toast.makeText(activity, activity.getResources().getString(R.string.deletesuccess), Toast.LENGTH_LONG).show();
			activity.refreshList();
			progressDialog.dismiss();

			break;
			
			
		case 4:
			
			
			if(FilebrowserULTRAActivity.encryptResult == -1)
			{
				Toast.makeText(activity, "Could not encrypt", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(activity, "Encrytion successful", Toast.LENGTH_SHORT).show();
				// The list is refreshed only on success, so the new file appears.
				activity.refreshList();
			}
			
			progressDialog.dismiss();

			break;
			
			
		case 5:
			
			if(FilebrowserULTRAActivity.decryptResult == -1)
			{
				Toast.makeText(activity, "Could not decrypt", Toast.LENGTH_SHORT).show();
			}
			else 
			{
				Toast.makeText(activity, "Decryption successful", Toast.LENGTH_SHORT).show();
				activity.refreshList();
			}
			
			progressDialog.dismiss();
			break;
			
		case 6:
			
			
			// The dialog is dismissed first, then info is shown for the activity's currentPath as
			// it is when the result arrives.
			progressDialog.dismiss();
			File file = new File(FilebrowserULTRAActivity.currentPath);
			activity.showFileInfo(file);
			
		
			break;
		
		
		}
	
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		// The cast works only when the caller passes a real String[] to execute. Varargs on this
		// raw type would otherwise build an Object[].
		return doFileWork((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		
		// Search delivers its list here; every other mode delivers null.
		showResult((ArrayList)result);
	}

	@Override
	protected void onPreExecute() {
		
		switch(mode)
		{
		case 0:
			
			// Only the search dialog can be cancelled by the user (last argument true).
			progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.pleasewait),
					"Searching current file system...",
					true, true);
			
			break;
			
		case 1:
			
			
			// Copy uses a horizontal bar so the percentages set in doFileWork show; the other
			// modes use indeterminate dialogs.
			progressDialog =  new ProgressDialog(activity);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setMessage(activity.getResources().getString(R.string.copymessages));
			progressDialog.show();
			progressDialog.setProgress(0);

			break;
			
			
		case 3:
			
			
			progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.pleasewait),
					activity.getResources().getString(R.string.deletingfiles),
					true, false);
			
			break;
			
			
		case 4:
			
			progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.pleasewait),
					"Encryting file...",
					true, false);
			
			break;
			
		case 5:
			
			progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.pleasewait),
					"Decrypting file...",
					true, false);
			
			break;
			
		case 6:
			
				progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.pleasewait),
						activity.getResources().getString(R.string.fetchinginfo),
						true, false);
		

				break;
		}
	}
	
	
}
