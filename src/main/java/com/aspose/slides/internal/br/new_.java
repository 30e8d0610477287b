package com.aspose.slides.internal.br;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The flatten-path record: the curves of the path become line segments. */
public class new_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        if (context.getPath() != null && !context.isRecordingPath())
        {
            context.getPath().flatten();
        }
    }
}
