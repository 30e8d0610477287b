/*
 * Holds a single string attribute, o:v, for an element whose content is otherwise ignored.
 * readContent stores that attribute and skips every child element. writeContent writes an empty
 * element that carries only o:v.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlPartWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlPartReader;

public class OfficeVmlData extends ElementBase {
    /**
     * One-entry table; index 0 is the only match that fills value.
     */
    private static final FormatNameTable attributeNames;
    private String value;

    /**
     * Stores o:v, trying the reported name first and then the qualified form from
     * getQualifiedName. Namespace declarations and other attributes are ignored, and the reader is
     * returned to the element so readContent can test isEmptyElement.
     */
    private void readAttributes(XmlReader reader) {
        while (true) {
            while (reader.moveToNextAttribute()) {
                if (!"xmlns".equals(reader.getPrefix())) {
                    boolean matched = true;
                    switch (attributeNames.indexOf(reader.getName())) {
                        case 0:
                            this.value = reader.getValue();
                            break;
                        default:
                            matched = false;
                    }

                    // Retry the lookup with the qualified attribute name
                    if (!matched) {
                        switch (attributeNames.indexOf(this.getQualifiedName(reader))) {
                            case 0:
                                this.value = reader.getValue();
                        }
                    }
                }
            }

            reader.moveToElement();
            break;
        }

    }

    public OfficeVmlData() {
        this.initialize();
    }

    public OfficeVmlData(XmlReader reader) {
        this.load(reader);
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (!reader.isEmptyElement()) {
            // After a skip the reader already stands on the next node
            boolean skipped = false;

            // Same advance rule as the other readers: a skipped subtree leaves the next node to be
            // examined without another read, and a false read() ends the loop.
            while (skipped && !reader.isEof() || reader.read()) {
                if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                    return;
                }

                skipped = false;
                // Every child element is skipped whole, so nothing inside the element is kept.
                if (reader.getNodeType() == 1) {
                    attributeNames.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                }
            }
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // o:v is written on every call, with no presence test on value.
        writer.writeAttribute("o:v", this.value);
        writer.writeEndElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    static {
        attributeNames = new FormatNameTable(new String[]{"o:v"});
    }
}
