/*
 * Checks that AlarmHelper sets an alarm through AlarmManager only when exact alarms are allowed,
 * and that cancel removes it. The shadow alarm manager records each set alarm, so
 * peekNextScheduledAlarm returns that alarm, or null when none is pending.
 */
package org.garvivo.android.deliciousdaysmemo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    /**
     * An immutable broadcast PendingIntent with request code 0 serves as the alarm operation in
     * both tests.
     */
    private final PendingIntent operation = PendingIntent.getBroadcast(app, 0, new Intent("memo"), PendingIntent.FLAG_IMMUTABLE);

    @Test
    public void grantedAlarmIsSetAtItsTimeAndCancelled() {
        // The grant is held statically on ShadowAlarmManager, so each test sets it before building
        // the helper.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmHelper helper = new AlarmHelper(app);

        helper.setAlarm(AlarmManager.RTC_WAKEUP, 123456789L, operation);
        // The trigger time passes through unchanged: 123456789 ms given, 123456789 ms recorded.
        assertEquals(123456789L, alarms.peekNextScheduledAlarm().triggerAtTime);

        helper.cancel(operation);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void nothingIsSetWithoutTheGrant() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);

        new AlarmHelper(app).setAlarm(AlarmManager.RTC_WAKEUP, 123456789L, operation);
        // Without the grant the helper sets nothing, so no alarm is pending.
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
