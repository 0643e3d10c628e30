/*
 * Read-only reminder plan row: matter, description, an enabled flag and a creation time string.
 */
package com.drareno.cangkuonline.entity;

public class RemindPlanListItem {
    private String matter;
    private String description;
    /**
     * The field is named isEnable and its getter is isEnable(), so the is prefix is not doubled
     * here.
     */
    private boolean isEnable;
    private String createTime;

    public String getMatter() {
        return matter;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public String getCreateTime() {
        return createTime;
    }
}
