/*
 * Draws the 32-bit polyline-to record. After the bounds it reads a count and the points. It builds
 * one figure from the device's current position through those points and emits it. It then moves
 * the current position to the last point.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The polyline-to record: lines from the current position through the points, which move it to the last (32-bit). */
public class PolylineToHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    public PolylineToHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        skipBounds(data);
        PointF2[] pts = readPoints(data, data.readInt32(), true);
        // With no points, nothing is drawn and the current position stays where it was.
        if (pts.length == 0)
        {
            return;
        }
        LineGeometry figure = new LineGeometry();
        PointF2 start = currentPosition(context);
        // The current position goes in first, so the first line runs from it to pts[0].
        figure.addLines(new PointF2[] { start });
        figure.addLines(pts);
        context.emitShape(figure, true, false, false, true);
        // This runs after the shape is emitted, so the figure starts at the old position; e.g.
        // from (0,0) through (5,5) and (10,0), the position ends at (10,0).
        moveTo(context, pts[pts.length - 1]);
    }
}
