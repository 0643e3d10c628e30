/*
 * Stand-in for SmartTable (com.bin.david.form), written for this project because the library is
 * not served here. Chooses each content cell's background colour.
 */
package com.bin.david.form.data.format.bg;

public abstract class BaseCellBackgroundFormat<T> {

    /** The background colour of the cell t describes. */
    public abstract int getBackGroundColor(T t);
}
