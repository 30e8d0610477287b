/*
 * Renders a curve command as a Bezier shape. The command's entries are reduced to their points,
 * turned into Bezier segments using the command's tension, and built into a TextShape. The shape
 * then gets a copy() of the context transform and a pen converted from the context pen, and is
 * appended to the current container node.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.CurveCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.records.ShapeEntry;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.rendering.CommandHandler;
import com.aspose.slides.internal.rendering.CurveRenderer;

public class PatternRenderer extends CurveRenderer {
    private final CommandHandler handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    protected void render(CurveCommand obj, RenderContext ctx) {
        // This is an open curve: the false flag leaves the last point unjoined.
        TextShape shape = PathFactory.createBeziers(PathFactory.curveToBeziers(convertPoints(obj.getPoints()), false,
                obj.getTension()));

        shape.setPaint(ctx.getTransform().copy());
        shape.setPen(GeometryConverter.convertShape(ctx.getPen()));
        // The current node must be a ContainerNode. The shape is added after its paint and pen are
        // set.
        ContainerNode shapeWriter = (ContainerNode) ctx.getCurrentNode();
        shapeWriter.addChild(shape);
    }

    /** The entries' points, one new point each, in order. */
    private static PointF2[] convertPoints(ShapeEntry[] entries) {
        // The array has the same length as entries, so an empty entry array yields an empty point
        // array. A null array throws NullPointerException at entries.length.
        PointF2[] points = new PointF2[entries.length];
        for (int i = 0; i < entries.length; i++) {
            points[i] = entries[i].getPoint();
        }
        return points;
    }
}
