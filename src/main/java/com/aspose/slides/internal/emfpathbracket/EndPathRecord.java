package com.aspose.slides.internal.emfpathbracket;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The end-path record: the path bracket closes; the path stays for the path records. */
public class EndPathRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        if (context.isRecordingPath())
        {
            context.endPath();
        }
    }
}
