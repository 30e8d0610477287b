package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The quick style of a diagram (dgm:styleDef) under the name the SmartArt context keeps it by: a
 * {@link StyleDefinition}.
 */
public class QuickStyleDefinition extends StyleDefinition
{
    public QuickStyleDefinition()
    {
    }

    public QuickStyleDefinition(XmlReader reader)
    {
        super(reader);
    }
}
