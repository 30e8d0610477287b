/*
 * Draws the 16-bit poly-Bezier record as one figure. After the bounds it reads a count and that
 * many 16-bit points. It then builds the curves from the first point and emits the figure to the
 * device state.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-Bezier record with 16-bit points: the first point, then three points per curve. */
public class PolyBezier16Handler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    public PolyBezier16Handler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        skipBounds(data);
        // The count is read inline, so it must come straight after the skipped bounds; false
        // selects the 16-bit point form.
        PointF2[] pts = readPoints(data, data.readInt32(), false);
        // An empty record draws nothing, and this guard keeps pts[0] below from failing on an
        // empty array.
        if (pts.length == 0)
        {
            return;
        }
        LineGeometry figure = new LineGeometry();
        // The first point is the start, and the curves are taken from index 1 onward.
        addBeziers(figure, pts[0], pts, 1);
        context.emitShape(figure, true, false, false, false);
    }
}
