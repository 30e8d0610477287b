package com.aspose.slides.internal.emfobjectcreation;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.metafile.PenRecord;

/** The create-pen record: a logical pen (style, width, colour) goes into the object table. */
public class CreatePenRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        PenRecord pen = new PenRecord();
        pen.readFromEmf(data);
        context.getObjects().put(Integer.valueOf(pen.getSlot()), pen);
    }
}
