/*
 * Checks DecimalInputTextWatcher.limit, which trims typed text to a number of decimal places:
 * extra digits are cut, shorter or point-ended text stays, zero places drops the point, and a
 * leading point gains a zero while keeping a minus sign.
 */
package com.drareno.cangkuonline.TextWatcher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecimalInputTextWatcherTest {

    @Test
    public void extraDecimalPlacesAreCut() {
        assertEquals("1.23", DecimalInputTextWatcher.limit("1.2345", 2));
        assertEquals("1.2", DecimalInputTextWatcher.limit("1.2", 2));
        assertEquals("12.", DecimalInputTextWatcher.limit("12.", 2));
        assertEquals("100", DecimalInputTextWatcher.limit("100", 2));
    }

    @Test
    public void noDecimalPointWhenZeroPlacesAllowed() {
        assertEquals("3", DecimalInputTextWatcher.limit("3.7", 0));
    }

    @Test
    public void leadingPointGetsAZero() {
        assertEquals("0.5", DecimalInputTextWatcher.limit(".5", 2));
        assertEquals("-0.5", DecimalInputTextWatcher.limit("-.5", 2));
    }
}
