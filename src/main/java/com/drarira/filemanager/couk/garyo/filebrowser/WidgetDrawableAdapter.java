/*
 * Adapts LabeledId items into list rows whose text view shows a drawable on its left. The base
 * ArrayAdapter builds each row from objects. getView then takes the drawable resource id from
 * drawableList at the same position, so that array must be at least as long as objects.
 */
package com.drarira.filemanager.couk.garyo.filebrowser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

//----------------------------------------------------------------------------------
class WidgetDrawableAdapter extends ArrayAdapter<LabeledId>
//----------------------------------------------------------------------------------
{
	final SearchFilesWidget widget;
	final LabeledId[] drawableList;
	
	WidgetDrawableAdapter(SearchFilesWidget _widget, Context context, int layoutResourceId, int textViewResourceId, LabeledId[] objects, LabeledId[] drawableList)
	{
		super(context, layoutResourceId, textViewResourceId, objects);
		
		this.widget = _widget;
		this.drawableList = drawableList;
	}
	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
	 
			// The row layout must contain a TextView with id android.R.id.text1, or this cast and
			// the calls below fail.
			TextView textView = (TextView) view.findViewById(android.R.id.text1);
			// * scale padding for higher density screens
			textView.setCompoundDrawablesWithIntrinsicBounds( drawableList[ position ].id, 0, 0, 0);
			// Converts 5 dp to pixels with rounding: at density 2.0, 5 * 2 + 0.5 = 10.5, which
			// truncates to 10.
			textView.setCompoundDrawablePadding
			(
				(int) (5 * widget.getResources().getDisplayMetrics().density + 0.5f)
			);
			
			return view;
		}			// ** getView(..)

}			// ** WidgetDrawableAdapter
