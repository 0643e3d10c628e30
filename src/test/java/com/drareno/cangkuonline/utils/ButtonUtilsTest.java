package com.drareno.cangkuonline.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ButtonUtilsTest {

    @Test
    public void secondClickOnSameButtonWithinOneSecondIsBlocked() throws InterruptedException {
        int button = 0x7f0a0001;
        assertFalse(ButtonUtils.isFastDoubleClick(button));
        assertTrue(ButtonUtils.isFastDoubleClick(button));
        // A blocked click does not restart the window: it still counts from the accepted click.
        Thread.sleep(1100);
        assertFalse(ButtonUtils.isFastDoubleClick(button));
    }

    @Test
    public void clickOnAnotherButtonIsAccepted() {
        assertFalse(ButtonUtils.isFastDoubleClick(0x7f0a0002));
        assertFalse(ButtonUtils.isFastDoubleClick(0x7f0a0003));
    }
}
