/*
 * Holds fourteen attributes of a VML element: five strings (type, gap, drop, distance, length) and
 * integer codes for the rest. Those codes are parsed by ExtAttributeConverter,
 * AngleAttributeConverter or BoolLiteral. readContent reads the attributes and skips all child
 * elements. writeContent writes an empty element carrying each attribute only when it differs from
 * its default. reset sets those defaults, which are 0 for every integer except lengthSpecified,
 * whose default is the parsed value of "f".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlPartReader;

public class VmlShapeTypeData extends ElementBase {
    /**
     * Default for lengthSpecified, shared by reset and writeContent; a lengthspecified value that
     * parses to this same code is not written back.
     */
    public static final int defaultLengthSpecified = BoolLiteral.parse("f");
    /**
     * A name's position here is its case number in both switches of readAttributes; for example
     * "angle" is 4 and "minusy" is 13. Reordering names without renumbering the cases would send
     * values into the wrong fields.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("v:ext", "on", "type", "gap", "angle", "dropauto", "drop", "distance", "lengthspecified", "length", "accentbar", "textborder", "minusx", "minusy");
    private int minusY;
    private int dropAuto;
    private String drop;
    private String distance;
    private int lengthSpecified;
    private int on;
    private String length;
    private int ext;
    private String type;
    private int accentBar;
    private String gap;
    private int textBorder;
    private int angle;
    private int minusX;

    /**
     * Each attribute is looked up by its reported name and, on a miss, by the name from
     * getQualifiedName; namespace declarations and unknown names are ignored. A repeated attribute
     * keeps the last value read. The reader ends on the element so readContent can test
     * isEmptyElement.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (true) {
            while (reader.moveToNextAttribute()) {
                if (!"xmlns".equals(reader.getPrefix())) {
                    boolean matched = true;
                    // v:ext goes through ExtAttributeConverter, angle through
                    // AngleAttributeConverter and the boolean-like attributes through BoolLiteral;
                    // the five string attributes are stored as given.
                    switch (attributeNames.indexOf(reader.getName())) {
                        case 0:
                            this.ext = ExtAttributeConverter.parse(reader.getValue());
                            break;
                        case 1:
                            this.on = BoolLiteral.parse(reader.getValue());
                            break;
                        case 2:
                            this.type = reader.getValue();
                            break;
                        case 3:
                            this.gap = reader.getValue();
                            break;
                        case 4:
                            this.angle = AngleAttributeConverter.parse(reader.getValue());
                            break;
                        case 5:
                            this.dropAuto = BoolLiteral.parse(reader.getValue());
                            break;
                        case 6:
                            this.drop = reader.getValue();
                            break;
                        case 7:
                            this.distance = reader.getValue();
                            break;
                        case 8:
                            this.lengthSpecified = BoolLiteral.parse(reader.getValue());
                            break;
                        case 9:
                            this.length = reader.getValue();
                            break;
                        case 10:
                            this.accentBar = BoolLiteral.parse(reader.getValue());
                            break;
                        case 11:
                            this.textBorder = BoolLiteral.parse(reader.getValue());
                            break;
                        case 12:
                            this.minusX = BoolLiteral.parse(reader.getValue());
                            break;
                        case 13:
                            this.minusY = BoolLiteral.parse(reader.getValue());
                            break;
                        default:
                            matched = false;
                    }

                    // Retry the lookup with the qualified attribute name
                    if (!matched) {
                        // Retry with the qualified name; each case must map to the same field as
                        // in the switch above.
                        switch (attributeNames.indexOf(this.getQualifiedName(reader))) {
                            case 0:
                                this.ext = ExtAttributeConverter.parse(reader.getValue());
                                break;
                            case 1:
                                this.on = BoolLiteral.parse(reader.getValue());
                                break;
                            case 2:
                                this.type = reader.getValue();
                                break;
                            case 3:
                                this.gap = reader.getValue();
                                break;
                            case 4:
                                this.angle = AngleAttributeConverter.parse(reader.getValue());
                                break;
                            case 5:
                                this.dropAuto = BoolLiteral.parse(reader.getValue());
                                break;
                            case 6:
                                this.drop = reader.getValue();
                                break;
                            case 7:
                                this.distance = reader.getValue();
                                break;
                            case 8:
                                this.lengthSpecified = BoolLiteral.parse(reader.getValue());
                                break;
                            case 9:
                                this.length = reader.getValue();
                                break;
                            case 10:
                                this.accentBar = BoolLiteral.parse(reader.getValue());
                                break;
                            case 11:
                                this.textBorder = BoolLiteral.parse(reader.getValue());
                                break;
                            case 12:
                                this.minusX = BoolLiteral.parse(reader.getValue());
                                break;
                            case 13:
                                this.minusY = BoolLiteral.parse(reader.getValue());
                        }
                    }
                }
            }

            reader.moveToElement();
            break;
        }

    }

    public VmlShapeTypeData() {
        this.initialize();
    }

    public VmlShapeTypeData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.load(reader);
    }

    /**
     * Restores the integer defaults only; the five string fields keep their current values.
     */
    @Override
    protected void reset() {
        this.ext = 0;
        this.on = 0;
        this.angle = 0;
        this.dropAuto = 0;
        this.lengthSpecified = defaultLengthSpecified;
        this.accentBar = 0;
        this.textBorder = 0;
        this.minusX = 0;
        this.minusY = 0;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (!reader.isEmptyElement()) {
            // After a skip the reader already stands on the next node
            boolean skipped = false;

            // Right after a skip the next node is examined without another read; a false read() at
            // end of input ends the loop.
            while (skipped && !reader.isEof() || reader.read()) {
                if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                    return;
                }

                skipped = false;
                // Every child element is skipped; only the attributes are kept.
                if (reader.getNodeType() == 1) {
                    attributeNames.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                }
            }
        }

    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        // Attributes are written in table order, and only v:ext carries a prefix. Strings are
        // written when non-null and integers when they differ from their default; for example an
        // angle that parsed to 0 writes no angle attribute.
        writer.writeStartElement(prefix, localName, null);
        if (this.ext != 0) {
            writer.writeAttribute("v:ext", ExtAttributeConverter.format(this.ext));
        }

        if (this.on != 0) {
            writer.writeAttribute("on", BoolLiteral.format(this.on));
        }

        if (this.type != null) {
            writer.writeAttribute("type", this.type);
        }

        if (this.gap != null) {
            writer.writeAttribute("gap", this.gap);
        }

        if (this.angle != 0) {
            writer.writeAttribute("angle", AngleAttributeConverter.format(this.angle));
        }

        if (this.dropAuto != 0) {
            writer.writeAttribute("dropauto", BoolLiteral.format(this.dropAuto));
        }

        if (this.drop != null) {
            writer.writeAttribute("drop", this.drop);
        }

        if (this.distance != null) {
            writer.writeAttribute("distance", this.distance);
        }

        // Compared with the parsed "f" default rather than with 0, matching what reset assigns.
        if (this.lengthSpecified != defaultLengthSpecified) {
            writer.writeAttribute("lengthspecified", BoolLiteral.format(this.lengthSpecified));
        }

        if (this.length != null) {
            writer.writeAttribute("length", this.length);
        }

        if (this.accentBar != 0) {
            writer.writeAttribute("accentbar", BoolLiteral.format(this.accentBar));
        }

        if (this.textBorder != 0) {
            writer.writeAttribute("textborder", BoolLiteral.format(this.textBorder));
        }

        if (this.minusX != 0) {
            writer.writeAttribute("minusx", BoolLiteral.format(this.minusX));
        }

        if (this.minusY != 0) {
            writer.writeAttribute("minusy", BoolLiteral.format(this.minusY));
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }
}
