package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One typeface of an embedded font (regular, bold, italic or boldItalic): the relationship id of
 * the font part. Child elements are skipped.
 */
public class EmbeddedFontDataId extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("r:id");

    private String relationId;

    public EmbeddedFontDataId()
    {
        initialize();
    }

    public EmbeddedFontDataId(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        // Each attribute is matched by its name as written, then under the standard prefix of
        // its namespace. Namespace declarations are passed over.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            if (attributeNames.indexOf(reader.getName()) == 0 || attributeNames.indexOf(getQualifiedName(reader)) == 0)
                relationId = reader.getValue();
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        readAttributes(reader);
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Declares the relationships prefix only when it is not already in scope.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        writer.writeAttribute("r:id", relationId);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public static abstract class IdCreator extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract EmbeddedFontDataId create();
    }

    public static abstract class IdSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
