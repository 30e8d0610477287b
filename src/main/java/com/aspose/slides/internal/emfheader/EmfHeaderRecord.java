package com.aspose.slides.internal.emfheader;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The header record: checks the signature and takes the device resolution (device size in pixels and in millimetres) for the metric map modes. */
public class EmfHeaderRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        data.readRectangle(); // bounds
        data.readRectangle(); // frame
        int signature = data.readInt32();
        if (signature != 0x464D4520)
        {
            throw new com.aspose.slides.exceptions.ArgumentException("Not an enhanced metafile header.");
        }
        data.readInt32(); // version
        data.readInt32(); // bytes
        data.readInt32(); // records
        data.readUInt16(); // handles
        data.readUInt16();
        data.readInt32(); // description length
        data.readInt32(); // description offset
        data.readInt32(); // palette entries
        int deviceWidth = data.readInt32();
        int deviceHeight = data.readInt32();
        int widthMm = data.readInt32();
        int heightMm = data.readInt32();
        if (widthMm > 0 && heightMm > 0)
        {
            context.setDeviceResolution((float) deviceWidth / widthMm, (float) deviceHeight / heightMm);
        }
    }
}
