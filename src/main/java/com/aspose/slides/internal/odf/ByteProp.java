package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math property element whose m:val is a number from 0 to 255 (m:rSpRule, m:cGpRule and the like; see {@link MathNumberValueElement}).
 */
public class ByteProp extends MathNumberValueElement
{
    public ByteProp()
    {
        initialize();
    }

    public ByteProp(XmlReader reader)
    {
        load(reader);
    }

    /** The number, as a byte: read it back with a mask of 0xff for 0 to 255. */
    public final byte getValue()
    {
        return (byte) getNumber();
    }

    public final void setValue(byte value)
    {
        setNumber(value & 0xff);
    }
}
