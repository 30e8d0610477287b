package com.aspose.slides.internal.ev;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The arc-to record: a line from the current position to the start of the arc, then the arc; the current position moves to its end. */
public class int_ extends com.aspose.slides.internal.ev.RecordShapeRenderer
{
    public int_(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(ao record, EmfReader data, try_ context)
    {
        RectangleF box = normalized(data.readRectangle());
        PointF2 start = data.readPoint();
        PointF2 end = data.readPoint();
        float[] angles = arcAngles(box, start, end, context.getArcDirection());
        LineGeometry figure = new LineGeometry();
        figure.addLines(new PointF2[] { currentPosition(context) });
        figure.addArc(box, angles[0], angles[1]);
        context.emitShape(figure, true, false, false, true);
        moveTo(context, pointAt(box, angles[0] + angles[1]));
    }
}
