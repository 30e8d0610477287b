/*
 * Holds one integer value that it parses from a "w:val" attribute with
 * DistributedAlignmentAttribute.parse and writes back the same way as an element carrying only
 * that attribute. readContent takes the value from the attributes, then passes over every child
 * element up to the element's own end tag, so nested content is never kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class OnOffElement extends ElementBase2 {
    private final static FormatNameTable attrTable = new FormatNameTable("w:val");

    public OnOffElement() {
        initialize();
    }

    public OnOffElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // The attribute's name is matched first as the reader gives it; if that fails, the
            // default branch retries with the name from getQualifiedName, so either form of
            // "w:val" sets the value.
            switch (attrTable.getIndex(reader.getName())) {
                case 0:
                    value = DistributedAlignmentAttribute.parse(reader.getValue());
                    break;

                default:
                    switch (attrTable.getIndex(getQualifiedName(reader))) {
                        case 0:
                            value = DistributedAlignmentAttribute.parse(reader.getValue());
                            break;
                    }

                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, so that the
        // isEmptyElement check and the content loop in readContent test the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Zero is the value that writeContent emits when the input had no w:val attribute.
        value = 0;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // skip() already moves the reader on, so read only when nothing was skipped
        for (boolean isFirstNodeRead = false; isFirstNodeRead && !reader.isEOF() || reader.read(); ) {
            isFirstNodeRead = false;
            // In the System.Xml node types, 15 is EndElement and 1 is Element; only the end tag
            // with this element's own local name stops the loop.
            if (reader.getNodeType() == 15
                    && StringExtensions.areEqual(reader.getLocalName(), name)) {
                break;
            }

            switch (reader.getNodeType()) {
                case 1:
                    // The name table has no case here, so every child element falls through to the
                    // skip below and is dropped.
                    switch (attrTable.getIndex(reader.getLocalName())) {
                    }

                    reader.skip();
                    isFirstNodeRead = true;
                    break;
            }
        }
    }

    private int value;

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // w:val is always written, including when value is still the reset 0.
        writer.writeAttributeString("w:val", DistributedAlignmentAttribute.format(value));
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {

    }
}
