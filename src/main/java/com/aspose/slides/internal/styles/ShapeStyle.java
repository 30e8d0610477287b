package com.aspose.slides.internal.styles;

import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.PenRecord;
import com.aspose.slides.internal.styling.MatrixRecord;

/** How a shape is drawn: its transform, its pen (null for no outline) and its fill (null for none). */
public class ShapeStyle {
    private final MatrixRecord transform;
    private final PenRecord shape;
    private final Canvas2 fill;

    public ShapeStyle(MatrixRecord transform, PenRecord pen, Canvas2 fill) {
        this.transform = transform == null ? new MatrixRecord() : transform;
        this.shape = pen;
        this.fill = fill;
    }

    public final MatrixRecord getTransform() {
        return transform;
    }

    /** The pen. */
    public final PenRecord getShape() {
        return shape;
    }

    public final Canvas2 getFill() {
        return fill;
    }
}
