package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The quick style of a diagram: its 3-D scene and the shape styles of its style labels
 * (dgm:styleDef), the root of its diagram part (see {@link DiagramDefinition}).
 */
public class StyleDefinition extends DiagramDefinition
{
    public StyleDefinition()
    {
        initialize();
    }

    public StyleDefinition(XmlReader reader)
    {
        load(reader);
    }
}
