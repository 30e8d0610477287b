/*
 * Plays the set-window-extent record by reading the horizontal and then the vertical extent as
 * 32-bit integers and passing both to the device state.
 */
package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-window-extent record. */
public class SetWindowExtentRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int cx = data.readInt32();
        int cy = data.readInt32();
        // Both values go to the context as read, so signs and zero values are not checked here.
        context.setWindowExtent(cx, cy);
    }
}
