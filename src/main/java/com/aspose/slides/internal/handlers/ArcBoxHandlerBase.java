package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handlers of the arc records (arc, arc-to, chord, pie) that keep the box as read:
 * the box of the ellipse (left, top, right, bottom, 32-bit), then the points on the radials of
 * the start and the end; the arc runs in the context's arc direction.
 */
public abstract class ArcBoxHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected ArcBoxHandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    /**
     * Draws the arc of the ellipse in box (bounds is the same box in floats) from the parametric
     * start angle over sweep (degrees).
     */
    protected abstract void drawArc(RectangleConverter box, RectangleF bounds, float startAngle, float sweepAngle,
            EmfDeviceState context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        RectangleConverter box = EllipseHandlerBase.readBox(data);
        RectangleF bounds = RectangleF.fromConverter(box);
        PointF2 start = data.readPoint();
        PointF2 end = data.readPoint();
        float[] angles = arcAngles(bounds, start, end, context.getArcDirection());
        drawArc(box, bounds, angles[0], angles[1], context);
    }
}
