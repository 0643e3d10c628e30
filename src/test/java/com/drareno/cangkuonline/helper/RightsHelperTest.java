/*
 * Checks RightsHelper's permission and feature switches against values written straight into the
 * app preferences and the ConfigUtils store. A right is one character of a stored string, indexed
 * by a RightsHelper constant, and only '1' grants it. Feature switches read login values from the
 * app preferences and configuration values from ConfigUtils. setUp clears the ConfigUtils store
 * before each test, so the defaults are what an empty store gives.
 */
package com.drareno.cangkuonline.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RightsHelperTest {

    /**
     * The app's default preferences, where the login keeps the rights string and switches such as
     * IsBatchNO.
     */
    private SharedPreferences sp;

    @Before
    public void setUp() {
        // ConfigUtils must be initialised on the Config file before getInstance is used; clearAll
        // then empties it, so each test starts from the switches' defaults.
        sp = MyApplication.getInstance().getSharedPreferences();
        ConfigUtils.init(MyApplication.getInstance(), ShareprefenceBean.SHAREPREFENCE_Config);
        ConfigUtils.getInstance().clearAll();
    }

    /**
     * Builds a rights string long enough to index dataDisplay, all '0' except '1' at each given
     * position. For a length of four, rightsWith(0, 2) gives "1010". A position above dataDisplay
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String rightsWith(int... granted) {
        char[] flags = new char[RightsHelper.dataDisplay + 1];
        java.util.Arrays.fill(flags, '0');
        for (int right : granted) {
            flags[right] = '1';
        }
        return new String(flags);
    }

    @Test
    public void onlyAOneAtTheRightsPositionGrantsIt() {
        sp.edit().putString(ShareprefenceBean.RIGHTS, rightsWith(RightsHelper.dj_rk_add, RightsHelper.system_config)).commit();

        assertTrue(RightsHelper.isHaveRight(RightsHelper.dj_rk_add));
        // The two-argument overload reads the rights from the preferences it is given rather than
        // the default ones.
        assertTrue(RightsHelper.isHaveRight(RightsHelper.system_config, sp));
        assertFalse(RightsHelper.isHaveRight(RightsHelper.dj_ck_add));
        assertFalse(RightsHelper.isHaveRight(RightsHelper.dj_db_add));
    }

    @Test
    public void missingOrShortRightsGrantNothing() {
        sp.edit().remove(ShareprefenceBean.RIGHTS).commit();
        // With no stored rights string, every right is refused.
        assertFalse(RightsHelper.isHaveRight(RightsHelper.hp_addedit));

        // A string that ends before the position does not grant it.
        sp.edit().putString(ShareprefenceBean.RIGHTS, "1").commit();
        // "1" covers position 0 only, so a later position such as system_config finds no character
        // and is refused.
        assertTrue(RightsHelper.isHaveRight(0));
        assertFalse(RightsHelper.isHaveRight(RightsHelper.system_config));
    }

    @Test
    public void switchesFollowWhatLoginAndConfigStored() {
        // Defaults when nothing was stored: transfer review and the order modules on,
        // purchase requirements and batches off.
        assertTrue(RightsHelper.IsDbCheck());
        assertTrue(RightsHelper.IsOpenSales());
        assertFalse(RightsHelper.IsOpenRequirementPurchase());
        // With IsBatchNO false, multi-add stays off even when asked for.
        sp.edit().putBoolean(ShareprefenceBean.IsBatchNO, false).commit();
        assertFalse(RightsHelper.isMultiAdd(true));

        // Batch mode and the function switch are login values in the app preferences. IsManageMsl,
        // set just below, is a configuration value and goes to ConfigUtils instead.
        sp.edit().putBoolean(ShareprefenceBean.IsBatchNO, true)
                .putBoolean(ShareprefenceBean.FunctionSwitch, true).commit();
        ConfigUtils.getInstance().setDataBoolean(Constant.IsManageMsl, true);

        assertTrue(RightsHelper.isKw());
        assertTrue(RightsHelper.IsManageMsl());
        // Multi-add needs both IsBatchNO and a true argument; the false call below shows the
        // argument alone can turn it off.
        assertTrue(RightsHelper.isMultiAdd(true));
        assertFalse(RightsHelper.isMultiAdd(false));
        // Batch lines belong to stock documents, not to orders.
        assertTrue(RightsHelper.isOrderByBatch(2));
        assertFalse(RightsHelper.isOrderByBatch(6));
    }
}
