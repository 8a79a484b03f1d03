/*
 * Checks that per-memo values are stored per memo ID and that removing them restores the defaults:
 * opacity 100, alarm sound on and empty contents.
 */
package org.garvivo.android.deliciousdaysmemo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    @Test
    public void perMemoValuesAreKeptPerIdAndRemovedToDefaults() {
        AppPreferences pref = AppPreferences.getInstance();
        pref.init(RuntimeEnvironment.getApplication());

        pref.setMemoOpacity(1, 40);
        pref.setMemoAlarmSound(1, false);
        pref.setMemoContents(1, "buy bread");
        assertEquals(40, pref.getMemoOpacity(1));
        assertFalse(pref.isMemoAlarmSound(1));
        assertEquals("buy bread", pref.getMemoContents(1));
        // ID 11 starts with the same digit as ID 1 yet still reads the default, so values set for
        // one ID do not show up under another.
        assertEquals(100, pref.getMemoOpacity(11));
        assertEquals("", pref.getMemoContents(2));

        // After each remove, the getters fall back to the defaults instead of the values set
        // above.
        pref.removeMemoOpacity(1);
        pref.removeMemoAlarmSound(1);
        pref.removeMemoContents(1);
        assertEquals(100, pref.getMemoOpacity(1));
        assertTrue(pref.isMemoAlarmSound(1));
        assertEquals("", pref.getMemoContents(1));
    }
}
