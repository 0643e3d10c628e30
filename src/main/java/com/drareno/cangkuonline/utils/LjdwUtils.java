package com.drareno.cangkuonline.utils;

import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.HpZxOrderListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LjdwUtils {
    /**
     * Row 0 holds the base unit, row 1 the second unit; currentJldw must not be null, and if it
     * matches both units, both rows are checked.
     */
    public static List<Map<String, Object>> getJLDWData(HpListItem ie, String currentJldw){
        List<Map<String, Object>>data=new ArrayList<>();
        Map<String,Object>m=new HashMap<>();
        m.put("jldw",ie.getJLDW());
        m.put("check",currentJldw.equals(ie.getJLDW()));
        data.add(m);
        Map<String,Object>m1=new HashMap<>();
        m1.put("jldw",ie.getJldw2());
        m1.put("check",currentJldw.equals(ie.getJldw2()));
        // E.g. bigNum 12 and JLDW "pcs" give "(12pcs)".
        m1.put("bignum","("+ie.getBigNum()+ie.getJLDW()+")");
        data.add(m1);
        return data;
    }

    /**
     * Same rows as the HpListItem overload.
     */
    public static List<Map<String, Object>> getJLDWData(HpZxOrderListItem ie, String currentJldw){
        List<Map<String, Object>>data=new ArrayList<>();
        Map<String,Object>m=new HashMap<>();
        m.put("jldw",ie.getJLDW());
        m.put("check",currentJldw.equals(ie.getJLDW()));
        data.add(m);
        Map<String,Object>m1=new HashMap<>();
        m1.put("jldw",ie.getJldw2());
        m1.put("check",currentJldw.equals(ie.getJldw2()));
        m1.put("bignum","("+ie.getBigNum()+ie.getJLDW()+")");
        data.add(m1);
        return data;
    }
}
