package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The built-in display unit of a chart axis (c:builtInUnit). Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class BuiltInUnitData extends VerbatimElement
{
    public BuiltInUnitData()
    {
    }

    public BuiltInUnitData(XmlReader reader)
    {
        super(reader);
    }
}
