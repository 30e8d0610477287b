/*
 * Renders Bezier commands into the geometry tree and hands other commands to an ImageWriter bound
 * to this renderer. Each Bezier becomes one leaf shape added under the context's current node,
 * carrying the context transform and, when one is set, its pen.
 */
package com.aspose.slides.internal.commandgeometry;

import com.aspose.slides.internal.commands.BezierCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.shapeconversion.GeometryConverter;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.PathFactory;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.rendering.BezierRenderer;
import com.aspose.slides.internal.rendering.CommandHandler;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtils;

public class ShapeRenderer extends BezierRenderer {
    /**
     * Created once per renderer and returned on every getHandler call.
     */
    private final CommandHandler handler = new ImageWriter(this);

    @Override
    public CommandHandler getHandler() {
        return handler;
    }

    @Override
    protected void render(BezierCommand obj, RenderContext ctx) {
        // Allocates one slot per command point, then fills each by copying that point's value into
        // it.
        PointF2[] converts = (PointF2[]) ArrayUtils.unbox(
                ArrayUtils.createInstance(TypeChecker.typeOf(PointF2.class), obj.getPointCount()));

        for (int ind = 0; ind < obj.getPoints().length; ind++) {
            obj.getPoints()[ind].getPoint().copyTo(converts[ind]);
        }

        TextShape shape = PathFactory.createBeziers(converts);
        shape.setPaint(ctx.getTransform().copy());
        // Without a pen in the context, the shape gets no pen.
        if (ctx.getPen() != null) {
            shape.setPen(GeometryConverter.convertShape(ctx.getPen()));
        }

        ContainerNode shapeWriter = (ContainerNode) ctx.getCurrentNode();
        shapeWriter.addChild(shape);
    }
}
