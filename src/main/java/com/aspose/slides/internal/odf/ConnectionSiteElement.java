package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One connection site of a custom geometry (a:cxn): its angle (the ang attribute, a number or a
 * guide name) and its position (a:pos, x and y as numbers or guide names). Both are always
 * written; other children are skipped.
 */
public class ConnectionSiteElement extends ElementBase
{
    /** Index 0 is the child, 1 the attribute; the switches below use these indexes. */
    private static final FormatNameTable names = new FormatNameTable("pos", "ang");

    private String angle;
    private PointElement position;

    public ConnectionSiteElement()
    {
        initialize();
    }

    public ConnectionSiteElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
    }

    /** pos is required, so it exists before anything is read; reading replaces it. */
    @Override
    protected void createChildren()
    {
        position = new PointElement();
    }

    @Override
    protected void initDelegates()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Matched by the name as written, then under the standard prefix of its namespace.
            int index = names.indexOf(reader.getName());
            if (index < 0)
                index = names.indexOf(getQualifiedName(reader));
            if (index == 1)
                angle = reader.getValue();
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Node type 15 is EndElement and 1 is Element. A skipped child leaves the reader on the
        // next node already, so it is not read again. A repeated pos replaces the earlier.
        boolean advanced = false;
        while ((advanced && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringExtensions.isEqual(reader.getLocalName(), elementName))
                break;
            advanced = false;
            if (reader.getNodeType() != 1)
                continue;

            if (names.indexOf(reader.getLocalName()) == 0)
            {
                position = new PointElement(reader);
            }
            else
            {
                reader.skip();
                advanced = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("ang", angle);
        position.writeContent("a", writer, "pos");
        writer.writeEndElement();
    }

    public final String getAngle()
    {
        return angle;
    }

    public final void setAngle(String value)
    {
        angle = value;
    }

    public final PointElement getPosition()
    {
        return position;
    }
}
