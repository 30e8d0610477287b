package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The color definition of a diagram: the color transforms of its style labels (dgm:colorsDef),
 * the root of its diagram part (see {@link DiagramDefinition}). The style labels (styleLbl) are
 * read into {@link ColorsStyleLabel}.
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

    @Override
    protected ElementBase2 readDefinitionChild(String localName, XmlReader reader)
    {
        if ("styleLbl".equals(localName))
            return new ColorsStyleLabel(reader);
        return super.readDefinitionChild(localName, reader);
    }

    /** The style labels (styleLbl) in the order read. */
    public final ColorsStyleLabel[] getColorDefinitions()
    {
        List<Object> children = getDefinitionChildren("styleLbl");
        ColorsStyleLabel[] labels = new ColorsStyleLabel[children.size()];
        for (int i = 0; i < labels.length; i++)
            labels[i] = (ColorsStyleLabel) children.get_Item(i);
        return labels;
    }
}
