/*
 * Converts n-ary math operators between the ODF Nary record and the MathNaryOperator model, in
 * both directions. On reading, the script font sizes reported by the element reader are applied
 * afterwards as argument sizes on the built operator. On writing, a properties record is emitted
 * only when the operator's properties differ from the defaults.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Nullable;

class NaryOperatorConverter
{
    public static MathNaryOperator toOperator(com.aspose.slides.internal.odf.Nary source, MathReadContext context)
    {
        MathNaryOperatorProperties props = null;
        if (source.getProperties() != null)
            props = MathNaryOperatorConverter.fromRecord(source.getProperties(), context);

        Nullable<Byte> subscriptFont = new Nullable<Byte>();
        Nullable<Byte> superscriptFont = new Nullable<Byte>();
        // Each one-element array acts as an out parameter: readScriptElement can store the
        // script's font size in slot 0, and that slot is read back below once the operator exists.
        Nullable[] args = { subscriptFont };
        Nullable[] args2 = { superscriptFont };
        MathNaryOperator op = new MathNaryOperator(
            MathElementConverter.readElement(source.getBase(), context),
            MathElementConverter.readScriptElement(source.getSubscript(), args, context),
            MathElementConverter.readScriptElement(source.getSuperscript(), args2, context),
            props);
        subscriptFont = (Nullable<Byte>)args[0];
        superscriptFont = (Nullable<Byte>)args2[0];

        // A size is applied only when the reader supplied one and the operator actually holds that
        // script.
        if (subscriptFont.hasValue())
            if (op.getSubscript() != null)
                ((MathElementBase)op.getSubscript()).setArgumentSize(subscriptFont.getValue());

        if (superscriptFont.hasValue())
            if (op.getSuperscript() != null)
                ((MathElementBase)op.getSuperscript()).setArgumentSize(superscriptFont.getValue());

        return op;
    }

    public static com.aspose.slides.internal.odf.Nary toDto(MathNaryOperator source, PptxSerializationContext context)
    {
        com.aspose.slides.internal.odf.Nary dto = new com.aspose.slides.internal.odf.Nary();

        MathElementConverter.writeElement(dto.getBase(), source.getBase(), context);
        MathElementConverter.writeElement(dto.getSubscript(), source.getSubscript(), context);
        MathElementConverter.writeElement(dto.getSuperscript(), source.getSuperscript(), context);
        if (!source.hasDefaultProperties())
        {
            dto.setProperties(MathNaryOperatorConverter.toRecord(source, context));
        }

        return dto;
    }
}
