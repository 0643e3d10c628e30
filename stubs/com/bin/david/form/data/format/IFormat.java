/*
 * Stand-in for SmartTable (com.bin.david.form), written for this project because the library is
 * not served here. Turns a cell's field value into the text the table shows.
 */
package com.bin.david.form.data.format;

public interface IFormat<T> {

    String format(T t);
}
