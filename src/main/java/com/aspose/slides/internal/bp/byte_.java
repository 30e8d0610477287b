package com.aspose.slides.internal.bp;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-colour-space record: the colour space becomes the device colour space. */
public class byte_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        int handle = data.readInt32();
        context.setColorSpace(context.getObjects().get(Integer.valueOf(handle)));
    }
}
