/*
 * Models a legend position element holding one enumerated value, read from and written to its val
 * attribute, with the value parsed from "r" as the default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;

public class LegendPos extends ElementBase {
    public static final int defaultValue = EnumValues.parse("r");
    private static final FormatNameTable attributeNames = new FormatNameTable("val");

    private int value;

    public LegendPos() {
        initialize();
    }

    public LegendPos(XmlReader reader) {
        load(reader);
    }

    /**
     * Namespace declarations are skipped. val is matched first by the raw attribute name, then by
     * getQualifiedName, and its text goes through EnumValues.parse. moveToElement puts the reader
     * back on the element node, so the isEmptyElement check and read loop that follow see the
     * element rather than its last attribute.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean wasRead = false;
            if (attributeNames.indexOf(reader.getName()) == 0) {
                wasRead = true;
                value = EnumValues.parse(reader.getValue());
            }

            if (!wasRead && (attributeNames.indexOf(getQualifiedName(reader)) == 0)) {
                value = EnumValues.parse(reader.getValue());
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        value = defaultValue;
    }

    @Override
    protected void createChildren() {
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();
        this.readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean wasRead = false;
        while (wasRead && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == 15 // end element
                    && StringExtensions.equals(reader.getLocalName(), name)) {
                return;
            }

            wasRead = false;
            if (reader.getNodeType() == 1) { // element
                // attributeNames holds no child names and this switch has only a default branch,
                // so every child element is skipped.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    wasRead = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // The default stays implicit: an unchanged value writes a bare element with no val
        // attribute, and a read that finds no val leaves value as it was.
        if (value != defaultValue) {
            writer.writeAttribute("val", EnumValues.format(value));
        }

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    abstract public static class LegendPosFactory extends Delegate {
        abstract public LegendPos create();
    }

    abstract public static class LegendPosSetter extends Delegate {
    }

}
