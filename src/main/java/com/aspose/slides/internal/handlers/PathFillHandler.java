package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the fill-path record: the path closed by the end-path record has its
 * open figure closed and is filled with the current brush under the current polygon fill mode
 * (alternate or winding), then discarded. Inside an open path bracket the record does nothing.
 */
public abstract class PathFillHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    private static final int WINDING = 2;

    protected PathFillHandler(RenderStrategy strategy) {
        super(strategy);
    }

    /** Fills the closed path. */
    protected abstract void fillPath(LineGeometry geometry, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        LineGeometry path = context.getPath();
        if (path == null || context.isRecordingPath()) {
            return;
        }
        path.closeFigure();
        path.setFillMode(context.getPolyFillMode() == WINDING ? 1 : 0);
        fillPath(path, context);
        context.abortPath();
    }
}
