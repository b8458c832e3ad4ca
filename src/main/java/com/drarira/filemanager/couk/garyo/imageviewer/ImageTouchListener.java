/*
 * Turns raw touch events on a TouchImageView into panning and pinch-zooming of its image matrix,
 * and into a click when a touch lifts near where it began. Each gesture starts from a copy of the
 * matrix saved when the first or second finger goes down. Every move resets the matrix to that
 * copy and applies the total offset or scale since then. The view's mode field records which
 * gesture is active.
 */
package com.drarira.filemanager.couk.garyo.imageviewer;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {
    
    final TouchImageView imageView;
    
    ImageTouchListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

	public boolean onTouch(View v, MotionEvent rawEvent) {
		MotionEventWrapper event = MotionEventWrapper.wrap(rawEvent);
	   
		// Store the current touch event so that view transformations
		// have access to it.
		imageView.setTouchEvent(event);
		
		// Handle touch events here...
		// mode: 0 = none, 1 = drag, 2 = zoom
		switch (event.getAction() & MotionEvent.ACTION_MASK) 
		{
		case MotionEvent.ACTION_DOWN:
			
			imageView.savedMatrix.set(imageView.matrix);
			imageView.start.set(event.getX(), event.getY());
			Log.d("Touch", "mode=DRAG");
			imageView.mode = 1;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			imageView.oldDist = imageView.spacing(event);
			Log.d("Touch", "oldDist=" + imageView.oldDist);
			// A second finger landing within 10 pixels of the first is ignored, which leaves mode
			// at drag and avoids dividing by a tiny starting spacing when scaling.
			if (imageView.oldDist > 10f) {
				imageView.savedMatrix.set(imageView.matrix);
				imageView.midPoint(imageView.mid, event);
				imageView.mode = 2;
				Log.d("Touch", "mode=ZOOM");
			}
			break;
		case MotionEvent.ACTION_UP:
			
			int xDiff = (int) Math.abs(event.getX() - imageView.start.x);
			int yDiff = (int) Math.abs(event.getY() - imageView.start.y);
			// A lift within 15 pixels of the first touch on both axes counts as a tap. For
			// example, a touch from (100,100) that lifts at (110,112) clicks.
			if (xDiff < 15 && yDiff < 15)
			{
			 imageView.performClick();
			}
			// falls through to reset the mode
		case MotionEvent.ACTION_POINTER_UP:
			imageView.mode = 0;
			Log.d("Touch", "mode=NONE");
			break;
		case MotionEvent.ACTION_MOVE:
			if (imageView.mode == 1) 
			{
				imageView.matrix.set(imageView.savedMatrix);
				imageView.matrix.postTranslate(event.getX() - imageView.start.x,
						event.getY() - imageView.start.y);
			}
			else if (imageView.mode == 2) 
			{
				float newDist = imageView.spacing(event);
				Log.d("Touch", "newDist=" + newDist);
				if (newDist > 10f) 
				{
					imageView.matrix.set(imageView.savedMatrix);
					// Scale is relative to the finger spacing when the second finger went down.
					// Fingers moving from 50 to 100 pixels apart double the saved matrix about the
					// midpoint.
					float scale = newDist / imageView.oldDist;
					imageView.matrix.postScale(scale, scale, imageView.mid.x, imageView.mid.y);
				}
			}
			break;
		}

		imageView.setImageMatrix(imageView.matrix);
		
		return true; // indicate event was handled
}
}
