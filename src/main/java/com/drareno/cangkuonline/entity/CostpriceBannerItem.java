/*
 * Holds three name/value text pairs fixed at construction: name1 goes with value1, name2 with
 * value2 and name3 with value3. No setter changes them afterwards.
 */
package com.drareno.cangkuonline.entity;

public class CostpriceBannerItem {
    private String name1;
    private String name2;
    private String name3;
    private String value1;
    private String value2;
    private String value3;

    /**
     * Takes all three names first and then all three values, so passing pairs interleaved, as
     * (name1, value1, name2, ...), still compiles but mislabels every value.
     */
    public CostpriceBannerItem(String name1, String name2, String name3, String value1, String value2, String value3) {
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }
}
