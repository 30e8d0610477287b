package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.PointConverter;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the line-to record: a line from the current position to the record's
 * point, which then becomes the current position. Inside a path bracket the line joins the open
 * figure; otherwise applyToSlot draws it.
 */
public abstract class LineToHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected LineToHandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    /** Draws the line from the context's current position to slot. */
    protected abstract void applyToSlot(PointConverter slot, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        PointConverter slot = new PointConverter(data.readInt32(), data.readInt32());
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                context.getPath().addLine(currentPosition(context), slot.getValue());
            }
        } else {
            applyToSlot(slot, context);
        }
        moveTo(context, slot.getValue());
    }

    /** The context's current position, (0, 0) before any was set. */
    protected static PointF2 currentPoint(RenderContext context) {
        return context.getCurrentPosition() == null ? new PointF2(0, 0)
                : new PointF2(context.getCurrentPosition().getX(), context.getCurrentPosition().getY());
    }
}
