/*
 * Fills a polygon by converting its points through GeometryConverter.toPointArray, building a
 * polyline TextShape from them and appending it to the render context's current node.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.drawing.Point;
import com.aspose.slides.internal.handlers.PolygonFillHandler;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class PolygonFillPainter extends PolygonFillHandler {
    public PolygonFillPainter(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void fillPolygon(Point[] points, RenderContext context) {
        // Built the same way as PolygonClipPainter's chain, with false as the pathOfPolyline flag,
        // so fill and clip polygons yield the same shape.
        TextShape shape = PathFactory.pathOfPolyline(GeometryConverter.toPointArray(points), false);
        // The current node must be a ContainerNode, or the cast throws ClassCastException.
        ShapeWriter.writeRun((ContainerNode)context.getCurrentNode(), shape, context);
    }

}
