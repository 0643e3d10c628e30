/*
 * Pairs two SQL strings that travel together. The constructor takes them in the order sql, then
 * sqlDb, and either one can be swapped later through its setter without touching the other.
 */
package com.drareno.cangkuonline.eventbusBean;

//单据查询  回调至主fragment
public class ObjectDjFilter {
    //筛选sql
    private String sql;
    //筛选对应数据的sql 用于更换查询条件时传参用的
    private String sqlDb;

    public ObjectDjFilter(String sql, String sqlDb) {
        this.sql = sql;
        this.sqlDb = sqlDb;
    }

    public String getSqlDb() {
        return sqlDb;
    }

    public void setSqlDb(String sqlDb) {
        this.sqlDb = sqlDb;
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }
}
