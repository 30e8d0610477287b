/*
 * Holds one integer read from an element's val attribute and writes it back as an empty element
 * carrying only that attribute. Child elements are skipped when reading and are never written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IntegerConverter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReaderBase;

public class IntValElementData extends ElementBase2 {
    /**
     * Single-entry table: index 0 means the attribute is val.
     */
    private static final FormatNameTable valueNames = new FormatNameTable("val");
    private int value;

    public IntValElementData() {
        initialize();
    }

    public IntValElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Namespace declarations are skipped. An attribute matches val by the name as written, or
     * failing that by getQualifiedName, and a match parses its value into the field. Without a val
     * attribute the field keeps its previous value.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            int matched = 1;
            if (valueNames.indexOf(reader.getName()) != 0) {
                matched = 0;
            } else {
                value = IntegerConverter.parse(reader.getValue());
            }
            if (matched == 0 && valueNames.indexOf(getQualifiedName(reader)) == 0) {
                value = IntegerConverter.parse(reader.getValue());
            }
        }
        // Returns the reader from the attributes to the element, so the isEmptyElement check in
        // readContent applies to the element.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Zero is what writeContent emits if no val attribute is read after this.
        value = 0;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set when a child was skipped and the reader already stands on the following node.
        boolean positioned = false;
        while ((positioned && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            positioned = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // The lookup result is unused: every child element, known or not, is skipped whole.
            valueNames.indexOf(reader.getLocalName());
            reader.skip();
            positioned = true;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        // Uses the caller's prefix with no namespace URI, unlike the chart-space element, which
        // fixes its own.
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttribute("val", IntegerConverter.format(value));
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public abstract static class ValueSetterBase extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class ValueAdderBase extends DelegateBase {
        public abstract String getDelegateId();
    }
}
