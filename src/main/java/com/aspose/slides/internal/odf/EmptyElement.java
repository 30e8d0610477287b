/*
 * Reads an element while ignoring its attributes and every child element, and writes it back as an
 * empty element under the given prefix and name. readContent still consumes everything up to the
 * matching end tag, so the caller's reader resumes after this element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElement extends ElementBase2 {
    @Override protected void reset() {
    }
    private static final FormatNameTable attributeNames = new FormatNameTable("");


    public EmptyElement() {
        super();
        this.initialize();

    }

    public EmptyElement(XmlReader reader) {
        super();
        this.load(reader);
    }

    @Override protected void createChildren() {
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();
        this.readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean nodeRead = false;
        // Loops until an end tag (node type 15) whose local name equals this element's. Child
        // elements (node type 1) are skipped whole, so a nested element with the same name cannot
        // end the loop early.
        while ((nodeRead && !reader.isEOF() || reader.read())
                    && (reader.getNodeType() != 15
                    || !StringUtil.areEqual(reader.getLocalName(), name))) {
            nodeRead = false;

            switch (reader.getNodeType()) {
                case 1:
                    attributeNames.indexOf(reader.getLocalName());
                    reader.skip();
                    nodeRead = true;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        // Nothing is stored, so nothing but the start and end tags is written.
        writer.writeStartElement(prefix, name, null);

        writer.writeEndElement();
    }

    @Override protected void initDelegates() {
    }

}
