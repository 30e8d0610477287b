package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.metafile.EmfReader;

/** The transparent-block-transfer record: the source area is scaled to the destination and copied, with the pixels of the transparent colour left out. */
public class TransparentBltRecord extends com.aspose.slides.internal.emfblit.BlitRecord
{
    public TransparentBltRecord(Operation operation)
    {
        super(operation);
    }

    @Override
    protected void play(EmfPlayRecord record, EmfReader data, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        int[] dest = readDestination(data);
        int transparent = data.readInt32() & 0x00FFFFFF;
        Source src = readSource(record, data, true);
        Bitmap2 image = src.image;
        if (image == null)
        {
            return;
        }
        // The colour is stored as 0x00BBGGRR; the bitmap's pixels are 0xAARRGGBB.
        int rgb = ((transparent & 0xFF) << 16) | (transparent & 0xFF00) | ((transparent >> 16) & 0xFF);
        image.makeTransparent(0xFF000000 | rgb);
        blit(SRCCOPY, image, src.x, src.y, src.cx, src.cy, dest[0], dest[1], dest[2], dest[3], src.background, context);
    }
}
