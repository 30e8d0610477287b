/*
 * Reads and writes the attributes of a group transform element: offsets tx and ty, scales sx and
 * sy, flip and algn. Values are converted on the way in and back on the way out, offsets between
 * EMU and points and scales between thousandths or percent strings and percent. Every field has an
 * unset sentinel from reset (NaN or -1) that makes writeContent omit the matching attribute. Child
 * elements are read past and never stored, so a round trip keeps only these six attributes. The
 * getters and setters work on the converted values directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueParser;

public class GroupTransform extends ElementBase {
    /** The rectangle alignments (algn), numbered from 0 (tl) to 8 (br). */
    private static final EnumNames ALIGNMENTS = new EnumNames(0, new String[] {"tl", "t", "tr", "l", "ctr", "r", "bl",
            "b", "br"});
    /**
     * Indexes 0 to 5 select the switch cases in readAttributes; writeContent uses literal
     * attribute names instead of this table.
     */
    private static final FormatNameTable transformNames = new FormatNameTable("tx",
            "ty",
            "sx",
            "sy",
            "flip",
            "algn");
    /**
     * Offsets are in points; NaN means the attribute was absent.
     */
    private double offsetX;
    private double offsetY;

    public final double getOffsetY() {
        return offsetY;
    }

    public final float getScaleX() {
        return scaleX;
    }

    /**
     * Takes a value in points; Double.NaN makes writeContent leave out tx.
     */
    public final void setOffsetX(final double value) {
        offsetX = value;
    }

    /**
     * Visits each attribute once, passing over namespace declarations (prefix "xmlns"). A match on
     * the local name sets skip so the qualified-name lookup below is not tried; attributes
     * matching neither lookup are ignored without error.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean skip = false;
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            int na = transformNames.indexOf(reader.getAttributeLocalName());
            switch (na) {
                // Example: tx="127000" becomes 127000 / 12700.0 = 10.0 points.
                case 0: {
                    skip = true;
                    // offsets are kept in points (12700 EMU per point)
                    offsetX = XmlValueParser.parseLong(reader.getAttributeValue()) / 12700.0;

                    break;
                }
                case 1: {
                    skip = true;
                    offsetY = XmlValueParser.parseLong(reader.getAttributeValue()) / 12700.0;

                    break;
                }
                case 2: {
                    skip = true;
                    // A value ending in '%' is a percent ("50%" gives 50). Otherwise it is
                    // in thousandths ("50000" gives 50). An empty value throws from charAt.
                    scaleX = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%'
                            ? XmlValueParser.parseFloat(StringUtil.substring(reader.getAttributeValue(), 0,
                            reader.getAttributeValue().length()
                                    - 1))
                            : XmlValueParser.parseFloat(reader.getAttributeValue()) / 1000f;

                    break;
                }
                case 3: {
                    skip = true;
                    scaleY = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%'
                            ? XmlValueParser.parseFloat(StringUtil.substring(reader.getAttributeValue(), 0,
                            reader.getAttributeValue().length()
                                    - 1))
                            : XmlValueParser.parseFloat(reader.getAttributeValue()) / 1000f;

                    break;
                }
                case 4: {
                    skip = true;
                    flip = FlipModeConverter.fromXml(reader.getAttributeValue());
                    break;
                }
                case 5: {
                    skip = true;
                    // ALIGNMENTS gives "ctr" index 4 and "br" index 8; the index is stored as a
                    // byte.
                    align = (byte) ALIGNMENTS.indexOf(reader.getAttributeValue());
                    break;
                }
            }
            if (!skip) {
                // not matched by its local name: retry with the name resolved by the base element
                int ni = transformNames.indexOf(getQualifiedName(reader));
                switch (ni) {
                    case 0: {

                        offsetX = XmlValueParser.parseLong(reader.getAttributeValue()) / 12700.0;
                        break;
                    }
                    case 1: {

                        offsetY = XmlValueParser.parseLong(reader.getAttributeValue()) / 12700.0;
                        break;
                    }
                    case 2: {

                        scaleX = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%'
                                ? XmlValueParser.parseFloat(StringUtil.substring(reader.getAttributeValue(), 0,
                                reader.getAttributeValue().length()
                                        - 1))
                                : XmlValueParser.parseFloat(reader.getAttributeValue()) / 1000f;

                        break;
                    }
                    case 3: {

                        scaleY = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%'
                                ? XmlValueParser.parseFloat(StringUtil.substring(reader.getAttributeValue(), 0,
                                reader.getAttributeValue().length()
                                        - 1))
                                : XmlValueParser.parseFloat(reader.getAttributeValue()) / 1000f;

                        break;
                    }
                    case 4: {

                        flip = FlipModeConverter.fromXml(reader.getAttributeValue());
                        break;
                    }
                    case 5: {

                        align = (byte) ALIGNMENTS.indexOf(reader.getAttributeValue());
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, which readContent
        // needs before it checks isEmptyElement and walks the children.
        reader.moveToElement();
    }

    /**
     * Marks every field unset: NaN for offsets and scales, -1 for flip and align, the same
     * sentinels writeContent tests before writing each attribute.
     */
    @Override
    protected void reset() {
        offsetX = Double.NaN;
        offsetY = Double.NaN;
        scaleX = Float.NaN;
        scaleY = Float.NaN;
        flip = -1;
        align = -1;
    }

    public GroupTransform() {
        initialize();
    }

    public GroupTransform(XmlReader reader) {
        load(reader);
    }

    /**
     * Attributes are read first, then the body is walked only to move past it.
     */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean moved = false;
        // After reader.skip() sets moved, the condition short-circuits while the reader is not on
        // an end element, so hasNextNode is not called and the node skip reached is examined as
        // is.
        while ((moved && !reader.isEndElement()) || reader.hasNextNode()) {
            if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                moved = false;
                continue;
            }
            transformNames.indexOf(reader.getLocalName());
            reader.skip();
            moved = true;
        }
    }

    public final void setScaleY(final float value) {
        scaleY = value;
    }

    public final float getScaleY() {
        return scaleY;
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // Offsets go back to EMU with rounding, for example 1.5 points gives round(19050.0) =
        // 19050.
        if (!FloatingPointChecks.isNaN(offsetX)) {
            writer.writeAttributeString("tx",
                    XmlValueParser.toString(TypeChecker.toLong(MathUtil.round(offsetX * 12700.0), 14)));
        }
        if (!FloatingPointChecks.isNaN(offsetY)) {
            writer.writeAttributeString("ty",
                    XmlValueParser.toString(TypeChecker.toLong(MathUtil.round(offsetY * 12700.0), 14)));
        }
        if (!FloatChecks.isNaN(scaleX)) {
            // writer.usePercentage picks the string form: a scale of 50 is written as "50%" when
            // set, otherwise as round(50 * 1000) = 50000, the inverse of the parsing in
            // readAttributes.
            if (writer.usePercentage) {
                writer.writeAttributeString("sx", StringUtil.concat(XmlValueParser.formatFloat(scaleX), "%"));
            } else {
                writer.writeAttributeString("sx", XmlValueParser.formatInt(
                        TypeChecker.convertToInt(Double.valueOf(MathUtil.round(scaleX * 1000.0f)), 14)));
            }
        }
        if (!FloatChecks.isNaN(scaleY)) {
            if (writer.usePercentage) {
                writer.writeAttributeString("sy", StringUtil.concat(XmlValueParser.formatFloat(scaleY), "%"));
            } else {
                writer.writeAttributeString("sy", XmlValueParser.formatInt(
                        TypeChecker.convertToInt(Double.valueOf(MathUtil.round(scaleY * 1000.0f)), 14)));
            }
        }
        // flip goes through FlipModeConverter in both directions, so the int kept here is whatever
        // FlipModeConverter.fromXml returned.
        if (flip != -1) {
            writer.writeAttributeString("flip", FlipModeConverter.toXml(flip));
        }
        // The index is turned back into its name, so 4 writes algn="ctr".
        if (align != -1) {
            writer.writeAttributeString("algn", ALIGNMENTS.nameOf(align));
        }

        writer.writeEndElement();
    }

    /**
     * Scales are in percent and NaN when unset.
     */
    private float scaleX;
    private float scaleY;
    /**
     * flip and align use -1 as unset.
     */
    private int flip;
    private byte align;

    public final int getFlip() {
        return flip;
    }

    /**
     * Takes a value in percent: 100 writes sx as "100000", or as "100%" when the writer uses
     * percentages.
     */
    public final void setScaleX(final float value) {
        scaleX = value;
    }

    public final byte getAlign() {
        return align;
    }

    /**
     * Takes an index into ALIGNMENTS from 0 to 8, or -1 to omit algn.
     */
    public final void setAlign(final byte value) {
        align = value;
    }

    public final void setOffsetY(final double value) {
        offsetY = value;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final double getOffsetX() {
        return offsetX;
    }

    public final void setFlip(final int value) {
        flip = value;
    }
}
