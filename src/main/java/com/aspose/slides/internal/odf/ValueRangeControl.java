package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The form:value-range element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ValueRangeControl extends VerbatimElement
{
    public ValueRangeControl()
    {
    }

    public ValueRangeControl(XmlReader reader)
    {
        super(reader);
    }
}
