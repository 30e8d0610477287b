/*
 * Outlines a polygon from floating-point vertices: each PointF is converted with toPointF, the
 * resulting array becomes a polyline TextShape through PathFactory, and that shape is appended to
 * the render context's current node.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.rendererbases.GlyphRunRenderer;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class PolygonOutlinePainter extends GlyphRunRenderer {
    public PolygonOutlinePainter(RenderStrategy strategy) {
        super(strategy);
    }

    @Override
    protected void emitGlyphs(PointF[] points, RenderContext context) {
        // The new array has the same length as the input, so an empty input gives an empty
        // polyline and a null input throws NullPointerException.
        PointF2[] polyline = new PointF2[points.length];
        for (int i = 0; i < points.length; i++) {
            polyline[i] = points[i].toPointF();
        }
        // The false flag matches the other polygon painters' calls to pathOfPolyline.
        TextShape shape = PathFactory.pathOfPolyline(polyline, false);
        // The current node must be a ContainerNode, or the cast throws ClassCastException.
        ShapeWriter.writeRun((ContainerNode)context.getCurrentNode(), shape, context);
    }
}
