package com.drarira.filemanager.couk.garyo.widgets;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.filebrowser.BackupManager;

public class UpdateWidgetService1 extends Service {

	  @Override
	  public IBinder onBind(Intent intent) {
	   
	    return null;
	  }

	  /**
	   * Runs on the main thread and updates every id received from ExampleAppWidgetProvider1 in a
	   * single pass.
	   */
	  @Override
	  public void onStart(Intent intent, int startId) {
	    // Debugging information
		  Log.i("couk.garyo.filebrowser", "Called");
	    
	   // Build the widget update
	    RemoteViews updateViews = null;
	    
	    // Getting the widget manager so that the widgets can be updated
	    AppWidgetManager manager = AppWidgetManager.getInstance(getApplicationContext());
	    // Expects the id array from the provider's intent. If the extra is missing this is null,
	    // and the length log below throws.
	    int[] allWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
	    // Fetched only so it can be logged next to the count from the intent.
	    int[] allWidgetIds2 = manager.getAppWidgetIds(
	          new ComponentName(getApplicationContext(), ExampleAppWidgetProvider1.class));
	    // Log the id counts, then update each widget
	    Log.w("couk.garyo.filebrowser", "From Intent" + String.valueOf(allWidgetIds.length));
	    Log.w("couk.garyo.filebrowser", "Direct" + String.valueOf(allWidgetIds2.length));
	    for (int widgetId : allWidgetIds) {
	    	// A fresh RemoteViews is built for each widget id and pushed with updateAppWidget.
	    	updateViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout2);
	    	
	    	
	    	//Encapsulates an intent 
	    	//contexts of the sender, and the target component to which it is to be delivered
	    	PendingIntent pending = null;
	    	
			Intent widgetIntent = new Intent(getApplicationContext(),ExampleAppWidgetProvider1.class);
	    	// Intent for Widget
	    	
	    	
			Intent activityIntent = new Intent(getApplicationContext(),BackupManager.class);
	    	
	    	
	    	widgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	    	widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
	    	pending = PendingIntent.getBroadcast(getApplicationContext(), 0,widgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	    	
	    	// A click on the widget opens the backup manager activity
	    	pending = PendingIntent.getActivity(getApplicationContext(), 0,activityIntent, 0);
	    	// Request code 0 is the same for every widget, so all instances share one
	    	// PendingIntent that opens BackupManager.
	    	updateViews.setOnClickPendingIntent(R.id.appManagerWidget, pending);
	    	manager.updateAppWidget(widgetId, updateViews);
	    	
	    	
	    }
	    // All the work is done synchronously above, so the service stops after one pass.
	    this.stopSelf();

	    super.onStart(intent, startId);
	  }
}
