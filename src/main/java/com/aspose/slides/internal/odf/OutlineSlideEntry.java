/*
 * Reads and writes one outline slide entry. readAttributes takes the relationship id as text and
 * collapse as a boolean, readContent then skips any children, and writeContent writes the id only
 * when set and collapse only when true. reset clears both fields, so an entry with no attributes
 * reads as no id and not collapsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A slide of the outline view (p:sld in p:sldLst): the relationship id of the slide's part (r:id)
 * and whether the slide is collapsed in the outline (collapse, false when absent). Children are
 * skipped.
 */
public class OutlineSlideEntry extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("r:id", "collapse");

    private String relationshipId;
    private boolean collapsed;

    public OutlineSlideEntry()
    {
        initialize();
    }

    public OutlineSlideEntry(XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // A name missing from the table is retried under the standard prefix. If it is still
            // missing, it matches neither branch and is ignored.
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
                index = attributeNames.indexOf(getQualifiedName(reader));
            // collapse goes through XmlConvert.toBoolean, which takes the XML Schema forms "true",
            // "false", "1" and "0".
            if (index == 0)
                relationshipId = reader.getValue();
            else if (index == 1)
                collapsed = XmlConvert.toBoolean(reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        relationshipId = null;
        collapsed = false;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        readAttributes(reader);
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        // A file's collapse="true" comes back as collapse="1", the same value in the other boolean
        // form.
        writer.writeStartElement(prefix, localName, null);
        // The id is left out when null, as for an entry built with the no-argument constructor and
        // never given one.
        if (relationshipId != null)
            writer.writeAttributeString("r:id", relationshipId);
        // collapse is left out at its default, false.
        if (collapsed)
            writer.writeAttributeString("collapse", "1");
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

    public final String getRelationshipId()
    {
        return relationshipId;
    }

    public final void setRelationshipId(String value)
    {
        relationshipId = value;
    }

    public final boolean isCollapsed()
    {
        return collapsed;
    }

    public final void setCollapsed(boolean value)
    {
        collapsed = value;
    }
}
