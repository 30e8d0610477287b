package com.aspose.slides.internal.converters;

import java.util.Arrays;

/**
 * One field of an identity constraint key: the typed value, a list value being an array. Before
 * comparing or hashing, {@link #prepare()} turns numbers into comparable decimals.
 */
public class TupleItem {
    private final Object value;
    private final String text;
    private Object[] values;
    private Object prepared;

    public TupleItem(Object value, String text) {
        this.value = value;
        this.text = text;
    }

    public Object value() {
        return value;
    }

    public boolean isArray() {
        return value instanceof Object[];
    }

    public int length() {
        return isArray() ? ((Object[]) value).length : 1;
    }

    /** The prepared values: the items of a list, or the single value. */
    public Object[] values() {
        prepare();
        return values;
    }

    public void prepare() {
        if (values != null) {
            return;
        }
        if (isArray()) {
            Object[] items = (Object[]) value;
            values = new Object[items.length];
            for (int i = 0; i < items.length; i++) {
                values[i] = new ValueEntry(items[i]);
            }
        } else {
            prepared = new ValueEntry(value);
            values = new Object[] {prepared};
        }
    }

    /** Equal when both hold equal values, item by item for lists. */
    public boolean equalsItem(TupleItem other) {
        if (other == null) {
            return false;
        }
        if (isArray() != other.isArray()) {
            return false;
        }
        return Arrays.equals(values(), other.values());
    }

    @Override
    public String toString() {
        return text != null ? text : String.valueOf(value);
    }
}
