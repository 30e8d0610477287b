/*
 * Plays the set-window-origin record by reading the x and then the y coordinate as 32-bit integers
 * and passing both to the device state.
 */
package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-window-origin record. */
public class SetWindowOriginRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int x = data.readInt32();
        int y = data.readInt32();
        // The coordinates go to the context as read, with no conversion or transform here.
        context.setWindowOrigin(x, y);
    }
}
