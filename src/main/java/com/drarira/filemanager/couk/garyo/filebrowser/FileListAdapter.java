/*
 * Builds list rows for the current directory, pairing the activity's static fileNames and
 * filePaths arrays by position and reusing each row's ListRowHolder through the view tag. Each row
 * has an icon, a label and an info line, plus a checkbox tied to checkedItems in selection mode.
 * APK and image files show their formatted size. APK icons come from the loader only when
 * showApkIcons is on. Folders and other files get getFileIcon and an empty info line.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.drarira.filemanager.R;

import java.io.File;

class FileListAdapter extends ArrayAdapter{
	
	 private ThumbnailLoader imageThumbLoader;
	   private ApkIconLoader apkIconLoader;
	final FilebrowserULTRAActivity activity;
		   public FileListAdapter(FilebrowserULTRAActivity activity)
		   {
		     // The item count comes from fileNames, so filePaths and checkedItems must be at least
		     // as long.
		     super(activity, R.layout.row, FilebrowserULTRAActivity.fileNames);
		     this.activity=activity;
		  
		     this.imageThumbLoader = new ThumbnailLoader(activity);
		     this.apkIconLoader = new ApkIconLoader(activity);
		   }

		   @Override
		   public View getView(int position, View convertView, ViewGroup parent)
		   {
		     ListRowHolder holder;
		     if (convertView == null)
		     {
		       convertView = activity.getLayoutInflater().inflate(R.layout.row, null);
		       holder = new ListRowHolder(activity, convertView);
		       convertView.setTag(holder);
		     }
		     else
		     {
		    	
		       holder = (ListRowHolder)convertView.getTag();
		     }

		     
		     if (FilebrowserULTRAActivity.selectionMode == true)
		     {
		       holder.selectBox.setVisibility(View.VISIBLE);
		       // Detaching checkListener before setChecked keeps the restored state from being
		       // written back as a fresh user change.
		       holder.selectBox.setOnCheckedChangeListener(null);
		       holder.selectBox.setChecked(activity.checkedItems[position]);
		       holder.selectBox.setOnCheckedChangeListener(activity.checkListener);
		     }
		     else
		     {
		       holder.selectBox.setVisibility(View.GONE);
		     }

		 
		     holder.label.setText(FilebrowserULTRAActivity.fileNames[position]);
		     String path = FilebrowserULTRAActivity.filePaths[position];
		     File file = new File(path);
		     String ext= MimeTypes.getExtension(path);
		     if ((file.isFile()) && (ext.equalsIgnoreCase(".apk")))
		     {
		       // With showApkIcons off, a fixed icon avoids parsing each APK.
		       if (FilebrowserULTRAActivity.showApkIcons == true)
		       {
		        holder.icon.setTag(path);
		         this.apkIconLoader.display(path, activity, holder.icon);
		       }
		       else
		       {
		        holder.icon.setImageResource(R.drawable.apk_file);
		       }

		       holder.info.setTag(path);
		       // file.length() is read on the UI thread each time the row is bound, and
		       // FileUtils.formatSize turns the byte count into display text.
		       holder.info.setText(FileUtils.formatSize(activity, file.length()));
		     }
		    
		     else if((file.isFile()) && ((ext.equalsIgnoreCase(".jpg")) ||
		    		(ext.equalsIgnoreCase(".png")) ||
		    		(ext.equalsIgnoreCase(".gif")) ||
		    		(ext.equalsIgnoreCase(".jpeg")) ||
		    		(ext.equalsIgnoreCase(".tiff"))))
				     {
				    	 holder.icon.setTag(file.getAbsolutePath());
				         this.imageThumbLoader.display(path, activity, holder.icon);
				         holder.info.setTag(path);
				         holder.info.setText(FileUtils.formatSize(activity, file.length()));
				     }
	     


		      else if (file.isDirectory())
		     {
		     holder.icon.setTag(path);
		      holder.icon.setImageDrawable(activity.getFileIcon(path));
		      // The text must be cleared because a recycled row may still show the size of the
		      // file it showed before.
		      holder.info.setText("");
		     }
		     else
		     {
		    	 holder.icon.setTag(path);
		    	 holder.icon.setImageDrawable(activity.getFileIcon(path));
		    	 holder.info.setText("");
		     }
		     
		     return convertView;
		   }
	
	
}
