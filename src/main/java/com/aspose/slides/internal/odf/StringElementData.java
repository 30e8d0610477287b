/*
 * Reads an element while keeping nothing from it: no attributes are read, and every child node,
 * text included, is passed over. writeContent writes the element back empty under the given
 * namespace and name, so any input content is not reproduced.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StringElementData extends ElementBase
{
    private static final FormatNameTable elementNames = new FormatNameTable(
            new String[] {
                ""
            }
    );



    public StringElementData()
    {
        initialize();
    }


    public StringElementData(XmlReader reader)
    {
        load(reader);
    }


    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        // Self-closing input returns at once; otherwise the loop consumes everything up to this
        // element's own node of type 15.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), nodeName))) {
            if (reader.getNodeType() != 1) {
                skipped = false;
                continue;
            }
            elementNames.indexOf(reader.getLocalName());
            // Child elements are skipped whole, so no nested reader is ever built.
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String namespace, com.aspose.slides.internal.xml.XmlWriter writer, String elementName)
    {
        // Start and end are written back to back, so the output has no content whatever the input
        // held.
        writer.writeStartElement(namespace, elementName, null);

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
