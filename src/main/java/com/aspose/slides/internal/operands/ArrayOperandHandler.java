/*
 * Brush-stage handler. It splits a glyph path into rectangles under the context's matrix, collects
 * one rectangular path per rectangle into a single shape and writes it as a run into the current
 * container node.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.drawing.GraphicsPath;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.handlers.RegionPaintHandler;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class ArrayOperandHandler extends RegionPaintHandler {
    public ArrayOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToBrush(Canvas2 canvas, GraphicsPath glyphPath, RenderContext context) {
        TextShape shape = new TextShape();

        // If no rectangles come back, the shape holds no paths but is still written.
        RectangleF[] rectangles = glyphPath.toRectangles(context.getMatrix());
        for (int i = 0; i < rectangles.length; i++) {
            shape.addPath(SegmentPath.fromRectangle(rectangles[i].copy()));
        }

        // The current node must be a ContainerNode, or the cast throws.
        ShapeWriter.writeRun((ContainerNode) context.getCurrentNode(), shape, context);
    }

    /**
     * This returns false for any path and context, so no path is reported as already handled.
     */
    @Override
    protected boolean isHandled(GraphicsPath path, RenderContext context) {
        return false;
    }
}
