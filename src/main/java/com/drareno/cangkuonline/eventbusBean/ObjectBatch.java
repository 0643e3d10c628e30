/*
 * Carries a batch selection between screens: a name, an sl string, the chosen BatchItem list and
 * an optional row position. The four constructors differ only in whether they set the list and the
 * position, so anything left out keeps its field default. Every field can be replaced later
 * through its setter.
 */
package com.drareno.cangkuonline.eventbusBean;

import com.drareno.cangkuonline.entity.BatchItem;

import java.util.ArrayList;
import java.util.List;

/**批次对象**/
public class ObjectBatch {
    /**
     * Defaults to an empty string, so a reader gets null only if a caller passes or sets one.
     */
    private String name="";
    private String sl="";
    //批次列表
    private List<BatchItem>addedList=new ArrayList<>();
    //position用于列表上某一明细的批次进行赋值时，该变量用于保留其在形参中的位置
    //面板上添加则用不上position
    private int position=-1;

    /**
     * Leaves addedList empty and position at -1, which marks an event not tied to a list row.
     */
    public ObjectBatch(String name, String sl) {
        this.name = name;
        this.sl = sl;
    }

    public ObjectBatch(String name, String sl, int position) {
        this.name = name;
        this.sl = sl;
        this.position = position;
    }

    /**
     * The list is stored by reference, not copied, so changes through getAddedList and the
     * sender's own list affect each other.
     */
    public ObjectBatch(String name, String sl, List<BatchItem> addedList) {
        this.name = name;
        this.sl = sl;
        this.addedList = addedList;
    }

    public ObjectBatch(String name, String sl, List<BatchItem> addedList, int position) {
        this.name = name;
        this.sl = sl;
        this.addedList = addedList;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public List<BatchItem> getAddedList() {
        return addedList;
    }

    public void setAddedList(List<BatchItem> addedList) {
        this.addedList = addedList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
