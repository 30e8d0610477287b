package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The polyline record: connected lines through the points (32-bit). */
public class while_ extends com.aspose.slides.internal.ev.RecordShapeRenderer
{
    public while_(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(ao record, EmfReader data, try_ context)
    {
        skipBounds(data);
        PointF2[] pts = readPoints(data, data.readInt32(), true);
        if (pts.length == 0)
        {
            return;
        }
        LineGeometry figure = new LineGeometry();
        figure.addLines(pts);
        context.emitShape(figure, true, false, false, false);
    }
}
