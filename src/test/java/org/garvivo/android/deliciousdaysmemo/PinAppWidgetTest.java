/*
 * Follows the pin flow from MainActivity's pin button through the chooser dialog. Picking the
 * first or second layout pins MemoWidgetProvider or MemoWidgetProvider2, clears the badge flag,
 * hides the badge and closes the dialog, and a success toast appears. When the launcher cannot
 * pin, no widget is added but the badge is still cleared. A last check reads the package manager
 * to confirm that both providers point at their widget XML and that the pin callback receiver is
 * registered.
 */
package org.garvivo.android.deliciousdaysmemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.garvivo.android.deliciousdaysmemo.common.AppPreferences;
import org.garvivo.android.deliciousdaysmemo.common.ArtsPinAppWidgetUtils;
import org.garvivo.android.deliciousdaysmemo.provider.MemoWidgetProvider;
import org.garvivo.android.deliciousdaysmemo.provider.MemoWidgetProvider2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PinAppWidgetTest {
    private MainActivity activity;
    private AppWidgetManager appWidgetManager;

    private Dialog startAndPick(boolean launcherCanPin, int widgetLayout) {
        activity = Robolectric.setupActivity(MainActivity.class);
        appWidgetManager = AppWidgetManager.getInstance(activity);
        // Set after setupActivity, so it affects only the pin request made on click, not what
        // onCreate already showed.
        shadowOf(appWidgetManager).setRequestPinAppWidgetSupported(launcherCanPin);
        activity.findViewById(R.id.ButtonPinAppWidget).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(widgetLayout).performClick();
        // Runs whatever the click posted to the main looper before the assertions read widget IDs,
        // toasts and preferences.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private int pinned(Class<?> provider) {
        // Counts the widget IDs bound to one provider. The tests expect 1 after an accepted pin
        // request and 0 otherwise.
        return appWidgetManager.getAppWidgetIds(new ComponentName(activity, provider)).length;
    }

    private void assertBadgeCleared(Dialog dialog) {
        assertFalse(AppPreferences.getInstance().isPinAppWidgetBadge());
        assertEquals(View.GONE, activity.findViewById(R.id.ImageBadge).getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void widget1IsPinnedBadgeClearedAndSuccessToastShown() {
        Dialog dialog = startAndPick(true, R.id.LayoutWidget1);

        assertEquals(1, pinned(MemoWidgetProvider.class));
        assertEquals(0, pinned(MemoWidgetProvider2.class));
        assertBadgeCleared(dialog);
        assertEquals(activity.getString(R.string.pin_app_widget_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void widget2IsPinnedAsMemoWidgetProvider2() {
        startAndPick(true, R.id.LayoutWidget2);

        assertEquals(0, pinned(MemoWidgetProvider.class));
        assertEquals(1, pinned(MemoWidgetProvider2.class));
    }

    @Test
    public void launcherWithoutPinningGetsNoRequestButBadgeIsCleared() {
        Dialog dialog = startAndPick(false, R.id.LayoutWidget1);

        assertEquals(0, pinned(MemoWidgetProvider.class));
        // The badge is cleared even though nothing was pinned, so clearing does not wait for a
        // widget to be added.
        assertBadgeCleared(dialog);
    }

    @Test
    public void providersAndPinReceiverAreRegistered() {
        Context app = RuntimeEnvironment.getApplication();
        // Limiting the query to this package collects only the app's own providers. Each receiver
        // class name is mapped to its appwidget-provider meta-data resource ID.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        Map<String, Integer> widgets = new HashMap<>();
        for(ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
            widgets.put(info.activityInfo.name, info.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        }

        assertEquals(R.xml.memo_widget_provider, (int) widgets.get(MemoWidgetProvider.class.getName()));
        assertEquals(R.xml.memo_widget_provider2, (int) widgets.get(MemoWidgetProvider2.class.getName()));
        Intent pinCallback = new Intent().setClassName(app, ArtsPinAppWidgetUtils.PinWidgetReceiver.class.getName());
        // Exactly one receiver answers an explicit intent for PinWidgetReceiver, which shows that
        // it is declared.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(pinCallback, 0).size());
    }
}
