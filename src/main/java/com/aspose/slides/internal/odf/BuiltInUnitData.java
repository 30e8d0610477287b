package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The built-in display unit of a chart axis (c:builtInUnit), kept as read (see {@link VerbatimElement}); its val attribute is set through setValue.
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

    /** Sets the val attribute. */
    public final void setValue(String value)
    {
        setAttribute("val", value);
    }
}
