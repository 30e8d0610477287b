package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.geometry.TextShape;

/**
 * Writes a shape (its fill, its pen and its outline) as a shape definition record under the
 * given character id. Shapes whose bounds do not fit 16 bits are left out.
 */
public class TextShapeWriter extends GradientWriter2
{
    public TextShapeWriter(PageContentWriter writer)
    {
        super(writer);
    }

    public final void write(TextShape shape, short id)
    {
        writeGradient(shape, id);
    }
}
