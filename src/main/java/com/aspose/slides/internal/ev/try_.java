package com.aspose.slides.internal.ev;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The chord record: an elliptic arc closed by the line between its ends, outlined and filled. */
public class try_ extends com.aspose.slides.internal.ev.RecordShapeRenderer
{
    public try_(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(ao record, EmfReader data, com.aspose.slides.internal.bd.try_ context)
    {
        RectangleF box = normalized(data.readRectangle());
        PointF2 start = data.readPoint();
        PointF2 end = data.readPoint();
        float[] angles = arcAngles(box, start, end, context.getArcDirection());
        LineGeometry figure = new LineGeometry();
        figure.startFigure();
        figure.addArc(box, angles[0], angles[1]);
        figure.closeFigure();
        context.emitShape(figure, true, true, true, false);
    }
}
