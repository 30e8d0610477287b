package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-miter-limit record: the longest miter join, in units of the pen width. */
public class SetMiterLimitRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // The limit is stored as a 32-bit float, though some writers store an integer; a value
        // read as a denormal float is taken as that integer.
        int bits = data.readInt32();
        float limit = Float.intBitsToFloat(bits);
        context.setMiterLimit(limit < 1e-30f && bits > 0 ? (float) bits : limit);
    }
}
