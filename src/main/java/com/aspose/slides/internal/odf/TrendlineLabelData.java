/*
 * Models a trendline label with up to six optional children: layout, tx, numFmt, spPr, txPr and
 * extLst. Each child lives in its own field. A field is filled either by readContent from an XML
 * reader or by the add and set delegates that initDelegates builds around the private add and set
 * methods. The add path creates an empty child and refuses a second one, while the set path and
 * the reader simply replace the field. writeContent emits the non-null fields in the table's fixed
 * order, so output order does not depend on the order in which children were read or added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Strings;

public class TrendlineLabelData extends ElementBase
{
	abstract public static class Setter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	abstract public static class Factory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
		abstract public TrendlineLabelData create();
	}
    /**
     * Positions 0 to 5 map to the case labels in readContent; reordering the names would route
     * children into the wrong fields.
     */
    private static final FormatNameTable childElementNames = new FormatNameTable("layout", "tx", "numFmt", "spPr", "txPr", "extLst");
    /**
     * The delegate fields are null until initDelegates runs; the getters return whatever was built
     * there.
     */
    private LayoutData.LayoutFactory layoutAdder;
    private LayoutData.LayoutSetter layoutSetter;
    private TextBody.TextBodyAdder txPrAdder;
    private TextBody.TextBodySetter txPrSetter;

    private LayoutData layout;
    private ChartText.Setter txSetter;
    private NumberFormat numFmt;

    public TrendlineLabelData()
    {
        initialize();
    }

    public TrendlineLabelData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Each add method follows the same rule: it throws if its field is already set, and otherwise
     * it stores and returns a fresh empty child for the caller to fill. A child that came from a
     * setter or from readContent also counts, so addLayout throws after a layout element has been
     * read.
     */
    private LayoutData addLayout()
    {
        if (layout != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <layout> element can be added.");
        }
        layout = new LayoutData();

        return layout;
    }

    /**
     * Holds the label's text child, which is written under the element name tx.
     */
    private ChartText tx;

    private ChartText addTx()
    {
        if (tx != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
        }
        tx = new ChartText();

        return tx;
    }

    private NumberFormat.NumberFormatGetter numFmtAdder;

    private NumberFormat addNumFmt()
    {
        if (numFmt != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
        }
        numFmt = new NumberFormat();

        return numFmt;
    }

    /**
     * This field and the others can be filled by three routes (the reader, an adder or a setter);
     * whichever runs last decides the value that is written.
     */
    private ShapeProperties spPr;
    private NumberFormat.NumberFormatSetter numFmtSetter;

    /**
     * Setters bypass the one-child check and accept null, which clears the field so writeContent
     * leaves that element out.
     */
    private void setSpPr(ShapeProperties data)
    {
        spPr = data;
    }

    private ExtensionListElementData extLst;

    /**
     * The argument must be an ExtensionListElementData or null, because the cast throws
     * ClassCastException for any other ExtensionListData subtype.
     */
    private void setExtLst(ExtensionListData data)
    {
        extLst = (ExtensionListElementData)data;
    }

    private TextBody txPr;

    /**
     * Replaces txPr even if addTxPr already handed out the old object, so later edits through that
     * earlier reference no longer reach the output.
     */
    private void setTxPr(TextBody data)
    {
        txPr = data;
    }

    private void setLayout(LayoutData data)
    {
        layout = data;
    }

    private void setNumFmt(NumberFormat data)
    {
        numFmt = data;
    }

    private ShapeProperties.Factory spPrAdder;

    private ShapeProperties addSpPr()
    {
        if (spPr != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        spPr = new ShapeProperties();

        return spPr;
    }

    private TextBody addTxPr()
    {
        if (txPr != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        }
        txPr = new TextBody();

        return txPr;
    }

    private ShapeProperties.Setter spPrSetter;

    /**
     * The element has no attributes to read, so readContent goes straight on to the children.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    private ExtensionListData addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListElementData();

        return extLst;
    }

    /**
     * Returns the field typed as the base ExtensionListData.
     */
    public final ExtensionListData getExtLst()
    {
        return extLst;
    }

    public final ShapeProperties.Setter getSpPrSetter()
    {
        return spPrSetter;
    }

    public final TextBody.TextBodyAdder getTxPrAdder()
    {
        return txPrAdder;
    }

    private ExtensionListData.ExtensionListFactory extLstAdder;

    public final ExtensionListData.ExtensionListSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    @Override
    protected void reset()
    {
    }

    private ExtensionListData.ExtensionListSetter extLstSetter;

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured first, because once the loop advances, the reader's local name belongs to the
        // current child node rather than this element.
        String parentName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so returning here keeps the loop
        // from reading on into the next sibling.
        if (reader.isEmptyElement())
            return;
        // offset is 1 right after an unknown child was skipped; the reader then already stands on the next node
        int offset = 0;
        // Runs until end of input or the end tag named like this element; node type 15 is an end
        // element and type 1 a start element, so text, whitespace and comments take the continue.
        while (((offset != 0 && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !Strings.areEqual(reader.getLocalName(), parentName)))
        {
            offset = 0;
            if (reader.getNodeType() != 1)
                continue;
            switch (childElementNames.indexOf(reader.getLocalName()))

            {
                // Each known child is parsed by its reader constructor and replaces any earlier
                // value, so a repeated element keeps only its last occurrence, unlike the add
                // methods, which throw.
                case 0:
                {
                    layout = new LayoutData(reader);
                    break;
                }

                case 1:
                {
                    tx = new ChartText(reader);
                    break;
                }

                case 2:
                {
                    numFmt = new NumberFormat(reader);
                    break;
                }

                case 3:
                {
                    spPr = new ShapeProperties(reader);
                    break;
                }

                case 4:
                {
                    txPr = new TextBody(reader);
                    break;
                }

                case 5:
                {
                    extLst = new ExtensionListElementData(reader);
                    break;
                }

                // Children outside the table are skipped with their whole subtree and are not
                // stored, so they do not appear on write.
                default:
                {
                    reader.skip();
                    offset = 1;
                    break;
                }

            }
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter stream, String name)
    {
        // The outer element takes the given prefix and name, while every child below is written
        // with the fixed prefix c and its fixed element name.
        stream.writeStartElement(prefix, name, null);

        // Children are written in the table order layout, tx, numFmt, spPr, txPr, extLst, and a
        // null field writes nothing. For example, a label read with spPr before layout is written
        // back with layout first.
        LayoutData data = layout;
        if (data != null)
        {
            data.writeContent("c", stream, "layout");
        }

        ChartText ldata = tx;
        if (ldata != null)
        {
            ldata.writeContent("c", stream, "tx");
        }

        NumberFormat fdata = numFmt;
        if (fdata != null)
        {
            fdata.writeContent("c", stream, "numFmt");
        }

        ShapeProperties pdata = spPr;
        if (pdata != null)
        {
            pdata.writeContent("c", stream, "spPr");
        }

        TextBody bdata = txPr;
        if (bdata != null)
        {
            bdata.writeContent("c", stream, "txPr");
        }

        ExtensionListElementData edata = extLst;
        if (edata != null)
        {
            edata.writeContent("c", stream, "extLst");
        }
        // Closes the element opened above after all optional children, so a label with every field
        // null is written as an element with no content.
        stream.writeEndElement();
    }

    public final LayoutData getLayout()
    {
        return layout;
    }

    @Override
    protected void createChildren()
    {
    }

    public final ChartText getTx()
    {
        return tx;
    }

    /**
     * Builds one adder and one setter per child, each an anonymous delegate that forwards to the
     * matching private method and reports a fixed identifier string. Because they only forward,
     * adders throw on a second add and setters overwrite.
     */
    @Override
    protected void initDelegates()
    {
        layoutAdder = new LayoutData.LayoutFactory()
        {
            @Override
            public LayoutData create()
            {
                return addLayout();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddLayoutInternal()";
            }
        };

        layoutSetter = new LayoutData.LayoutSetter()
        {
            @Override
            public void apply(LayoutData data)
            {
                setLayout(data);
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser." + "XmlParser.cht_CT_TrendlineLblElementData." + "SetLayoutInternal(Aspose.Slides.PptxSerialization." + "PartParser.XmlParser.cht_CT_LayoutElementData)";
            }
        };

        txAdder = new ChartText.Factory()
        {
            @Override
            public ChartText create()
            {
                return addTx();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddTxInternal()";
            }
        };

        txSetter = new ChartText.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser." + "XmlParser.cht_CT_TrendlineLblElementData." + "SetTxInternal(Aspose.Slides.PptxSerialization." + "PartParser.XmlParser.cht_CT_TxElementData)";
            }
        };

        numFmtAdder = new NumberFormat.NumberFormatGetter()
        {
            @Override
            public NumberFormat get()
            {
                return addNumFmt();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddNumFmtInternal()";
            }
        };

        numFmtSetter = new NumberFormat.NumberFormatSetter()
        {
            @Override
            public void assign(NumberFormat data)
            {
                setNumFmt(data);
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser." + "XmlParser.cht_CT_TrendlineLblElementData." + "SetNumFmtInternal(Aspose.Slides.PptxSerialization." + "PartParser.XmlParser.cht_CT_NumFmtElementData)";
            }
        };

        spPrAdder = new ShapeProperties.Factory()
        {
            @Override
            public ShapeProperties create()
            {
                return addSpPr();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddSpPrInternal()";
            }
        };

        spPrSetter = new ShapeProperties.Setter()
        {
            @Override
            public void set(ShapeProperties data)
            {
                setSpPr(data);
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser." + "XmlParser.cht_CT_TrendlineLblElementData." + "SetSpPrInternal(Aspose.Slides.PptxSerialization." + "PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };

        txPrAdder = new TextBody.TextBodyAdder()
        {
            @Override
            public TextBody create()
            {
                return addTxPr();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddTxPrInternal()";
            }
        };

        txPrSetter = new TextBody.TextBodySetter()
        {
            @Override
            public void apply(TextBody data)
            {
                setTxPr(data);
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser." + "XmlParser.cht_CT_TrendlineLblElementData." + "SetTxPrInternal(Aspose.Slides.PptxSerialization." + "PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };

        // The extension list adder returns the new list as the base ExtensionListData, but the
        // object is an ExtensionListElementData, which is the type setExtLst and writeContent work
        // with.
        extLstAdder = new ExtensionListData.ExtensionListFactory()
        {
            @Override
            public ExtensionListData create()
            {
                return addExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtensionListData.ExtensionListSetter()
        {
            @Override
            public void assign(ExtensionListData data)
            {
                setExtLst(data);
            }

            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser." + "XmlParser.cht_CT_TrendlineLblElementData." + "SetExtLstInternal(Aspose.Slides.PptxSerialization." + "PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };

    }

    public final LayoutData.LayoutSetter getLayoutSetter()
    {
        return layoutSetter;
    }

    public final NumberFormat getNumFmt()
    {
        return numFmt;
    }

    private ChartText.Factory txAdder;

    public final ChartText.Factory getTxAdder()
    {
        return txAdder;
    }

    public final ShapeProperties getSpPr()
    {
        return spPr;
    }

    public final NumberFormat.NumberFormatSetter getNumFmtSetter()
    {
        return numFmtSetter;
    }

    public final TextBody getTxPr()
    {
        return txPr;
    }
}
