/*
 * Contract for collecting decoded text segments and handing them back grouped as lines, with two
 * clip matrices kept alongside; the default reset does no more than clear.
 */
package com.aspose.slides.internal.extraction;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.codepage.TextLine;
import com.aspose.slides.internal.formulas.TextSegment;

public interface TextLayoutBuilder {
    Matrix getClipState();

    void addText(TextSegment text);

    void setClipState(Matrix value);

    List<TextLine> getLines();

    Matrix getSecondaryClipState();

    void setSecondaryClipState(Matrix value);

    void clear();

    /** Forgets the lines of the previous parse. */
    default void reset() {
        clear();
    }
}
