package com.aspose.slides.internal.objects;

/** A cached value; an entry made for a failed lookup holds no value and is not valid. */
public final class ObjectValue {
    private final Object value;

    public ObjectValue(Object value) {
        this.value = value;
    }

    public boolean isValid() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }
}
