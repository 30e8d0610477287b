/*
 * Draws a polyline record as one figure of connected lines. After the bounds it reads a count and
 * that many points, in 32-bit or 16-bit form as the subclass chose. It adds them as lines and
 * emits the figure. Unlike the polyline-to handler, it neither starts at nor moves the current
 * position.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** Base of the handlers of the polyline records: connected lines through the points, 32-bit (wide) or 16-bit. */
public abstract class PolylineHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    private final boolean wide;

    protected PolylineHandlerBase(RenderStrategy strategy, boolean wide)
    {
        super(strategy);
        this.wide = wide;
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        skipBounds(data);
        PointF2[] pts = readPoints(data, data.readInt32(), wide);
        // An empty point list draws nothing and emits no shape.
        if (pts.length == 0)
        {
            return;
        }
        LineGeometry figure = new LineGeometry();
        figure.addLines(pts);
        context.emitShape(figure, true, false, false, false);
    }
}
