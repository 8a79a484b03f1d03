/*
 * Robolectric check of a start with notifications turned off. The latest dialog must be the
 * notification request, the banner container must hold an AdView sized to the banner height, and
 * the pin badge must be visible.
 */
package org.garvivo.android.deliciousdaysmemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsBannerBadgeAndAsksForNotifications() {
        NotificationManager notificationManager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Turning notifications off before setup sends onCreate down the request-code-1 branch.
        shadowOf(notificationManager).setNotificationsEnabled(false);

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.request_notification), ((TextView) dialog.findViewById(R.id.TextMessage)).getText().toString());

        LinearLayout banner = activity.findViewById(R.id.adView_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals((int) (50 * activity.getResources().getDisplayMetrics().density), banner.getLayoutParams().height);

        // The badge is visible only if both pin support and the stored badge flag held in this
        // fresh setup.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ImageBadge).getVisibility());
    }
}
