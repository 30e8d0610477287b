/*
 * Renders a closed-curve command as a closed Bezier shape. Its points are converted, joined into
 * Bezier segments with the closed flag set to true and the command's tension, and then given a
 * copy() of the context transform. A pen is attached only when the context has one, and the shape
 * is appended to the current container node.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.ClosedCurveCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.rendering.ClosedCurveRenderer;
import com.aspose.slides.internal.rendering.CommandHandler;

public class RectangleRenderer extends ClosedCurveRenderer {
    private final CommandHandler handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    protected void render(ClosedCurveCommand obj, RenderContext ctx) {
        // The true flag is what closes the curve; PatternRenderer passes false for an open one.
        TextShape shape = PathFactory.createBeziers(PathFactory.curveToBeziers(
                GeometryConverter.toPoints(obj.getPoints()), true, obj.getTension()));

        shape.setPaint(ctx.getTransform().copy());
        // With no pen in the context, no pen is set on the shape, and convertShape is never called
        // with null.
        if (ctx.getPen() != null) {
            shape.setPen(GeometryConverter.convertShape(ctx.getPen()));
        }

        // The current node must be a ContainerNode.
        ContainerNode shapeWriter = (ContainerNode) ctx.getCurrentNode();
        shapeWriter.addChild(shape);
    }
}
