package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the angle-arc record: the centre and radius of a circle, then the start
 * and sweep angles (degrees, counter-clockwise). A line runs from the current position to the start
 * of the arc, then the arc; the current position moves to the end of the arc. Inside a path
 * bracket both join the open figure; otherwise drawLine draws the open figure.
 */
public abstract class LineHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected LineHandler(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void drawLine(LineGeometry geometry, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        PointF2 center = data.readPoint();
        float radius = data.readUInt32();
        float startAngle = data.readSingle();
        float sweepAngle = data.readSingle();
        RectangleF box = new RectangleF(center.getX() - radius, center.getY() - radius, 2 * radius, 2 * radius);
        // Counter-clockwise with y growing down is a negative sweep of the parametric angle.
        LineGeometry figure = new LineGeometry();
        figure.addLines(new PointF2[] { currentPosition(context) });
        figure.addArc(box, -startAngle, -sweepAngle);
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                context.getPath().addPath(figure, true);
            }
        } else {
            drawLine(figure, context);
        }
        moveTo(context, pointAt(box, -startAngle - sweepAngle));
    }
}
