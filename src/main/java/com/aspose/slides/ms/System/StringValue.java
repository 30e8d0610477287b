package com.aspose.slides.ms.System;

/** A string kept as a value (e.g. a choice value read from XML). */
public class StringValue {
    private final String value;

    public StringValue() {
        this(null);
    }

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StringValue && java.util.Objects.equals(((StringValue) obj).value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value == null ? "" : value;
    }
}
