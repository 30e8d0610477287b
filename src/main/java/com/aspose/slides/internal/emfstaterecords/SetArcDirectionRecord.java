/*
 * Plays the set-arc-direction record by reading one 32-bit integer and handing it to the device
 * state as the direction for later arcs.
 */
package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-arc-direction record: 1 counter-clockwise, 2 clockwise. */
public class SetArcDirectionRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // The value goes to the context exactly as read, with no range check here.
        context.setArcDirection(data.readInt32());
    }
}
