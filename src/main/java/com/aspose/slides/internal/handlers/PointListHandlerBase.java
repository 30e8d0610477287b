package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the poly-Bezier-to record (32-bit points): curves of three points each
 * that start at the current position; the last point becomes the current position. The point
 * list given on (to the path bracket or to applyToPointList) starts with the current position.
 */
public abstract class PointListHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected PointListHandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void applyToPointList(PointConverter[] pointGroups, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        skipBounds(data);
        PointConverter[] read = PointSetHandlerBase.readIntPoints(data, data.readInt32());
        if (read.length < 3) {
            return;
        }
        PointF2 start = currentPosition(context);
        PointConverter[] points = new PointConverter[read.length + 1];
        points[0] = new PointConverter(Math.round(start.getX()), Math.round(start.getY()));
        System.arraycopy(read, 0, points, 1, read.length);
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                context.getPath().addPath(PointSetHandlerBase.bezierFigure(points), true);
            }
        } else {
            applyToPointList(points, context);
        }
        moveTo(context, read[read.length - 1].getValue());
    }
}
