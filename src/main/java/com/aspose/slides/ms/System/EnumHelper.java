package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link EnumNames} operations. */
public final class EnumHelper extends EnumNames {
    private EnumHelper() {
    }
}
