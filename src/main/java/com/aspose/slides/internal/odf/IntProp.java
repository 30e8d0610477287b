package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math property element whose m:val is a measure in twentieths of a point, an unsigned 32-bit number (m:rSp, m:cGp, m:cSp and the like; see {@link MathNumberValueElement}).
 */
public class IntProp extends MathNumberValueElement
{
    public IntProp()
    {
        initialize();
    }

    public IntProp(XmlReader reader)
    {
        load(reader);
    }

    public final long getValue()
    {
        return getNumber() & 0xffffffffL;
    }

    public final void setValue(long value)
    {
        setNumber(value & 0xffffffffL);
    }
}
