package com.aspose.slides.internal.emfobjectcreation;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.metafile.PenRecord;

/** The extended-create-pen record: a pen with end caps, joins, dashes or a pattern goes into the object table. */
public class ExtCreatePenRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        PenRecord pen = new PenRecord();
        pen.readExtPen(data);
        context.getObjects().put(Integer.valueOf(pen.getSlot()), pen);
    }
}
