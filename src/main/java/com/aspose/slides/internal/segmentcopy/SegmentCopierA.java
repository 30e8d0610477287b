/*
 * Element handler that, after the base ElementHandlerA handling, opens a fresh Segment as a
 * sibling of the current one, carrying over its anchor as the paragraph and an origin converted
 * from the context's path, and hands it to the context as the current segment.
 */
package com.aspose.slides.internal.segmentcopy;

import com.aspose.slides.internal.elements.ElementBase;
import com.aspose.slides.internal.context.SegmentContext;
import com.aspose.slides.internal.handlers.ElementHandlerA;
import com.aspose.slides.internal.compression.PathReader;
import com.aspose.slides.internal.geometry.Segment;

public class SegmentCopierA extends ElementHandlerA {
    // Starts a new segment under the current segment's parent and makes it the current one.
    @Override
    protected void apply(ElementBase obj, SegmentContext eicProgressChanged) {
        super.apply(obj, eicProgressChanged);
        Segment segment2 = (Segment) eicProgressChanged.getSegment();
        Segment segment1 = new Segment();
        ((Segment) segment2.getParent()).addChild(segment1);
        segment1.setParagraph(segment2.anchor());
        segment1.setOrigin(PathReader.convertPath(eicProgressChanged.getPath()));
        eicProgressChanged.setSegment(segment1);
    }

    public SegmentCopierA() {
    }
}
