package com.aspose.slides.internal.bt;

import com.aspose.slides.internal.bc.ao;
import com.aspose.slides.internal.bd.try_;
import com.aspose.slides.internal.metafile.EmfReader;
import com.aspose.slides.internal.drawing2d.Matrix;

/** The set-world-transform record: the world transform is replaced. */
public class if_ extends com.aspose.slides.internal.bd.int_
{
    @Override
    protected void play(ao record, EmfReader data, try_ context)
    {
        context.setWorldTransform(readTransform(data));
    }

    static Matrix readTransform(EmfReader data)
    {
        float m11 = data.readSingle();
        float m12 = data.readSingle();
        float m21 = data.readSingle();
        float m22 = data.readSingle();
        float dx = data.readSingle();
        float dy = data.readSingle();
        return new Matrix(m11, m12, m21, m22, dx, dy);
    }
}
