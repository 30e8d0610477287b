package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;

import java.util.ArrayList;

/**
 * The title of a chart or of an axis (c:title; the chart title of a chartEx part, cx:title, too):
 * its text (tx), layout, overlay flag, shape properties (spPr), text properties (txPr) and its
 * extension list, which is kept as read (see {@link VerbatimElement}). The attributes (a cx:title
 * has pos, align and overlay) are kept as read. Each add method allows one child of its kind, while
 * reading replaces silently; other children are skipped. Children are written in schema order under
 * the title's own prefix.
 */
public class TitleElement extends ElementBase
{
    /**
     * Index order must match the cases in readContent.
     */
    private static final FormatNameTable childNames = new FormatNameTable("tx", "layout", "overlay", "spPr", "txPr",
            "extLst");

    /** Pairs of name and value, in the order read. */
    private ArrayList<String[]> attributes;
    private ChartText tx;
    private LayoutData layout;
    private BooleanElementData overlay;
    private ShapeProperties spPr;
    private TextBody txPr;
    private VerbatimElement extLst;

    private ChartText.Factory txFactory;
    private LayoutData.LayoutFactory layoutFactory;
    private BooleanElementData.Factory overlayFactory;
    private ShapeProperties.Factory spPrFactory;
    private TextBody.TextBodyAdder txPrFactory;

    public TitleElement()
    {
        initialize();
    }

    public TitleElement(XmlReader reader)
    {
        load(reader);
    }

    private ChartText addTx()
    {
        if (tx != null)
            throw new Exception("Only one <tx> element can be added.");
        tx = new ChartText();
        return tx;
    }

    private LayoutData addLayout()
    {
        if (layout != null)
            throw new Exception("Only one <layout> element can be added.");
        layout = new LayoutData();
        return layout;
    }

    private BooleanElementData addOverlay()
    {
        if (overlay != null)
            throw new Exception("Only one <overlay> element can be added.");
        overlay = new BooleanElementData();
        return overlay;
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

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
            attributes.add(new String[] {reader.getName(), reader.getValue()});
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        attributes = new ArrayList<String[]>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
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

            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    tx = new ChartText(reader);
                    break;
                case 1:
                    layout = new LayoutData(reader);
                    break;
                case 2:
                    overlay = new BooleanElementData(reader);
                    break;
                case 3:
                    spPr = new ShapeProperties(reader);
                    break;
                case 4:
                    txPr = new TextBody(reader);
                    break;
                case 5:
                    extLst = new VerbatimElement(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * A chartEx title (written under cx) has no layout and gives its overlay flag as an attribute,
     * so there the overlay child is written as that attribute and a layout is left out.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        boolean chartEx = "cx".equals(prefix);
        writer.writeStartElement(prefix, localName, null);
        for (String[] attribute : attributes)
        {
            // A namespace declaration the writer already has in scope is not repeated.
            if (attribute[0].startsWith("xmlns:") && attribute[1].equals(writer.lookupNamespace(attribute[0].substring(6))))
                continue;
            if (chartEx && overlay != null && "overlay".equals(attribute[0]))
                continue;
            writer.writeAttributeString(attribute[0], attribute[1]);
        }
        if (chartEx && overlay != null)
            writer.writeAttributeString("overlay", overlay.getValue() ? "1" : "0");
        if (tx != null)
            tx.writeContent(prefix, writer, "tx");
        if (layout != null && !chartEx)
            layout.writeContent(prefix, writer, "layout");
        if (overlay != null && !chartEx)
            overlay.writeContent(prefix, writer, "overlay");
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
        txFactory = new ChartText.Factory()
        {
            @Override
            public ChartText create()
            {
                return addTx();
            }

            @Override
            public String getDelegateId()
            {
                return "TitleElement.addTx()";
            }
        };
        layoutFactory = new LayoutData.LayoutFactory()
        {
            @Override
            public LayoutData create()
            {
                return addLayout();
            }

            @Override
            public String getDelegateId()
            {
                return "TitleElement.addLayout()";
            }
        };
        overlayFactory = new BooleanElementData.Factory()
        {
            @Override
            public BooleanElementData create()
            {
                return addOverlay();
            }

            @Override
            public String getDelegateId()
            {
                return "TitleElement.addOverlay()";
            }
        };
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
                return "TitleElement.addSpPr()";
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
                return "TitleElement.addTxPr()";
            }
        };
    }

    /** The title's text (tx); null when absent. */
    public final ChartText getTx()
    {
        return tx;
    }

    /** The layout; null when absent. */
    public final LayoutData getLayout()
    {
        return layout;
    }

    /** The overlay flag; null when absent. */
    public final BooleanElementData getOverlay()
    {
        return overlay;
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

    /** The value of the attribute of the given name as read (a cx:title's pos, align, overlay); null when absent. */
    public final String getAttribute(String name)
    {
        for (String[] attribute : attributes)
        {
            if (attribute[0].equals(name))
                return attribute[1];
        }
        return null;
    }

    public final ChartText.Factory getTxFactory()
    {
        return txFactory;
    }

    public final LayoutData.LayoutFactory getLayoutFactory()
    {
        return layoutFactory;
    }

    public final BooleanElementData.Factory getOverlayFactory()
    {
        return overlayFactory;
    }

    public final ShapeProperties.Factory getSpPrFactory()
    {
        return spPrFactory;
    }

    public final TextBody.TextBodyAdder getTxPrFactory()
    {
        return txPrFactory;
    }

    public abstract static class TitleFactory extends DelegateBase
    {
        public abstract TitleElement create();
        public abstract String getDelegateId();
    }

    public abstract static class TitleSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
