package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handlers of the poly-polyline and poly-polygon records: several point lists in
 * 32-bit (wide) or 16-bit form, drawn as open polylines (outlined) or as closed polygons
 * (outlined and filled together).
 */
public abstract class PolyPolyHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    private final boolean wide;
    private final boolean closed;

    protected PolyPolyHandlerBase(RenderStrategy strategy, boolean wide, boolean closed)
    {
        super(strategy);
        this.wide = wide;
        this.closed = closed;
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        skipBounds(data);
        PointF2[][] parts = wide ? data.readPointArrays() : data.readShortPointArrays();
        LineGeometry figure = new LineGeometry();
        for (PointF2[] part : parts)
        {
            if (part.length == 0)
            {
                continue;
            }
            if (closed)
            {
                figure.addPolygon(part);
            }
            else
            {
                figure.startFigure();
                figure.addLines(part);
                figure.endFigure();
            }
        }
        context.emitShape(figure, true, closed, closed, false);
    }
}
