/*
 * Converts a colour between IColorFormat and the colour elements scrgbClr, srgbClr, hslClr,
 * sysClr, schemeClr and prstClr, together with the transforms each one carries. Writing goes from
 * writeColorFormat or writeColor into writeColorElement. That method picks the element from the
 * colour type, fills it, and then adds one transform child per colour operation through the
 * element's transform factory. Reading goes from readColorFormat into readColorElement, which sets
 * the format from the element and passes its transforms to readColorTransforms, or to
 * readXmlTransforms when a sysClr or prstClr is held as XML text. Both directions share
 * colorTransformNames, where the index of a name is the operation type.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ColorConverter
{
    /**
     * Position matters here: the index of a name is its IColorOperation type. So comp, inv and
     * gray are 2 to 4, hue and hueOff are 8 and 9, and gamma and invGamma are 26 and 27, and the
     * switches and helpers below test these numbers directly. Inserting or reordering names would
     * shift every type.
     */
    private static final com.aspose.slides.internal.images.NameList colorTransformNames = new com.aspose.slides.internal.images.NameList(new String[] { "tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma" });

    /**
     * The element is created through the factory only when there is a colour to write. A null
     * format or colour type -1 leaves dest untouched, so no empty element is made.
     */
    public static void writeColorFormat(IColorFormat srcColorFormat, com.aspose.slides.internal.odf.ColorElementData.ColorFactory dest)
    {
        if (srcColorFormat == null || srcColorFormat.getColorType() == -1)
            return;
        writeColor(srcColorFormat, dest.create());
    }

    /**
     * A null colorElem leaves ret exactly as it was.
     */
    public static void readColorFormat(IColorFormat ret, com.aspose.slides.internal.odf.ColorElementData colorElem)
    {
        if (colorElem == null)
            return;

        readColorElement(ret, colorElem.getColor());
    }

    /**
     * Asks createColor for the element named after the colour type, fills it, and keeps that
     * element's transform factory in createTransform so the loop after the switch can add
     * transforms under it. The sysClr and prstClr branches that build their element from XML text
     * return early, because colorXml has already written the transforms into that text.
     */
    public static void writeColorElement(IColorFormat srcColorFormat, com.aspose.slides.internal.odf.NamedValue.CreateNamedValueDelegate createColor)
    {
        if (srcColorFormat == null || srcColorFormat.getColorType() == -1)
            return;

        com.aspose.slides.internal.odf.NamedValue.CreateNamedValueDelegate createTransform = null;

        // Types 1, 2, 4, 3 and 5 map to scrgbClr, hslClr, sysClr, schemeClr and prstClr; every
        // other type is written as srgbClr.
        switch (srcColorFormat.getColorType())
        {
            case 1:
            {
                float r;
                float g;
                float b;
                com.aspose.slides.internal.odf.ScRgbColorElement color = (com.aspose.slides.internal.odf.ScRgbColorElement)createColor.invoke("scrgbClr").getValueAsParsableElement();
                createTransform = color.getTransformFactory();
                {
                    r = srcColorFormat.getFloatR();
                    g = srcColorFormat.getFloatG();
                    b = srcColorFormat.getFloatB();
                    float[] rRef = { r };
                    float[] gRef = { g };
                    float[] bRef = { b };
                    // The components are converted in place through the one-element arrays and
                    // then stored as percentages, so 0.5 after conversion is written as 50.
                    com.aspose.slides.internal.images.ColorSpace.toLinearRgb(rRef, gRef, bRef);
                    r = rRef[0];
                    g = gRef[0];
                    b = bRef[0];
                }
                color.setRed(r * 100f);
                color.setGreen(g * 100f);
                color.setBlue(b * 100f);
                break;
            }

            case 2:
            {
                com.aspose.slides.internal.odf.HslClr color = (com.aspose.slides.internal.odf.HslClr)createColor.invoke("hslClr").getValueAsParsableElement();
                createTransform = color.getTransformFactory().toNamedValueFactory();
                // The hue is brought into the range 0 to 360: -30 stays -30 after % 360 and then
                // becomes 330, while 400 becomes 40. Saturation and luminance are fractions scaled
                // to percentages, so 0.5 becomes 50.
                float hue = srcColorFormat.getHue() % 360;
                color.setHue(hue >= 0 ? hue : hue + 360);
                color.setSat(srcColorFormat.getSaturation() * 100);
                color.setLum(srcColorFormat.getLuminance() * 100);
                break;
            }

            case 4:
            {
                com.aspose.slides.internal.odf.NamedValue node = createColor.invoke("sysClr");
                // When the factory yields something other than a ColorElementData2, the node's
                // value is replaced by a SysClr parsed from text. That text holds val, lastClr as
                // six hex digits, and the transforms, and the method returns before the transform
                // loop.
                if (!(node.getValueAsParsableElement() instanceof com.aspose.slides.internal.odf.ColorElementData2))
                {
                    // A container that keeps the colour as read (SysClr) takes it from XML text.
                    com.aspose.slides.internal.graphics.ArgbColor lastColor = ((ColorFormat)srcColorFormat).getHolder().getColor().unwrap();
                    node.setValue(new com.aspose.slides.internal.odf.SysClr(ElementXml.open(colorXml("sysClr",
                        ElementXml.attribute("val", com.aspose.slides.internal.odf.IntValueConverter.format(srcColorFormat.getSystemColor()))
                        + ElementXml.attribute("lastClr", hexRgb(lastColor.getRed() & 0xFF, lastColor.getGreen() & 0xFF, lastColor.getBlue() & 0xFF)),
                        srcColorFormat))));
                    return;
                }
                com.aspose.slides.internal.odf.ColorElementData2 color = (com.aspose.slides.internal.odf.ColorElementData2)node.getValueAsParsableElement();
                createTransform = color.getTransformFactory();
                color.setValue(srcColorFormat.getSystemColor());
                // lastClr is packed as 0xRRGGBB with no alpha, so red 0x12, green 0x34 and blue
                // 0x56 give 0x123456. Each byte is masked with 0xFF so that a negative byte adds
                // no sign bits.
                com.aspose.slides.internal.graphics.ArgbColor systemColor = ((ColorFormat)srcColorFormat).getHolder().getColor().unwrap();
                color.setLastColor(
                    (0xFFFFFFFFL
                    & (0xFFFFFFFFL & ((systemColor.getRed() & 0xFF) << 16)
                    + (0xFFFFFFFFL & ((systemColor.getGreen() & 0xFF) << 8)))
                    + (systemColor.getBlue() & 0xFF)));
                break;
            }

            case 3:
            {
                // Only the scheme value is written for a scheme colour.
                com.aspose.slides.internal.odf.SchemeClr color = (com.aspose.slides.internal.odf.SchemeClr)createColor.invoke("schemeClr").getValueAsParsableElement();
                createTransform = color.getTransformFactory().toNamedValueFactory();
                color.setValue(srcColorFormat.getSchemeColor());
                break;
            }

            case 5:
            {
                com.aspose.slides.internal.odf.NamedValue node = createColor.invoke("prstClr");
                // As with sysClr, a factory that does not yield a PresetColorElement gets a
                // PrstClr parsed from text holding val and the transforms, and the method returns
                // here.
                if (!(node.getValueAsParsableElement() instanceof com.aspose.slides.internal.odf.PresetColorElement))
                {
                    // A container that keeps the colour as read (PrstClr) takes it from XML text.
                    node.setValue(new com.aspose.slides.internal.odf.PrstClr(ElementXml.open(colorXml("prstClr",
                        ElementXml.attribute("val", com.aspose.slides.internal.odf.IntConverter.format(srcColorFormat.getPresetColor())),
                        srcColorFormat))));
                    return;
                }
                com.aspose.slides.internal.odf.PresetColorElement color = (com.aspose.slides.internal.odf.PresetColorElement)node.getValueAsParsableElement();
                createTransform = color.getTransformFactory();
                color.setValue(srcColorFormat.getPresetColor());
                break;
            }

            default: {
                // R, G and B are packed the same way as lastClr, so 255, 128 and 0 give 0xFF8000.
                com.aspose.slides.internal.odf.SrgbClr color = (com.aspose.slides.internal.odf.SrgbClr)createColor.invoke("srgbClr").getValueAsParsableElement();
                createTransform = color.getFactory().toNamedValueFactory();
                color.setValue(
                    (0xFFFFFFFFL
                    & (0xFFFFFFFFL & ((srcColorFormat.getR() & 0xFF) << 16)
                    + (0xFFFFFFFFL & ((srcColorFormat.getG() & 0xFF) << 8)))
                    + (srcColorFormat.getB() & 0xFF)));
                break;
            }
        }

        // Transforms are added in list order, each as a child named by its operation type.
        Iterator iterator = srcColorFormat.getColorTransform().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IColorOperation transform = (IColorOperation)iterator.next();
                // The child is created before its value is set, so a transform without a value
                // still appears as an empty element.
                com.aspose.slides.internal.odf.NamedValue valueTypes = createTransform.invoke(colorTransformNames.getName(transform.getOperationType()));
                float value = 0;
                switch (transform.getOperationType())
                {
                    // comp, inv and gray carry no value.
                    case 2:
                    case 3:
                    case 4:
                    {
                        break;
                    }

                    // hue and hueOff store their parameter unchanged in a MinutesValue; the cast
                    // throws for any other value type.
                    case 8:
                    case 9:
                    {
                        ((com.aspose.slides.internal.odf.MinutesValue)valueTypes.getValueAsParsableElement()).setMinutes(transform.getParameter());
                        break;
                    }

                    // gamma and invGamma carry no value.
                    case 26:
                    case 27:
                    {
                        break;
                    }

                    // All other transforms hold fractions, which are written as percentages: 0.25
                    // becomes 25.
                    default: {
                        { value = transform.getParameter(); }
                        setPercentValue(valueTypes, value * 100);
                        break;
                    }
                }
            }
        }
        finally
        {
            // This runs even when a cast above throws, so an iterator that is IDisposable is
            // released either way.
            if (iterator instanceof IDisposable)
                ((IDisposable)iterator).dispose();
        }
    }

    /**
     * Reads the element chosen by the index of its name in colorElementNames, then reads its
     * transforms, replacing those ret held. ret must be a ColorFormat because it is cast. An
     * unknown name throws an Exception that quotes the name.
     */
    public static void readColorElement(IColorFormat ret, com.aspose.slides.internal.odf.NamedValue colorElem)
    {
        if (colorElem == null)
            return;

        com.aspose.slides.ColorFormat colorFormat = ((ColorFormat)ret);
        com.aspose.slides.internal.odf.NamedValue[] colorTransformList = null;
        switch (colorElementNames.indexOf(colorElem.getName()))
        {
            case 1: {
                com.aspose.slides.internal.odf.SrgbClr srgbClr = (com.aspose.slides.internal.odf.SrgbClr)colorElem.getValueAsParsableElement();
                // srgbClr is unpacked from 0xRRGGBB. For 0x123456, the value 0x12 goes to
                // setFloatValue, 0x34 to setFloatScale and 0x56 to setFloatAlphaValue, each masked
                // to the range 0 to 255.
                colorFormat.setIntValue(0);
                {
                    int value = (int)(srgbClr.getValue() & 0xFFFFFFFFL);
                    colorFormat.setFloatValue((byte)((value >> 16 & 0xFF) & 0xFFFFFFFFL) & 0xFF);
                    colorFormat.setFloatScale((byte)(((value >> 8) & 0xFF) & 0xFFFFFFFFL) & 0xFF);
                    colorFormat.setFloatAlphaValue((byte)((value & 0xFF) & 0xFFFFFFFFL) & 0xFF);
                }
                colorTransformList = srgbClr.getTransforms();
                break;
            }

            case 0: {
                com.aspose.slides.internal.odf.ScRgbColorElement scrgbClr = (com.aspose.slides.internal.odf.ScRgbColorElement)colorElem.getValueAsParsableElement();
                // The percentages are turned back into fractions and converted with toSrgb, where
                // writing uses toLinearRgb.
                colorFormat.setIntValue(1);
                {
                    float r = scrgbClr.getRed() / 100f;
                    float g = scrgbClr.getGreen() / 100f;
                    float b = scrgbClr.getBlue() / 100f;
                    float[] rRef = { r };
                    float[] gRef = { g };
                    float[] bRef = { b };
                    com.aspose.slides.internal.images.ColorSpace.toSrgb(rRef, gRef, bRef);
                    r = rRef[0];
                    g = gRef[0];
                    b = bRef[0];
                    colorFormat.setFloatValue(r);
                    colorFormat.setFloatScale(g);
                    colorFormat.setFloatAlphaValue(b);
                }
                colorTransformList = scrgbClr.getTransforms();
                break;
            }

            case 2: {
                com.aspose.slides.internal.odf.HslClr hslClr = (com.aspose.slides.internal.odf.HslClr)colorElem.getValueAsParsableElement();
                colorFormat.setIntValue(2);
                // The hue is brought into the range 0 to 360 as when writing, and saturation and
                // luminance go from percentages back to fractions (50 becomes 0.5).
                float hue = hslClr.getHue() % 360;
                colorFormat.setFloatValue(hue >= 0 ? hue : hue + 360);
                colorFormat.setFloatScale(hslClr.getSat() / 100f);
                colorFormat.setFloatAlphaValue(hslClr.getLum() / 100f);
                colorTransformList = hslClr.getTransforms();
                break;
            }

            case 3: {
                // A sysClr held as XML text is read from that text and the method returns. Its
                // transforms go through readXmlTransforms rather than readColorTransforms.
                if (!(colorElem.getValueAsParsableElement() instanceof com.aspose.slides.internal.odf.ColorElementData2))
                {
                    // A SysClr keeps the colour as read: its val, lastClr and transforms are taken
                    // from its XML.
                    com.aspose.slides.ms.System.Xml.XmlElement sysXml = ElementXml.toElement(colorElem.getValueAsParsableElement(), "sysClr");
                    ret.setSystemColor(com.aspose.slides.internal.odf.IntValueConverter.parse(sysXml.getAttribute("val")));
                    // A lastClr of length 0 gives 0. Otherwise its digits are parsed with radix
                    // 16, so FF8000 becomes red 255, green 128 and blue 0.
                    int srgb = sysXml.getAttribute("lastClr").length() == 0 ? 0 : Integer.parseInt(sysXml.getAttribute("lastClr"), 16);
                    colorFormat.getHolder().setColor(com.aspose.slides.internal.graphics.ArgbColor.fromRgb(
                        (srgb >> 16) & 0xff, (srgb >> 8) & 0xff, srgb & 0xff).unwrap());
                    readXmlTransforms(ret, sysXml);
                    return;
                }
                com.aspose.slides.internal.odf.ColorElementData2 sysClr = (com.aspose.slides.internal.odf.ColorElementData2)colorElem.getValueAsParsableElement();
                ret.setSystemColor(sysClr.getValue());
                {
                    // lastClr is unpacked from 0xRRGGBB into red, green and blue for the holder's
                    // colour.
                    int srgb = (int)sysClr.getLastColor();
                    colorFormat.getHolder().setColor(com.aspose.slides.internal.graphics.ArgbColor.fromRgb(
                        ((byte)(srgb >> 16)) & 0xff,
                        ((byte)(srgb >> 8 & 0xFF)) & 0xff,
                        ((byte)(srgb & 0xFF)) & 0xff).unwrap());
                }
                colorTransformList = sysClr.getTransforms();
                break;
            }

            case 4: {
                com.aspose.slides.internal.odf.SchemeClr schemeClr = (com.aspose.slides.internal.odf.SchemeClr)colorElem.getValueAsParsableElement();
                // Only the scheme value is set from a schemeClr.
                ret.setSchemeColor(schemeClr.getValue());
                colorTransformList = schemeClr.getTransforms();
                break;
            }

            case 5:
            {
                // A prstClr held as XML text is read from that text the same way as sysClr above.
                if (!(colorElem.getValueAsParsableElement() instanceof com.aspose.slides.internal.odf.PresetColorElement))
                {
                    // A PrstClr keeps the colour as read: its val and transforms are taken from
                    // its XML.
                    com.aspose.slides.ms.System.Xml.XmlElement prstXml = ElementXml.toElement(colorElem.getValueAsParsableElement(), "prstClr");
                    ret.setPresetColor(com.aspose.slides.internal.odf.IntConverter.parse(prstXml.getAttribute("val")));
                    readXmlTransforms(ret, prstXml);
                    return;
                }
                com.aspose.slides.internal.odf.PresetColorElement prstClr = (com.aspose.slides.internal.odf.PresetColorElement)colorElem.getValueAsParsableElement();
                ret.setPresetColor(prstClr.getValue());
                colorTransformList = prstClr.getTransformArray();
                break;
            }

            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"", colorElem.getName(), "\""));
        }

        // This is reached only from the cases that break, and each of those has set
        // colorTransformList.
        readColorTransforms(ret, colorTransformList);
    }

    /**
     * Clears ret's transforms, then adds one per element in order, its type being the index of its
     * name in colorTransformNames. hue and hueOff take the MinutesValue unchanged and throw on any
     * other value type. comp, inv, gray, gamma and invGamma get 0. The rest are percentages turned
     * into fractions, so 25 becomes 0.25.
     */
    public static void readColorTransforms(IColorFormat ret, com.aspose.slides.internal.odf.NamedValue[] colorElemArray)
    {
        ret.getColorTransform().clear();
        for (com.aspose.slides.internal.odf.NamedValue value : colorElemArray)
        {
            float parameter = 0;
            switch (colorTransformNames.indexOf(value.getName()))
            {
                case 2:
                case 3:
                case 4: {
                    break;
                }

                case 8:
                case 9: {
                    if (!(value.getValueAsParsableElement() instanceof com.aspose.slides.internal.odf.MinutesValue))
                        throw new com.aspose.slides.exceptions.Exception();

                    parameter = ((com.aspose.slides.internal.odf.MinutesValue)value.getValueAsParsableElement()).getMinutes();
                    break;
                }

                case 26:
                case 27: {
                    break;
                }

                default:
                {
                    parameter = percentValue(value) / 100f;
                    break;
                }
            }

            ret.getColorTransform().add(colorTransformNames.indexOf(value.getName()), parameter);
        }
    }

    /**
     * Writes into the colour slot that dest's factory provides.
     */
    public static void writeColor(IColorFormat srcColorFormat, com.aspose.slides.internal.odf.ColorElementData dest)
    {
        writeColorElement(srcColorFormat, dest.getColorFactory());
    }

    /**
     * The percentage a transform holds (25 for a quarter). The colour elements keep it in a
     * ValueTransform or in a ColorModifier; a ColorModifier keeps it to itself and is read through
     * its XML (see ElementXml), where val stands in thousandths of a percent or as "25%". Any other
     * value type throws.
     */
    private static float percentValue(com.aspose.slides.internal.odf.NamedValue transform)
    {
        com.aspose.slides.internal.odf.ElementBase element = transform.getValueAsParsableElement();
        if (element instanceof com.aspose.slides.internal.odf.ValueTransform)
            return ((com.aspose.slides.internal.odf.ValueTransform)element).getValue();
        if (!(element instanceof com.aspose.slides.internal.odf.ColorModifier))
            throw new com.aspose.slides.exceptions.Exception();
        // val is read from the element's XML under the transform's own name.
        return parsePercent(ElementXml.toElement(element, transform.getName()).getAttribute("val"));
    }

    /**
     * Sets the percentage of a transform made by a colour element's factory: a ValueTransform
     * takes it, a ColorModifier, which has no setter, is replaced by one read from XML text.
     */
    private static void setPercentValue(com.aspose.slides.internal.odf.NamedValue transform, float percent)
    {
        com.aspose.slides.internal.odf.ElementBase element = transform.getValueAsParsableElement();
        if (element instanceof com.aspose.slides.internal.odf.ValueTransform)
        {
            ((com.aspose.slides.internal.odf.ValueTransform)element).setValue(percent);
            return;
        }
        if (!(element instanceof com.aspose.slides.internal.odf.ColorModifier))
            throw new com.aspose.slides.exceptions.Exception();
        // The replacement holds val in thousandths of a percent, rounded, so 25 becomes 25000 and
        // 12.3456 becomes 12346.
        transform.setValue(new com.aspose.slides.internal.odf.ColorModifier(ElementXml.open(
            "<a:" + transform.getName() + ElementXml.attribute("val", Integer.toString(Math.round(percent * 1000f))) + "/>")));
    }

    /** A val in thousandths of a percent ("25000") or in percent ("25%"), as a percentage. */
    private static float parsePercent(String value)
    {
        // A trailing % marks a plain percentage; otherwise the number is in thousandths of a
        // percent.
        if (value.endsWith("%"))
            return com.aspose.slides.ms.System.Xml.XmlConvert.toSingle(value.substring(0, value.length() - 1));
        return com.aspose.slides.ms.System.Xml.XmlConvert.toSingle(value) / 1000f;
    }

    /**
     * Reads the transforms of a colour element kept as XML (its child elements), as
     * readColorTransforms reads those of the typed elements: hue and hueOff in 60000ths of a
     * degree, comp, inv, gray, gamma and invGamma without a value, the others as percentages.
     * Children that name no transform are left out.
     */
    private static void readXmlTransforms(IColorFormat ret, com.aspose.slides.ms.System.Xml.XmlElement color)
    {
        ret.getColorTransform().clear();
        // Only element children count, so text and comment nodes are skipped. As an example, val
        // 5400000 on hue gives 90, and val 25000 on lumMod gives 0.25.
        for (com.aspose.slides.ms.System.Xml.XmlNode node = color.getFirstChild(); node != null; node = node.getNextSibling())
        {
            if (!(node instanceof com.aspose.slides.ms.System.Xml.XmlElement))
                continue;
            int type = colorTransformNames.indexOf(node.getLocalName());
            if (type < 0)
                continue;
            String value = ((com.aspose.slides.ms.System.Xml.XmlElement)node).getAttribute("val");
            float parameter = 0;
            if (isAngleTransform(type))
                parameter = com.aspose.slides.ms.System.Xml.XmlConvert.toSingle(value) / 60000f;
            else if (!isValuelessTransform(type))
                parameter = parsePercent(value) / 100f;
            ret.getColorTransform().add(type, parameter);
        }
    }

    /**
     * The XML text of a colour element kept as read (prstClr, sysClr): its attributes, then one
     * child a transform of the colour, with the values written as readXmlTransforms reads them.
     */
    private static String colorXml(String localName, String attributes, IColorFormat color)
    {
        // The text is written so that readXmlTransforms reads it back to the same values. A hue of
        // 90 becomes val 5400000, a lumMod of 0.25 becomes val 25000, and transforms without a
        // value get no val.
        StringBuilder xml = new StringBuilder("<a:").append(localName).append(attributes).append(">");
        for (int i = 0; i < color.getColorTransform().size(); i++)
        {
            IColorOperation transform = color.getColorTransform().get_Item(i);
            String name = colorTransformNames.getName(transform.getOperationType());
            xml.append("<a:").append(name);
            if (isAngleTransform(transform.getOperationType()))
                xml.append(ElementXml.attribute("val", Integer.toString(Math.round(transform.getParameter() * 60000f))));
            else if (!isValuelessTransform(transform.getOperationType()))
                xml.append(ElementXml.attribute("val", Integer.toString(Math.round(transform.getParameter() * 100000f))));
            xml.append("/>");
        }
        return xml.append("</a:").append(localName).append(">").toString();
    }

    /** comp, inv, gray, gamma and invGamma, which take no value. */
    private static boolean isValuelessTransform(int type)
    {
        // These type numbers match the positions of those names in colorTransformNames.
        return type == 2 || type == 3 || type == 4 || type == 26 || type == 27;
    }

    /** hue and hueOff, whose value is an angle in 60000ths of a degree. */
    private static boolean isAngleTransform(int type)
    {
        // These are the two types that readColorTransforms reads through a MinutesValue.
        return type == 8 || type == 9;
    }

    /** Six hexadecimal digits of red, green and blue, as lastClr holds them. */
    private static String hexRgb(int red, int green, int blue)
    {
        // The output is uppercase and zero padded, so 255, 128 and 0 give FF8000, which the sysClr
        // read parses back with radix 16.
        return String.format("%02X%02X%02X", red, green, blue);
    }

    /**
     * Indexes 0 to 5 here are the case labels in readColorElement, so this order must stay in step
     * with those cases.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable colorElementNames = new com.aspose.slides.internal.util.FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");
}
