/*
 * Mutable holder of a name, a num string, a currNum double and a time string, whose accessors only
 * store and return values. num and currNum are independent: setNum("5") leaves currNum at whatever
 * it held, 0.0 by default.
 */
package com.drareno.cangkuonline.entity;

public class KwItem {
    private String name;
    private String num;
    private double currNum;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public double getCurrNum() {
        return currNum;
    }

    public void setCurrNum(double currNum) {
        this.currNum = currNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
