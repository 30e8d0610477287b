/*
 * Holds one subtotal field of a table subtotal rule, a field number and a function name, read from
 * the element's attributes and written back as the same two attributes. The reader constructor
 * hands the reader to the inherited load. The readContent override here parses the attributes
 * first and then skips every child element until its own end tag. The no-argument constructor goes
 * through initialize instead, and since reset sets nothing, both fields keep their Java defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;

public class SubtotalField extends ElementBase {
    /**
     * Unsigned 32-bit field number held in a long so large values stay non-negative; 0 until an
     * attribute sets it.
     */
    private long fieldNumber;

    public abstract static class AddDelegate extends SimpleDelegate {
        public abstract String getDelegateId();
    }

    public abstract static class AppendDelegate extends SimpleDelegate {
        public abstract String getDelegateId();
    }

    /**
     * indexOf positions (0 field-number, 1 function) drive the switches below, so reordering the
     * entries changes which field each attribute fills.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("table:field-number",
            "table:function");

    public SubtotalField() {
        initialize();
    }

    public SubtotalField(XmlReader reader) {
        load(reader);
    }

    private String function;

    @Override
    protected void reset() {
    }

    private void readAttributes(XmlReader reader) {
        // Walks every attribute and skips namespace declarations with the xmlns prefix; a name
        // that matches neither entry under either lookup is ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean parsed = false;
            int id = attributeNames.indexOf(reader.getName());
            switch (id) {
                case 0:
                    // The mask keeps the low 32 bits, so for example "4294967295" is stored as
                    // 4294967295L rather than a negative number.
                    fieldNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    parsed = true;
                    break;
                case 1:
                    function = reader.getValue();
                    parsed = true;
                    break;
            }
            if (parsed) {
                continue;
            }
            // If the name as written didn't match, the lookup is retried with the name built by
            // getQualifiedName.
            String sameNSAttrName = getQualifiedName(reader);
            id = attributeNames.indexOf(sameNSAttrName);
            switch (id) {
                case 0:
                    fieldNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    function = reader.getValue();
                    break;
            }
        }
        // Returning to the element node lets isEmptyElement and read in readContent act on the
        // element rather than on its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String startName = reader.getLocalName();
        boolean processed = false;
        readAttributes(reader);
        // A self-closing element has no children or end tag, so reading further would run into the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        while ((processed && !reader.isEOF()) || reader.read()) {
            processed = false;
            switch (reader.getNodeType()) {
                // Node type 1 is an element start; the child is skipped whole, and processed tells
                // the loop not to call read again.
                case 1: {
                    attributeNames.indexOf(reader.getLocalName());
                    reader.skip();
                    processed = true;
                    break;
                }
                // Node type 15 is an end tag; only the one whose local name equals this element's
                // ends parsing, and others are passed over.
                case 15: {
                    if (StringOps.textEquals(reader.getLocalName(), startName))
                        return;
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Both attributes are written on every call, and field-number is written even while it is
        // still 0.
        writer.writeAttribute("table:field-number", XmlConvert.toString(fieldNumber));
        writer.writeAttribute("table:function", function);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
