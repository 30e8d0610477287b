package com.aspose.slides;

/**
 * -2 means default and -1 means none. The no-argument constructor starts at default.
 */
class TriStateValue {

    public TriStateValue() {
        this(-2);
    }

    public TriStateValue(int value) {
        this.value = value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    private int value;

    public final boolean isNone() {
        return getValue() == -1;
    }

    public final int getValue() {
        return value;
    }

    public final boolean isDefault() {
        return getValue() == -2;
    }

    /**
     * True while the value has not been set, that is, while it is still the default (-2).
     */
    public final boolean isUndefined() {
        return isDefault();
    }
}
