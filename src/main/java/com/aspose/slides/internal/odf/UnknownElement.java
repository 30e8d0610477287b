/*
 * Reads past an element of any name and writes back an empty element with the given namespace and
 * name. readContent keeps nothing: every child is skipped until the closing node named like the
 * root, so attributes and content are dropped on a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UnknownElement extends ElementBase
{

    public UnknownElement()
    {
        initialize();
    }

    public UnknownElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * The switch below has only a default branch, so whatever index this table returns, each child
     * element is skipped.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable emptyNames = new com.aspose.slides.internal.util.FormatNameTable(
        "");

    private void readAttributes(XmlReader reader)
    {
        // this element has no attributes to read
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The root's local name is the loop's stop marker; since each child is skipped whole, only
        // the root's own closing node can end the loop.
        String rootName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            // empty element
            return;
        }

        boolean unvisible = false;
        // after a skip the reader already stands on the next node
        while ((unvisible && !reader.isEOF()) || reader.read())
        {

            final int nt = reader.getNodeType();
            if (nt == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), rootName))
            {
                return;
            }

            unvisible = false;
            if (nt != 1)
            {
                continue;
            }

            switch (emptyNames.indexOf(reader.getLocalName()))
            {

            default:
                unvisible = true;
                reader.skip();
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name)
    {
        // Only the start and end tags are written, so nothing that was read comes back out.
        writer.writeStartElement(ns, name, null);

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
}
