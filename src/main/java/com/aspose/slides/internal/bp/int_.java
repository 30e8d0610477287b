package com.aspose.slides.internal.bp;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.bo.LogicalPalette;

/** The resize-palette record: the palette gets the given number of entries. */
public class int_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        Object palette = context.getObjects().get(Integer.valueOf(data.readInt32()));
        int count = data.readInt32();
        // The record format allows at most 0x400 palette entries.
        if (palette instanceof LogicalPalette && (count & 0xFFFFFFFFL) <= 0x400)
        {
            ((LogicalPalette) palette).resize(count);
        }
    }
}
