package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.fonterrors.FontException;

/** Decides whether the writer may go on after a font error (a font that fails to load, a missing glyph). */
public interface FontErrorHandler {
    /** True when the error is handled and writing goes on; false makes the writer throw it. */
    boolean resolve(FontException error);
}
