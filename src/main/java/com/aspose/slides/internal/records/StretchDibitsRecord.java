/*
 * Plays the stretch-DIB-bits record by reading bounds, destination point, source area, bitmap,
 * colour usage, raster operation and destination size in the stored order, then passing them to
 * the inherited blit, which scales the source area to the destination size.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.metafile.EmfReader;

/** The stretch-DIB-bits record: the source area of the bitmap is scaled to the destination with a raster operation. */
public class StretchDibitsRecord extends com.aspose.slides.internal.emfblit.BlitRecord
{
    public StretchDibitsRecord(Operation operation)
    {
        super(operation);
    }

    @Override
    protected void play(EmfPlayRecord record, EmfReader data, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        data.readRectangle(); // bounds
        int xDest = data.readInt32();
        int yDest = data.readInt32();
        int xSrc = data.readInt32();
        int ySrc = data.readInt32();
        int cxSrc = data.readInt32();
        int cySrc = data.readInt32();
        // The reads below go on from wherever readBitmap leaves the reader.
        Bitmap2 image = readBitmap(record, data);
        // The colour usage is read only to step past it.
        data.readInt32(); // colour usage
        // The raster operation is read as unsigned 32-bit and used instead of a fixed SRCCOPY.
        long rop = data.readUInt32();
        int cxDest = data.readInt32();
        int cyDest = data.readInt32();
        // For example, a 10x10 source area with cxDest and cyDest of 20 is drawn at twice its
        // size.
        blit(rop, image, xSrc, ySrc, cxSrc, cySrc, xDest, yDest, cxDest, cyDest, ArgbColor.WHITE, context);
    }
}
