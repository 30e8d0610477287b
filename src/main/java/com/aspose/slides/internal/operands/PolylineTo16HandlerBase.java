package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.PointEntry;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the polyline-to record with 16-bit points: lines from the current
 * position through the points; the last point becomes the current position. The chain given to
 * applyToChain holds the current position first, then the points.
 */
public abstract class PolylineTo16HandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    private final boolean wide;

    protected PolylineTo16HandlerBase(RenderStrategy strategy) {
        this(strategy, false);
    }

    /** For the polyline-to record with 32-bit (wide) or 16-bit points. */
    protected PolylineTo16HandlerBase(RenderStrategy strategy, boolean wide) {
        super(strategy);
        this.wide = wide;
    }

    protected abstract void applyToChain(PointEntry[] chain, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        skipBounds(data);
        PointF2[] points = readPoints(data, data.readInt32(), wide);
        if (points.length == 0) {
            return;
        }
        PointF2[] chain = new PointF2[points.length + 1];
        chain[0] = currentPosition(context);
        System.arraycopy(points, 0, chain, 1, points.length);
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                LineGeometry figure = new LineGeometry();
                figure.addLines(chain);
                context.getPath().addPath(figure, true);
            }
        } else {
            applyToChain(PolygonHandlerBase.toEntries(chain), context);
        }
        moveTo(context, points[points.length - 1]);
    }
}
