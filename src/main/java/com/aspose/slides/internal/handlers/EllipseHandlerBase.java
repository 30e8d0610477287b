package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the pie record: the box of the ellipse (left, top, right, bottom), then
 * the points on the radials of the start and the end of the arc, which runs in the context's arc
 * direction and is closed through the centre. Inside a path bracket the wedge joins the path as a
 * closed figure; otherwise applyToEllipse draws it from the box and the parametric start and sweep
 * angles (degrees).
 */
public abstract class EllipseHandlerBase extends ArcBoxHandlerBase {
    protected EllipseHandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void applyToEllipse(RectangleConverter rect, float startAngle, float sweepAngle,
            RenderContext context);

    @Override
    protected void drawArc(RectangleConverter box, RectangleF bounds, float startAngle, float sweepAngle,
            EmfDeviceState context) {
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                LineGeometry wedge = new LineGeometry();
                wedge.startFigure();
                wedge.addArc(bounds, startAngle, sweepAngle);
                wedge.addLines(new PointF2[] { new PointF2(bounds.getX() + bounds.getWidth() / 2,
                        bounds.getY() + bounds.getHeight() / 2) });
                wedge.closeFigure();
                context.getPath().addPath(wedge, false);
            }
            return;
        }
        applyToEllipse(box, startAngle, sweepAngle, context);
    }

    /**
     * Reads the box of an arc record (left, top, right, bottom, 32-bit) as a rectangle with
     * positive size.
     */
    public static RectangleConverter readBox(EmfReader data) {
        int left = data.readInt32();
        int top = data.readInt32();
        int right = data.readInt32();
        int bottom = data.readInt32();
        return RectangleConverter.fromLTRB(Math.min(left, right), Math.min(top, bottom), Math.max(left, right),
                Math.max(top, bottom));
    }
}
