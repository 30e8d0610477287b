/*
 * Reads a region and a brush index from the record and fills the region's rectangles with that
 * brush, built under the context's current transform.
 */
package com.aspose.slides.internal.operands;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.renderers.RenderStrategy;

/** The fill-region record: the region is filled with the brush the record names. */
public class FillRegionHandler extends com.aspose.slides.internal.emfdrawing.RecordShapeRenderer
{
    public FillRegionHandler(RenderStrategy strategy)
    {
        super(strategy);
    }

    @Override
    protected void draw(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        skipBounds(data);
        // The fields are read in the record's order: size, then the brush index, then the region
        // itself, which readRegion reads using size.
        int size = data.readInt32();
        int brush = data.readInt32();
        RectangleF[] rects = readRegion(data, size);
        com.aspose.slides.internal.metafile.PaletteRecord fill = context.findBrush(brush);
        // An index that matches no brush in the context draws nothing, though the region has
        // already been read.
        if (fill != null)
        {
            context.emitShapeWith(regionFigure(rects), null, fill.createBrush(context.getTransform()), true);
        }
    }
}
