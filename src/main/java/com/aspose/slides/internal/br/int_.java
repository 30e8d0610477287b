package com.aspose.slides.internal.br;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The end-path record: the path bracket closes; the path stays for the path records. */
public class int_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        if (context.isRecordingPath())
        {
            context.endPath();
        }
    }
}
