package com.aspose.slides.internal.state;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Slot;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleConverter;

/** The output that the context renderers draw to directly while a RenderState is in direct mode. */
public interface RenderTarget {
    void drawArc(LineGeometry geometry, boolean closed);

    /** Draws the path; closed paths are filled as well as outlined. */
    void drawPath(LineGeometry geometry, boolean closed);

    void drawSlotArray(Slot[] slots);

    void drawSlots(Slot[] slots);

    void drawConst(RectangleConverter rect);

    void drawElement(PointF2 from, Slot to);
}
