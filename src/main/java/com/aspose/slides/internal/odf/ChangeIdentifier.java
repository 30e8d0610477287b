/*
 * Maps one element that carries a text:change-id attribute to XML and back. readContent records
 * the attribute through readAttributes. It then walks the element's body, skipping each child
 * element whole and ignoring other nodes, until it reaches the end tag with the element's own
 * local name. writeContent emits the element again with only that attribute, so skipped child
 * content does not reach the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChangeIdentifier extends ElementBase {
    private String changeId;
    private static final FormatNameTable changeIdAttr = new FormatNameTable(new String[]{"text:change-id"});

    public ChangeIdentifier() {
        initialize();
    }

    public ChangeIdentifier(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Each attribute is matched by its reported name first, and getQualifiedName is tried only
     * when that fails. Attributes with the xmlns prefix are passed over. If two attributes resolve
     * to text:change-id, the later one wins.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean handled = true;
                if (changeIdAttr.indexOf(reader.getName()) != 0) {
                    handled = false;
                } else {
                    this.changeId = reader.getValue();
                }
                if (!handled && changeIdAttr.indexOf(getQualifiedName(reader)) == 0) {
                    this.changeId = reader.getValue();
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readContent needs
        // before it asks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag to look for, so the loop is not entered.
        if (!reader.isEmptyElement()) {
            boolean skipped = false;
            // after skip() the reader already stands on the next node, so it is not read again
            while ((skipped && !reader.isEof()) || reader.read()) {
                // node type 15: end element, 1: element
                if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), elementName)) {
                    return;
                }
                if (reader.getNodeType() == 1) {
                    changeIdAttr.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                } else {
                    skipped = false;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, (String) null);
        writer.writeAttribute("text:change-id", this.changeId);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
