/*
 * Sets up the launcher screen. It starts the shared preference and analytics singletons, loads the
 * ad banner, shows the widget pin button only where pinning is supported and wires the pin and
 * upgrade buttons to their dialogs. At most one permission dialog opens at start: the notification
 * request comes first, and the exact-alarm request is shown only when notifications are already
 * on.
 */
package org.garvivo.android.deliciousdaysmemo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.garvivo.android.deliciousdaysmemo.common.AdBannerHelper;
import org.garvivo.android.deliciousdaysmemo.common.Analytics;
import org.garvivo.android.deliciousdaysmemo.common.AppPreferences;
import org.garvivo.android.deliciousdaysmemo.common.ArtsPinAppWidgetUtils;

/**
 * The launcher activity: sets up preferences and analytics, loads the banner, offers the widget
 * pin and upgrade dialogs and asks for a missing permission.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics reads the stored referrer, so preferences come first.
        AppPreferences.getInstance().init(this);
        Analytics.getInstance().init(this);

        setContentView(R.layout.activity_main);
        new AdBannerHelper(this).loadBanner();

        final View badgeView = findViewById(R.id.ImageBadge);
        View pinButton = findViewById(R.id.ButtonPinAppWidget);
        // The badge needs both pin support and the stored badge flag. The pin dialog receives the
        // badge view so it can hide it once the user picks a widget.
        boolean pinSupported = ArtsPinAppWidgetUtils.isPinAppWidgetSupported();
        pinButton.setVisibility(pinSupported ? View.VISIBLE : View.GONE);
        badgeView.setVisibility(pinSupported && AppPreferences.getInstance().isPinAppWidgetBadge() ? View.VISIBLE : View.GONE);

        // ウィジェット追加ボタン
        pinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtsPinAppWidgetUtils.showPinAppWidgetDialog(MainActivity.this, badgeView);
            }
        });

        // アップグレードボタン
        findViewById(R.id.ButtonUpgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpgradeDialogHelper.showUpgradeDialog(MainActivity.this);
            }
        });

        // Request code 1 asks for notifications and 2 for exact alarms. The else keeps the two
        // dialogs from stacking at once.
        if(!PermissionHelper.isNotificationEnabled(this)) {
            PermissionHelper.showPermissionDialog(this, 1);
        } else if(!PermissionHelper.canScheduleExactAlarms(this)) {
            PermissionHelper.showPermissionDialog(this, 2);
        }
    }
}
