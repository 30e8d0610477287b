package com.aspose.slides;

import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PatternFill;
import com.aspose.slides.internal.odf.SolidColorFill;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * Writes and reads the pattern part of a fill (a:pattFill: the prst attribute, then the fgClr and
 * bgClr colours). The element keeps its content as raw XML, so it is built from XML text and
 * looked into through its XML (see ElementXml).
 *
 * The style is written as its number: the tree holds no table of preset names for pattern
 * styles, so prst carries the style value as it stands in PatternFormat, and a name outside that
 * numbering reads as undefined (-1).
 */
class PatternFormatXml
{
    /**
     * Fills the pattFill node with the style and both colours. A colour that writes no colour
     * element leaves its fgClr or bgClr out.
     */
    public static void writePattern(IPatternFormat patternFormat, NamedValue pattNode)
    {
        StringBuilder xml = new StringBuilder("<a:pattFill");
        if (patternFormat.getPatternStyle() != -1)
            xml.append(ElementXml.attribute("prst", Byte.toString(patternFormat.getPatternStyle())));
        xml.append(">");
        appendColor(xml, "fgClr", patternFormat.getForeColor());
        appendColor(xml, "bgClr", patternFormat.getBackColor());
        xml.append("</a:pattFill>");

        pattNode.setValue(new PatternFill(ElementXml.open(xml.toString())));
    }

    private static void appendColor(StringBuilder xml, String localName, IColorFormat color)
    {
        SolidColorFill holder = new SolidColorFill();
        ColorConverter.writeColorElement(color, holder.getAddColorDelegate().toNamedValueFactory());
        if (holder.getColor() == null)
            return;
        String colorXml = ElementXml.toElement(holder, "solidFill").getInnerXml();
        xml.append("<a:").append(localName).append(">").append(colorXml).append("</a:").append(localName).append(">");
    }

    public static void readPattern(IPatternFormat patternFormat, PatternFill pattFill)
    {
        PatternFormat format = (PatternFormat) patternFormat;
        XmlElement element = ElementXml.toElement(pattFill, "pattFill");

        String prst = element.getAttribute("prst");
        format.setPatternStyle(parseStyle(prst));

        readColor(element, "fgClr", format.getForeColor());
        readColor(element, "bgClr", format.getBackColor());
    }

    /** The style number prst holds; -1 when prst is missing or not a number in the byte range. */
    private static byte parseStyle(String prst)
    {
        if (prst == null || prst.length() == 0)
            return -1;
        for (int i = 0; i < prst.length(); i++)
        {
            if (!Character.isDigit(prst.charAt(i)) && !(i == 0 && prst.charAt(i) == '-'))
                return -1;
        }
        int value = Integer.parseInt(prst);
        return value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE ? (byte) value : -1;
    }

    /** Reads the colour element inside the named child; a missing child leaves the colour as it is. */
    private static void readColor(XmlElement element, String localName, IColorFormat color)
    {
        XmlElement child = ElementXml.childElement(element, localName);
        if (child == null)
            return;
        SolidColorFill holder = new SolidColorFill(ElementXml.open("<a:solidFill>" + child.getInnerXml() + "</a:solidFill>"));
        ColorConverter.readColorElement(color, holder.getColor());
    }
}
