package org.garvivo.android.deliciousdaysmemo.provider;

import android.appwidget.AppWidgetProvider;

/**
 * The memo widget that ArtsPinAppWidgetUtils asks the launcher to pin.
 */
public class MemoWidgetProvider extends AppWidgetProvider {
}
