/*
 * Fills the rectangles of a region read from the record with the context's selected brush. Because
 * the record names no brush, it uses the same emitShape call as the fill-path handler rather than
 * looking one up.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The paint-region record: the region is filled with the selected brush. */
public class PaintRegionHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    public PaintRegionHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        skipBounds(data);
        // The size comes right after the bounds, and readRegion uses it to read the region's
        // rectangles.
        int size = data.readInt32();
        RectangleF[] rects = readRegion(data, size);
        context.emitShape(regionFigure(rects), false, true, true, false);
    }
}
