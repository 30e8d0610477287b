/*
 * Handles the close-figure record by closing the open figure of the device state's path, but only
 * while a path bracket is recording.
 */
package com.aspose.slides.internal.emfpathbracket;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The close-figure record: the open figure of the path is closed. */
public class CloseFigureRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // With no bracket open, or no path, the record is ignored, so a finished path is never
        // altered by it.
        if (context.isRecordingPath() && context.getPath() != null)
        {
            context.getPath().closeFigure();
        }
    }
}
