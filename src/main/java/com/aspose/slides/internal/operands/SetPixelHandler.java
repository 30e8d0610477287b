/*
 * Paints the set-pixel record. It reads the point as two 32-bit integers and the colour as three
 * bytes. It then emits a 1 by 1 rectangle at that point with a solid brush of that colour and a
 * null pen.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.drawing.SolidBrush;

/** The set-pixel record: one logical unit at the point is painted in the colour. */
public class SetPixelHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    public SetPixelHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int x = data.readInt32();
        int y = data.readInt32();
        // Each byte is masked with 0xFF so values above 127 stay positive, e.g. byte -1 gives 255
        // rather than -1.
        int r = data.readByte() & 0xFF;
        int g = data.readByte() & 0xFF;
        int b = data.readByte() & 0xFF;
        LineGeometry figure = new LineGeometry();
        // The unit square has its top-left corner at the record's point.
        figure.addRectangle(new RectangleF(x, y, 1, 1));
        context.emitShapeWith(figure, null, new SolidBrush(new com.aspose.slides.internal.gdi.Brush(r, g, b)), true);
    }
}
