package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The frame-region record: a border of the given width and height is painted inside the edges of each rectangle of the region with the brush the record names. */
public class FrameRegionHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    public FrameRegionHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        skipBounds(data);
        int size = data.readInt32();
        int brush = data.readInt32();
        float width = Math.abs(data.readInt32());
        float height = Math.abs(data.readInt32());
        RectangleF[] rects = readRegion(data, size);
        com.aspose.slides.internal.metafile.PaletteRecord fill = context.findBrush(brush);
        if (fill == null)
        {
            return;
        }
        // Each frame is the rectangle with its inner part cut out (alternate filling).
        LineGeometry figure = new LineGeometry(0);
        for (RectangleF r : rects)
        {
            figure.addRectangle(r);
            if (r.getWidth() > 2 * width && r.getHeight() > 2 * height)
            {
                figure.addRectangle(new RectangleF(r.getX() + width, r.getY() + height, r.getWidth() - 2 * width, r.getHeight() - 2 * height));
            }
        }
        int fillMode = context.getPolyFillMode();
        context.setPolyFillMode(1);
        try
        {
            context.emitShapeWith(figure, null, fill.createBrush(context.getTransform()), true);
        }
        finally
        {
            context.setPolyFillMode(fillMode);
        }
    }
}
