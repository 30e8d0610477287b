package com.aspose.slides.internal.bo;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.bo.GdiObjects;

/** The create-brush record: a logical brush (style, colour, hatch) goes into the object table. */
public class do_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        int handle = data.readInt32();
        int style = data.readInt32();
        int color = data.readInt32();
        int hatch = data.readInt32();
        context.getObjects().put(Integer.valueOf(handle), GdiObjects.brush(style, color, hatch));
    }
}
