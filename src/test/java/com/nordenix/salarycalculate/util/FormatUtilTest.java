/*
 * Checks FormatUtil's string output under a fixed locale and DensityUtil's pixel-to-dp conversion
 * at a set screen density.
 */
package com.nordenix.salarycalculate.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilTest {
    /**
     * Captured when the test instance is built, before any test changes it, so restoreLocale can
     * put it back for later tests.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void formatsAmountsPercentsAndTwoDigits() {
        Locale.setDefault(Locale.US);
        assertEquals("12,345.60", FormatUtil.formatAmount(new BigDecimal("12345.6")));
        // 0.005 must give 0.01, so amounts round half up; half-even rounding would give 0.00.
        assertEquals("0.01", FormatUtil.formatAmount(new BigDecimal("0.005")));
        assertEquals("8.00%", FormatUtil.formatPercent(new BigDecimal("0.08")));
        assertEquals("0.50%", FormatUtil.formatPercent(new BigDecimal("0.005")));
        assertEquals("05", FormatUtil.formatTwoDigits(5));
        assertEquals("12", FormatUtil.formatTwoDigits(12));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void pxToDpRoundsToNearestAtDensity3() {
        // At xxhdpi the density is 3: 101 / 3 = 33.67 rounds to 34, and 100 / 3 = 33.33 rounds to
        // 33.
        assertEquals(34, DensityUtil.pxToDp(RuntimeEnvironment.getApplication(), 101));
        assertEquals(33, DensityUtil.pxToDp(RuntimeEnvironment.getApplication(), 100));
    }
}
