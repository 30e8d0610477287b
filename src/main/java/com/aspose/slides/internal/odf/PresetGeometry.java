/*
 * Holds a preset shape geometry: a preset name and horizontal and vertical flip flags. readContent
 * reads prst, invX and invY through readAttributes and skips every child element. writeContent
 * writes prst only when it is set, and each flip flag only when it is true, so a false flag
 * produces no attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresetGeometry extends ElementBase {

    /**
     * Index order 0, 1, 2 matches the case labels in readAttributes.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("prst", "invX", "invY");
    /**
     * Stays null until a prst attribute or setPreset supplies a name; reset does not touch it.
     */
    private String preset;
    private boolean invertY;
    private boolean invertX;

    public PresetGeometry() {
        initialize();
    }

    public PresetGeometry(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean recognized = true;
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Names not found by local name are retried through getQualifiedName(reader). Names unknown
            // to both lookups are ignored.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // The name is kept as raw text and is not checked against any list of presets.
                    preset = reader.getValue();
                    break;
                case 1:
                    invertX = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case 2:
                    invertY = XmlConvert.parseBoolean(reader.getValue());
                    break;
                default:
                    recognized = false;
                    break;
            }
            if (!recognized) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0:
                        preset = reader.getValue();
                        break;
                    case 1:
                        invertX = XmlConvert.parseBoolean(reader.getValue());
                        break;
                    case 2:
                        invertY = XmlConvert.parseBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Both flags return to false, while the preset name keeps whatever value it had.
        invertX = false;
        invertY = false;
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

            // The table holds only attribute names and matching here uses the full name, so each
            // child element and its subtree is skipped.
            switch (attributeNames.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    public final void setPreset(String value) {
        preset = value;
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        // Opens the element with the caller's prefix and a null namespace; the attributes that
        // follow are optional.
        writer.writeStartElement(prefix, localName, null);
        if (preset != null)
            writer.writeAttribute("prst", preset);
        if (invertX)
            writer.writeAttribute("invX", invertX ? "1" : "0");
        if (invertY)
            writer.writeAttribute("invY", invertY ? "1" : "0");
        writer.writeEndElement();
    }

    public final void setInvertX(boolean value) {
        invertX = value;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final String getPreset() {
        return preset;
    }

    public final boolean isInvertX() {
        return invertX;
    }
}
