package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The cx:valScaling element: the value axis's bounds and units (max, min, majorUnit, minorUnit
 * attributes, each a number or "auto"). It is kept as read (see {@link VerbatimElement}); the
 * attributes are reached through the accessors below.
 */
public class ValScalingElement extends VerbatimElement
{
    public ValScalingElement()
    {
    }

    public ValScalingElement(XmlReader reader)
    {
        super(reader);
    }

    /** The attribute of the given name (max, min, majorUnit, minorUnit) as read; null when absent. */
    public final String getValue(String name)
    {
        return getAttribute(name);
    }

    /** Sets the attribute of the given name (max, min, majorUnit, minorUnit). */
    public final void setValue(String name, String value)
    {
        setAttribute(name, value);
    }
}
