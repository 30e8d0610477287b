package com.aspose.slides.internal.br;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;

/** The abort-path record: the path bracket closes and the path is discarded. */
public class do_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        context.abortPath();
    }
}
