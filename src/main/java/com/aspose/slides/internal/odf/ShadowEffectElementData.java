/*
 * Holds a shadow effect: blur radius, distance, direction and one color choice. readAttributes
 * divides dist and blurRad by 12700 and dir by 60000 before storing them, and writeContent
 * multiplies back and rounds. readContent keeps whichever of six color child elements appears,
 * with a later color replacing an earlier one, and skips other children. writeContent uses the
 * stored color's name to cast its value to the matching class. Zero values and a null color are
 * left out when writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ShadowEffectElementData extends ElementBase {
    public static abstract class ElementFactory
        extends Delegate
    {
        public abstract String getDelegateId();
        public abstract ShadowEffectElementData create();
    }
    public static abstract class ElementSetter
        extends Delegate
    {
        public abstract String getDelegateId();
    }
    /**
     * The six color element names (keys 0 to 5) share this table with the three attribute names
     * (keys 6 to 8). createColor, readAttributes, readContent and writeContent all switch on these
     * indices.
     */
    private static final FormatNameTable attributeKeys = new FormatNameTable(
        "scrgbClr", //0
        "srgbClr", //1
        "hslClr", //2
        "sysClr", //3
        "schemeClr", //4
        "prstClr", //5
        "blurRad", //6
        "dist", //7
        "dir"); //8
    private float direction;
    private ColorChoice.ColorChoiceFactory addColorDelegate;
    private double blurRadius;
    private double distance;
    private ColorChoice color;

    public ShadowEffectElementData() {
        initialize();
    }

    public ShadowEffectElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Allows a single color and throws if one is already set or if the name is not one of the six
     * color elements. The new empty color is wrapped under the element name so that writeContent
     * can later dispatch on it.
     */
    private ColorChoice createColor(String localName) {
        if (color != null) {
            throw new Exception("Color already is initialized.");
        }
        switch (attributeKeys.getKey(localName)) {
            case 0:
                color = new ColorChoice("scrgbClr", new ScrgbClr());
                break;
            case 1:
                color = new ColorChoice("srgbClr", new SrgbClr());
                break;
            case 2:
                color = new ColorChoice("hslClr", new HslClr());
                break;
            case 3:
                color = new ColorChoice("sysClr", new SysClr());
                break;
            case 4:
                color = new ColorChoice("schemeClr", new SchemeClr());
                break;
            case 5:
                color = new ColorChoice("prstClr", new PresetColorElement());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", localName));
        }
        return color;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean wasRead = true;
            switch (attributeKeys.getKey(reader.getLocalName())) {
                case 7:
                    // Example: dist="38100" gives 38100 / 12700 = 3.0.
                    distance = XmlValueConverter.toDouble(reader.getValue()) / 12700.0;
                    break;
                case 8:
                    // Float division, so dir="5400000" gives 90.0f.
                    direction = XmlValueConverter.toSingle(reader.getValue()) / 60000.0f;
                    break;
                case 6:
                    blurRadius = XmlValueConverter.toDouble(reader.getValue()) / 12700.0;
                    break;
                default:
                    wasRead = false;
                    break;
            }
            // Reached for any attribute outside keys 6 to 8; the retry uses the prefixed name, and
            // unmatched attributes are ignored.
            if (!wasRead) {
                // retry with the prefixed attribute name
                switch (attributeKeys.getKey(getQualifiedName(reader))) {
                    case 7:
                        distance = XmlValueConverter.toDouble(reader.getValue()) / 12700.0;
                        break;
                    case 8:
                        direction = XmlValueConverter.toSingle(reader.getValue()) / 60000.0f;
                        break;
                    case 6:
                        blurRadius = XmlValueConverter.toDouble(reader.getValue()) / 12700.0;
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public final float getDirection() {
        return direction;
    }

    public final ColorChoice getColor() {
        return color;
    }

    @Override
    protected void reset()
    {
        // Zeros are the values writeContent omits; color is not cleared here.
        blurRadius = 0.0;
        distance = 0.0;
        direction = 0;
    }

    public final void setBlurRadius(double value) {
        blurRadius = value;
    }

    public final void setDirection(float value) {
        direction = value;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the next node
        boolean wasRead = false;
        // node type 15 is an end element, 1 an element
        while ((wasRead && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getName(), elementName))) {
            wasRead = false;
            if (reader.getNodeType() != 1) {
                continue;
            }

            // Each color child replaces the current color without the duplicate check that
            // createColor makes.
            switch (attributeKeys.getKey(reader.getLocalName())) {
                case 5:
                    color = new ColorChoice("prstClr", new PresetColorElement(reader));
                    break;
                case 4:
                    color = new ColorChoice("schemeClr", new SchemeClr(reader));
                    break;
                case 3:
                    color = new ColorChoice("sysClr", new SysClr(reader));
                    break;
                case 2:
                    color = new ColorChoice("hslClr", new HslClr(reader));
                    break;
                case 1:
                    color = new ColorChoice("srgbClr", new SrgbClr(reader));
                    break;
                case 0:
                    color = new ColorChoice("scrgbClr", new ScrgbClr(reader));
                    break;
                default:
                    reader.skip();
                    wasRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String tagName)
    {
        writer.writeStartElement(prefix, tagName, null);
        // Example: blurRadius 3.0 becomes 3.0 * 12700 = 38100 after rounding. Because zero is
        // skipped, a blurRad="0" that was read in is not written back.
        if(blurRadius != 0.0)
            writer.writeAttributeString("blurRad", XmlValueConverter.longToString(TypeChecker.toLong(MathUtil.round(blurRadius * 12700.0), 14)));
        if(distance != 0.0)
            writer.writeAttributeString("dist", XmlValueConverter.longToString(TypeChecker.toLong(MathUtil.round(distance * 12700.0), 14)));
        if(direction != 0.0f)
            writer.writeAttributeString("dir", XmlValueConverter.intToString(TypeChecker.toInt(MathUtil.round(direction * 60000.0f), 14)));
        if(color != null)
        {
            // The name chosen when the color was built selects the cast. A name outside the six
            // color element names writes no color at all.
            switch(attributeKeys.getKey(color.getName()))
            {
                case 0:
                    ((ScrgbClr)color.getValue()).writeContent("a", writer, color.getName());
                    break;

                case 1:
                    ((SrgbClr)color.getValue()).writeContent("a", writer, color.getName());
                    break;

                case 2:
                    ((HslClr)color.getValue()).writeContent("a", writer, color.getName());
                    break;

                case 3:
                    ((SysClr)color.getValue()).writeContent("a", writer, color.getName());
                    break;

                case 4:
                    ((SchemeClr)color.getValue()).writeContent("a", writer, color.getName());
                    break;

                case 5:
                    ((PresetColorElement)color.getValue()).writeContent("a", writer, color.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Routes the factory call to createColor, so a second color added this way throws.
        addColorDelegate = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String element) {
                return createColor(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_InnerShadowEffectElementData.AddColorInternal(System.String)";
            }
        };
    }

    public final void setDistance(double value) {
        distance = value;
    }

    public final ColorChoice.ColorChoiceFactory getAddColorDelegate() {
        return addColorDelegate;
    }

    public final double getBlurRadius() {
        return blurRadius;
    }

    public final double getDistance() {
        return distance;
    }
}
