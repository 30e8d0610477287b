/*
 * Plays the scale-viewport-extent record. It reads four 32-bit integers in the order x numerator,
 * x denominator, y numerator, y denominator, and passes them to the device state unchanged.
 */
package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The scale-viewport-extent record: the viewport extent is scaled by two fractions. */
public class ScaleViewportExtentRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int xNum = data.readInt32();
        int xDenom = data.readInt32();
        int yNum = data.readInt32();
        int yDenom = data.readInt32();
        // For example, fields 2, 1, 1, 2 ask the context to scale the x extent by 2/1 and the y
        // extent by 1/2.
        context.scaleViewportExtent(xNum, xDenom, yNum, yDenom);
    }
}
