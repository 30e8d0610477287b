/*
 * Plays the set-polygon-fill-mode record by reading one 32-bit integer and storing it on the
 * device state as the fill mode for polygons.
 */
package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-polygon-fill-mode record: 1 alternate, 2 winding. */
public class SetPolyFillModeRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // The mode goes to the context as read, with no range check here.
        context.setPolyFillMode(data.readInt32());
    }
}
