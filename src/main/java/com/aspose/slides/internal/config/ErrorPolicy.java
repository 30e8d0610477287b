package com.aspose.slides.internal.config;

import com.aspose.slides.internal.diagnostics.Diagnostics;

/** The fault policy as the SVG paint code reads it; ignoreErrors is the shared {@link Diagnostics} flag. */
public final class ErrorPolicy extends Diagnostics {
    private ErrorPolicy() {
    }
}
