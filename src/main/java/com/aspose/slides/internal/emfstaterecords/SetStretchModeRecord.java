/*
 * Plays the set-stretch-blit-mode record by reading one 32-bit integer and storing it on the
 * device state as the mode for later bitmap stretching.
 */
package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-stretch-blit-mode record: how shrunk bitmaps keep or drop pixels. */
public class SetStretchModeRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // The value goes to the context as read, with no range check here.
        context.setStretchMode(data.readInt32());
    }
}
