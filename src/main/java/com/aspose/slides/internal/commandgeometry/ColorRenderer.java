/*
 * Draws a lines command as an open polyline. The command's points are converted, turned into a
 * TextShape, and passed with the context to ShapeWriter.addShape, which attaches the shape to the
 * current container node. This method sets no transform, pen or brush itself.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.LinesCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.rendering.CommandHandler;
import com.aspose.slides.internal.rendering.LinesRenderer;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class ColorRenderer extends LinesRenderer {
    private final CommandHandler handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    protected void render(LinesCommand obj, RenderContext ctx) {
        // The false argument is the closed flag (PathRenderer passes isClosed() in its place). A
        // lines command therefore always yields an open path.
        TextShape shape = PathFactory.createPolyline(GeometryConverter.toPoints(obj.getPoints()), false);

        ContainerNode shapeWriter = (ContainerNode) ctx.getCurrentNode();
        ShapeWriter.addShape(shapeWriter, shape, ctx);
    }

}
