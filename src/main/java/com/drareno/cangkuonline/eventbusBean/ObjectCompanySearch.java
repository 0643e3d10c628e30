/*
 * Carries one SQL string from the constructor to getSql, unchanged and with no checks on its
 * content.
 */
package com.drareno.cangkuonline.eventbusBean;

/**公司自定义查询
 * 搜索结束后，回调至主页
 * **/
public class ObjectCompanySearch {
    private String sql;
    public ObjectCompanySearch(String sql) {
        this.sql=sql;
    }

    public String getSql() {
        return this.sql;
    }
}
