package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the adjust handles of a custom geometry (a:ahXY, a:ahPolar): six attributes naming the
 * guides the handle sets and their limits, each kept as written and left out when not given, and
 * the handle's position (a:pos). The subclass gives the attribute names and reaches the values by
 * their position in its table.
 */
public abstract class PositionedHandle extends ElementBase
{
    private String[] values;
    private PointElement position;

    /** The six attribute names, in the order of the values. */
    protected abstract FormatNameTable getAttributeNames();

    protected final String getValue(int index)
    {
        return values[index];
    }

    protected final void setValue(int index, String value)
    {
        values[index] = value;
    }

    private void readAttributes(XmlReader reader)
    {
        FormatNameTable names = getAttributeNames();
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            int index = names.indexOf(reader.getName());
            if (index < 0)
                index = names.indexOf(getQualifiedName(reader));
            if (index >= 0 && index < values.length)
                values[index] = reader.getValue();
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        values = new String[6];
    }

    @Override
    protected void createChildren()
    {
        // a:pos is required, so a new handle has one to fill.
        position = new PointElement();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            if ("pos".equals(reader.getLocalName()))
            {
                position = new PointElement(reader);
            }
            else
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
        FormatNameTable names = getAttributeNames();
        for (int i = 0; i < values.length; i++)
        {
            if (values[i] != null)
                writer.writeAttributeString(names.nameOf(i), values[i]);
        }
        position.writeContent("a", writer, "pos");
        writer.writeEndElement();
    }

    /** The position of the handle (a:pos). */
    public final PointElement getPosition()
    {
        return position;
    }
}
