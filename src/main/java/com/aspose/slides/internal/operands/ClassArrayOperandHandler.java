/*
 * Points-stage handler. It builds one path from the given point array and writes it as a run into
 * the current container node, without calling the device state's emit step.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.handlers.PointsHandlerBase;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class ClassArrayOperandHandler extends PointsHandlerBase {
    public ClassArrayOperandHandler(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToPoints(PointF2[] points, RenderContext context) {
        TextShape shape = PathFactory.pathOfPointArray(points);
        // The current node must be a ContainerNode, or the cast throws ClassCastException.
        ShapeWriter.writeRun((ContainerNode) context.getCurrentNode(), shape, context);
    }
}
