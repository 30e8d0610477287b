package com.aspose.slides.ms.System;

/** The name under which some callers keep a {@link Guid}. */
public class ElementBase extends Guid {
    public static final ElementBase EMPTY = new ElementBase();
    public static final ElementBase empty = EMPTY;

    public ElementBase() {
    }

    public ElementBase(byte[] bytes) {
        super(bytes);
    }

    public ElementBase(String text) {
        super(text);
    }

    @Override
    public ElementBase copy() {
        return new ElementBase(toByteArray());
    }
}
