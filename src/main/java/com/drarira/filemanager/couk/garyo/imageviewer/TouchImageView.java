package com.drarira.filemanager.couk.garyo.imageviewer;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.widget.ImageView;

/**
 * An image that one finger pans and two fingers zoom, through ImageTouchListener.
 */
public class TouchImageView extends ImageView {

	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF start = new PointF();
	PointF mid = new PointF();
	/** 0 none, 1 drag, 2 zoom. */
	int mode = 0;
	float oldDist = 1f;
	private MotionEventWrapper touchEvent;

	public TouchImageView(Context context) {
		super(context);
		// MATRIX makes the view draw through the matrix that ImageTouchListener sets.
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new ImageTouchListener(this));
	}

	void setTouchEvent(MotionEventWrapper event) {
		touchEvent = event;
	}

	/** Distance between the first two fingers. */
	float spacing(MotionEventWrapper event) {
		// Needs at least two fingers down; fingers at (0,0) and (3,4) give 5.
		float x = event.getXAt(0) - event.getXAt(1);
		float y = event.getYAt(0) - event.getYAt(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/** The point halfway between the first two fingers. */
	void midPoint(PointF point, MotionEventWrapper event) {
		point.set((event.getXAt(0) + event.getXAt(1)) / 2, (event.getYAt(0) + event.getYAt(1)) / 2);
	}
}
