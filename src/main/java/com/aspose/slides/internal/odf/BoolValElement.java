/*
 * Reads and writes an element whose only data is a boolean val attribute. Loading hands the reader
 * to readContent, which has readAttributes parse val with XmlConvert.parseBoolean and then skips
 * every child element whole. writeContent always uses the p1710 prefix and its fixed namespace,
 * whatever prefix the caller passes, and writes val as "1" or "0".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BoolValElement extends ElementBase {

    /**
     * Holds one name, so a lookup returns 0 for val and misses for anything else.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("val");
    /**
     * Stays at Java's default of false when no val attribute is read, since reset sets nothing.
     */
    private boolean value;

    public BoolValElement() {
        initialize();
    }

    public BoolValElement(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean recognized = true;
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    value = XmlConvert.parseBoolean(reader.getValue());
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (!recognized) {
                // A name missed by local name is tried again through getQualifiedName(reader);
                // names unknown to both lookups are ignored.
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0:
                        value = XmlConvert.parseBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the read loop in readContent see the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so it is not read again
        for (boolean skipped = false; (skipped && !reader.isEOF()) || reader.read(); ) {
            skipped = false;

            if (reader.getNodeType() == /* EndElement */ 15 && StringUtil.equals(reader.getName(), elementName)) {
                return;
            }

            if (reader.getNodeType() != /* Element */ 1) {
                continue;
            }

            // The table holds no child names, so every child element and its subtree is skipped.
            switch (attributeNames.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement("p1710", localName, "http://schemas.microsoft.com/office/powerpoint/2017/10/main");
        writer.writeAttribute("val", value ? "1" : "0");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final boolean isValue() {
        return value;
    }
}
