package com.aspose.slides.internal.svgdoc;

import com.aspose.slides.internal.diagnostics.Diagnostics;

/** The SVG reader's view of the fault policy; ignoreErrors is the shared {@link Diagnostics} flag. */
public final class ErrorOptions extends Diagnostics {
    private ErrorOptions() {
    }
}
