package com.aspose.slides.ms.System;

/** The string operations of {@link StringUtil} under the short name some callers use. */
public final class lang extends StringUtil {
    private lang() {
    }
}
