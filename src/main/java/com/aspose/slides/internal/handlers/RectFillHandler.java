package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the chord record: the box of the ellipse (left, top, right, bottom), then
 * the points on the radials of the start and the end; the arc runs in the context's arc direction
 * and is closed by the line between its ends, so it is filled as well as outlined. Inside a path
 * bracket the chord joins the path as a closed figure; otherwise fillRectangle draws it from the
 * box and the parametric start and sweep angles (degrees).
 */
public abstract class RectFillHandler extends ArcBoxHandlerBase {
    protected RectFillHandler(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void fillRectangle(RectangleConverter rectangle, float startAngle, float sweepAngle,
            RenderContext context);

    @Override
    protected void drawArc(RectangleConverter box, RectangleF bounds, float startAngle, float sweepAngle,
            EmfDeviceState context) {
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                LineGeometry figure = new LineGeometry();
                figure.startFigure();
                figure.addArc(bounds, startAngle, sweepAngle);
                figure.closeFigure();
                context.getPath().addPath(figure, false);
            }
            return;
        }
        fillRectangle(box, startAngle, sweepAngle, context);
    }
}
