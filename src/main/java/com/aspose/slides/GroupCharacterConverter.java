package com.aspose.slides;

import com.aspose.slides.internal.odf.GroupChar;

/**
 * Converts a grouping character (m:groupChr) to and from a math grouping character. The
 * properties element is kept as read, so only the base is converted; a grouping character read
 * from a file is the default one, a bottom curly bracket under its base.
 */
class GroupCharacterConverter
{
    public static MathGroupingCharacter readGroupCharacter(GroupChar source, MathReadContext context)
    {
        return new MathGroupingCharacter(MathElementConverter.readElement(source.getBase(), context));
    }

    public static void writeGroupChar(MathGroupingCharacter element, GroupChar target, PptxSerializationContext context)
    {
        MathElementConverter.writeElement(target.getBase(), element.getBase(), context);
    }
}
