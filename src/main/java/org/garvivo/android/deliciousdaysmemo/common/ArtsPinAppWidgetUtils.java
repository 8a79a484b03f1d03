/*
 * Asks the launcher to pin one of two memo home-screen widgets and shows a toast when the pin
 * succeeds. showPinAppWidgetDialog offers both widgets. A tap calls requestPinAppWidget with the
 * chosen provider, clears the stored pin badge flag and hides the badge view. requestPinAppWidget
 * registers PinWidgetReceiver once per process and gives the launcher a broadcast PendingIntent to
 * fire after the pin.
 */
package org.garvivo.android.deliciousdaysmemo.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import org.garvivo.android.deliciousdaysmemo.R;
import org.garvivo.android.deliciousdaysmemo.provider.MemoWidgetProvider;
import org.garvivo.android.deliciousdaysmemo.provider.MemoWidgetProvider2;

public class ArtsPinAppWidgetUtils {
    /**
     * Held statically so the receiver is registered only once per process, however many pin
     * requests are made.
     */
    private static PinWidgetReceiver sPinWidgetReceiver;

    public static boolean isPinAppWidgetSupported() {
        // Pinning widgets needs Android 8.0 (API 26) or later.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void requestPinAppWidget(Context context, Class<? extends AppWidgetProvider> clazz) {
        AppWidgetManager appWidgetManager = context.getSystemService(AppWidgetManager.class);
        // On launchers without pin support nothing happens and no error is reported, yet the
        // dialog still clears the badge.
        if(appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
            ComponentName componentName = new ComponentName(context, clazz);
            // Prefixing the package name keeps the action unique to this app, and the receiver's
            // filter and the broadcast intent must use the same string.
            String action = context.getPackageName() + ".ACTION_PIN_APP_WIDGET";

            // Callers pass the application context, so this registration is not tied to any single
            // activity.
            if(sPinWidgetReceiver == null) {
                sPinWidgetReceiver = new PinWidgetReceiver();
                context.registerReceiver(sPinWidgetReceiver, new IntentFilter(action));
            }
            Intent intent = new Intent(context, PinWidgetReceiver.class);
            intent.setAction(action);

            // Extras are null. FLAG_IMMUTABLE is needed from Android 12 on, where every
            // PendingIntent must declare its mutability. Because the request code (0) and the
            // intent are the same each time, repeated calls reuse one PendingIntent.
            appWidgetManager.requestPinAppWidget(componentName, null, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
    }

    public static class PinWidgetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, R.string.pin_app_widget_success, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The version check is left to callers: requestPinAppWidget relies on Android 8.0 APIs, so
     * show this dialog only when isPinAppWidgetSupported returns true.
     */
    public static void showPinAppWidgetDialog(final Activity activity, final View badgeView) {
        @SuppressLint("InflateParams") final View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_select_pin_app_widget, null);

        final ArtsDialog dialog = new ArtsDialog(activity);
        dialog.setDialogContent(dialogLayout);

        // ウィジェット1
        dialogLayout.findViewById(R.id.LayoutWidget1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The provider class decides which widget the launcher adds; the handler for
                // widget 2 below differs only in using MemoWidgetProvider2.
                ArtsPinAppWidgetUtils.requestPinAppWidget(activity.getApplicationContext(), MemoWidgetProvider.class);

                AppPreferences pref = AppPreferences.getInstance();
                // The badge is cleared as soon as a request is made, whether or not the user
                // completes the pin.
                pref.setPinAppWidgetBadge(false);

                badgeView.setVisibility(View.GONE);
                dialog.cancel();
            }
        });

        // ウィジェット2
        dialogLayout.findViewById(R.id.LayoutWidget2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtsPinAppWidgetUtils.requestPinAppWidget(activity.getApplicationContext(), MemoWidgetProvider2.class);

                AppPreferences pref = AppPreferences.getInstance();
                pref.setPinAppWidgetBadge(false);

                badgeView.setVisibility(View.GONE);
                dialog.cancel();
            }
        });

        dialog.show();
    }
}
