package com.aspose.slides.internal.emfheader;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The end-of-file record: playing stops; an open path bracket is dropped and saved states are unwound, so the first segment is current again. */
public class EndOfFileRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        if (context.isRecordingPath())
        {
            context.abortPath();
        }
        if (context.getSaveCount() > 0)
        {
            context.restoreState(0);
        }
        context.aborted = true;
    }
}
