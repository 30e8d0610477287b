package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-stretch-blit-mode record: how shrunk bitmaps keep or drop pixels. */
public class SetStretchModeRecord extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        context.setStretchMode(data.readInt32());
    }
}
