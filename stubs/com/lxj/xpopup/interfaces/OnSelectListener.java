/*
 * Stand-in for XPopup (com.lxj.xpopup), written for this project because the library is not
 * served here. The listener of XPopup.Builder.asAttachList.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {

    /** position indexes the items given to asAttachList; text is that item. */
    void onSelect(int position, String text);
}
