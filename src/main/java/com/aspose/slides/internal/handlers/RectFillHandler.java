package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the chord record: the box of the ellipse (left, top, right, bottom), then
 * the points on the radials of the start and the end; the arc runs in the context's arc direction
 * and is closed by the line between its ends, so it is filled as well as outlined. Inside a path
 * bracket the chord joins the path as a closed figure; otherwise fillRectangle draws it from the
 * box and the parametric start and sweep angles (degrees).
 */
public abstract class RectFillHandler extends com.aspose.slides.internal.ev.RecordShapeRenderer {
    protected RectFillHandler(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void fillRectangle(RectangleConverter rectangle, float startAngle, float sweepAngle,
            RenderContext context);

    @Override
    protected void draw(ao record, EmfReader data, try_ context) {
        RectangleConverter box = EllipseHandlerBase.readBox(data);
        RectangleF bounds = RectangleF.fromConverter(box);
        PointF2 start = data.readPoint();
        PointF2 end = data.readPoint();
        float[] angles = arcAngles(bounds, start, end, context.getArcDirection());
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                LineGeometry figure = new LineGeometry();
                figure.startFigure();
                figure.addArc(bounds, angles[0], angles[1]);
                figure.closeFigure();
                context.getPath().addPath(figure, false);
            }
            return;
        }
        fillRectangle(box, angles[0], angles[1], context);
    }
}
