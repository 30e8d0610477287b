package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The color definition of a diagram: the color transforms of its style labels (dgm:colorsDef),
 * the root of its diagram part (see {@link DiagramDefinition}).
 */
public class ColorsDefinition extends DiagramDefinition
{
    public ColorsDefinition()
    {
        initialize();
    }

    public ColorsDefinition(XmlReader reader)
    {
        load(reader);
    }
}
