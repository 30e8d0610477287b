package com.aspose.slides.internal.emfobjecttable;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The delete-colour-space record: the colour space leaves the object table. */
public class DeleteColorSpaceRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(ao record, EmfReader data, EmfDeviceState context)
    {
        context.getObjects().remove(Integer.valueOf(data.readInt32()));
    }
}
