/*
 * Converts between math text nodes and named XML values both ways, accepting only type names that
 * typeFilter.indexOf puts at 0 and throwing NotSupportedException for the rest. toSignature names
 * the value "m:" plus the type name and has MathTextConverter build the content with the portion
 * format given at construction, which the no-argument constructor leaves null. fromSignature
 * strips any prefix and hands the value to MathTextConverter.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.odf.MathTextElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.ms.System.StringUtil;

class TypeConverter
{
    private static final FormatNameTable typeFilter = new FormatNameTable("t");

    private final IPortionFormat portionFormat;

    public TypeConverter()
    {
        this.portionFormat = null;
    }

    public TypeConverter(IPortionFormat portionFormat)
    {
        this.portionFormat = portionFormat;
    }

    public final NamedValue toSignature(MathNode value)
    {
        // Any node other than a MathTextNode fails this cast with ClassCastException before the
        // type check.
        MathTextNode type = (MathTextNode) value;
        String typeName = MathTypeNames.getTypeName(type);

        if (typeFilter.indexOf(typeName) != 0)
        {
            throw new NotSupportedException(StringUtil.format("The type {0} not yet supported", typeName));
        }

        String typeMathNamespace = StringUtil.format("m:{0}", typeName);

        return new NamedValue(typeMathNamespace, MathTextConverter.toElement(type, this.portionFormat));
    }

    public final MathNode fromSignature(NamedValue value)
    {
        String typeName = value.getName();

        int colonPosition = StringUtil.indexOf(value.getName(), ':');

        if (colonPosition != - 1)
        {
            // Example: "m:t" is checked as "t"; a name without a colon is checked as it is, and
            // the error message shows the full name.
            typeName = StringUtil.substring(value.getName(), colonPosition + 1);
        }

        if (typeFilter.indexOf(typeName) != 0)
        {
            throw new NotSupportedException(StringUtil.format("The type {0} not yet supported", value.getName()));
        }

        // The value must be a MathTextElement, or the cast throws ClassCastException.
        return MathTextConverter.fromElement((MathTextElement) value.getValue());
    }
}
