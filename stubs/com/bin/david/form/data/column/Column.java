/*
 * Stand-in for SmartTable (com.bin.david.form), written for this project because the library is
 * not served here. A table column: its title and the bean field whose value each row shows, read
 * by reflection (private fields and superclasses included), optionally through an IFormat.
 */
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.IFormat;

import java.lang.reflect.Field;

public class Column<T> {

    private final String mColumnName;
    private final String mFieldName;
    private final IFormat<?> mFormat;
    private boolean mFixed;
    private Class<?> mFieldOwner;
    private Field mField;

    public Column(String columnName, String fieldName) {
        this(columnName, fieldName, null);
    }

    /** format receives the field's value, boxed (a double field gives a Double). */
    public Column(String columnName, String fieldName, IFormat<?> format) {
        mColumnName = columnName;
        mFieldName = fieldName;
        mFormat = format;
    }

    /** A fixed column stays at the left edge while the table scrolls sideways. */
    public void setFixed(boolean fixed) {
        mFixed = fixed;
    }

    public boolean isFixed() {
        return mFixed;
    }

    public String getColumnName() {
        return mColumnName == null ? "" : mColumnName;
    }

    /** The text this column shows for bean; "" when the field is missing or null. */
    @SuppressWarnings("unchecked")
    public String getCellText(Object bean) {
        Object value = readValue(bean);
        if (value == null) {
            return "";
        }
        if (mFormat == null) {
            return String.valueOf(value);
        }
        IFormat<Object> format = (IFormat<Object>) mFormat;
        try {
            return format.format(value);
        } catch (ClassCastException e) {
            // The format is for numbers and the field holds a number as text.
            if (value instanceof String) {
                try {
                    return format.format(Double.valueOf(((String) value).trim()));
                } catch (RuntimeException ignored) {
                    // falls through to the plain text
                }
            }
            return String.valueOf(value);
        }
    }

    private Object readValue(Object bean) {
        if (bean == null || mFieldName == null) {
            return null;
        }
        Class<?> type = bean.getClass();
        if (type != mFieldOwner) {
            mFieldOwner = type;
            mField = findField(type, mFieldName);
        }
        if (mField == null) {
            return null;
        }
        try {
            return mField.get(bean);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // try the superclass
            }
        }
        return null;
    }
}
