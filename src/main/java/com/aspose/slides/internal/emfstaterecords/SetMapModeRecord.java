package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-map-mode record: the units logical coordinates are in. */
public class SetMapModeRecord extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        context.setMapMode(data.readInt32());
    }
}
