/*
 * Converts the chain of points given by PolylineToHandlerBase into the array form
 * PathFactory.pathOfPolyline takes and appends the resulting TextShape to the render context's
 * current node.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.drawing.Point;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class PolygonClipPainter extends PolylineToHandlerBase {
    public PolygonClipPainter(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToChain(Point[] points, RenderContext context) {
        // The false flag is the same one the polygon fill and outline painters pass to
        // pathOfPolyline.
        TextShape shape = PathFactory.pathOfPolyline(GeometryConverter.toPointArray(points), false);
        // The current node must be a ContainerNode, or the cast throws ClassCastException.
        ShapeWriter.writeRun((ContainerNode)context.getCurrentNode(), shape, context);
    }
}
