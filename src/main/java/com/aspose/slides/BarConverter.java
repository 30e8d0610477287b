package com.aspose.slides;

import com.aspose.slides.internal.odf.BarElement;

/**
 * Converts a bar (m:bar) to and from a math bar. The properties element is kept as read, so only
 * the base is converted; a bar read from a file is the default one, a bar under its base
 * (position 2), and the position of a bar written is left to the properties.
 */
class BarConverter
{
    public static MathBar readBar(BarElement source, MathReadContext context)
    {
        return new MathBar(MathElementConverter.readElement(source.getBarChildElement(), context), 2);
    }

    public static void writeBar(MathBar bar, BarElement target, PptxSerializationContext context)
    {
        MathElementConverter.writeElement(target.getBarChildElement(), bar.getBase(), context);
    }
}
