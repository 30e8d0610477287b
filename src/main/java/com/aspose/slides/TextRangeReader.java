/*
 * Gives the text of a line span's range: getText walks a copy of the span's start cursor toward
 * its end cursor, one character at a time. The walk also stops when the cursor leaves the segment
 * it started in. The result is therefore at most one segment's characters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.textencoding.TextBuilder;

class TextRangeReader {
    final IGenericList<PortionContext> items;
    final com.aspose.slides.internal.drawing.PointF2 dependencies = new com.aspose.slides.internal.drawing.PointF2();

    private final LineSpan owner;
    private final PortionContext context;

    TextRangeReader(LineSpan owner, IGenericList<PortionContext> items,
                    PortionContext context, com.aspose.slides.internal.drawing.PointF2 dependencies) {
        this.owner = owner;
        this.items = items;
        this.context = context;
        dependencies.copyTo(this.dependencies);
    }

    final LineSpan getOwner() {
        return owner;
    }

    final TextPosition getEnd() {
        return getOwner().endCursor;
    }

    final TextPosition getStart() {
        return getOwner().startCursor;
    }

    final String getText() {
        TextBuilder textBuilder = new TextBuilder();
        // Working on a copy keeps the owner's startCursor from being moved by moveNext.
        TextPosition cur = getStart().copy();
        PortionContext portion = cur.currentSegment();
        // Segments are compared by reference, so for a range spanning two portions only the first
        // portion's characters are returned.
        while (TextPosition.notEqual(cur, getEnd()) && (portion == cur.currentSegment())) {
            textBuilder.append(cur.currentChar());
            cur.moveNext();
        }
        return textBuilder.toString();
    }
}
