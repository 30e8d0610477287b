package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.metafile.EmfReader;

/** The masked-block-transfer record: the source area goes to the destination with the foreground raster operation; the mask bitmap is not applied. */
public class MaskBltRecord extends com.aspose.slides.internal.emfblit.BlitRecord
{
    public MaskBltRecord(Operation operation)
    {
        super(operation);
    }

    @Override
    protected void play(EmfPlayRecord record, EmfReader data, com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        // The foreground operation is in the low three bytes of the quaternary code.
        playBlock(record, data, false, 0x00FFFFFFL, context);
    }
}
