/*
 * Represents an element whose attributes and children are all dropped: reading moves past its
 * whole body, and writing emits only an empty start and end tag with the given prefix and name.
 * reset, createChildren and initDelegates do nothing, so an instance holds no state.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class OpaqueElement extends ElementBase {
    private static final FormatNameTable emptyName = new FormatNameTable("");

    @Override
    protected void reset() {
    }

    public OpaqueElement() {
        initialize();
    }

    public OpaqueElement(XmlReader reader) {

        load(reader);
    }

    /**
     * Reads no attributes, so anything on the start tag is lost on a round trip.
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
        // Each child element is skipped with its descendants; moved keeps hasNextNode from being
        // called on the node that skip has already reached.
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
