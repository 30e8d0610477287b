package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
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

    @Override
    protected ElementBase2 readDefinitionChild(String localName, XmlReader reader)
    {
        if ("styleLbl".equals(localName))
            return new StyleLabel(reader);
        return super.readDefinitionChild(localName, reader);
    }

    /** The style labels (styleLbl) in the order read. */
    public final StyleLabel[] getStyleLabels()
    {
        List<Object> children = getDefinitionChildren("styleLbl");
        StyleLabel[] labels = new StyleLabel[children.size()];
        for (int i = 0; i < labels.length; i++)
            labels[i] = (StyleLabel) children.get_Item(i);
        return labels;
    }
}
