package com.aspose.slides;

import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.MathArgData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

/**
 * Converts the arguments of math elements (the m:e, m:num, m:sub ... elements of a PPTX document)
 * to and from math blocks. Each element of an argument becomes an element of the block, through
 * MathElementConverter2, which picks the converter by the element's tag name.
 */
class MathElementConverter
{
    private MathElementConverter()
    {
    }

    /**
     * The block of the argument's elements, in document order. An absent argument gives an empty
     * block.
     */
    public static IMathElement readElement(MathArgData source, MathReadContext context)
    {
        MathBlock block = new MathBlock();
        if (source == null)
            return block;
        for (ColorChoice child : source.getElements())
            MathElementConverter2.addElement(child, block, context);
        return block;
    }

    /**
     * The block of a script argument. size is a one-element holder for the script size the
     * argument asks for; it is left without a value, as argument properties are kept only as
     * they were read and carry no size of their own here.
     */
    public static IMathElement readScriptElement(MathArgData source, Nullable<Byte>[] size, MathReadContext context)
    {
        return readElement(source, context);
    }

    /**
     * Appends the elements of source to target: each element of a block, or source itself when it
     * is not a block. A null source writes nothing.
     */
    public static void writeElement(MathArgData target, IMathElement source, PptxSerializationContext context)
    {
        if (source == null)
            return;
        if (source instanceof IMathBlock)
        {
            Iterator<IMathElement> iterator = ((IMathBlock) source).iterator();
            try
            {
                while (iterator.hasNext())
                    addChild(target, iterator.next(), context);
            }
            finally
            {
                if (iterator instanceof IDisposable)
                    ((IDisposable) iterator).dispose();
            }
        }
        else
        {
            addChild(target, source, context);
        }
    }

    /**
     * A new argument holding the elements of source.
     */
    public static MathArgData fromMathElement(IMathElement source, PptxSerializationContext context)
    {
        MathArgData target = new MathArgData();
        writeElement(target, source, context);
        return target;
    }

    private static void addChild(MathArgData target, IMathElement element, PptxSerializationContext context)
    {
        NamedValue data = MathElementConverter2.toElementData(element, context);
        target.addElement(new ColorChoice(data.getName(), data.getValue()));
    }
}
