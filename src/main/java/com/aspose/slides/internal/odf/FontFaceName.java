package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The svg:font-face-name child of a font face source: the name of a font installed on the system.
 * It keeps only its svg:name attribute; child elements are skipped.
 */
public class FontFaceName extends ElementBase {
    private String name;

    private static final FormatNameTable attributeNames = new FormatNameTable("svg:name");

    public FontFaceName()
    {
        initialize();
    }

    public FontFaceName(XmlReader reader)
    {
        load(reader);
    }

    /**
     * The attribute is matched first by its written name, then by its name under the standard
     * prefix. Unknown attributes and namespace declarations are ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            if (attributeNames.indexOf(reader.getName()) == 0 || attributeNames.indexOf(getQualifiedName(reader)) == 0)
            {
                name = reader.getValue();
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String currentName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), currentName)) return;
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (name != null)
        {
            writer.writeAttribute("svg:name", name);
        }
        writer.writeEndElement();
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }
}
