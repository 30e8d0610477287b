package com.aspose.slides.internal.bo;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.metafile.PenRecord;

/** The extended-create-pen record: a pen with end caps, joins, dashes or a pattern goes into the object table. */
public class char_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        PenRecord pen = new PenRecord();
        pen.readExtPen(data);
        context.getObjects().put(Integer.valueOf(pen.getSlot()), pen);
    }
}
