package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The poly-polygon record with 16-bit points. */
public class return_ extends com.aspose.slides.internal.ev.RecordShapeRenderer
{
    public return_(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(ao record, EmfReader data, try_ context)
    {
        skipBounds(data);
        PointF2[][] parts = data.readShortPointArrays();
        LineGeometry figure = new LineGeometry();
        for (PointF2[] part : parts)
        {
            if (part.length == 0)
            {
                continue;
            }
            figure.addPolygon(part);
        }
        context.emitShape(figure, true, true, true, false);
    }
}
