/*
 * Carries a user id, a start/stop boolean and a list position; all three are fixed at construction
 * and only getters exist.
 */
package com.drareno.cangkuonline.eventbusBean;

//用户启用禁用时eventbus传递用的对象
public class ObjectUserStartStop {
    private boolean isStartStop;
    private int id;
    private int position;
    public int getPosition() {
        return position;
    }
    /**
     * Takes the arguments in the order id, isStartStop, position, which differs from the field
     * declaration order.
     */
    public ObjectUserStartStop(int id,boolean isStartStop,int position) {
        this.isStartStop=isStartStop;
        this.id = id;
        this.position=position;
    }

    public boolean getIsStartStop() {
        return this.isStartStop;
    }

    public int getId() {
        return this.id;
    }
}
