/*
 * Wraps the system AlarmManager to schedule and cancel alarms. It uses the strongest exact call
 * the running Android version offers and skips scheduling when exact alarms are not permitted.
 */
package org.garvivo.android.deliciousdaysmemo.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class AlarmHelper {
    private AlarmManager alarmManager;

    public AlarmHelper(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Before Android 12 there is no exact alarm permission, so the method returns true.
     */
    public static boolean canScheduleExactAlarms(AlarmManager alarmManager) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return alarmManager.canScheduleExactAlarms();
        }

        return true;
    }

    @SuppressWarnings("deprecation")
    public void setAlarm(int type, long triggerAtMillis, PendingIntent operation) {
        // Without permission the alarm is silently not set, and callers get no signal.
        if(canScheduleExactAlarms(alarmManager)) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Android 6 on, this variant also fires while the device is idle in Doze.
                alarmManager.setExactAndAllowWhileIdle(type, triggerAtMillis, operation);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(type, triggerAtMillis, operation);
            } else {
                alarmManager.set(type, triggerAtMillis, operation);
            }
        }
    }

    public void cancel(PendingIntent operation) {
        alarmManager.cancel(operation);
    }
}
