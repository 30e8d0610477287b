package com.aspose.slides.internal.bo;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.bo.GdiObjects;
import com.aspose.slides.internal.metafile.PaletteRecord;

/** The create-monochrome-brush record: a brush tiled with the one-bit bitmap (drawn in the text and background colours) goes into the object table. */
public class new_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        int handle = data.readInt32();
        data.readInt32(); // colour usage
        int offBmi = data.readInt32();
        int cbBmi = data.readInt32();
        int offBits = data.readInt32();
        int cbBits = data.readInt32();
        PaletteRecord brush = GdiObjects.patternBrush(record, offBmi, cbBmi, offBits, cbBits);
        if (brush != null)
        {
            context.getObjects().put(Integer.valueOf(handle), brush);
        }
    }
}
