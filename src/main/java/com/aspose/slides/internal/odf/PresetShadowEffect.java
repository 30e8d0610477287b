/*
 * Holds a preset shadow: a preset code, a distance, a direction and at most one color child, read
 * from XML and written back. readAttributes converts the prst, dist and dir attributes,
 * readContent turns each recognised color child into a ColorChoice and skips anything else, and
 * writeContent reverses both steps, scaling the numbers back up. Code that builds the element by
 * hand adds its color through colorFactory, which refuses a second color, while readContent simply
 * overwrites the field. One name table serves both the color element names (positions 0 to 5) and
 * the attribute names (positions 6 to 8).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresetShadowEffect extends ElementBase
{
    /**
     * Creates an empty color of the named kind and stores it, throwing if a color is already
     * present. Only the six color names reach a constructor: prst, dist, dir and unlisted names
     * fall to the default branch, so addColor("dir") fails with "Wrong element: dir".
     */
    private ColorChoice addColor(String s)
    {
        if (color != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
        }
        ColorChoice cft;
        switch (colorElementNames.indexOf(s))
        {
            case 0:
                cft = new ColorChoice("scrgbClr", new ScrgbClr());
                break;
            case 1:
                cft = new ColorChoice("srgbClr", new SrgbClr());
                break;
            case 2:
                cft = new ColorChoice("hslClr", new HslClr());
                break;
            case 3:
                cft = new ColorChoice("sysClr", new SysClr());
                break;
            case 4:
                cft = new ColorChoice("schemeClr", new SchemeClr());
                break;
            case 5:
                cft = new ColorChoice("prstClr", new PrstClr());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", s));
        }

        color = cft;
        return color;
    }

    private static final FormatNameTable colorElementNames = new FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "prst", "dist", "dir");
    private int presetValue;
    private double distance;
    private float direction;
    private ColorChoice color;

    public abstract static class PresetShadowEffectFactory extends Delegate
    {
        public abstract String getDelegateId();
        public abstract PresetShadowEffect create();
    }

    public abstract static class PresetShadowEffectSetter extends Delegate
    {
        public abstract String getDelegateId();
    }


    public PresetShadowEffect()
    {
        initialize();
    }


    public PresetShadowEffect(XmlReader reader)
    {
        load(reader);
    }


    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean flag = true;
            switch (colorElementNames.indexOf(reader.getName()))
            {
                case 6:
                    // PresetConverter turns the preset text into its int code, and writeContent
                    // formats it back.
                    presetValue = PresetConverter.parse(reader.getValue());
                    break;
                case 7:
                    // The text is divided by 12700, so dist="25400" gives 2.0; writeContent
                    // multiplies by the same factor.
                    distance = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                case 8:
                    // Divided by 60000 as a float, so dir="5400000" gives 90.0.
                    direction = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                    break;
                default:
                    flag = false;
                    break;
            }
            if (!flag)
            {
                switch (colorElementNames.indexOf(getQualifiedName(reader)))
                {
                    case 6:
                        presetValue = PresetConverter.parse(reader.getValue());
                        break;
                    case 7:
                        distance = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                        break;
                    case 8:
                        direction = XmlConvert.toInt32(reader.getValue()) / 60000.0F;
                        break;
                }
            }
        }
        reader.moveToElement();
    }


    public final float getDirection() { return direction; }
    public final ColorChoice getColor() { return color; }


    @Override
    protected void reset()
    {
        // Only distance and direction are cleared; presetValue and color keep their values.
        distance = 0;
        direction = 0;
    }


    public final void setDistance(double value) { distance = value; }
    public final void setDirection(float value) { direction = value; }
    public final void setPresetValue(int value) { presetValue = value; }


    @Override
    protected void readContent(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // set after skip(), which already moves the reader to the next node
        boolean flag = false;
        while ((flag && !reader.isEOF()) || reader.read())
        {
            flag = false;
            if (reader.getNodeType() == 15)
            {
                if (StringUtil.areEqual(reader.getLocalName(), name))
                {
                    break;
                }
            }
            if (reader.getNodeType() == 1)
            {
                // Each color child is parsed by its own constructor from the reader and stored
                // directly, so a later color child replaces an earlier one instead of throwing as
                // addColor does.
                ColorChoice cft;
                switch (colorElementNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        cft = new ColorChoice("scrgbClr", new ScrgbClr(reader));
                        break;
                    case 1:
                        cft = new ColorChoice("srgbClr", new SrgbClr(reader));
                        break;
                    case 2:
                        cft = new ColorChoice("hslClr", new HslClr(reader));
                        break;
                    case 3:
                        cft = new ColorChoice("sysClr", new SysClr(reader));
                        break;
                    case 4:
                        cft = new ColorChoice("schemeClr", new SchemeClr(reader));
                        break;
                    case 5:
                        cft = new ColorChoice("prstClr", new PrstClr(reader));
                        break;

                    // Children that are not colors, including ones named prst, dist or dir, are
                    // skipped whole.
                    default:
                        reader.skip();
                        flag = true;
                        continue;
                }

                color = cft;
                continue;
            }
        }
    }


    @Override
    public void writeContent(String namespaceUri, XmlWriter writer, String localName)
    {
        writer.writeStartElement(namespaceUri, localName, null);
        // prst is always written, even when it was never set.
        writer.writeAttribute("prst", PresetConverter.format(presetValue));
        // Zero distance and direction are left out; otherwise the value is scaled back and
        // rounded, so distance 2.0 gives round(25400.0) and dist="25400".
        if (distance != 0)
        {
            writer.writeAttribute("dist", XmlConvert.fromInt64(TypeChecker.castToInt64(MathUtil.round((distance * 12700.0)), 14)));
        }
        if (direction != 0.0f)
        {
            writer.writeAttribute("dir", XmlConvert.fromInt32(TypeChecker.castToInt32(MathUtil.round((direction * 60000.0F)), 14)));
        }

        if (color != null)
        {
            // The cast in each branch matches the object that addColor and readContent pair with
            // that name, and the child is written in the a namespace under its own name; a color
            // whose name is not among the six writes nothing.
            switch (colorElementNames.indexOf(color.getName()))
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
                    ((PrstClr)color.getValue()).writeContent("a", writer, color.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }


    @Override
    protected void createChildren()
    {
    }


    private ColorChoice.ColorChoiceFactory colorFactory;


    @Override
    protected void initDelegates()
    {
        // colorFactory delegates to addColor, so it creates the color from its element name and
        // throws on a second call.
        colorFactory = new ColorChoice.ColorChoiceFactory()
        {
            @Override
            public ColorChoice invoke(String name)
            {
                return addColor(name);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetShadowEffectElementData.AddColorInternal(System.String)";
            }
        };
    }


    public final ColorChoice.ColorChoiceFactory getColorFactory() { return colorFactory; }
    public final int getPresetValue() { return presetValue; }
    public final double getDistance() { return distance; }
}
