/*
 * Fills a path by rebuilding it from the geometry's points plus point-type codes, then appends the
 * resulting TextShape to the render context's current container node.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.handlers.PathFillHandler;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class PathFillPainter extends PathFillHandler {
    public PathFillPainter(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void fillPath(LineGeometry geometry, RenderContext context) {
        // Point types are read from the geometry as an int array and handed to pathOfPointTypes
        // next to getPoints(), rather than passing the geometry to pathOfShape.
        int[] pointTypes = GeometryConverter.toUnsignedBytes(geometry);
        TextShape shape = PathFactory.pathOfPointTypes(geometry.getPoints(), pointTypes, true);
        // writeRunWithFont is given a null font here, where every other painter in this package
        // calls writeRun; the cast throws ClassCastException unless the current node is a
        // ContainerNode.
        ShapeWriter.writeRunWithFont((ContainerNode)context.getCurrentNode(), shape, null, context);
    }

}
