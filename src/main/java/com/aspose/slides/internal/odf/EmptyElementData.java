/*
 * Parses an element whose content is ignored and writes it back as an empty element. On read, each
 * child subtree is skipped until the end tag with the same name is reached. On write, only the tag
 * itself is produced.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElementData extends ElementBase {
    /**
     * readContent's switch has nothing but a default case, so the key looked up here never changes
     * the outcome, and each child element is skipped.
     */
    private static final FormatNameTable emptyKeys = new FormatNameTable(
        ""); //0

    public EmptyElementData() {
        initialize();
    }

    public EmptyElementData(XmlReader reader) {
        load(reader);
    }

    // the element has no attributes to read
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
        String elementName = reader.getName();
        readAttributes(reader);
        // An empty element such as <x/> produces no end-tag node, so the method stops here rather
        // than looping into whatever follows.
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the next node
        boolean wasRead = false;
        // node type 15 is an end element, 1 an element
        while ((wasRead && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getName(), elementName))) {
            wasRead = false;
            if (reader.getNodeType() != 1) {
                continue;
            }

            switch (emptyKeys.getKey(reader.getName())) {
                default:
                    // After skip() the reader already sits on the next sibling, and wasRead stops
                    // the loop from calling read() and missing that node.
                    reader.skip();
                    wasRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String tagName)
    {
        // The element is always written with no attributes or children.
        writer.writeStartElement(prefix, tagName, null);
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
