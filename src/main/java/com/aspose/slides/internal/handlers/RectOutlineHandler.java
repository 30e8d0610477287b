package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the arc record: the box of the ellipse (left, top, right, bottom), then
 * the points on the radials of the start and the end; the open arc runs in the context's arc
 * direction and is outlined only. The current position is neither used nor moved. Inside a path
 * bracket the arc joins the path as a new figure; otherwise outlineRectangle draws it from the box
 * and the parametric start and sweep angles (degrees).
 */
public abstract class RectOutlineHandler extends ArcBoxHandlerBase {
    protected RectOutlineHandler(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void outlineRectangle(RectangleConverter rectangle, float startAngle, float sweepAngle,
            RenderContext context);

    @Override
    protected void drawArc(RectangleConverter box, RectangleF bounds, float startAngle, float sweepAngle,
            EmfDeviceState context) {
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                LineGeometry figure = new LineGeometry();
                figure.addArc(bounds, startAngle, sweepAngle);
                context.getPath().addPath(figure, false);
            }
            return;
        }
        outlineRectangle(box, startAngle, sweepAngle, context);
    }
}
