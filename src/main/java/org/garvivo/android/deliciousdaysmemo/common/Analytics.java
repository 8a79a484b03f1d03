/*
 * Process-wide singleton that sends click and view events and user properties to Firebase
 * Analytics. init must run first, and after AppPreferences.init, because it reads the stored
 * install referrer. Before init the Firebase field is null, so every log call fails.
 */
package org.garvivo.android.deliciousdaysmemo.common;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {
    private static Analytics INSTANCE = new Analytics();
    private FirebaseAnalytics firebaseAnalytics;

    protected Analytics() {

    }

    public static synchronized Analytics getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // ユーザプロパティ追加
        String referrer = AppPreferences.getInstance().getInstallReferrer();
        // The referrer is "organic" when none is stored.
        setUserProperty("install_referrer", referrer);
    }

    private void logEvent(String eventName, Bundle bundle) {
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public void logClick(String type, String item) {
        Bundle bundle = new Bundle();

        // The bundle has one entry keyed by the type; for example, logClick("button", "ok") logs
        // "click" with {button: ok}.
        bundle.putString(type, item);
        logEvent("click", bundle);
    }

    public void logView(String type, String item) {
        Bundle bundle = new Bundle();

        bundle.putString(type, item);
        logEvent("view", bundle);
    }

    public void setUserProperty(String name, String value) {
        firebaseAnalytics.setUserProperty(name, value);
    }
}
