/*
 * Sends an update broadcast for widget id 7 and checks that the provider starts
 * UpdateWidgetService. It then runs that service and clicks the processWidget view, which must
 * open the file search screen.
 */
package com.drarira.filemanager.couk.garyo.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.filebrowser.SearchFilesWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchWidgetTest {
    @Test
    public void updateRunsServiceThatOpensSearchOnClick() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager m = AppWidgetManager.getInstance(app);
        ComponentName c = new ComponentName(app, ExampleAppWidgetProvider.class);
        // Binds id 7 to the provider, so the broadcast extras and getViewFor refer to the same
        // widget.
        shadowOf(m).bindAppWidgetId(7, c);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(c)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {7}));
        // The broadcast is delivered on the main looper, so the looper is drained before the
        // started service is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent s = shadowOf(app).getNextStartedService();
        assertEquals(UpdateWidgetService.class.getName(), s.getComponent().getClassName());
        // Builds the service from the very intent the provider started and runs one start command
        // before the click.
        Robolectric.buildService(UpdateWidgetService.class, s).create().startCommand(0, 1);
        shadowOf(m).getViewFor(7).findViewById(R.id.processWidget).performClick();
        Intent a = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchFilesWidget.class.getName(), a.getComponent().getClassName());
    }
}
