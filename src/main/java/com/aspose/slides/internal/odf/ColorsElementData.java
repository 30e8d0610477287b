package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A list of colors of a diagram style label in a color definition (dgm:fillClrLst, linClrLst,
 * effectClrLst and the text ones): how the colors are given to the nodes (meth) and the direction
 * of hue changes (hueDir), then the colors in order, each kept with the name of its kind
 * (scrgbClr, srgbClr, hslClr, sysClr, schemeClr, prstClr; see {@link ColorChoice}). The attributes
 * are written as read; a list read without meth is given out under the schema default, span.
 */
public class ColorsElementData extends ElementBase
{
    /** Positions 0 to 5 are the kinds of color; readContent switches on them. */
    private static final FormatNameTable colorNames = new FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr",
            "schemeClr", "prstClr");

    /** meth, numbered from 1 in the schema's order (0: a value not in the list). */
    private static final StringEnumMap METHODS = new StringEnumMap(1, new String[] {"span", "cycle", "repeat"});

    /** meth as read; null when absent. */
    private String method;
    /** hueDir as read; null when absent. */
    private String hueDirection;
    private List<ColorChoice> colors;

    public ColorsElementData()
    {
        initialize();
    }

    public ColorsElementData(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        method = null;
        hueDirection = null;
    }

    @Override
    protected void createChildren()
    {
        colors = new List<ColorChoice>();
    }

    @Override
    protected void initDelegates()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            if ("meth".equals(reader.getLocalName()))
                method = reader.getValue();
            else if ("hueDir".equals(reader.getLocalName()))
                hueDirection = reader.getValue();
        }
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (colorNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    colors.addItem(new ColorChoice("scrgbClr", new ScRgbColorElement(reader)));
                    break;
                case 1:
                    colors.addItem(new ColorChoice("srgbClr", new SrgbClr(reader)));
                    break;
                case 2:
                    colors.addItem(new ColorChoice("hslClr", new HslClr(reader)));
                    break;
                case 3:
                    colors.addItem(new ColorChoice("sysClr", new ColorElementData2(reader)));
                    break;
                case 4:
                    colors.addItem(new ColorChoice("schemeClr", new SchemeClr(reader)));
                    break;
                case 5:
                    colors.addItem(new ColorChoice("prstClr", new PresetColorElement(reader)));
                    break;
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    /** The colors are written under the a prefix, the drawing namespace's. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (method != null)
            writer.writeAttribute("meth", method);
        if (hueDirection != null)
            writer.writeAttribute("hueDir", hueDirection);
        for (int i = 0; i < colors.size(); i++)
        {
            ColorChoice color = colors.get_Item(i);
            ((ElementBase2) color.getValue()).writeContent("a", writer, color.getName());
        }
        writer.writeEndElement();
    }

    /** meth: 1 span (also when absent), 2 cycle, 3 repeat; 0 for a value not in that list. */
    public final int getMeth()
    {
        if (method == null)
            return 1;
        return METHODS.contains(method) ? METHODS.indexOf(method) : 0;
    }

    /** The colors in order, each with the name of its kind. */
    public final NamedValue[] getColors()
    {
        return colors.toArray(new ColorChoice[0]);
    }
}
