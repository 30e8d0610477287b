/*
 * Strokes a rectangle by building a TextShape from the integer bounds of the converted rectangle
 * plus the x and y the handler supplies, then appending it to the render context's current node.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.handlers.RectStrokeHandler;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class RectStrokePainter extends RectStrokeHandler {
    public RectStrokePainter(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void strokeRectangle(RectangleConverter rectangle, PointF2 point, float x, float y, RenderContext context) {
        // Same construction as the fill and outline rectangle painters: toFinalRectangle, then
        // getBounds, then pathOfPointAt with x and y.
        TextShape shape = PathFactory.pathOfPointAt(GeometryConverter.toFinalRectangle(rectangle.getRectangle()).getBounds(), x, y);
        // The current node must be a ContainerNode, or the cast throws ClassCastException.
        ShapeWriter.writeRun((ContainerNode)context.getCurrentNode(), shape, context);
    }

}
