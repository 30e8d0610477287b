/*
 * Holds a field element described only by attributes, text:string-value and text:outline-level.
 * readAttributes fills both, readContent skips every child element and keeps no text, and
 * writeContent writes string-value always and outline-level only when it differs from the value
 * reset gives it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class StringValueFieldContent extends ElementBase {
    /**
     * Index 0 is string-value and 1 is outline-level; both switches in readAttributes rely on this
     * order.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeIds = new com.aspose.slides.internal.util.FormatNameTable(
            new String[] { "text:string-value", "text:outline-level" });
    private String stringValue;
    /**
     * Unsigned 32-bit level kept in a long; 4294967295 is the marker for not given.
     */
    private long outlineLevel;

    public StringValueFieldContent() {
        initialize();
    }

    public StringValueFieldContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String attrPrefix = reader.getPrefix();
            if ("xmlns".equals(attrPrefix)) {
                continue;
            }
            boolean done = true;
            switch (attributeIds.indexOf(reader.getName())) {
                case 0: {
                    this.stringValue = reader.getValue();
                    break;
                }
                case 1: {
                    // The mask keeps the value within 0 to 4294967295. For example "2" stores 2
                    // and is written back, while "4294967295" equals the marker and is left out on
                    // write.
                    this.outlineLevel = XmlValueConverter.parseUInt(reader.getValue()) & 4294967295L;
                    break;
                }
                default: {
                    done = false;
                    break;
                }
            }
            // Falls back to the name getQualifiedName builds when the raw attribute name matched
            // nothing.
            if (!done) {
                switch (attributeIds.indexOf(this.getQualifiedName(reader))) {
                    case 0: {
                        this.stringValue = reader.getValue();
                        break;
                    }
                    case 1: {
                        this.outlineLevel = XmlValueConverter.parseUInt(reader.getValue()) & 4294967295L;
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element so readContent can test isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Only outlineLevel gets a marker; stringValue keeps whatever it already holds.
        this.outlineLevel = 4294967295L;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped subtree the reader already stands on the next node
        boolean skip = false;
        // Child elements are dropped whole and all other nodes passed over until a type-15 node
        // with this element's local name ends the read, so no content of the element is kept.
        while (skip && !reader.isEof() || reader.read()) {
            skip = false;
            if (reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), name)) {
                return;
            }
            if (reader.getNodeType() == 1) {
                attributeIds.indexOf(reader.getLocalName());
                reader.skip();
                skip = true;
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // string-value is written with no check, unlike outline-level, which depends on its
        // marker.
        writer.writeAttributeString("text:string-value", this.stringValue);
        if ((this.outlineLevel & 4294967295L) != 0xFFFFFFFFL) {
            writer.writeAttributeString("text:outline-level", XmlValueConverter.formatUInt(this.outlineLevel));
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
