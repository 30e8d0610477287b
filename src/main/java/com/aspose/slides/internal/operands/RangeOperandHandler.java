/*
 * Ellipse-stage handler. It turns the record's bounding rectangle and its start and sweep angles
 * into a circular path. It writes that path as a run into the current container node.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.handlers.EllipseHandlerBase;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class RangeOperandHandler extends EllipseHandlerBase {
    public RangeOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToEllipse(RectangleConverter rect, float startAngle, float sweepAngle, RenderContext context) {
        // The angles pass to pathOfCircle unchanged, with a copy of the converted rectangle as
        // bounds.
        TextShape shape = PathFactory.pathOfCircle(RectangleF.fromConverter(rect).copy(), startAngle, sweepAngle);
        // The current node must be a ContainerNode, and the shape is written directly rather than
        // emitted.
        ShapeWriter.writeRun((ContainerNode) context.getCurrentNode(), shape, context);
    }
}
