/*
 * Handles the flatten-path record by turning the curves of the device state's path into line
 * segments, once the path bracket has ended.
 */
package com.aspose.slides.internal.emfpathbracket;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The flatten-path record: the curves of the path become line segments. */
public class FlattenPathRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // The record acts only on a finished path: with no path, or while the bracket is still
        // recording, it does nothing.
        if (context.getPath() != null && !context.isRecordingPath())
        {
            context.getPath().flatten();
        }
    }
}
