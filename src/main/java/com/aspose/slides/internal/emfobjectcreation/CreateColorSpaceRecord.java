package com.aspose.slides.internal.emfobjectcreation;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The create-colour-space record (ANSI profile name): the logical colour space, kept as stored, goes into the object table. */
public class CreateColorSpaceRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int handle = data.readInt32();
        context.getObjects().put(Integer.valueOf(handle), data.readBytes(record.getDataLength() - 4));
    }
}
