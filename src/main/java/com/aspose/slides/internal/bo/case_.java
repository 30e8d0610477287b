package com.aspose.slides.internal.bo;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.metafile.LogFont;

/** The extended-create-font record: a logical font goes into the object table. */
public class case_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        LogFont font = new LogFont();
        font.readFromEmf(data);
        context.getObjects().put(Integer.valueOf(font.getSlot()), font);
    }
}
