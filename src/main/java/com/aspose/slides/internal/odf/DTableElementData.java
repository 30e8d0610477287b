package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The data table of a chart plot area (c:dTable): whether it draws its horizontal and vertical
 * borders and its outline and shows the legend keys (showHorzBorder, showVertBorder, showOutline,
 * showKeys), its shape properties (spPr), its text properties (txPr) and its extension list, which
 * is kept as read (see {@link VerbatimElement}). Each add method allows one child of its kind, while
 * reading replaces silently; other children are skipped. Children are written in schema order.
 */
public class DTableElementData extends ElementBase
{
    /**
     * Index order must match the cases in readContent and the flags array.
     */
    private static final FormatNameTable childNames = new FormatNameTable("showHorzBorder", "showVertBorder",
            "showOutline", "showKeys", "spPr", "txPr", "extLst");

    /** showHorzBorder, showVertBorder, showOutline and showKeys, each null when absent. */
    private BooleanElementData[] flags;
    private BooleanElementData.Factory[] flagFactories;
    private ShapeProperties spPr;
    private TextBody txPr;
    private VerbatimElement extLst;
    private ShapeProperties.Factory spPrFactory;
    private TextBody.TextBodyAdder txPrFactory;

    public DTableElementData()
    {
        initialize();
    }

    public DTableElementData(XmlReader reader)
    {
        load(reader);
    }

    private BooleanElementData addFlag(int index)
    {
        if (flags[index] != null)
            throw new Exception(StringUtil.concat("Only one <", childNames.nameOf(index), "> element can be added."));
        flags[index] = new BooleanElementData();
        return flags[index];
    }

    private ShapeProperties addSpPr()
    {
        if (spPr != null)
            throw new Exception("Only one <spPr> element can be added.");
        spPr = new ShapeProperties();
        return spPr;
    }

    private TextBody addTxPr()
    {
        if (txPr != null)
            throw new Exception("Only one <txPr> element can be added.");
        txPr = new TextBody();
        return txPr;
    }

    @Override
    protected void reset()
    {
        flags = new BooleanElementData[4];
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        // After skipping an unknown element the reader already stands on the next node.
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;
            // Node type 15 is an end element, 1 a start element.
            if (reader.getNodeType() == 15)
            {
                if (StringUtil.areEqual(reader.getLocalName(), elementName))
                    break;
                continue;
            }
            if (reader.getNodeType() != 1)
                continue;

            int index = childNames.indexOf(reader.getLocalName());
            switch (index)
            {
                case 0:
                case 1:
                case 2:
                case 3:
                    flags[index] = new BooleanElementData(reader);
                    break;
                case 4:
                    spPr = new ShapeProperties(reader);
                    break;
                case 5:
                    txPr = new TextBody(reader);
                    break;
                case 6:
                    extLst = new VerbatimElement(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        for (int index = 0; index < flags.length; index++)
        {
            if (flags[index] != null)
                flags[index].writeContent(prefix, writer, childNames.nameOf(index));
        }
        if (spPr != null)
            spPr.writeContent(prefix, writer, "spPr");
        if (txPr != null)
            txPr.writeContent(prefix, writer, "txPr");
        if (extLst != null)
            extLst.writeContent(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        flagFactories = new BooleanElementData.Factory[4];
        for (int i = 0; i < flagFactories.length; i++)
        {
            final int index = i;
            flagFactories[i] = new BooleanElementData.Factory()
            {
                @Override
                public BooleanElementData create()
                {
                    return addFlag(index);
                }

                @Override
                public String getDelegateId()
                {
                    return StringUtil.concat("DTableElementData.add(", childNames.nameOf(index), ")");
                }
            };
        }
        spPrFactory = new ShapeProperties.Factory()
        {
            @Override
            public ShapeProperties create()
            {
                return addSpPr();
            }

            @Override
            public String getDelegateId()
            {
                return "DTableElementData.addSpPr()";
            }
        };
        txPrFactory = new TextBody.TextBodyAdder()
        {
            @Override
            public TextBody create()
            {
                return addTxPr();
            }

            @Override
            public String getDelegateId()
            {
                return "DTableElementData.addTxPr()";
            }
        };
    }

    /** Whether horizontal borders are drawn (showHorzBorder); null when absent. */
    public final BooleanElementData getShowHorzBorder()
    {
        return flags[0];
    }

    /** Whether vertical borders are drawn (showVertBorder); null when absent. */
    public final BooleanElementData getShowVertBorder()
    {
        return flags[1];
    }

    /** Whether the outline is drawn (showOutline); null when absent. */
    public final BooleanElementData getShowOutline()
    {
        return flags[2];
    }

    /** Whether the legend keys are shown (showKeys); null when absent. */
    public final BooleanElementData getShowKeys()
    {
        return flags[3];
    }

    /** The shape properties (spPr); null when absent. */
    public final ShapeProperties getSpPr()
    {
        return spPr;
    }

    /** The text properties (txPr); null when absent. */
    public final TextBody getTxPr()
    {
        return txPr;
    }

    public final BooleanElementData.Factory getShowHorzBorderFactory()
    {
        return flagFactories[0];
    }

    public final BooleanElementData.Factory getShowVertBorderFactory()
    {
        return flagFactories[1];
    }

    public final BooleanElementData.Factory getShowOutlineFactory()
    {
        return flagFactories[2];
    }

    public final BooleanElementData.Factory getShowKeysFactory()
    {
        return flagFactories[3];
    }

    public final ShapeProperties.Factory getSpPrFactory()
    {
        return spPrFactory;
    }

    public final TextBody.TextBodyAdder getTxPrFactory()
    {
        return txPrFactory;
    }

    public static abstract class DTableFactory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract DTableElementData create();
    }

    public static abstract class DTableSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
