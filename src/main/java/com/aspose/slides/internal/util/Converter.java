package com.aspose.slides.internal.util;

/** The {@link com.aspose.slides.internal.runtime.TypeChecker} conversions, under the name some callers use. */
public final class Converter extends TypeUtil {
    private Converter() {
    }
}
