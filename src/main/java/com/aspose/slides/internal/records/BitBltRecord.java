package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.metafile.EmfReader;

/** The bit-block-transfer record: the source area, unscaled, goes to the destination with a raster operation; without a bitmap the operation fills the destination (pattern, black or white). */
public class BitBltRecord extends com.aspose.slides.internal.emfblit.BlitRecord
{
    public BitBltRecord(Operation operation)
    {
        super(operation);
    }

    @Override
    protected void play(EmfPlayRecord record, EmfReader data, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        playBlock(record, data, false, 0xFFFFFFFFL, context);
    }
}
