package com.aspose.slides.internal.bt;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.drawing2d.Matrix;

/** The modify-world-transform record: the transform is combined with the world transform (1 reset, 2 before it, 3 after it, 4 replace). */
public class do_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        Matrix m = if_.readTransform(data);
        int mode = data.readInt32();
        context.modifyWorldTransform(m, mode);
    }
}
