package com.aspose.slides.internal.shaping;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.StringFormat;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Measures a complex-script run as one piece rather than character by character: the whole string
 * goes to the graphics' measureString with the format given, from the origin. Dispose drops the
 * graphics and the format it was given.
 */
public class ComplexTextMeasurer implements IDisposable
{
    private ImageWrapper graphics;
    private StringFormat format;

    public ComplexTextMeasurer(ImageWrapper graphics, StringFormat format)
    {
        this.graphics = graphics;
        this.format = format;
    }

    /**
     * The size of the whole run in the given font, in the graphics' world units.
     */
    public SizeF measure(String text, FontInfo font)
    {
        return graphics.measureString(text, font, new PointF2(0f, 0f), format);
    }

    @Override
    public void dispose()
    {
        graphics = null;
        format = null;
    }
}
