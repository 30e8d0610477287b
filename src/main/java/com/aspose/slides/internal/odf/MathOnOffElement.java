package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math on/off property (m:grow and the like): on 1, off 2, numbered as the other on/off tables
 * of the tree (see {@link NullableBool}); 0 when m:val is absent, which the schema reads as on.
 */
public class MathOnOffElement extends MathEnumValueElement
{
    private static final EnumNames names = new EnumNames(1, new String[]{"on", "off"});

    public MathOnOffElement()
    {
        initialize();
    }

    public MathOnOffElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected EnumNames getNames()
    {
        return names;
    }
}
