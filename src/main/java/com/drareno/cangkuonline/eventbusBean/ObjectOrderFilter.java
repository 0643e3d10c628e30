/*
 * Immutable event that bundles a filter clause with the start and end of a date range. All three
 * strings are set together by the constructor and are never changed.
 */
package com.drareno.cangkuonline.eventbusBean;

//订单查询  回调至订单列表
public class ObjectOrderFilter {
    //筛选sql
    private String sql;
    //申请日期起
    private String sqfromtime;
    //申请日期止
    private String sqtotime;

    public ObjectOrderFilter(String sql, String sqfromtime, String sqtotime) {
        this.sql = sql;
        this.sqfromtime = sqfromtime;
        this.sqtotime = sqtotime;
    }

    public String getSql() {
        return sql;
    }

    public String getSqfromtime() {
        return sqfromtime;
    }

    public String getSqtotime() {
        return sqtotime;
    }
}
