package com.drareno.cangkuonline.entity;

/**
 * A transfer detail row shown in a SmartTable, which reads the columns by these field names.
 */
public class HistoryDiaoboDetailsItem {
    private String HPBM;
    private String HPMC;
    private String GGXH;
    private String JLDW;
    private double sl;
    private double dj;
    private double zj;
}
