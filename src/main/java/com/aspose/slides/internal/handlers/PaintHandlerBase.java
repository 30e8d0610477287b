package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.model.PaintData;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the stroke-path record: the path closed by the end-path record is drawn
 * with the current pen, then discarded. Inside an open path bracket the record does nothing.
 */
public abstract class PaintHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected PaintHandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    /** Draws the context's path; paint is the operand the record stands for. */
    protected abstract void applyToPaint(PaintData paint, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        if (context.isRecordingPath() || context.getPath() == null) {
            return;
        }
        applyToPaint(new PaintData(), context);
        context.abortPath();
    }
}
