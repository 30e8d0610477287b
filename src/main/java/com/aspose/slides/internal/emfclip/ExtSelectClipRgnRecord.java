package com.aspose.slides.internal.emfclip;

import com.aspose.slides.internal.emfplayrecord.EmfPlayRecord;
import com.aspose.slides.internal.emfplayback.EmfDeviceState;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.metafile.EmfReader;

/**
 * The extended-select-clip-region record: a region (rectangles in device units) is combined with
 * the clip in the record's mode; copying an empty region resets the clip.
 */
public final class ExtSelectClipRgnRecord
{
    private ExtSelectClipRgnRecord()
    {
    }

    public static void play(EmfPlayRecord reader, EmfDeviceState context)
    {
        EmfReader data = reader.data();
        int regionSize = data.readInt32();
        int mode = data.readInt32();
        if (regionSize < 32)
        {
            // No region data: only copying (which resets the clip) is meaningful.
            if (mode == 5)
            {
                context.resetClip();
            }
            return;
        }
        data.readInt32(); // header size
        data.readInt32(); // region type (rectangles)
        int count = data.readInt32();
        data.readInt32(); // size of the rectangle buffer
        data.readRectangle(); // bounds
        int fit = Math.max(0, Math.min(count, (regionSize - 32) / 16));
        RectangleF[] rects = new RectangleF[fit];
        for (int i = 0; i < fit; i++)
        {
            rects[i] = data.readRectangle();
        }
        context.combineDeviceRects(rects, mode);
    }
}
