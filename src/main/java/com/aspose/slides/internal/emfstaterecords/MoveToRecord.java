package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.graphics.PointF;

/** The move-to record: the current position moves to the point (logical units); inside a path bracket a new figure starts there. */
public class MoveToRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        int x = data.readInt32();
        int y = data.readInt32();
        context.setCurrentPosition(new PointF(x, y));
        if (context.isRecordingPath() && context.getPath() != null)
        {
            context.getPath().startFigure();
        }
    }
}
