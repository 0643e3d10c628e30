/*
 * Stand-in for SmartTable (com.bin.david.form), written for this project because the library is
 * not served here. What a content cell format is asked about: the cell's row.
 */
package com.bin.david.form.data;

public class CellInfo {

    /** Index of the data row, 0 for the first. */
    public int row;
}
