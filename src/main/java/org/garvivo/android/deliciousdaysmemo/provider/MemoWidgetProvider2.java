package org.garvivo.android.deliciousdaysmemo.provider;

import android.appwidget.AppWidgetProvider;

/**
 * The memo widget in its wider size that ArtsPinAppWidgetUtils asks the launcher to pin.
 */
public class MemoWidgetProvider2 extends AppWidgetProvider {
}
