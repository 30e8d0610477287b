package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/**
 * Base of the handler of the round-rectangle record: the record's box (left, top, right, bottom)
 * with corners rounded by the ellipse of the given width and height. The outline is built as one
 * closed figure; inside a path bracket it joins the path, otherwise applyToLine draws it.
 */
public abstract class LineHandlerBase extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer {
    protected LineHandlerBase(RenderStrategy strategy) {
        super(strategy);
    }

    protected abstract void applyToLine(LineGeometry line, RenderContext context);

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context) {
        RectangleF box = normalized(data.readRectangle());
        float cornerWidth = Math.abs(data.readInt32());
        float cornerHeight = Math.abs(data.readInt32());
        LineGeometry line = roundRectangle(box, cornerWidth, cornerHeight);
        if (context.isRecordingPath()) {
            if (context.getPath() != null) {
                context.getPath().addPath(line, false);
            }
            return;
        }
        applyToLine(line, context);
    }

    /**
     * The closed outline of box with corners cut by quarter ellipses of the corner size (clamped
     * to the box); a zero corner size gives the plain rectangle.
     */
    public static LineGeometry roundRectangle(RectangleF box, float cornerWidth, float cornerHeight) {
        LineGeometry line = new LineGeometry();
        float w = Math.min(cornerWidth, box.getWidth());
        float h = Math.min(cornerHeight, box.getHeight());
        if (w <= 0 || h <= 0) {
            line.addRectangle(box);
            return line;
        }
        float left = box.getX();
        float top = box.getY();
        float right = left + box.getWidth();
        float bottom = top + box.getHeight();
        line.addLine(new PointF2(left + w / 2, top), new PointF2(right - w / 2, top));
        line.addArc(new RectangleF(right - w, top, w, h), 270, 90);
        line.addLine(new PointF2(right, top + h / 2), new PointF2(right, bottom - h / 2));
        line.addArc(new RectangleF(right - w, bottom - h, w, h), 0, 90);
        line.addLine(new PointF2(right - w / 2, bottom), new PointF2(left + w / 2, bottom));
        line.addArc(new RectangleF(left, bottom - h, w, h), 90, 90);
        line.addLine(new PointF2(left, bottom - h / 2), new PointF2(left, top + h / 2));
        line.addArc(new RectangleF(left, top, w, h), 180, 90);
        line.closeFigure();
        return line;
    }
}
