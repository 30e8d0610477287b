package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the poly-Bezier record with 16-bit points: the first point, then three
 * points (two controls and an end) per curve. The current position is neither used nor moved.
 * Inside a path bracket the curves join the path as a new figure; otherwise drawCurve draws the
 * open figure.
 */
public abstract class CurveHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected CurveHandler(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void drawCurve(LineGeometry geometry, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        skipBounds(data);
        PointF2[] points = readPoints(data, data.readInt32(), false);
        if (points.length < 4) {
            return;
        }
        LineGeometry figure = new LineGeometry();
        addBeziers(figure, points[0], points, 1);
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                context.getPath().addPath(figure, false);
            }
            return;
        }
        drawCurve(figure, context);
    }
}
