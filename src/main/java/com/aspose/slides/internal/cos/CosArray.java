package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.List;

import java.util.ArrayList;
import java.util.Iterator;

/** A PDF array. Typed getters read numbers, names and strings held at an index. */
public class CosArray extends CosObject implements Iterable<CosObject> {
    private final ArrayList<CosObject> items = new ArrayList<CosObject>();

    public CosArray() {
    }

    public CosArray(CosObject... values) {
        for (CosObject v : values) {
            add(v);
        }
    }

    /** An array of numbers. */
    public static CosArray fromFloats(float[] values) {
        CosArray array = new CosArray();
        array.setValues(values);
        return array;
    }

    public int size() {
        return items.size();
    }

    /** The item at the index; a reference gives the object it refers to. */
    public CosObject get(int index) {
        return CosReference.resolve(items.get(index));
    }

    public CosObject get_Item(int index) {
        return get(index);
    }

    public void set(int index, CosObject value) {
        items.set(index, value == null ? CosObject.getNull() : value);
    }

    /** Appends the object; null is stored as the PDF null. */
    public void add(CosObject value) {
        items.add(value == null ? CosObject.getNull() : value);
    }

    public boolean remove(CosObject value) {
        return items.remove(value);
    }

    public void clear() {
        items.clear();
    }

    public boolean containsItem(CosObject value) {
        return items.contains(value);
    }

    public int indexOf(CosObject value) {
        return items.indexOf(value);
    }

    /** The items in order, references given as the objects they refer to. */
    @Override
    public Iterator<CosObject> iterator() {
        final Iterator<CosObject> it = items.iterator();
        return new Iterator<CosObject>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public CosObject next() {
                return CosReference.resolve(it.next());
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }

    /** The number at the index as a float; 0 when it is not a number. */
    public float getFloat(int index) {
        CosObject item = get(index);
        return item instanceof CosValue ? ((CosValue) item).getValue() : 0f;
    }

    /** The number at the index as an int; 0 when it is not a number. */
    public int getInt(int index) {
        CosObject item = get(index);
        return item instanceof CosNumber ? ((CosNumber) item).intValue()
                : item instanceof CosValue ? ((CosValue) item).getIntValue() : 0;
    }

    /**
     * The text at the index: a name gives its name, a string its bytes read as Latin-1, a number
     * its written form; null for anything else.
     */
    public String getString(int index) {
        CosObject item = get(index);
        if (item instanceof CosName) {
            return ((CosName) item).getName();
        }
        if (item instanceof CosString) {
            return new String(((CosString) item).getValue(), java.nio.charset.StandardCharsets.ISO_8859_1);
        }
        if (item instanceof CosNumber) {
            return ((CosNumber) item).getText();
        }
        return null;
    }

    public String getItem(int index) {
        return getString(index);
    }

    public void setFloats(float[] values) {
        setValues(values);
    }

    /** All items read as numbers (non-numbers give 0). */
    public float[] toFloatArray() {
        float[] values = new float[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = getFloat(i);
        }
        return values;
    }

    /** The colour components held in the array (the result of a tint transform), as numbers. */
    public float[] getComponentNames() {
        return toFloatArray();
    }

    public float[] getValues() {
        return toFloatArray();
    }

    /** Replaces the items by the numbers. */
    public void setValues(float[] values) {
        items.clear();
        for (float v : values) {
            items.add(v == (long) v ? new CosInteger((long) v) : new CosNumber(v));
        }
    }

    /** The items of the given type, in order; others are skipped. */
    public <T extends CosObject> List<T> asListOf(Class<T> type) {
        List<T> list = new List<T>();
        for (int i = 0; i < items.size(); i++) {
            CosObject item = get(i);
            if (type.isInstance(item)) {
                list.add(type.cast(item));
            }
        }
        return list;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CosArray && ((CosArray) obj).items.equals(items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(items.get(i));
        }
        return sb.append(']').toString();
    }
}
