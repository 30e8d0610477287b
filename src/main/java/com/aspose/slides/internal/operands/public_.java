package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-polyline record: several polylines (32-bit). */
public class public_ extends com.aspose.slides.internal.ev.RecordShapeRenderer
{
    public public_(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(ao record, EmfReader data, try_ context)
    {
        skipBounds(data);
        PointF2[][] parts = data.readPointArrays();
        LineGeometry figure = new LineGeometry();
        for (PointF2[] part : parts)
        {
            if (part.length == 0)
            {
                continue;
            }
            figure.startFigure();
            figure.addLines(part);
            figure.endFigure();
        }
        context.emitShape(figure, true, false, false, false);
    }
}
