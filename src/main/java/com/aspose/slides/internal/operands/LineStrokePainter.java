/*
 * Turns the geometry handed over by LineStrokeHandler into a TextShape through
 * PathFactory.pathOfShape and appends it as a child of the render context's current node.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.handlers.LineStrokeHandler;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class LineStrokePainter extends LineStrokeHandler {
    public LineStrokePainter(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void strokeLine(LineGeometry geometry, RenderContext context) {
        // Passes true, as CurveStrokePainter does, where the other pathOfShape painters pass
        // false.
        TextShape shape = PathFactory.pathOfShape(geometry, true);
        // The current node must be a ContainerNode, or the cast throws ClassCastException.
        ShapeWriter.writeRun((ContainerNode)context.getCurrentNode(), shape, context);
    }

}
