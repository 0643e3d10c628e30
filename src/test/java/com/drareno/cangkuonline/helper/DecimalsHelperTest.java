/*
 * Checks DecimalsHelper's text-based decimal arithmetic and display formatting, and how it reads
 * decimal places from the Config preferences. Each assertion pins one worked input to its exact
 * output string, so a change in rounding, zero stripping or defaults shows up as a changed string.
 * Only the last test writes preferences, and it commits them before any getter reads them.
 */
package com.drareno.cangkuonline.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalsHelperTest {

    @Test
    public void transfloatRoundsHalfUpAndDropsTrailingZeros() {
        // 2.345 at two places rounds its final 5 upward to 2.35. The -1.45 case below gives -1.5,
        // so a half is rounded away from zero on negatives as well.
        assertEquals("2.35", DecimalsHelper.Transfloat("2.345", 2));
        // The "3" and "0" results show trailing zeros and a bare decimal point are stripped after
        // rounding.
        assertEquals("3", DecimalsHelper.Transfloat("3.000", 2));
        assertEquals("0", DecimalsHelper.Transfloat("0.004", 2));
        assertEquals("-1.5", DecimalsHelper.Transfloat("-1.45", 1));
        // Empty text and the literal word "null" both come back as an empty string rather than
        // throwing.
        assertEquals("", DecimalsHelper.Transfloat("", 2));
        assertEquals("", DecimalsHelper.Transfloat("null", 2));
    }

    @Test
    public void arithmeticIsExactOnDecimalText() {
        // 0.1 plus 0.2 gives exactly "0.3", which binary double addition would not.
        assertEquals("0.3", DecimalsHelper.plus("0.1", "0.2"));
        // An empty operand counts as zero here and in compare below.
        assertEquals("1", DecimalsHelper.plus("", "1"));
        assertEquals("1.5", DecimalsHelper.sub("2.5", "1"));
        assertEquals("37.5", DecimalsHelper.mul("3", "12.5"));
        assertTrue(DecimalsHelper.compare("10", "9") > 0);
        assertEquals(0, DecimalsHelper.compare("", "0"));
        // 25 divided by 12 gives quotient 2 and remainder 1, returned in that order.
        assertArrayEquals(new String[]{"2", "1"}, DecimalsHelper.remainder("25", "12"));
        // 1 of 4 is 25 percent, formatted with the one decimal place requested.
        assertEquals("25.0", DecimalsHelper.percent("1", "4", 1));
    }

    @Test
    public void displayFormats() {
        assertEquals("5", DecimalsHelper.subZeroAndDot("5.0"));
        assertEquals("5.1", DecimalsHelper.subZeroAndDot("5.10"));
        assertEquals("1,234,567.5", DecimalsHelper.numberToThousands("1234567.5"));
        assertEquals("1234567.5", DecimalsHelper.getNumberWithoutThousands("1,234,567.5"));
        // Scientific notation is expanded to plain digits: 1.0E-5 becomes 0.00001.
        assertEquals("0.00001", DecimalsHelper.FEtoNum("1.0E-5"));
        // Pads 7 with leading zeros to a width of 4.
        assertEquals("0007", DecimalsHelper.padNumber(7, 4));
    }

    @Test
    public void decimalPlacesComeFromTheStoredConfiguration() {
        Context context = MyApplication.getInstance();
        // Unit decimals are set to 3 and unit-price decimals to 4. The amount key is removed so
        // its default applies, and commit writes synchronously so the getters below read these
        // values.
        context.getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_Config, Context.MODE_PRIVATE).edit()
                .putInt(Constant.NAME_POINT_NUM, 3)
                .putInt(Constant.NAME_POINT_DJ, 4)
                .remove(Constant.NAME_POINT_ZJ)
                .commit();
        assertEquals(3, DecimalsHelper.getNumPoint(context));
        assertEquals(4, DecimalsHelper.getDjPoint(context));
        // With no stored amount decimals, getJePoint falls back to 2.
        assertEquals(2, DecimalsHelper.getJePoint(context));
        // Taxed and untaxed unit prices use the unit-price decimals.
        assertEquals("11.3", DecimalsHelper.jeToTaxJe("10", "13"));
        // 10 / 1.13 = 8.84955..., rounded to the 4 unit-price places set above, gives 8.8496. The
        // line before: 10 × 1.13 = 11.3.
        assertEquals("8.8496", DecimalsHelper.taxJeToJe("10", "13"));
    }
}
