/*
 * Models an element with a single dir attribute stored as a byte code from OrientCodec, read from
 * an XmlReader and written back with an XmlWriter. readContent reads the attribute, then skips
 * every child element up to the element's own end tag, since no children are kept. writeContent
 * emits dir only when it differs from the code parsed from "horz".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextDirectionData extends ElementBase
{
    /**
     * Default code: reset restores it, and the writer leaves out a dir equal to it.
     */
    public final static byte defaultDir = OrientCodec.parse("horz");
    private static final FormatNameTable attributeNames = new FormatNameTable("dir");
    private byte dir;

    public TextDirectionData() { this.initialize(); }

    public TextDirectionData(XmlReader xmlReader)
    {
        load(xmlReader);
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
        this.dir = defaultDir;
    }

    public final byte getDir()
    {
        return dir;
    }

    public final void setDir(byte value)
    {
        dir = value;
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            String prefix = xmlReader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            String localName = xmlReader.getName();
            // The getName form is tried before the getQualifiedName form; a match is decoded by
            // OrientCodec.parse, and other attributes are ignored.
            if (attributeNames.indexOf(localName) == 0)
                dir = OrientCodec.parse(xmlReader.getValue());
            else
            {
                localName = getQualifiedName(xmlReader);
                if (attributeNames.indexOf(localName) == 0)
                    dir = OrientCodec.parse(xmlReader.getValue());
            }
        }
        // Moves back from the attributes to the element so the empty-element test and child scan
        // in readContent start there.
        xmlReader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        String name = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        // A self-closing element has no end tag to wait for, so the scan is skipped.
        if (xmlReader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node, so no read is needed.
        boolean toSkip = false;
        // If toSkip is set at EOF, read() is called and its false result stops the loop.
        while ((toSkip && !xmlReader.isEOF()) || xmlReader.read())
        {
            toSkip = false;
            switch (xmlReader.getNodeType())
            {
                case 1:
                    {
                        // Every child element is skipped whole, since the result of the table
                        // lookup is not used.
                        String localName = xmlReader.getLocalName();
                        attributeNames.indexOf(localName);
                        xmlReader.skip();
                        toSkip = true;
                        break;
                    }
                // Type 15 is treated as an end tag; reading stops at the one with this element's
                // own local name.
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

        // A dir parsed from "horz" equals the default and is dropped on write; any other code is
        // turned back into text by OrientCodec.format.
        if (this.dir != defaultDir)
            xmlWriter.writeAttribute("dir", OrientCodec.format(this.dir));

        xmlWriter.writeEndElement();
    }
}
