package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link CharUtil} conversions. */
public final class CharString extends CharUtil {
    private CharString() {
    }
}
