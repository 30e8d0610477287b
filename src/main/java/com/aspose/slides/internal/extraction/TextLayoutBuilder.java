package com.aspose.slides.internal.extraction;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.clipping.ClipState;
import com.aspose.slides.internal.codepage.TextLine;
import com.aspose.slides.internal.formulas.TextSegment;

/**
 * Accumulates text segments and groups them into lines, holding two clip states alongside.
 */
public interface TextLayoutBuilder {
    ClipState getClipState();

    void addText(TextSegment text);

    void setClipState(ClipState value);

    List<TextLine> getLines();

    ClipState getSecondaryClipState();

    void setSecondaryClipState(ClipState value);

    /**
     * In TextLineBuilder this drops the segments only.
     */
    void clear();
}
