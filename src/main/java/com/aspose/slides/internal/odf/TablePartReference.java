/*
 * Holds the r:id of a tablePart element. Reading keeps only that attribute and skips any content,
 * and writing emits an empty element that carries it. The no-argument constructor starts from
 * reset, while the reader constructor loads the id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A table of a worksheet (tablePart): the id of the relationship to the table part (r:id). It has
 * no content.
 */
public class TablePartReference extends ElementBase
{
    private static final String RELATIONSHIPS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

    private String id;

    public TablePartReference()
    {
        initialize();
    }

    public TablePartReference(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        // The id starts empty rather than null, so a reference added through the list starts with
        // an empty id.
        id = "";
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes are matched by qualified name. If r:id appears twice, the later value
            // wins.
            if ("r:id".equals(getQualifiedName(reader)))
                id = reader.getValue();
        }
        // Puts the reader back on the element, off its last attribute, before its content is
        // skipped.
        reader.moveToElement();
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // The attribute is always written in the relationships namespace under prefix r, whatever
        // prefix the element itself is given.
        writer.writeAttributeString("r", "id", RELATIONSHIPS, id);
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

    /** The relationship id of the table part. */
    public final String getId()
    {
        return id;
    }

    public final void setId(String value)
    {
        id = value;
    }
}
