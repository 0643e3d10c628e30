/*
 * Holds an id and a name that nothing here assigns, plus a position that setPosition can change
 * after creation.
 */
package com.drareno.cangkuonline.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming fields stops older serialized copies from being read back.
 */
public class ChoseShrPeopleItem implements Serializable {
    private int id;
    private String name;
    private int position;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
