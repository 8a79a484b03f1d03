/*
 * Dialog with the app's Garvivo_Dialog style and a frame taken from garvivo_dialog. Callers put
 * their own view into LayoutRoot with setDialogContent and then call show.
 */
package org.garvivo.android.deliciousdaysmemo.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import org.garvivo.android.deliciousdaysmemo.R;

/**
 * A dialog in the app's style. Callers put their content inside LayoutRoot of garvivo_dialog.
 */
public class ArtsDialog extends Dialog {
    private LinearLayout layoutRoot;

    public ArtsDialog(@NonNull Context context) {
        super(context, R.style.Garvivo_Dialog);
        setContentView(R.layout.garvivo_dialog);

        layoutRoot = findViewById(R.id.LayoutRoot);
        // Tapping outside cancels the dialog by default; UpgradeDialogHelper blocks this with
        // setCancelable(false).
        setCanceledOnTouchOutside(true);
    }

    public void setDialogContent(View view) {
        // Clearing first means a second call replaces the content instead of stacking views. The
        // view passed in must not already have a parent, or addView throws.
        layoutRoot.removeAllViews();
        layoutRoot.addView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
