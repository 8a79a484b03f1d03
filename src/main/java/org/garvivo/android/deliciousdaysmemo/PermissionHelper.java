/*
 * Checks whether the app may post notifications and schedule exact alarms, and sends the user to
 * the matching system settings screen when it may not. showPermissionDialog is the entry point the
 * user sees: it explains the request by type, and its allow button calls openNotificationSettings
 * or openExactAlarmSettings. Each of those falls back to openAppDetailsSettings if its own screen
 * cannot be started. All settings launches add FLAG_ACTIVITY_NEW_TASK, because the dialog passes
 * the application context rather than an Activity.
 */
package org.garvivo.android.deliciousdaysmemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.garvivo.android.deliciousdaysmemo.common.AlarmHelper;
import org.garvivo.android.deliciousdaysmemo.common.Analytics;
import org.garvivo.android.deliciousdaysmemo.common.ArtsDialog;

import androidx.core.app.NotificationManagerCompat;

public class PermissionHelper {
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Delegates to AlarmHelper, which returns true on versions before Android 12, where there is
     * no exact alarm permission.
     */
    public static boolean canScheduleExactAlarms(Activity activity) {
        AlarmManager alarmManager = (AlarmManager) activity.getApplication().getSystemService(Context.ALARM_SERVICE);

        return AlarmHelper.canScheduleExactAlarms(alarmManager);
    }

    /**
     * Opens this app's notification settings. Any failure to start that screen, such as no
     * activity handling the action, drops to the app details screen instead. The package extra is
     * a literal string, so it must match the installed package name.
     */
    public static void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

            intent.putExtra(Settings.EXTRA_APP_PACKAGE, "org.garvivo.android.deliciousdaysmemo");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailsSettings(context);
        }
    }

    /**
     * Opens the system screen for granting exact alarm scheduling, with the same fallback to app
     * details on failure.
     */
    public static void openExactAlarmSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailsSettings(context);
        }
    }

    /**
     * Last fallback: the package: URI selects this app's details page. If even this fails, the
     * error is only printed, so callers get no result either way.
     */
    public static void openAppDetailsSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // requestType: 1 = notification, 2 = exact alarm schedule
    public static void showPermissionDialog(final Activity activity, final int requestType) {
        // A requestType other than 1 or 2 keeps the layout's default message, and the allow button
        // then only closes the dialog.
        @SuppressLint("InflateParams") final View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_request_permission, null);

        final ArtsDialog dialog = new ArtsDialog(activity);
        dialog.setDialogContent(dialogLayout);

        TextView textMessage = dialogLayout.findViewById(R.id.TextMessage);
        if(requestType == 1) {
            textMessage.setText(R.string.request_notification);
        } else if(requestType == 2) {
            textMessage.setText(R.string.request_alarm_schedule);
        }

        // クローズボタン
        dialogLayout.findViewById(R.id.ButtonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // 許可ボタン
        dialogLayout.findViewById(R.id.ButtonRequestPermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(requestType == 1) {
                    openNotificationSettings(activity.getApplicationContext());
                } else if(requestType == 2) {
                    openExactAlarmSettings(activity.getApplicationContext());
                }

                // The dialog closes right after settings start, and nothing here listens for the
                // outcome, so the permission must be checked again later.
                dialog.cancel();
            }
        });

        dialog.show();
        // Logs a "view" event whose bundle maps "dialog" to "request_permission". Analytics.init
        // must have run before this call.
        Analytics.getInstance().logView("dialog","request_permission");
    }

}
