/*
 * Turns the line geometry handed over by PathFillRenderer into a TextShape through
 * PathFactory.pathOfShape and appends it as a child of the node that is current in the render
 * context.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.rendererbases.PathFillRenderer;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class BezierPainter extends PathFillRenderer {
    public BezierPainter(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void emitPath(LineGeometry geometry, RenderContext context) {
        // Passes false, as the curve, line and font painters do; only the two stroke painters pass
        // true.
        TextShape shape = PathFactory.pathOfShape(geometry, false);
        // The current node must be a ContainerNode, or the cast throws ClassCastException.
        ShapeWriter.writeRun((ContainerNode)context.getCurrentNode(), shape, context);
    }
}
