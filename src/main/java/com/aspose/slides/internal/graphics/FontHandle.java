package com.aspose.slides.internal.graphics;

import com.aspose.slides.ms.System.IDisposable;

/** A font resolved for drawing one text run; it is disposed once the run is drawn. */
public interface FontHandle extends IDisposable {
    /** The family the font was resolved to. */
    FontFace getFace();

    /** The design metrics of the family (ascent, descent, em height per style). */
    com.aspose.slides.internal.drawing.FontMetrics getMetrics();

    /** The em size in points. */
    float getSizeInPoints();

    /** The style bits: 1 bold, 2 italic, 4 underline, 8 strikeout. */
    int getStyle();
}
