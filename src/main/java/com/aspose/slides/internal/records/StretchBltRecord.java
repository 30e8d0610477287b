package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.metafile.EmfReader;

/** The stretch-block-transfer record: the source area is scaled to the destination with a raster operation. */
public class StretchBltRecord extends com.aspose.slides.internal.emfblit.BlitRecord
{
    public StretchBltRecord(Operation operation)
    {
        super(operation);
    }

    @Override
    protected void play(EmfPlayRecord record, EmfReader data, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        playBlock(record, data, true, 0xFFFFFFFFL, context);
    }
}
