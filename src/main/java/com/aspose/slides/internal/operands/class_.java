package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The pie record: an elliptic arc closed through the centre, outlined and filled. */
public class class_ extends com.aspose.slides.internal.ev.RecordShapeRenderer
{
    public class_(RenderStrategy strategy)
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
        figure.startFigure();
        figure.addArc(box, angles[0], angles[1]);
        figure.addLines(new PointF2[] { new PointF2(box.getX() + box.getWidth() / 2, box.getY() + box.getHeight() / 2) });
        figure.closeFigure();
        context.emitShape(figure, true, true, true, false);
    }
}
