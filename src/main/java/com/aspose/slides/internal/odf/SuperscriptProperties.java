package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a superscript (m:sSupPr): its control run properties (see
 * {@link MathControlProperties}).
 */
public class SuperscriptProperties extends MathControlProperties
{
    public SuperscriptProperties()
    {
        initialize();
    }

    public SuperscriptProperties(XmlReader reader)
    {
        load(reader);
    }
}
