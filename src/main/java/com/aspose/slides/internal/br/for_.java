package com.aspose.slides.internal.br;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The close-figure record: the open figure of the path is closed. */
public class for_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        if (context.isRecordingPath() && context.getPath() != null)
        {
            context.getPath().closeFigure();
        }
    }
}
