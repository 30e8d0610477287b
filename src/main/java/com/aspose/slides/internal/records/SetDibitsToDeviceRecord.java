/*
 * Plays the set-DIB-bits-to-device record by reading its bounds, destination point, source area
 * and bitmap in the stored order, then copying that area through the inherited blit at its own
 * size.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-DIB-bits-to-device record: the scan lines of the bitmap go unscaled to the destination. */
public class SetDibitsToDeviceRecord extends com.aspose.slides.internal.emfblit.BlitRecord
{
    public SetDibitsToDeviceRecord(Operation operation)
    {
        super(operation);
    }

    @Override
    protected void play(EmfPlayRecord record, EmfReader data, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        // The bounds are read only to step past them, so the fields after them line up.
        data.readRectangle(); // bounds
        int xDest = data.readInt32();
        int yDest = data.readInt32();
        int xSrc = data.readInt32();
        int ySrc = data.readInt32();
        int cxSrc = data.readInt32();
        int cySrc = data.readInt32();
        Bitmap2 image = readBitmap(record, data);
        // A record whose bitmap reads as null draws nothing.
        if (image == null)
        {
            return;
        }
        // The source width and height also serve as the destination size, so nothing is scaled;
        // for example, a 40x30 source area lands as 40x30 at (xDest, yDest), copied with SRCCOPY
        // over white.
        blit(SRCCOPY, image, xSrc, ySrc, cxSrc, cySrc, xDest, yDest, cxSrc, cySrc, ArgbColor.WHITE, context);
    }
}
