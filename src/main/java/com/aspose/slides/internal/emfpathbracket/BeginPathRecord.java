package com.aspose.slides.internal.emfpathbracket;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.drawing2d.LineGeometry;

/** The begin-path record: a new path bracket opens; drawing goes into the path. */
public class BeginPathRecord extends com.aspose.slides.internal.emfplayback.DeviceStateRecord
{
    @Override
    protected void play(EmfPlayRecord record, EmfReader data, EmfDeviceState context)
    {
        // The fill mode of the path is the polygon fill mode (2 winding) at the time.
        context.beginPath(new LineGeometry(context.getPolyFillMode() == 2 ? 1 : 0));
    }
}
