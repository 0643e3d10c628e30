/*
 * Stand-in for SmartTable (com.bin.david.form), written for this project because the library is
 * not served here. The rows and columns a SmartTable shows, with the table's name.
 */
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.List;

public class TableData<T> {

    private final String mTableName;
    private final List<T> mRows;
    private final List<Column> mColumns;

    public TableData(String tableName, List<T> rows, List<Column> columns) {
        mTableName = tableName;
        mRows = rows == null ? new ArrayList<T>() : new ArrayList<T>(rows);
        mColumns = columns == null ? new ArrayList<Column>() : new ArrayList<Column>(columns);
    }

    /** The number of data rows. */
    public int getLineSize() {
        return mRows.size();
    }

    public String getTableName() {
        return mTableName == null ? "" : mTableName;
    }

    public List<T> getT() {
        return mRows;
    }

    public List<Column> getColumns() {
        return mColumns;
    }
}
