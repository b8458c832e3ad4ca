/*
 * Creates one widget instance with its layout, runs the update service that the creation started,
 * and checks that clicking the appManagerWidget view opens the BackupManager screen.
 */
package com.drarira.filemanager.couk.garyo.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import com.drarira.filemanager.R;
import com.drarira.filemanager.couk.garyo.filebrowser.BackupManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManagerWidgetTest {
    @Test
    public void anUpdateSetsTheClickToTheBackupManager() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager awm = AppWidgetManager.getInstance(app);
        int id = shadowOf(awm).createWidget(ExampleAppWidgetProvider1.class, R.layout.widget_layout2);
        // Builds the service from the intent the widget creation started and runs one start
        // command, all before the view is fetched and clicked.
        Robolectric.buildService(UpdateWidgetService1.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(awm).getViewFor(id).findViewById(R.id.appManagerWidget).performClick();
        assertEquals(BackupManager.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
