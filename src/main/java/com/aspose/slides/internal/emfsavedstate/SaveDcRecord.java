package com.aspose.slides.internal.emfsavedstate;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The save-DC record: the device state is pushed. */
public class SaveDcRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(ao record, EmfReader data, EmfDeviceState context)
    {
        context.saveState();
    }
}
