package com.aspose.slides.internal.util;

/** Holds one value, set once it is made (subclasses may make it in their initializer). */
public class ValueHolder<T> {
    protected T value;

    public ValueHolder() {
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
