/*
 * Reads and writes an element whose only kept data is its text:name attribute. readContent takes
 * the name from the attributes, then reads through the element's body, skipping child elements
 * whole and dropping text, until the matching end tag. writeContent produces an empty element
 * carrying just that attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class NamedDeclaration extends ElementBase {
    private String name;
    private static final FormatNameTable nameAttr = new FormatNameTable(new String[]{"text:name"});

    public NamedDeclaration() {
        initialize();
    }

    public NamedDeclaration(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * The reported name is tried first, and getQualifiedName only if it does not match. Attributes
     * with the xmlns prefix are passed over, and the last matching attribute sets name.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean handled = true;
                if (nameAttr.indexOf(reader.getName()) != 0) {
                    handled = false;
                } else {
                    this.name = reader.getValue();
                }
                if (!handled && nameAttr.indexOf(getQualifiedName(reader)) == 0) {
                    this.name = reader.getValue();
                }
            }
        }
        // Puts the reader back on the element so that isEmptyElement in readContent refers to the
        // element, not to an attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so nothing more is read.
        if (!reader.isEmptyElement()) {
            boolean skipped = false;
            // after skip() the reader already stands on the next node, so it is not read again
            while ((skipped && !reader.isEof()) || reader.read()) {
                // node type 15: end element, 1: element
                if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), elementName)) {
                    return;
                }
                if (reader.getNodeType() == 1) {
                    nameAttr.indexOf(reader.getLocalName());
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
        writer.writeAttribute("text:name", this.name);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
