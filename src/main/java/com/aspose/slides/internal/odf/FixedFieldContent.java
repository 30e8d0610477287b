/*
 * Holds a text field element that carries only the text:fixed flag and its text. readAttributes
 * fills the flag, readContent gathers the text and skips any child element, and writeContent
 * writes both back under the namespace and name the caller passes. reset marks the flag as unset
 * with -1, so an element read without text:fixed is written back without it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringHelper;

public class FixedFieldContent extends ElementBase {
    /**
     * Attribute name table with a single entry at index 0; any attribute whose name indexOf
     * doesn't map to 0 falls to the default branch and is ignored.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeIds = new com.aspose.slides.internal.util.FormatNameTable(
            new String[] { "text:fixed" });
    /**
     * Tri-state flag where -1 means not given; writeContent writes "true" only for 1 and "false"
     * for any other value except -1.
     */
    private byte fixedFlag;
    private String textContent;

    public FixedFieldContent() {
        initialize();
    }

    public FixedFieldContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Visits every attribute of the current element; attributes with the xmlns prefix are
        // namespace declarations and are passed over.
        while (reader.moveToNextAttribute()) {
            String attrPrefix = reader.getPrefix();
            if ("xmlns".equals(attrPrefix)) {
                continue;
            }
            boolean done = true;
            switch (attributeIds.indexOf(reader.getName())) {
                case 0: {
                    this.fixedFlag = parseTriState(reader.getValue());
                    break;
                }
                default: {
                    done = false;
                    break;
                }
            }
            // When the raw name matched nothing, the name built by getQualifiedName is tried, so
            // the flag is still found when its raw name differs from the table entry.
            if (!done) {
                switch (attributeIds.indexOf(getQualifiedName(reader))) {
                    case 0: {
                        this.fixedFlag = parseTriState(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element node so readContent can test isEmptyElement and read
        // on from there.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        this.fixedFlag = -1;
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
        // Reads until a node of type 15 with this element's local name. Child elements are dropped
        // whole, and the values of node types 3, 13 and 14 are appended to textContent in document
        // order, so text split over several nodes ends up as one string.
        while (skip && !reader.isEof() || reader.read()) {
            skip = false;
            if (reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), name)) {
                return;
            }
            if (reader.getNodeType() == 1) {
                attributeIds.indexOf(reader.getLocalName());
                reader.skip();
                skip = true;
            } else if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                this.textContent = StringHelper.append(this.textContent, reader.getValue());
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        if (this.fixedFlag != -1) {
            writer.writeAttributeString("text:fixed", (this.fixedFlag == 1) ? "true" : "false");
        }
        // Text is written after the attribute and only when some was read or set.
        if (this.textContent != null) {
            writer.writeString(this.textContent);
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
