package com.drarira.filemanager.couk.garyo.filebrowser;

import android.widget.ImageView;

import java.util.Stack;

/**
 * LIFO stack of ThumbnailRequests; all access is meant to synchronize on the stack itself.
 */
class ThumbnailQueue {
  Stack stack;
  final ThumbnailLoader owner;
  
  ThumbnailQueue(ThumbnailLoader owner) {
    this.owner = owner;  
    stack=new Stack();
  }
      
  public void removeFor(ImageView view) {
	  int pos = 0;
	  // Scans under the stack's lock; pos does not advance after a remove.
	  synchronized (stack) {
	  while (pos < stack.size()) {
		  ThumbnailRequest t = (ThumbnailRequest)stack.get(pos);
		  if (t.view == view)
			  stack.remove(pos);
		  else
			  pos++;
	  }
	  }
  }
  
  }
