package org.garvivo.android.deliciousdaysmemo.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void initSendsReferrerAndLogsSendEvents() {
        Application app = RuntimeEnvironment.getApplication();
        // Preferences must be initialized before Analytics.init, which reads the stored referrer
        // from them.
        AppPreferences.getInstance().init(app);
        Analytics analytics = Analytics.getInstance();
        analytics.init(app);

        analytics.logView("dialog", "request_permission");
        analytics.logClick("button", "upgrade");

        List<String> sent = new ArrayList<>();
        for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            sent.add(item.msg);
        }
        // Order matters: init's referrer property comes first, then the events in call order. With
        // fresh preferences the referrer sent is organic.
        assertEquals(List.of("user property install_referrer=organic",
                "event view Bundle[{dialog=request_permission}]",
                "event click Bundle[{button=upgrade}]"), sent);
    }
}
