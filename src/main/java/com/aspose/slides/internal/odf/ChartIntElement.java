package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Chart element that holds a single value in its "val" attribute, kept as the int ValueConverter5
 * gives it (the position of an axis, c:axPos); any child elements are skipped on read and never
 * written.
 */
public class ChartIntElement extends ElementBase2 {
    private static final FormatNameTable valueName = new FormatNameTable("val");

    private int value;

    public ChartIntElement() {
        initialize();
    }

    public ChartIntElement(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) { continue; }
            boolean isProcessed = false;
            // Tried first by qualified name, then by local name, so a prefixed val also sets the
            // value; if several attributes match, the last one read wins.
            if (!isProcessed && valueName.indexOf(reader.getName()) == 0) {
                value = ValueConverter5.parseInt(reader.getValue());
                isProcessed = true;
            }
            if (!isProcessed && valueName.indexOf(getQualifiedName(reader)) == 0) {
                value = ValueConverter5.parseInt(reader.getValue());
                isProcessed = true;
            }
        }
        // Returns from the attributes to the element itself, which the empty-element test and the
        // read loop below depend on.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String expectedName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node, so it reads only when nothing was skipped.
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), expectedName)) {
                return;
            } else if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so every child element is skipped with its
                // subtree.
                switch (valueName.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // Written unconditionally, so an element whose value was never read or set writes val 0.
        writer.writeAttribute("val", ValueConverter5.formatInt(value));
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final int getValue() {
        return value;
    }
}
