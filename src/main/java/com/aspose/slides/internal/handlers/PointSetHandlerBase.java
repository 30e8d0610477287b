package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the poly-Bezier record (32-bit points): the first point, then three
 * points (two controls and an end) per curve. The current position is neither used nor moved.
 * Inside a path bracket the curves join the path as a new figure; otherwise applyToPointSet
 * draws them.
 */
public abstract class PointSetHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected PointSetHandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void applyToPointSet(PointConverter[] pointGroups, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        skipBounds(data);
        PointConverter[] points = readIntPoints(data, data.readInt32());
        if (points.length < 4) {
            return;
        }
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                context.getPath().addPath(bezierFigure(points), false);
            }
            return;
        }
        applyToPointSet(points, context);
    }

    /** Reads count points of two 32-bit coordinates each (at most as many as the data holds). */
    public static PointConverter[] readIntPoints(EmfReader data, int count) {
        PointF2[] read = data.readPointList(Math.max(0, count));
        PointConverter[] points = new PointConverter[read.length];
        for (int i = 0; i < read.length; i++) {
            points[i] = new PointConverter((int) read[i].getX(), (int) read[i].getY());
        }
        return points;
    }

    /** One open figure of Bezier curves: the first point, then three points per curve. */
    public static LineGeometry bezierFigure(PointConverter[] points) {
        LineGeometry figure = new LineGeometry();
        PointF2 last = points[0].getValue();
        for (int i = 1; i + 2 < points.length; i += 3) {
            PointF2 end = points[i + 2].getValue();
            figure.addBezier(last, points[i].getValue(), points[i + 1].getValue(), end);
            last = end;
        }
        return figure;
    }
}
