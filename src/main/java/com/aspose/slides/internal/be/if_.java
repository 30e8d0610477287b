package com.aspose.slides.internal.be;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;

/** The exclude-clip-rectangle record: the rectangle is taken out of the clip. */
public final class if_
{
    private if_()
    {
    }

    /** Reads the rectangle (logical units) and removes it from the clip. */
    public static void do__4(ao reader, try_ context)
    {
        context.excludeClipRect(reader.data().readRectangle());
    }
}
