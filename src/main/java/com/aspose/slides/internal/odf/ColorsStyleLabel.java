package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One style label of a diagram's color definition (dgm:styleLbl under dgm:colorsDef): its name and
 * the color lists it gives the shapes of that label (see {@link ColorsElementData}): fill, line and
 * effect colors, and those of the text. The extension list is kept as read (see
 * {@link VerbatimElement}). Each child is null until read; children are written in schema order.
 */
public class ColorsStyleLabel extends ElementBase
{
    /** Each name's position is its index in lists and its case number in readContent; the order is the order written. */
    private static final FormatNameTable childNames = new FormatNameTable("fillClrLst", "linClrLst", "effectClrLst",
            "txLinClrLst", "txFillClrLst", "txEffectClrLst", "extLst");

    private String name;
    /** The six color lists, in the order of childNames. */
    private ColorsElementData[] lists;
    private VerbatimElement extLst;

    public ColorsStyleLabel()
    {
        initialize();
    }

    public ColorsStyleLabel(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        name = "";
    }

    @Override
    protected void createChildren()
    {
        lists = new ColorsElementData[6];
        extLst = null;
    }

    @Override
    protected void initDelegates()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("name".equals(reader.getLocalName()))
                name = reader.getValue();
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
            int index = childNames.indexOf(reader.getLocalName());
            if (index >= 0 && index < 6)
            {
                lists[index] = new ColorsElementData(reader);
            }
            else if (index == 6)
            {
                extLst = new VerbatimElement(reader);
            }
            else
            {
                reader.skip();
                moved = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttribute("name", name);
        for (int i = 0; i < lists.length; i++)
        {
            if (lists[i] != null)
                lists[i].writeContent(prefix, writer, childNames.nameOf(i));
        }
        if (extLst != null)
            extLst.writeContent(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    /** name: the style label the colors are for. */
    public final String getName()
    {
        return name;
    }

    /** The fill colors (fillClrLst); null when absent. */
    public final ColorsElementData getFillColors()
    {
        return lists[0];
    }

    /** The line colors (linClrLst); null when absent. */
    public final ColorsElementData getLineColors()
    {
        return lists[1];
    }

    /** The effect colors (effectClrLst); null when absent. */
    public final ColorsElementData getEffectColors()
    {
        return lists[2];
    }
}
