package com.aspose.slides;

import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PatternFill;
import com.aspose.slides.internal.odf.SolidColorFill;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * Writes and reads the pattern part of a fill (a:pattFill: the prst attribute, then the fgClr and
 * bgClr colours). The element keeps its content as raw XML, so it is built from XML text and
 * looked into through its XML (see ElementXml).
 *
 * prst holds a preset name of ECMA-376 ST_PresetPatternVal (20.1.10.51): the style is the name's
 * place in the schema's order counted from 1 (pct5 1 ... zigZag 54; the tree shows no numbering of
 * its own, and the binary reader keeps 0 for no preset). A style outside that numbering is written
 * as its number, and a prst that is a number reads back as that style; any other prst reads as
 * undefined (-1). (prst was read as a number only, so every preset name read as -1: the format
 * kept no data and the shape drew a transparent tile.)
 */
class PatternFormatXml
{
    private static final FormatNameTable PRESET_NAMES = new FormatNameTable(
        "pct5", "pct10", "pct20", "pct25", "pct30", "pct40", "pct50", "pct60", "pct70", "pct75",
        "pct80", "pct90", "horz", "vert", "ltHorz", "ltVert", "dkHorz", "dkVert", "narHorz",
        "narVert", "dashHorz", "dashVert", "cross", "dnDiag", "upDiag", "ltDnDiag", "ltUpDiag",
        "dkDnDiag", "dkUpDiag", "wdDnDiag", "wdUpDiag", "dashDnDiag", "dashUpDiag", "diagCross",
        "smCheck", "lgCheck", "smGrid", "lgGrid", "dotGrid", "smConfetti", "lgConfetti", "horzBrick",
        "diagBrick", "solidDmnd", "openDmnd", "dotDmnd", "plaid", "sphere", "weave", "divot",
        "shingle", "wave", "trellis", "zigZag");

    /**
     * Fills the pattFill node with the style and both colours. A colour that writes no colour
     * element leaves its fgClr or bgClr out.
     */
    public static void writePattern(IPatternFormat patternFormat, NamedValue pattNode)
    {
        StringBuilder xml = new StringBuilder("<a:pattFill");
        if (patternFormat.getPatternStyle() != -1)
            xml.append(ElementXml.attribute("prst", styleName(patternFormat.getPatternStyle())));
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

    /** The preset name of a style (see the class comment); a style without one as its number. */
    private static String styleName(byte style)
    {
        return style >= 1 && style <= PRESET_NAMES.size() ? PRESET_NAMES.nameOf(style - 1) : Byte.toString(style);
    }

    /**
     * The style a preset name or a number in prst gives; -1 when prst is missing, neither a preset
     * name nor a number in the byte range.
     */
    private static byte parseStyle(String prst)
    {
        if (prst == null || prst.length() == 0)
            return -1;
        int preset = PRESET_NAMES.indexOf(prst);
        if (preset >= 0)
            return (byte) (preset + 1);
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
