package com.aspose.slides.internal.emfcomment;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;

/** The exclude-clip-rectangle record: the rectangle is taken out of the clip. */
public final class ExcludeClipRectRecord
{
    private ExcludeClipRectRecord()
    {
    }

    /** Reads the rectangle (logical units) and removes it from the clip. */
    public static void play(EmfPlayRecord reader, EmfDeviceState context)
    {
        context.excludeClipRect(reader.data().readRectangle());
    }
}
