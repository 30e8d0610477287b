/*
 * Plays the save-DC record by asking the device state to save its current state, which a later
 * restore-DC record can then bring back.
 */
package com.aspose.slides.internal.emfsavedstate;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The save-DC record: the device state is pushed. */
public class SaveDcRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // The record has no fields, so nothing is read from the data.
        context.saveState();
    }
}
