/*
 * Carries a location selection: a location string, an sl string, the chosen KwItem list, a row
 * position and an isClearNum switch. Five constructors set growing subsets of these in a fixed
 * argument order. Any field not passed keeps its default: empty strings, an empty list, position
 * -1 and isClearNum false. Setters allow each field to be replaced afterwards.
 */
package com.drareno.cangkuonline.eventbusBean;

import com.drareno.cangkuonline.entity.KwItem;

import java.util.ArrayList;
import java.util.List;

/**库位选中后的回调********/
public class ObjectKw {
    /**
     * The getter and setter for this field are named getKw and setKw, not after the field.
     */
    private String kwStr="";
    private String sl="";
    //库位列表
    private List<KwItem>addedList=new ArrayList<>();
    //position用于列表上某一明细的库位进行赋值时，该变量用于保留其在形参中的位置
    //面板上添加则用不上position
    private int position=-1;
    /**
     * Only the five-argument constructor sets this, so every other constructor leaves it false.
     */
    private boolean isClearNum=false;


    public ObjectKw(String kw,String sl) {
        this.kwStr=kw;
        this.sl=sl;
    }

    public ObjectKw(String kw,String sl,int position) {
        this.kwStr=kw;
        this.sl=sl;
        this.position=position;
    }

    /**
     * The given list is kept by reference, not copied, so the sender and receivers share one list.
     */
    public ObjectKw(String kw,String sl,List<KwItem>addedList) {
        this.kwStr=kw;
        this.sl=sl;
        this.addedList=addedList;
    }

    public ObjectKw(String kw,String sl,List<KwItem>addedList,int position) {
        this.kwStr=kw;
        this.sl=sl;
        this.addedList=addedList;
        this.position=position;
    }


    public ObjectKw(String kw,String sl,List<KwItem>addedList,int position,boolean isClearNum) {
        this.kwStr=kw;
        this.sl=sl;
        this.addedList=addedList;
        this.position=position;
        this.isClearNum=isClearNum;
    }

    public void setKw(String kw) {
        this.kwStr = kw;
    }

    public String getKw() {
        return kwStr;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public List<KwItem> getAddedList() {
        return addedList;
    }

    public void setAddedList(List<KwItem> addedList) {
        this.addedList = addedList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isClearNum() {
        return isClearNum;
    }

    public void setClearNum(boolean clearNum) {
        isClearNum = clearNum;
    }
}
