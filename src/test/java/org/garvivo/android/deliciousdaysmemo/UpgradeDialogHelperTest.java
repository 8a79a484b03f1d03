/*
 * Opens the upgrade dialog from MainActivity's upgrade button and checks that Back leaves it open,
 * while its close button dismisses it.
 */
package org.garvivo.android.deliciousdaysmemo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogHelperTest {
    @Test
    public void upgradeNoticeClosesOnlyByItsCloseButton() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.ButtonUpgrade).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The dialog must still be showing after Back is pressed, so Back alone cannot dismiss it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ButtonClose).performClick();
        assertFalse(dialog.isShowing());
    }
}
