/*
 * Stands for an element kept only by its name: loading reads past every attribute and child
 * without storing them, and writeContent emits an empty element under the prefix and name it is
 * given. Its reset, createChildren and initDelegates are empty, so instances carry no state.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainElement2 extends ElementBase {
    private static final FormatNameTable emptyName = new FormatNameTable("");

    @Override
    protected void reset() {
    }

    public PlainElement2() {
        initialize();
    }

    public PlainElement2(XmlReader reader) {

        load(reader);
    }

    /**
     * Does nothing, so attributes of the start tag are never read.
     */
    private void readHeader(XmlReader reader) {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readHeader(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean moved = false;
        // Child elements are skipped whole; while moved is true and the reader is not on an end
        // element, hasNextNode is not called, so the node skip landed on is tested next.
        while ( (moved && !reader.isEndElement()) || reader.hasNextNode()) {
            if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                moved = false;
                continue;
            }
            emptyName.indexOf(reader.getLocalName());
            reader.skip();
            moved = true;
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);


        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
