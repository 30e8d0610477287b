package com.aspose.slides.internal.bp;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.metafile.EmfReader;

/** The select-palette record: the palette becomes the device palette (the stock default palette clears it). */
public class try_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, com.aspose.slides.internal.bd.try_ context)
    {
        int handle = data.readInt32();
        context.setPalette(handle == 0x8000000F ? null : context.getObjects().get(Integer.valueOf(handle)));
    }
}
