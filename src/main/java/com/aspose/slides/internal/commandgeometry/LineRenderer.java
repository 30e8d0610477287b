/*
 * Builds a stroked path from the context's current path rather than from a command. The point
 * types are read as unsigned values, and the last one decides whether the path is built as a
 * polygon. The shape gets the context transform and pen, then is appended to the current container
 * node.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.rendering.CommandHandler;
import com.aspose.slides.internal.rendering.PathCommandRenderer;

public class LineRenderer extends PathCommandRenderer {
    private final CommandHandler handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    public void render(RenderContext ctx) {
        int[] mask = GeometryConverter.toUnsignedBytes(ctx.getPath());
        // checks the 0x80 flag of the last point type
        boolean isPolygon = mask.length > 0 && (mask[mask.length - 1] & 0x80) == 0x80;

        // The mask is passed alongside the points, so both come from the same ctx.getPath().
        TextShape shape = PathFactory.createPath(ctx.getPath().getPoints(), mask, isPolygon);
        shape.setPaint(ctx.getTransform().copy());
        shape.setPen(GeometryConverter.convertShape(ctx.getPen()));

        ContainerNode shapeWriter = (ContainerNode) ctx.getCurrentNode();
        shapeWriter.addChild(shape);
    }
}
