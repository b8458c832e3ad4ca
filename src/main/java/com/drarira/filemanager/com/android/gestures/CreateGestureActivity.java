/*
 * Takes the path from the launching intent, shows it, and waits for one of two buttons: done
 * stores the drawn gesture in the shared library file under that path and reports RESULT_OK, while
 * discard just finishes. The library is loaded before the gesture is added, so entries saved
 * earlier are written back with the new one.
 */
package com.drarira.filemanager.com.android.gestures;

import android.app.Activity;
import android.gesture.Gesture;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drarira.filemanager.R;

/**
 * Draw a gesture for the "path" extra; Save keeps it under that path in the gesture library.
 */
public class CreateGestureActivity extends Activity implements View.OnClickListener {

	/**
	 * Set once in onCreate and used as the gesture's entry name on save, which is the name
	 * GestureBuilderActivity lists and opens.
	 */
	private String path;
	private GestureOverlayView overlay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_gesture);
		path = getIntent().getStringExtra("path");
		((TextView) findViewById(R.id.gesture_path)).setText(path);
		overlay = (GestureOverlayView) findViewById(R.id.gestures_overlay);
		findViewById(R.id.done).setOnClickListener(this);
		findViewById(R.id.discard).setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.done) {
			Gesture gesture = overlay.getGesture();
			// An empty overlay is refused with a hint and the screen stays open, because the
			// return comes before finish.
			if (gesture == null || gesture.getStrokesCount() == 0) {
				Toast.makeText(this, R.string.drawgesture, Toast.LENGTH_SHORT).show();
				return;
			}
			GestureLibrary library = GestureBuilderActivity.getLibrary(this);
			// Loading first matters: save writes the library's entries held in memory, so saving a
			// library that was never loaded would drop the gestures stored before.
			library.load();
			library.addGesture(path, gesture);
			library.save();
			setResult(RESULT_OK);
		}
		// Reached by discard and by a successful done; discard leaves the result unset.
		finish();
	}
}
