package com.drarira.filemanager.couk.garyo.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Sends widget updates to UpdateWidgetService1 instead of building the views in this receiver.
 */
public class ExampleAppWidgetProvider1 extends AppWidgetProvider {
	
	//fires on every APPWIDGET_UPDATE intent
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
	  Log.w("couk.garyo.filebrowser", "onUpdate method called");
	  //ComponentName represents a specific application component (provider)
	  
		ComponentName thisWidget = new ComponentName(context, ExampleAppWidgetProvider1.class);
	  //Get all ids
	  int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
	  
	  
	   // Build the intent to call the service
	    Intent intent = new Intent(context.getApplicationContext(),
	        UpdateWidgetService1.class);
	    
	    
	    // Passes every id bound to this provider, not only the appWidgetIds argument, so all
	    // instances are refreshed together.
	    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);

	    // Update the widgets via the service
	    context.startService(intent); 
	  }
	  
}
