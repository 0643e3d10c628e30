/*
 * Pairs a title string with an int; both must be passed to the only constructor and can be
 * replaced later through setters.
 */
package com.drareno.cangkuonline.entity;

public class HomeBtnListItem  {
    private String title;
    private int mIconRes;

    public HomeBtnListItem(String title, int mIconRes) {
        this.title = title;
        this.mIconRes = mIconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getmIconRes() {
        return mIconRes;
    }

    public void setmIconRes(int mIconRes) {
        this.mIconRes = mIconRes;
    }
}
