/*
 * Holds a hue effect's two attributes, hue in degrees and amt in percent, converting them from
 * their XML units when read and back when written. readAttributes parses them, readContent reads
 * past any child elements without keeping them, and writeContent emits only non-zero values. Zero
 * is the default from reset, so an attribute given as 0 and one that is absent load the same, and
 * neither is written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueParser;

public class HueEffect extends ElementBase {
    /**
     * Index 0 is hue and 1 is amt, matching the switch cases in readAttributes.
     */
    private static final FormatNameTable hueNames = new FormatNameTable("hue",
        "amt");

    @Override
    protected void reset() {
        hue = 0;
        amount = 0;
    }

    public HueEffect() {
        initialize();
    }

    public HueEffect(XmlReader reader) {

        load(reader);
    }

    /**
     * Attributes with prefix "xmlns" are passed over; a match on the local name sets skip so the
     * qualified-name retry below is not made, and unmatched names are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            boolean skip = false;
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            int na = hueNames.indexOf(reader.getAttributeLocalName());
            switch (na) {
                // Example: hue="5400000" gives 5400000 / 60000 = 90 degrees.
                case 0: {
                    skip = true;
                    // hue is stored in 60000ths of a degree
                    hue = XmlValueParser.parseInt(reader.getAttributeValue()) / 60000.0f;

                    break;
                }
                case 1: {
                    skip = true;
                    // A '%' suffix means a percent ("25%" gives 25). Otherwise the value is
                    // divided by 1000 ("25000" gives 25). An empty value throws from charAt.
                    amount = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%'
                        ? XmlValueParser.parseFloat(StringUtil.substring(reader.getAttributeValue(), 0,
                            reader.getAttributeValue().length()
                                - 1))
                        : XmlValueParser.parseFloat(reader.getAttributeValue()) / 1000.0f;

                    break;
                }
            }
            if (!skip) {
                // not matched by its local name: retry with the name resolved by the base element
                int ni = hueNames.indexOf(getQualifiedName(reader));
                switch (ni) {
                    case 0: {

                        hue = XmlValueParser.parseInt(reader.getAttributeValue()) / 60000.0f;
                        break;
                    }
                    case 1: {

                        amount = reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%'
                            ? XmlValueParser.parseFloat(StringUtil.substring(reader.getAttributeValue(), 0,
                                reader.getAttributeValue().length()
                                    - 1))
                            : XmlValueParser.parseFloat(reader.getAttributeValue()) / 1000.0f;

                        break;
                    }
                }
            }
        }
        // Moves back from the last attribute to the element so readContent can test isEmptyElement
        // and walk the children.
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean moved = false;
        // moved is set after reader.skip(); while it is true and the reader is not on an end
        // element, hasNextNode is not called, so the node skip reached is examined next.
        while ( (moved && !reader.isEndElement()) || reader.hasNextNode()) {
            if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                moved = false;
                continue;
            }
            hueNames.indexOf(reader.getLocalName());
            reader.skip();
            moved = true;
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // Degrees go back to 60000ths with rounding: 90 writes hue="5400000".
        if (hue != 0.0f) {
            writer.writeAttributeString("hue", XmlValueParser.formatInt(
                TypeChecker.convertToInt(MathUtil.round(hue * 60000.0f), 14)));
        }
        if (amount != 0.0f) {
            // With usePercentage an amount of 25 writes "25%"; otherwise round(25 * 1000) gives
            // "25000".
            if (writer.usePercentage) {
                writer.writeAttributeString("amt", StringUtil.concat(XmlValueParser.formatFloat(amount), "%"));
            } else {
                writer.writeAttributeString("amt", XmlValueParser.formatInt(
                    TypeChecker.convertToInt(Double.valueOf(MathUtil.round(amount * 1000.0f)), 14)));
            }
        }

        writer.writeEndElement();
    }

    /**
     * Degrees; 0 means the attribute is not written.
     */
    private float hue;

    public final void setHue(float value) {
        hue = value;
    }

    /**
     * Percent; 0 means the attribute is not written.
     */
    private float amount;
    public final float getAmount() {
        return amount;
    }

    public final void setAmount(float value) {
        amount = value;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final float getHue() {
        return hue;

    }

}
