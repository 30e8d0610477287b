package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.PenRecord;

/**
 * A shape element of a record stream: the pen its outline is drawn with and the stream offset of
 * its bounds record (four 32-bit integers: x, y, width, height).
 */
public class ShapeElement extends PenRecord {
    private final long boundsOffset;

    public ShapeElement(ArgbColor color, float width, long boundsOffset) {
        super(color, width);
        this.boundsOffset = boundsOffset;
    }

    public long getBoundsOffset() {
        return boundsOffset;
    }
}
