package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the rectangle record: the record's box (left, top, right, bottom).
 * Inside a path bracket it joins the path as a closed figure; otherwise applyToConst draws it.
 */
public abstract class RectangleRecordHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected RectangleRecordHandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void applyToConst(RectangleConverter rect, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        RectangleConverter box = RectangleConverter.truncate(normalized(data.readRectangle()));
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                context.getPath().addRectangle(RectangleF.fromConverter(box));
            }
            return;
        }
        // Without a pen the filled area is one unit smaller in each direction, since the box
        // includes the right and bottom edges only when they are outlined.
        if (context.getSelectedPen() == null && box.getWidth() > 0 && box.getHeight() > 0) {
            box.setWidth(box.getWidth() - 1);
            box.setHeight(box.getHeight() - 1);
        }
        applyToConst(box, context);
    }
}
