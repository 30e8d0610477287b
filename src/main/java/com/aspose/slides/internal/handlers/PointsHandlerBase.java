package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the polyline-to record (32-bit points): lines from the current position
 * through the points; the last point becomes the current position. The points given to
 * applyToPoints start with the current position. Inside a path bracket the lines join the open
 * figure.
 */
public abstract class PointsHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected PointsHandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void applyToPoints(PointF2[] points, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        skipBounds(data);
        PointF2[] read = readPoints(data, data.readInt32(), true);
        if (read.length == 0) {
            return;
        }
        PointF2[] chain = new PointF2[read.length + 1];
        chain[0] = currentPosition(context);
        System.arraycopy(read, 0, chain, 1, read.length);
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                LineGeometry figure = new LineGeometry();
                figure.addLines(chain);
                context.getPath().addPath(figure, true);
            }
        } else {
            applyToPoints(chain, context);
        }
        moveTo(context, read[read.length - 1]);
    }
}
