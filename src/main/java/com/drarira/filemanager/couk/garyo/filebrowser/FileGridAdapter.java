/*
 * Builds grid cells for the current directory from the activity's static fileNames and filePaths
 * arrays, which line up by position. Recycled views keep a GridItemHolder in their tag, so widgets
 * are looked up once per inflated view. In selection mode each cell shows a checkbox bound to the
 * activity's checkedItems. Icons come from the APK loader for .apk files and the thumbnail loader
 * for common image types. Folders and all other files get the activity's getFileIcon.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.drarira.filemanager.R;

import java.io.File;

class FileGridAdapter extends ArrayAdapter
{
  private ThumbnailLoader imageThumbLoader;
  private ApkIconLoader apkIconLoader;
final FilebrowserULTRAActivity activity;

  public FileGridAdapter(FilebrowserULTRAActivity activity)
  {
    // The backing list is fileNames, so the item count follows its length, and filePaths and
    // checkedItems must be at least as long. R.layout.row is given here, but getView inflates
    // gridrow itself.
    super(activity, R.layout.row, FilebrowserULTRAActivity.fileNames);
this.activity=activity;
    this.imageThumbLoader = new ThumbnailLoader(activity);
    this.apkIconLoader = new ApkIconLoader(activity);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    GridItemHolder holder;
    if (convertView == null)
    {
      convertView = activity.getLayoutInflater().inflate(R.layout.gridrow, null);
      holder = new GridItemHolder(activity, convertView);
      convertView.setTag(holder);
    }
    else
    {
    
      holder = (GridItemHolder)convertView.getTag();
    }

    
    if (FilebrowserULTRAActivity.selectionMode == true)
    {
      holder.selectBox.setVisibility(View.VISIBLE);
      // The listener is detached before setChecked, so restoring a recycled box's state is not
      // reported to checkListener as a user change.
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
    // Extensions compare without case, so "PHOTO.JPG" also gets a thumbnail. A directory whose
    // name ends like this fails isFile and takes the folder branch.
    if ((file.isFile()) && (ext.equalsIgnoreCase(".apk")))
    {
      holder.icon.setTag(path);
      this.apkIconLoader.display(path, activity, holder.icon);
    }
   
    else if((file.isFile()) && ((ext.equalsIgnoreCase(".jpg")) ||
    		(ext.equalsIgnoreCase(".png")) ||
    		(ext.equalsIgnoreCase(".gif")) ||
    		(ext.equalsIgnoreCase(".jpeg")) ||
    		(ext.equalsIgnoreCase(".tiff"))))
    {
    	holder.icon.setTag(path);
        this.imageThumbLoader.display(path, activity, holder.icon);
    }


    else if (file.isDirectory())
    {
      holder.icon.setImageDrawable(activity.getFileIcon(path));

      holder.icon.setTag(path);
    }
    else
    {
      holder.icon.setTag(path);
      holder.icon.setImageDrawable(activity.getFileIcon(path));
    }
    
    return convertView;
  }
}
