/*
 * Converts quantities between a goods item's base unit and its larger unit, and builds the
 * two-entry unit list that a unit picker shows. Each conversion uses a rate of base units per
 * large unit, through DecimalsHelper string arithmetic.
 */
package com.drareno.cangkuonline.utils;

import android.text.TextUtils;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.HpZxOrderListItem;
import com.drareno.cangkuonline.helper.DecimalsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JldwUtils {

    /**
     * Entry 0 is the base unit and entry 1 the large unit. "check" is true on whichever one equals
     * jldw, so jldw must not be null. Only the large unit gets a "bignum" label.
     */
    public static List<Map<String, Object>> getJLDWData(HpListItem model, String jldw) {
        List<Map<String, Object>> jldws = new ArrayList<>();
        Map<String, Object> baseUnit = new HashMap<>();
        baseUnit.put("jldw",model.getJLDW());
        baseUnit.put("check",jldw.equals(model.getJLDW()));
        jldws.add(baseUnit);

        Map<String, Object> bigUnit = new HashMap<>();
        bigUnit.put("jldw",model.getJldw2());
        bigUnit.put("check",jldw.equals(model.getJldw2()));
        // For example, a big number of 12 with base unit "pcs" gives "(12pcs)".
        bigUnit.put("bignum","(" + model.getBigNum()  +model.getJLDW() + ")");
        jldws.add(bigUnit);
        return  jldws;
    }

    /**
     * Same list as the HpListItem overload, built from an order-line item.
     */
    public static List<Map<String, Object>> getJLDWData(HpZxOrderListItem model, String jldw) {
        List<Map<String, Object>> jldws = new ArrayList<>();
        Map<String, Object> baseUnit = new HashMap<>();
        baseUnit.put("jldw",model.getJldw());
        baseUnit.put("check",jldw.equals(model.getJldw()));
        jldws.add(baseUnit);

        Map<String, Object> bigUnit = new HashMap<>();
        bigUnit.put("jldw",model.getJldw2());
        bigUnit.put("check",jldw.equals(model.getJldw2()));
        bigUnit.put("bignum","(" + model.getBigNum()  +model.getJldw() + ")");
        jldws.add(bigUnit);
        return  jldws;
    }

    /**
     * Returns "" when the large unit is empty, or when the rate or the quantity is not positive.
     */
    public static String toBigNum(String bigjldw, String bignumRate, String num) {
        String bignum = "";
        if(!TextUtils.isEmpty(bigjldw)){
            if (DecimalsHelper.compare(bignumRate, "0") > 0 && DecimalsHelper.compare(num, "0") > 0) {
                try {
                    // For example, num "24", rate "12" and unit "box" give the quotient 2, rounded
                    // to the app's number-of-decimals setting, followed by "box".
                    bignum = DecimalsHelper.div(num, bignumRate, MyApplication.getInstance().getNumPoint()) + bigjldw;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return bignum;
    }

    public static String toLittleNum(String bignum, String bigNumRate) {
        String littleNum = "";
        // Returns "" unless both values are positive; for example, 2 large units at rate 12 give
        // 24 base units.
        if (DecimalsHelper.compare(bignum,"0") > 0 && DecimalsHelper.compare(bigNumRate,"0") > 0 ){
            littleNum=DecimalsHelper.mul(bigNumRate, bignum) + "";
        }
        return littleNum;
    }

    /**浮点破片涉及到的数字计算不带大单位*/
    public static String toBigNumWithoutJLDW(String bigjldw, String bignumRate, String num) {
        // Same checks and division as toBigNum, but without the unit suffix, so the result stays
        // usable as a number; a large unit name is still required.
        String bignum = "";
        if(!TextUtils.isEmpty(bigjldw)){
            if (DecimalsHelper.compare(bignumRate, "0") > 0 && DecimalsHelper.compare(num, "0") > 0) {
                try {
                    bignum = "" + DecimalsHelper.div(num, bignumRate, MyApplication.getInstance().getNumPoint());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        return bignum;
    }
}
