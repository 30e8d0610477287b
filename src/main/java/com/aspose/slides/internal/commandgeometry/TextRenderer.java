/*
 * Turns an arc command into an arc TextShape. The command's bounds are copied, converted to a
 * float rectangle, wrapped as a RectangleF and copied again, then used with the start and sweep
 * angles to build the arc. The shape gets a copy() of the context transform and a converted pen,
 * and is added as a child of the current node.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.ArcCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.rendering.ArcRenderer;
import com.aspose.slides.internal.rendering.CommandHandler;

public class TextRenderer extends ArcRenderer {
    private final CommandHandler handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    protected void render(ArcCommand obj, RenderContext ctx) {
        RectangleF window = RectangleF.fromRectangle(
                GeometryConverter.toFloatRectangle(obj.getBounds().getRectangle().copy())).copy();
        // Both angles come straight from the command, with no conversion between the read and this
        // call.
        TextShape shape = PathFactory.createArc(window, obj.getStartAngle(), obj.getSweepAngle());

        shape.setPaint(ctx.getTransform().copy());
        shape.setPen(GeometryConverter.convertShape(ctx.getPen()));

        // Here, as in BitmapRenderer, the current node is cast to Segment rather than
        // ContainerNode. A current node of any other type makes this cast throw.
        Segment browser = (Segment) ctx.getCurrentNode();
        browser.addChild(shape);
    }
}
