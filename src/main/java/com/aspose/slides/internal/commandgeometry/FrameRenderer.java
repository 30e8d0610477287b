/*
 * Converts a draw-rectangles command into one TextShape per rectangle and appends each shape to
 * the context's current container node. Each shape gets a copy() of the context transform as its
 * paint and a pen converted from the context's pen, where BorderRenderer sets a brush.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.DrawRectanglesCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.records.RectangleRecord;
import com.aspose.slides.internal.rendering.CommandHandler;
import com.aspose.slides.internal.rendering.DrawRectanglesRenderer;

public class FrameRenderer extends DrawRectanglesRenderer {
    private final CommandHandler handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    public void render(DrawRectanglesCommand obj, RenderContext ctx) {
        RectangleRecord[] list = obj.getRectangles();
        // An empty rectangle array adds no shapes. Every rectangle is handled on its own, with no
        // merging.
        for (RectangleRecord rec : list) {
            TextShape shape = TextShape.fromBounds(rec.getRectangle().copy());
            shape.setPaint(ctx.getTransform().copy());
            shape.setPen(GeometryConverter.convertShape(ctx.getPen()));
            // The current node must be a ContainerNode. The cast is repeated for each rectangle.
            ContainerNode shapeWriter = (ContainerNode) ctx.getCurrentNode();
            shapeWriter.addChild(shape);
        }
    }
}
