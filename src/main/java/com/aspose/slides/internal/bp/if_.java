package com.aspose.slides.internal.bp;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The delete-colour-space record: the colour space leaves the object table. */
public class if_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        context.getObjects().remove(Integer.valueOf(data.readInt32()));
    }
}
