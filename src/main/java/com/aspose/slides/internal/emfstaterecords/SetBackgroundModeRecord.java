package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-background-mode record: 1 transparent, 2 opaque. */
public class SetBackgroundModeRecord extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        context.setBackgroundMode(data.readInt32());
    }
}
