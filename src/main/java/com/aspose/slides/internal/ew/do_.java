package com.aspose.slides.internal.ew;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The restore-DC record: the state saved under the index (negative, counting back from the last save) comes back. */
public class do_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        int index = data.readInt32();
        context.restoreState(index);
    }
}
