package com.drarira.filemanager.couk.garyo.imageviewer;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

/**
 * Shows the image file of the "path" extra full screen; a tap closes it.
 */
public class ExpandImage extends Activity {

	TouchImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageView = new TouchImageView(this);
		// decodeFile gives null for a file it can't decode, and the screen is then left empty.
		imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
		imageView.setOnClickListener(new FinishClickListener(this));
		setContentView(imageView);
	}
}
