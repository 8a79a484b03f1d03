/*
 * Exercises PermissionHelper through MainActivity and directly. The notification request opens
 * this app's notification settings. The exact-alarm request appears once notifications are on and
 * opens the alarm settings screen. An unknown request code keeps the default message and only
 * closes. A missing notification settings screen falls back to the app details screen. The helper
 * method sets both grants, starts the activity and clicks the dialog's request button.
 */
package org.garvivo.android.deliciousdaysmemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Dialog startAndClickPermissionButton(boolean notificationsEnabled) {
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(notificationsEnabled);
        // Exact alarms are denied in every case, so that with notifications on the else branch in
        // onCreate still shows a dialog.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ButtonRequestPermission).performClick();
        return dialog;
    }

    @Test
    public void notificationButtonOpensThisAppsNotificationSettingsAndCloses() {
        Dialog dialog = startAndClickPermissionButton(false);

        // The shadow application records started intents, so a settings launch can be checked
        // without any settings screen existing.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals(app.getPackageName(), intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exactAlarmDialogShowsWhenNotificationsAreOnAndOpensAlarmSettings() {
        // With notifications enabled, the latest dialog is the exact-alarm request (code 2), not
        // the notification one.
        Dialog dialog = startAndClickPermissionButton(true);

        assertEquals(app.getString(R.string.request_alarm_schedule), ((TextView) dialog.findViewById(R.id.TextMessage)).getText().toString());
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void otherRequestTypeKeepsDefaultTextAndOnlyCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Code 3 is neither 1 nor 2, so the message is not replaced and the button starts no
        // activity.
        PermissionHelper.showPermissionDialog(activity, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals(app.getString(R.string.request_permission), ((TextView) dialog.findViewById(R.id.TextMessage)).getText().toString());
        dialog.findViewById(R.id.ButtonRequestPermission).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notificationSettingsFallBackToAppDetails() {
        // The wrapper throws ActivityNotFoundException only for the notification-settings action
        // and passes every other intent on. The intent recorded next is therefore the fallback
        // attempt.
        PermissionHelper.openNotificationSettings(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                if(Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(intent.getAction())) {
                    throw new ActivityNotFoundException();
                }
                super.startActivity(intent);
            }
        });

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The fallback names the app through a data URI made of the package scheme and this app's
        // package name.
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }
}
