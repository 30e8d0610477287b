/*
 * Reads and writes a field element that carries an optional text:fixed flag and accumulated
 * character content. readAttributes stores the flag as a tri-state byte through parseTriState.
 * readContent skips every child element and appends the value of certain node types to
 * dataStyleName. writeContent emits the flag only when it was set, followed by that text as
 * element content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class FixedFieldElement extends ElementBase {

    /**
     * With a single entry only index 0 can match; the child switch in readContent has no case, so
     * every child element is skipped.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("text:fixed");

    /**
     * Tri-state: reset sets -1 to mean absent, 1 is written as "true" and any other set value as
     * "false".
     */
    private byte fixed;
    /**
     * Holds the content gathered while reading and is written back as element text, not as an
     * attribute.
     */
    private String dataStyleName;

    public FixedFieldElement() {
        initialize();
    }

    public FixedFieldElement(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean processed = true;
            // Matched by local name first, then by the qualified name as a fallback; both branches
            // set the same field.
            switch (attributeNames.indexOf(reader.getAttributeLocalName())) {
            case 0:
                fixed = parseTriState(reader.getAttributeValue());
                break;
            default:
                processed = false;
                break;
            }
            if (!processed) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                case 0:
                    fixed = parseTriState(reader.getAttributeValue());
                    break;
                default:
                    break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        this.fixed = -1;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped subtree the reader already stands on the next node
        boolean skippedSubtree = false;
        while ((skippedSubtree && !reader.hasSkippedSubtree()) || reader.read()) {
            if (reader.getNodeType() == 15) {
                if (StringUtil.equals(reader.getName(), elementName)) {
                    break;
                }
                skippedSubtree = false;
                continue;
            }
            if (reader.getNodeType() == 1) {
                switch (attributeNames.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    skippedSubtree = true;
                    break;
                }
                continue;
            }
            skippedSubtree = false;
            // Each node of type 3, 13 or 14 appends reader.getAttributeValue() to what was
            // gathered so far, so several such nodes are joined in document order.
            if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                String source = this.dataStyleName;
                String value = reader.getAttributeValue();
                this.dataStyleName = StringUtil.concat(source, value);
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String tag) {
        writer.writeStartElement(prefix, tag, null);
        // Omitted when unset, so an element read without text:fixed is written back without it.
        if (fixed != -1) {
            writer.writeAttributeString("text:fixed", fixed == 1 ? "true" : "false");
        }
        if (this.dataStyleName != null) {
            writer.writeString(this.dataStyleName);
        }
        writer.writeEndElement();
    }
}
