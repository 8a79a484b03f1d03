/*
 * Shows a modal upgrade notice inside an ArtsDialog, which the user can leave only through its
 * close button.
 */
package org.garvivo.android.deliciousdaysmemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import org.garvivo.android.deliciousdaysmemo.common.ArtsDialog;

public class UpgradeDialogHelper {

    @SuppressLint("InflateParams")
    public static void showUpgradeDialog(final Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View dialogLayout = inflater.inflate(R.layout.dialog_upgrade, null);

        final ArtsDialog dialog = new ArtsDialog(activity);
        dialog.setDialogContent(dialogLayout);
        // Because the dialog is not cancelable, neither the back key nor the outside tap that
        // ArtsDialog enables dismisses it, so ButtonClose is the only exit.
        dialog.setCancelable(false);

        // クローズボタン
        dialogLayout.findViewById(R.id.ButtonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }
}
