/*
 * Plays the set-background-mode record by reading one 32-bit integer and storing it on the device
 * state as the background mode.
 */
package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-background-mode record: 1 transparent, 2 opaque. */
public class SetBackgroundModeRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // The mode goes to the context as read; this handler does not check that it is 1 or 2.
        context.setBackgroundMode(data.readInt32());
    }
}
