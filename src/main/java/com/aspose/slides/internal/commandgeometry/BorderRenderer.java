/*
 * Converts a fill-rectangles command into one TextShape per rectangle and appends each shape to
 * the context's current container node. Each shape gets the rectangle's bounds, a copy() of the
 * context transform as its paint, and a brush converted from the context's brush.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.FillRectanglesCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.records.RectangleRecord;
import com.aspose.slides.internal.rendering.CommandHandler;
import com.aspose.slides.internal.rendering.FillRectanglesRenderer;

public class BorderRenderer extends FillRectanglesRenderer {
    private final CommandHandler handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    protected void render(FillRectanglesCommand obj, RenderContext ctx) {
        RectangleRecord[] list = obj.getRectangles();
        // An empty rectangle array adds no shapes.
        for (RectangleRecord rec : list) {
            TextShape shape = TextShape.fromBounds(rec.getRectangle().copy());
            shape.setPaint(ctx.getTransform().copy());
            shape.setBrush(GeometryConverter.convertShapeData(ctx.getBrush()));
            // The current node must be a ContainerNode. The cast is repeated for every rectangle,
            // so each shape goes to whatever node is current at that step.
            ContainerNode shapeWriter = (ContainerNode) ctx.getCurrentNode();
            shapeWriter.addChild(shape);
        }
    }
}
