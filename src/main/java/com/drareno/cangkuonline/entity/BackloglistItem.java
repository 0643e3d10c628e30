/*
 * One row of a to-do list: a title, a count and an icon resource id, all fixed in the constructor
 * and read only through getters.
 */
package com.drareno.cangkuonline.entity;

public class BackloglistItem {
    private String title;
    private int num;
    private int mIconRes;

    public BackloglistItem(String title, int num, int mIconRes) {
        this.title = title;
        this.num = num;
        this.mIconRes = mIconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    public int getmIconRes() {
        return mIconRes;
    }
}
