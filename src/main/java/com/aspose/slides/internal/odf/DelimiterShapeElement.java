package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The shape of delimiters (m:shp): centered 1, match 2, in the order of the schema, as
 * DelimiterShapeMapper maps them; 0 when m:val is absent.
 */
public class DelimiterShapeElement extends MathEnumValueElement
{
    private static final EnumNames names = new EnumNames(1, new String[]{"centered", "match"});

    public DelimiterShapeElement()
    {
        initialize();
    }

    public DelimiterShapeElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected EnumNames getNames()
    {
        return names;
    }
}
