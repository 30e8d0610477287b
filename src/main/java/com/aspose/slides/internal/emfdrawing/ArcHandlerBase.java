package com.aspose.slides.internal.emfdrawing;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handlers of the arc records (arc, arc-to, chord, pie): the box of the ellipse and
 * the points on the radials of the start and the end; the arc runs in the context's arc direction.
 */
public abstract class ArcHandlerBase extends RecordShapeRenderer
{
    protected ArcHandlerBase(RenderStrategy strategy)
    {
        super(strategy);
    }

    /** Draws the arc of the ellipse in box from the parametric start angle over sweep (degrees). */
    protected abstract void drawArc(RectangleF box, float start, float sweep, EmfDeviceState context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        RectangleF box = normalized(data.readRectangle());
        PointF2 start = data.readPoint();
        PointF2 end = data.readPoint();
        float[] angles = arcAngles(box, start, end, context.getArcDirection());
        drawArc(box, angles[0], angles[1], context);
    }
}
