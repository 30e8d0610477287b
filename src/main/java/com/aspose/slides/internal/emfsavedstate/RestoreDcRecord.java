package com.aspose.slides.internal.emfsavedstate;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The restore-DC record: the state saved under the index (negative, counting back from the last save) comes back. */
public class RestoreDcRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int index = data.readInt32();
        context.restoreState(index);
    }
}
