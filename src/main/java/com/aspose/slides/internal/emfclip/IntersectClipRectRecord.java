package com.aspose.slides.internal.emfclip;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;

/** The intersect-clip-rectangle record: the clip keeps only its part inside the rectangle. */
public final class IntersectClipRectRecord
{
    private IntersectClipRectRecord()
    {
    }

    /** Reads the rectangle (logical units, right and bottom edges excluded) and narrows the clip. */
    public static void play(EmfPlayRecord reader, EmfDeviceState context)
    {
        context.intersectClipRect(reader.data().readRectangle());
    }
}
