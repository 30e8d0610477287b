package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The set-arc-direction record: 1 counter-clockwise, 2 clockwise. */
public class SetArcDirectionRecord extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        context.setArcDirection(data.readInt32());
    }
}
