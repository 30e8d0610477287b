package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the arc-to record: the box of the ellipse (left, top, right, bottom),
 * then the points on the radials of the start and the end. A line runs from the current position
 * to the start of the arc, then the arc in the context's arc direction; the current position moves
 * to the end of the arc. Inside a path bracket both join the open figure; otherwise
 * strokeRectangle draws them from the box, the current position (where the line starts) and the
 * parametric start and sweep angles (degrees).
 */
public abstract class RectStrokeHandler extends ArcBoxHandlerBase {
    protected RectStrokeHandler(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void strokeRectangle(RectangleConverter rectangle, PointF2 point, float startAngle,
            float sweepAngle, RenderContext context);

    @Override
    protected void drawArc(RectangleConverter box, RectangleF bounds, float startAngle, float sweepAngle,
            EmfDeviceState context) {
        PointF2 current = currentPosition(context);
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                LineGeometry figure = new LineGeometry();
                figure.addLines(new PointF2[] { current });
                figure.addArc(bounds, startAngle, sweepAngle);
                context.getPath().addPath(figure, true);
            }
        } else {
            strokeRectangle(box, current, startAngle, sweepAngle, context);
        }
        moveTo(context, pointAt(bounds, startAngle + sweepAngle));
    }
}
