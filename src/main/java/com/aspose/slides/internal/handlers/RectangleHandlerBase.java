package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the ellipse record: the ellipse inscribed in the record's box (left,
 * top, right, bottom). Inside a path bracket the ellipse joins the path as a closed figure;
 * otherwise applyToRect draws it.
 */
public abstract class RectangleHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected RectangleHandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void applyToRect(RectangleConverter rect, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        RectangleConverter box = RectangleConverter.fromLTRB(data.readInt32(), data.readInt32(), data.readInt32(),
                data.readInt32());
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                LineGeometry figure = new LineGeometry();
                figure.addEllipse(normalized(RectangleF.fromConverter(box)));
                context.getPath().addPath(figure, false);
            }
            return;
        }
        applyToRect(box, context);
    }
}
