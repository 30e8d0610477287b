package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.PointEntry;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the polygon record with 16-bit points: one closed figure through the
 * points. Inside a path bracket it joins the path; otherwise emitClip draws it.
 */
public abstract class Polygon16HandlerBase extends com.aspose.slides.internal.ev.RecordShapeRenderer {
    protected Polygon16HandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void emitClip(PointEntry[] points, RenderContext context);

    @Override
    protected void draw(ao record, EmfReader data, try_ context) {
        skipBounds(data);
        PointF2[] points = readPoints(data, data.readInt32(), false);
        if (points.length == 0) {
            return;
        }
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                context.getPath().addPolygon(points);
            }
            return;
        }
        emitClip(PolygonHandlerBase.toEntries(points), context);
    }
}
