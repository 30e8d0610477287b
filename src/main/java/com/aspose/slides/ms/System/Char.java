package com.aspose.slides.ms.System;

/** The name under which some callers reach the {@link CharUtil} tests. */
public final class Char extends CharUtil {
    private Char() {
    }
}
