package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a function (m:funcPr): its control run properties (see
 * {@link MathControlProperties}).
 */
public class FunctionProperties extends MathControlProperties
{
    public FunctionProperties()
    {
        initialize();
    }

    public FunctionProperties(XmlReader reader)
    {
        load(reader);
    }
}
