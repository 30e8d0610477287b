package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:nary element, an n-ary operator such as a sum or an integral: its optional properties
 * (m:naryPr), then the lower limit (m:sub), the upper limit (m:sup) and the operand (m:e). (See
 * {@link MathStructureElement}.)
 */
public class Nary extends MathStructureElement
{
    public Nary()
    {
        super("naryPr", "sub", "sup", "e");
        initialize();
    }

    public Nary(XmlReader reader)
    {
        super("naryPr", "sub", "sup", "e");
        load(reader);
    }

    @Override
    protected ElementBase readProperties(XmlReader reader)
    {
        return new MathNaryOperatorRecord(reader);
    }

    /** m:naryPr, null when absent. */
    public final MathNaryOperatorRecord getProperties()
    {
        return (MathNaryOperatorRecord) getPropertiesElement();
    }

    public final void setProperties(MathNaryOperatorRecord value)
    {
        setPropertiesElement(value);
    }

    /** m:sub, the lower limit. */
    public final MathArgData getSubscript()
    {
        return getArgument(0);
    }

    /** m:sup, the upper limit. */
    public final MathArgData getSuperscript()
    {
        return getArgument(1);
    }

    /** m:e, the operand. */
    public final MathArgData getBase()
    {
        return getArgument(2);
    }
}
