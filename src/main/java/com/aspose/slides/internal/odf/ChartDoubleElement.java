/*
 * Reads and writes a chart element whose only content is a double held in its "val" attribute.
 * readContent parses the attribute through readAttributes and then skips any child elements.
 * writeContent always emits the start tag, the val attribute and the end tag. Until a val is read
 * or setValue is called, the value is the NaN set by reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ChartDoubleElement extends ElementBase {
    /**
     * A single-entry table where index 0 means "val"; readContent's switch has only a default
     * case, so every child element is skipped.
     */
    private static final FormatNameTable valueName = new FormatNameTable("val");

    private double value;

    public ChartDoubleElement() {
        initialize();
    }

    public ChartDoubleElement(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) { continue; }
            boolean isProcessed = false;
            // The plain name is tried first and then the qualified form, so "val" matches either
            // way; isProcessed stops a second parse once the first attempt has hit.
            if (!isProcessed && valueName.indexOf(reader.getName()) == 0) {
                value = parseDouble(reader.getValue());
                isProcessed = true;
            }
            if (!isProcessed && valueName.indexOf(getQualifiedName(reader)) == 0) {
                value = parseDouble(reader.getValue());
                isProcessed = true;
            }
        }
        // Moves the reader from the attributes back to the element node, so that readContent's
        // isEmptyElement check and read loop start from the element.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // NaN marks that no value is set; writeContent still writes it through formatDouble.
        value = Double.NaN;
    }

    public final void setValue(double value) {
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
        writer.writeAttribute("val", XmlValueConverter.formatDouble(value));
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final double getValue() {
        return value;
    }

    /**
     * Abstract delegate types for outside code: the setter carries only an id, while the creator
     * also builds an element.
     */
    public static abstract class ChartDoubleElementSetter extends DelegateBase {
        public abstract String getDelegateId();
    }

    public static abstract class ChartDoubleElementCreator extends DelegateBase {
        public abstract String getDelegateId();
        public abstract ChartDoubleElement create();
    }
}
