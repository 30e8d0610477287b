package com.aspose.slides.internal.emfstaterecords;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The scale-window-extent record: the window extent is scaled by two fractions. */
public class ScaleWindowExtentRecord extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        int xNum = data.readInt32();
        int xDenom = data.readInt32();
        int yNum = data.readInt32();
        int yDenom = data.readInt32();
        context.scaleWindowExtent(xNum, xDenom, yNum, yDenom);
    }
}
