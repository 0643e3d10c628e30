/*
 * Stand-in for SmartTable (com.bin.david.form), written for this project because the library is
 * not served here. The display settings the app sets on a SmartTable.
 */
package com.bin.david.form.core;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;

public class TableConfig {

    private final SmartTable<?> mTable;
    private boolean mShowTableTitle = true;
    private boolean mShowXSequence = true;
    private boolean mFixedYSequence;
    private BaseBackgroundFormat mColumnTitleBackground;
    private FontStyle mColumnTitleStyle;
    private int mVerticalPadding = -1;
    private BaseCellBackgroundFormat<CellInfo> mContentCellBackgroundFormat;

    TableConfig(SmartTable<?> table) {
        mTable = table;
    }

    /** Whether the row with the TableData's name is shown above the table. */
    public TableConfig setShowTableTitle(boolean showTableTitle) {
        mShowTableTitle = showTableTitle;
        return changed();
    }

    /** Whether the row of column letters (A, B, C, ...) is shown above the column titles. */
    public TableConfig setShowXSequence(boolean showXSequence) {
        mShowXSequence = showXSequence;
        return changed();
    }

    /** Whether the row numbers at the left stay in place while the table scrolls sideways. */
    public TableConfig setFixedYSequence(boolean fixedYSequence) {
        mFixedYSequence = fixedYSequence;
        return changed();
    }

    public TableConfig setColumnTitleBackground(BaseBackgroundFormat columnTitleBackground) {
        mColumnTitleBackground = columnTitleBackground;
        return changed();
    }

    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) {
        mColumnTitleStyle = columnTitleStyle;
        return changed();
    }

    /** Space above and below the text of every row, in px. */
    public TableConfig setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
        return changed();
    }

    public TableConfig setContentCellBackgroundFormat(BaseCellBackgroundFormat<CellInfo> format) {
        mContentCellBackgroundFormat = format;
        return changed();
    }

    boolean isShowTableTitle() {
        return mShowTableTitle;
    }

    boolean isShowXSequence() {
        return mShowXSequence;
    }

    boolean isFixedYSequence() {
        return mFixedYSequence;
    }

    BaseBackgroundFormat getColumnTitleBackground() {
        return mColumnTitleBackground;
    }

    FontStyle getColumnTitleStyle() {
        return mColumnTitleStyle;
    }

    int getVerticalPadding() {
        return mVerticalPadding;
    }

    BaseCellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() {
        return mContentCellBackgroundFormat;
    }

    private TableConfig changed() {
        mTable.onConfigChanged();
        return this;
    }
}
