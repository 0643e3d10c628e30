/*
 * Builds a two-entry list of maps from an item's JLDW and Jldw2 values, setting "check" to true on
 * whichever entry equals currentJldw; the second entry also gets a "bignum" label. The two
 * overloads give the same output, one for HpListItem and one for HpZxOrderListItem.
 */
package com.drareno.cangkuonline.utils;

import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.HpZxOrderListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LjdwUtils {
    /**
     * currentJldw must not be null because equals is called on it. If both values match it, both
     * entries are checked; if neither matches, neither is.
     */
    public static List<Map<String, Object>> getJLDWData(HpListItem item, String currentJldw){
        List<Map<String, Object>>data=new ArrayList<>();
        Map<String,Object>baseUnit=new HashMap<>();
        baseUnit.put("jldw",item.getJLDW());
        baseUnit.put("check",currentJldw.equals(item.getJLDW()));
        data.add(baseUnit);
        Map<String,Object>bigUnit=new HashMap<>();
        bigUnit.put("jldw",item.getJldw2());
        bigUnit.put("check",currentJldw.equals(item.getJldw2()));
        // The label is BigNum followed by the base JLDW in parentheses. For example, BigNum 12
        // with JLDW "x" gives "(12x)", and a null value appears as the text "null".
        bigUnit.put("bignum","("+item.getBigNum()+item.getJLDW()+")");
        data.add(bigUnit);
        return data;
    }

    /**
     * Same two entries as the HpListItem overload, read through the HpZxOrderListItem getters.
     */
    public static List<Map<String, Object>> getJLDWData(HpZxOrderListItem item, String currentJldw){
        List<Map<String, Object>>data=new ArrayList<>();
        Map<String,Object>baseUnit=new HashMap<>();
        baseUnit.put("jldw",item.getJLDW());
        baseUnit.put("check",currentJldw.equals(item.getJLDW()));
        data.add(baseUnit);
        Map<String,Object>bigUnit=new HashMap<>();
        bigUnit.put("jldw",item.getJldw2());
        bigUnit.put("check",currentJldw.equals(item.getJldw2()));
        bigUnit.put("bignum","("+item.getBigNum()+item.getJLDW()+")");
        data.add(bigUnit);
        return data;
    }
}
