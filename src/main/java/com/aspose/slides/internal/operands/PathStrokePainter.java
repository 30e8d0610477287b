/*
 * Strokes a path by rebuilding it from the geometry's points plus point-type codes, then appends
 * the resulting TextShape to the render context's current container node.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.handlers.PathStrokeHandler;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class PathStrokePainter extends PathStrokeHandler {
    public PathStrokePainter(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void applyToPath(LineGeometry geometry, RenderContext context) {
        // Point types are read from the geometry as an int array and handed to pathOfPointTypes
        // next to getPoints(), rather than passing the geometry to pathOfShape.
        int[] pointTypes = GeometryConverter.toUnsignedBytes(geometry);
        TextShape shape = PathFactory.pathOfPointTypes(geometry.getPoints(), pointTypes, true);
        // Written with writeRun, where PathFillPainter uses writeRunWithFont; the current node
        // must be a ContainerNode or the cast throws.
        ShapeWriter.writeRun((ContainerNode)context.getCurrentNode(), shape, context);
    }

}
