package com.aspose.slides.internal.emfdrawing;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The angle-arc record: a line from the current position to a circular arc (centre, radius, start and sweep angles counter-clockwise in degrees), then the arc; the current position moves to its end. */
public class AngleArcHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    public AngleArcHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        PointF2 center = data.readPoint();
        float radius = data.readUInt32();
        float startAngle = data.readSingle();
        float sweepAngle = data.readSingle();
        RectangleF box = new RectangleF(center.getX() - radius, center.getY() - radius, 2 * radius, 2 * radius);
        // Counter-clockwise with y growing down is a negative sweep of the parametric angle.
        LineGeometry figure = new LineGeometry();
        figure.addLines(new PointF2[] { currentPosition(context) });
        figure.addArc(box, -startAngle, -sweepAngle);
        context.emitShape(figure, true, false, false, true);
        moveTo(context, pointAt(box, -startAngle - sweepAngle));
    }
}
