/*
 * Keeps only the text:name attribute of its element. readContent reads that attribute, then
 * consumes the body up to the end tag with the same local name, skipping child elements whole and
 * ignoring text. writeContent writes the element back empty, with the name as its sole attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class NamedSequenceDecl extends ElementBase {
    private String name;
    private static final FormatNameTable nameAttr = new FormatNameTable(new String[]{"text:name"});

    public NamedSequenceDecl() {
        initialize();
    }

    public NamedSequenceDecl(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Matching runs first on the reported name and falls back to getQualifiedName; xmlns-prefixed
     * attributes are skipped. If more than one attribute matches, the last value is kept.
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
        // Leaves the reader on the element itself, which the isEmptyElement check in readContent
        // depends on.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element ends here with no body to read.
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
