package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The properties of a pre-script (m:sPrePr): its control run properties (see
 * {@link MathControlProperties}).
 */
public class PreScriptProperties extends MathControlProperties
{
    public PreScriptProperties()
    {
        initialize();
    }

    public PreScriptProperties(XmlReader reader)
    {
        load(reader);
    }
}
