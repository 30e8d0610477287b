/*
 * Turns a pie-shape command into a pie TextShape built from its bounds, start angle and sweep
 * angle. The shape is handed with the context to ShapeWriter.addShape, which attaches it to the
 * current container node. The steps match FillRenderer's, but this renderer takes the pie-shape
 * command type.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.PieShapeCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.rendering.CommandHandler;
import com.aspose.slides.internal.rendering.PieShapeRenderer;
import com.aspose.slides.internal.pathwriters.ShapeWriter;

public class GradientRenderer extends PieShapeRenderer {
    private final CommandHandler handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    public void render(PieShapeCommand obj, RenderContext ctx) {
        // The bounds rectangle is copied before use, and the angles are passed through unchanged.
        TextShape shape = PathFactory.createPie(obj.getBounds().getRectangle().copy(),
                obj.getStartAngle(), obj.getSweepAngle());

        ContainerNode shapeWriter = (ContainerNode) ctx.getCurrentNode();
        ShapeWriter.addShape(shapeWriter, shape, ctx);
    }
}
