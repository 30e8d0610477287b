package com.aspose.slides.ms.System;

/**
 * A mutable value holder for an identifier: a new instance holds the empty Guid, {@link #create()}
 * a fresh random one. {@link #copyTo(ValueStruct)} overwrites another holder in place, so those who
 * keep a reference to that holder see the new value.
 */
public class ValueStruct {
    private Guid value = Guid.EMPTY;

    public ValueStruct() {
    }

    /** A holder with a newly generated random identifier. */
    public static ValueStruct create() {
        ValueStruct result = new ValueStruct();
        result.value = Guid.newGuid();
        return result;
    }

    public Guid getValue() {
        return value;
    }

    /** A separate holder with the same identifier. */
    public ValueStruct copy() {
        ValueStruct result = new ValueStruct();
        copyTo(result);
        return result;
    }

    public void copyTo(ValueStruct target) {
        target.value = value.copy();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ValueStruct && value.equals(((ValueStruct) obj).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
