package com.aspose.slides.internal.items;

/**
 * An item of a typed value sequence: a value with its text form.
 */
public abstract class ItemValue {
    /** The value written as text, in its canonical lexical form. */
    public abstract String toText();

    /** The value itself, as the object that holds it. */
    public abstract Object getTypedValue();

    @Override
    public String toString() {
        return toText();
    }
}
