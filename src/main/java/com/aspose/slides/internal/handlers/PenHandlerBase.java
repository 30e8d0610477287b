package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.model.Pen;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the stroke-and-fill-path record: the path closed by the end-path record
 * is outlined with the current pen and filled with the current brush, then discarded. Inside an
 * open path bracket the record does nothing.
 */
public abstract class PenHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected PenHandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    /** Draws the context's path; object is the stroke operand the record stands for. */
    protected abstract void applyToPen(Pen object, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        if (context.isRecordingPath() || context.getPath() == null) {
            return;
        }
        applyToPen(new Pen(), context);
        context.abortPath();
    }
}
