package com.aspose.slides;

import com.aspose.slides.internal.odf.BorderBox;

/**
 * Converts a border box (m:borderBox) to and from a math border box. The properties element
 * (which sides are hidden or struck through) is kept as read, so only the base is converted; a
 * border box read from a file is the default one, all four sides shown and nothing struck
 * through.
 */
class BorderBoxConverter
{
    public static MathBorderBox readBorderBox(BorderBox source, MathReadContext context)
    {
        return new MathBorderBox(MathElementConverter.readElement(source.getBase(), context));
    }

    public static void writeBorderBox(MathBorderBox borderBox, BorderBox target, PptxSerializationContext context)
    {
        MathElementConverter.writeElement(target.getBase(), borderBox.getBase(), context);
    }
}
