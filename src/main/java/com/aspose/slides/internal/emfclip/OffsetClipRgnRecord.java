package com.aspose.slides.internal.emfclip;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.metafile.EmfReader;

/** The offset-clip-region record: the clip moves by an offset. */
public final class OffsetClipRgnRecord
{
    private OffsetClipRgnRecord()
    {
    }

    /** Reads the offset (logical units) and moves the clip by it. */
    public static void play(EmfPlayRecord reader, EmfDeviceState context)
    {
        EmfReader data = reader.data();
        int dx = data.readInt32();
        int dy = data.readInt32();
        context.offsetClip(dx, dy);
    }
}
