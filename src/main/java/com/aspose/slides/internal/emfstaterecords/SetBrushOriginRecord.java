/*
 * Plays the set-brush-origin record by reading the x and y coordinates as 32-bit integers and
 * storing them as a point on the device state.
 */
package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.drawing.PointF2;

/** The set-brush-origin record: where pattern brushes start (device units). */
public class SetBrushOriginRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int x = data.readInt32();
        int y = data.readInt32();
        // The integers are only wrapped in a PointF2, with no transform applied here, so they stay
        // in the device units the record uses.
        context.setBrushOrigin(new PointF2(x, y));
    }
}
