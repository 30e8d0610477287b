package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueParser;

/**
 * The hue/saturation/luminance effect of a picture (a:hsl): hue in degrees (stored in
 * 60000ths of a degree), saturation and luminance changes in percent.
 */
public class HslEffect extends ElementBase {
    private static final String[] effectNames = {"hue", "sat", "lum"};

    /** The names of the hue, saturation and luminance attributes, in that order. */
    private final String[] names;
    private final FormatNameTable attributeNames;

    private float hue;
    private float saturation;
    private float luminance;

    public HslEffect() {
        this(effectNames, null);
    }

    public HslEffect(XmlReader reader) {
        this(effectNames, reader);
    }

    /**
     * An element of the same content whose attributes have the given names (hue, saturation and
     * luminance, in that order); read from the reader when there is one.
     */
    protected HslEffect(String[] names, XmlReader reader) {
        this.names = names;
        this.attributeNames = new FormatNameTable(names);
        if (reader == null) {
            initialize();
        } else {
            load(reader);
        }
    }

    @Override
    protected void reset() {
        hue = 0;
        saturation = 0;
        luminance = 0;
    }

    /**
     * Each attribute is matched by its local name first, then by its name under the standard
     * prefix. Namespace declarations are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            int index = attributeNames.indexOf(reader.getAttributeLocalName());
            if (index < 0) {
                index = attributeNames.indexOf(getQualifiedName(reader));
            }
            String value = reader.getAttributeValue();
            switch (index) {
                case 0:
                    hue = XmlValueParser.parseInt(value) / 60000.0f;
                    break;
                case 1:
                    saturation = parsePercentage(value);
                    break;
                case 2:
                    luminance = parsePercentage(value);
                    break;
            }
        }
        // Back onto the element, so the isEmptyElement check in readContent applies to it.
        reader.moveToElement();
    }

    /**
     * A percentage given either whole with a '%' suffix ("25%" gives 25) or in thousandths
     * ("25000" gives 25).
     */
    private static float parsePercentage(String value) {
        return value.charAt(value.length() - 1) == '%'
            ? XmlValueParser.parseFloat(StringUtil.substring(value, 0, value.length() - 1))
            : XmlValueParser.parseFloat(value) / 1000.0f;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
            moved = false;
            // Children carry no data here and are skipped with their subtree.
            if (reader.getNodeType() == 1) {
                reader.skip();
                moved = true;
            }
        }
    }

    /** Writes the attributes that are not 0 (the schema default). */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        if (hue != 0.0f) {
            writer.writeAttributeString(names[0], XmlValueParser.formatInt(
                TypeChecker.convertToInt(MathUtil.round(hue * 60000.0f), 14)));
        }
        if (saturation != 0.0f) {
            // usePercentage chooses between "25%" and 25 * 1000 = "25000".
            writer.writeAttributeString(names[1], writer.usePercentage
                ? StringUtil.concat(XmlValueParser.formatFloat(saturation), "%")
                : XmlValueParser.formatInt(TypeChecker.convertToInt(Double.valueOf(MathUtil.round(saturation * 1000.0f)), 14)));
        }
        if (luminance != 0.0f) {
            // usePercentage chooses between "25%" and 25 * 1000 = "25000".
            writer.writeAttributeString(names[2], writer.usePercentage
                ? StringUtil.concat(XmlValueParser.formatFloat(luminance), "%")
                : XmlValueParser.formatInt(TypeChecker.convertToInt(Double.valueOf(MathUtil.round(luminance * 1000.0f)), 14)));
        }
        writer.writeEndElement();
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

    public final void setHue(float value) {
        hue = value;
    }

    public final float getSaturation() {
        return saturation;
    }

    public final void setSaturation(float value) {
        saturation = value;
    }

    public final float getLuminance() {
        return luminance;
    }

    public final void setLuminance(float value) {
        luminance = value;
    }
}
