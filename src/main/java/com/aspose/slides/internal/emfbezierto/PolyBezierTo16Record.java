/*
 * Plays the poly-Bezier-to record with 16-bit points. It skips the bounds, reads the point count
 * and then the points. It builds one figure that starts at the current position and chains one
 * cubic segment per three points. It emits the figure and then moves the current position to the
 * last point read.
 */
package com.aspose.slides.internal.emfbezierto;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-Bezier-to record with 16-bit points: curves from the current position, three points each; the last point becomes the current position. */
public class PolyBezierTo16Record extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    public PolyBezierTo16Record(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        skipBounds(data);
        PointF2[] pts = readPoints(data, data.readInt32(), false);
        // With no points nothing is drawn and the current position stays as it was.
        if (pts.length == 0)
        {
            return;
        }
        LineGeometry figure = new LineGeometry();
        PointF2 start = currentPosition(context);
        figure.addLines(new PointF2[] { start });
        // One or two trailing points that make no full triple add no segment.
        addBeziers(figure, start, pts, 0);
        context.emitShape(figure, true, false, false, true);
        moveTo(context, pts[pts.length - 1]);
    }
}
