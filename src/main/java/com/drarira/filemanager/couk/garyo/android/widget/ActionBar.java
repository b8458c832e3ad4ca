/*
 * A horizontal bar built in code: the title takes the spare width, the spinner after it starts
 * hidden, and each addAction call appends an image button to the right, in call order. Screens
 * find the bar in their layout and then drive it through setTitle, setHomeAction and
 * setProgressBarVisibility.
 */
package com.drarira.filemanager.couk.garyo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The screens' title bar: a title (also the home action), a progress spinner and action buttons.
 */
public class ActionBar extends LinearLayout {

	private final TextView title;
	private final ProgressBar progress;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		title = new TextView(context);
		title.setTextSize(20);
		// A width of 0 with weight 1 lets the title take all the width that the spinner and the
		// buttons leave.
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		progress = new ProgressBar(context);
		// GONE rather than INVISIBLE, so the hidden spinner takes no room until
		// setProgressBarVisibility shows it.
		progress.setVisibility(GONE);
		addView(progress);
	}

	public void setTitle(CharSequence text) {
		title.setText(text);
	}

	public void setHomeAction(View.OnClickListener listener) {
		title.setOnClickListener(listener);
	}

	public void setProgressBarVisibility(int visibility) {
		progress.setVisibility(visibility);
	}

	public void addAction(DrawableMenuButton action) {
		ImageButton button = new ImageButton(getContext());
		button.setImageResource(action.getDrawable());
		// The action object is itself the click listener, so its onClick runs when the button is
		// tapped.
		button.setOnClickListener(action);
		addView(button);
	}
}
