package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the poly-polygon record (32-bit points): several point lists, each a
 * closed polygon; together they are outlined and filled under the current polygon fill mode
 * (alternate or winding). Inside a path bracket the polygons join the path as closed figures;
 * otherwise strokeLine draws the geometry that holds them all.
 */
public abstract class LineStrokeHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    private static final int WINDING = 2;

    protected LineStrokeHandler(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void strokeLine(LineGeometry geometry, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        skipBounds(data);
        PointF2[][] parts = data.readPointArrays();
        LineGeometry figure = new LineGeometry();
        for (PointF2[] part : parts) {
            if (part.length > 0) {
                figure.addPolygon(part);
            }
        }
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                context.getPath().addPath(figure, false);
            }
            return;
        }
        figure.setFillMode(context.getPolyFillMode() == WINDING ? 1 : 0);
        strokeLine(figure, context);
    }
}
