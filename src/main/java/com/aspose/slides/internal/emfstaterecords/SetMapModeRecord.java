/*
 * Plays the set-map-mode record by reading one 32-bit integer and handing it to the device state
 * as the new map mode.
 */
package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-map-mode record: the units logical coordinates are in. */
public class SetMapModeRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // The value goes to the context exactly as read, with no check here.
        context.setMapMode(data.readInt32());
    }
}
