/*
 * Draws a polyline command through ShapeWriter.addShape. The shape is open or closed as the
 * command's isClosed() says, and it is attached with the context to the current container node. No
 * paint or pen is set directly here.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.PolylineCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.rendering.CommandHandler;
import com.aspose.slides.internal.rendering.PolylineRenderer;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class PathRenderer extends PolylineRenderer {
    private final CommandHandler handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    protected void render(PolylineCommand obj, RenderContext ctx) {
        // isClosed() takes the place that ColorRenderer fills with a fixed false, so this is where
        // a closed polyline can arise.
        TextShape shape = PathFactory.createPolyline(GeometryConverter.toPoints(obj.getPoints()),
                obj.isClosed());

        // The current node must be a ContainerNode, or the cast throws.
        ContainerNode shapeWriter = (ContainerNode) ctx.getCurrentNode();
        ShapeWriter.addShape(shapeWriter, shape, ctx);
    }
}
