package com.aspose.slides.ms.System;

/**
 * A dictionary key that stands for an identifier: two keys are equal when their identifiers are.
 * {@link Guid#getKey()} makes one; {@link #getValue()} gives the identifier back.
 */
public final class HashKey {
    private final Guid value;

    public HashKey(Guid value) {
        this.value = value == null ? Guid.EMPTY : value;
    }

    public Guid getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof HashKey && value.equals(((HashKey) obj).value);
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
