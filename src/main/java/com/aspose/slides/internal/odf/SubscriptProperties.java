package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a subscript (m:sSubPr): its control run properties (see
 * {@link MathControlProperties}).
 */
public class SubscriptProperties extends MathControlProperties
{
    public SubscriptProperties()
    {
        initialize();
    }

    public SubscriptProperties(XmlReader reader)
    {
        load(reader);
    }
}
