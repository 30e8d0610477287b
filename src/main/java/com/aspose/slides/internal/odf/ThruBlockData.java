/*
 * Models an element with a single thruBlk flag, read from an XmlReader and written back with an
 * XmlWriter. readContent parses the flag through readAttributes and then skips every child element
 * up to the element's own end tag. writeContent emits the flag only when it is true, so false
 * round-trips as an absent attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ThruBlockData extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("thruBlk");
    private boolean thruBlk;

    public ThruBlockData()
    {
        this.initialize();
    }

	public ThruBlockData(XmlReader xmlReader)
    {
        this.load(xmlReader);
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
    protected void reset()
    {
        // False is the default, matching the writer, which writes nothing for false.
        this.thruBlk = false;
    }

    public final boolean isThruBlk()
    {
        return thruBlk;
    }

    public final void setThruBlk(boolean value)
    {
        thruBlk = value;
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            String prefix = xmlReader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            String localName = xmlReader.getName();
            // Both the getName form and the getQualifiedName form are tried; the value goes
            // through XmlConvert.toBoolean, and other attributes are ignored.
            if (attributeNames.indexOf(localName) == 0)
                thruBlk = XmlConvert.toBoolean(xmlReader.getValue());
            else
            {
                localName = getQualifiedName(xmlReader);
                if (attributeNames.indexOf(localName) == 0)
                    thruBlk = XmlConvert.toBoolean(xmlReader.getValue());
            }
        }
        // Moves back to the element node after the attribute scan so readContent's checks apply to
        // the element.
        xmlReader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        String name = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        // A self-closing element ends here, with no children or end tag to read.
        if (xmlReader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node, so no read is needed.
        boolean toSkip = false;
        // When toSkip is set at EOF, read() runs and a false result ends the loop.
        while ((toSkip && !xmlReader.isEOF()) || xmlReader.read())
        {
            toSkip = false;
            switch (xmlReader.getNodeType())
            {
                case 1:
                    {
                        // Every child element is skipped whole; the lookup result is unused, so no
                        // child is kept.
                        String localName = xmlReader.getLocalName();
                        attributeNames.indexOf(localName);
                        xmlReader.skip();
                        toSkip = true;
                        break;
                    }
                // Type 15 is treated as an end tag; only the one matching this element's name
                // stops reading.
                case 15:
                    if (StringExtensions.equals(xmlReader.getLocalName(), name))
                        return;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter xmlWriter, String elementName)
    {
        xmlWriter.writeStartElement(prefix, elementName, null);

        // Written only when true, so the emitted value is "1"; false is expressed by leaving the
        // attribute out.
        if (this.thruBlk)
            xmlWriter.writeAttribute("thruBlk", this.thruBlk ? "1" : "0");

        xmlWriter.writeEndElement();
    }
}
