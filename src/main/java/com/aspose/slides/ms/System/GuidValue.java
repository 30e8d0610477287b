package com.aspose.slides.ms.System;

/** The name under which some callers keep a {@link Guid}. */
public class GuidValue extends Guid {
    public static final GuidValue EMPTY = new GuidValue();

    public GuidValue() {
    }
}
