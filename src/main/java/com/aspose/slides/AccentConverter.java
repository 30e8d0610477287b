package com.aspose.slides;

import com.aspose.slides.internal.odf.AccPrElement;
import com.aspose.slides.internal.odf.Accent;
import com.aspose.slides.internal.odf.CharElement2;

/**
 * Converts an accent (m:acc) to and from a math accent: the base and the accent character of
 * m:chr. An accent without m:chr keeps the character '\0', which stands for the default accent of
 * the format, and is written back without m:chr.
 */
class AccentConverter
{
    public static MathAccent readAccent(Accent source, MathReadContext context)
    {
        AccPrElement properties = source.getProperties();
        char character = properties != null && properties.getCharElement() != null
                ? properties.getCharElement().getValue() : '\0';
        return new MathAccent(MathElementConverter.readElement(source.getBase(), context), character);
    }

    public static void writeAccent(MathAccent element, Accent target, PptxSerializationContext context)
    {
        if (element.getCharacter() != '\0')
        {
            AccPrElement properties = new AccPrElement();
            CharElement2 character = new CharElement2();
            character.setValue(element.getCharacter());
            properties.getSetCharDelegate().apply(character);
            target.setProperties(properties);
        }
        MathElementConverter.writeElement(target.getBase(), element.getBase(), context);
    }
}
