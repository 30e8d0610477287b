/*
 * Holds the children of a 3-D area chart element in memory, reads them from an XmlReader and
 * writes them back with an XmlWriter. Reading walks the child elements once and matches each local
 * name against a fixed name table. It builds one object per child: single-valued children go into
 * fields, and the repeated ser and axId children go into lists. Writing emits the children under
 * the "c" prefix in the same order as the name table and skips null fields. Building by hand goes
 * through the factory objects made in initDelegates, whose create methods call the private add
 * methods, and those throw on a second copy of any single-valued child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class Area3DChartData extends ChartElementBase {
    private GapDepth.GapAmountSetter gapDepthSetter;
    private ChartDataLabels dLbls;
    private GapDepth.GapAmountAdder gapDepthFactory;
    private Grouping2.GroupingSetter groupingSetter;
    private Grouping2 grouping;
    /**
     * Positions in this table are the case labels used in readContent, so the order here must
     * match the switch: "grouping" is 0, "gapDepth" 5, "axId" 6 and "extLst" 7. Inserting a name
     * shifts every later case.
     */
    private static final FormatNameTable childNames = new FormatNameTable("grouping", "varyColors", "ser", "dLbls", "dropLines", "gapDepth", "axId", "extLst");
    private ChartLinesElement dropLines;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    private ChartLinesElement.DropLinesSetter dropLinesSetter;
    private Grouping2.GroupingFactory groupingFactory;
    private ChartDataLabels.Setter dLblsSetter;
    private BooleanElementData.Factory varyColorsFactory;
    private ChartSerElementData.Factory serFactory;
    /**
     * Every <ser> child, in document order, with no cap on the count; writeContent emits them in
     * this same order.
     */
    private List<AreaSerElementParser> series;
    private IntValueElement3.AxIdAppender axIdSetter;
    private ChartDataLabels.Creator dLblsFactory;
    private ExtLst extLst;
    private GapDepth gapDepth;
    private IntValueElement3.IntValueFactory axIdFactory;
    private ChartLinesElement.ChartLinesFactory dropLinesFactory;
    private AreaSerElementParser.ElementFactory serAppender;
    /**
     * Every <axId> child, in document order; unlike AreaChartData, which writes only two slots,
     * each entry here is written out.
     */
    private List<IntValueElement3> axIds;
    private BooleanElementData varyColors;
    private ExtLstHolder.ExtLstFactory extLstFactory;
    private BooleanElementData.Setter varyColorsSetter;

    public Area3DChartData() {
        initialize();
    }

    /**
     * Builds the element from XML through the base load method instead of through initialize.
     */
    public Area3DChartData(XmlReader reader) {
        load(reader);
    }

    /**
     * The value must be an ExtLst or null. Any other ExtLstHolder fails the
     * cast.
     */
    private void setExtLst(ExtLstHolder value) {
        extLst = (ExtLst)value;
    }

    /**
     * Replaces varyColors without the duplicate check that addVaryColors makes, so the setter
     * delegate can overwrite it or clear it with null.
     */
    private void setVaryColors(BooleanElementData value) {
        varyColors = value;
    }

    /**
     * Keeps nothing: readContent calls it before reading the children, but no attribute of this
     * element is stored.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Each add method for a single-valued child throws if that field is already set, so a second
     * create() on the matching factory fails; otherwise the new child is stored and returned for
     * the caller to fill in.
     */
    private Grouping2 addGrouping() {
        if (grouping != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <grouping> element can be added.");
        return (grouping = new Grouping2());
    }

    private BooleanElementData addVaryColors() {
        if (varyColors != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
        return (varyColors = new BooleanElementData());
    }

    /**
     * Series have no single-copy check: each call appends a fresh AreaSerElementParser, which
     * becomes the last <ser> written.
     */
    private ChartSerElementData addSer() {
        AreaSerElementParser ser = new AreaSerElementParser();
        series.addItem(ser);
        return ser;
    }

    private ChartDataLabels addDLbls() {
        if (dLbls != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
        return (dLbls = new ChartDataLabels());
    }

    private ChartLinesElement addDropLines() {
        if (dropLines != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dropLines> element can be added.");
        return (dropLines = new ChartLinesElement());
    }

    private GapDepth addGapDepth() {
        if (gapDepth != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <gapDepth> element can be added.");
        return (gapDepth = new GapDepth());
    }

    /**
     * Like addSer, this appends without limit; two calls give two axId entries, written in that
     * order.
     */
    private IntValueElement3 addAxId() {
        IntValueElement3 axId = new IntValueElement3();
        axIds.addItem(axId);
        return axId;
    }

    private ExtLstHolder addExtLst() {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        return (extLst = new ExtLst());
    }

    public ChartDataLabels.Creator getDLblsFactory() {
        return dLblsFactory;
    }

    /**
     * Gives the axis id entries as an array in list order; with no <axId> read or added, the array
     * is empty.
     */
    public IntValueElement3[] getAxIds() {
        return axIds.toArray(new IntValueElement3[]{});
    }

    public IntValueElement3.IntValueFactory getAxIdFactory() {
        return axIdFactory;
    }

    /**
     * Replaces both lists with new empty ones; the single-valued fields are not cleared here.
     */
    @Override
    protected void reset() {
        series = new List<AreaSerElementParser>();
        axIds = new List<IntValueElement3>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Keeps this element's own local name, so the loop stops at the end tag carrying that
        // name.
        String end = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so every field keeps whatever value it already
        // had.
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(). Skip already leaves the reader on the following node, so the
        // next loop test only checks that node for end of file instead of calling read(), which
        // would step over it.
        boolean isUnknownElement = false;
        // node type 1 is an element, 15 an end element
        while ((isUnknownElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), end))) {
            isUnknownElement = false;
            // Text, whitespace and any other non-element nodes between the children are passed
            // over.
            if (reader.getNodeType() != 1)
                continue;
            // Example: a child named "gapDepth" maps to index 5 and fills gapDepth. A name that
            // the table does not map to 0–7 falls to default and is skipped whole.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // Unlike addGrouping, a repeated <grouping> here does not throw; the later one
                    // simply replaces the earlier one, and the same holds for every single-valued
                    // case below.
                    grouping = new Grouping2(reader);
                    continue;
                }
                case 1: {
                    varyColors = new BooleanElementData(reader);
                    continue;
                }
                case 2: {
                    // Every <ser> is appended, so three in the XML give three entries in series.
                    series.addItem(new AreaSerElementParser(reader));
                    continue;
                }
                case 3: {
                    dLbls = new ChartDataLabels(reader);
                    continue;
                }
                case 4: {
                    dropLines = new ChartLinesElement(reader);
                    continue;
                }
                case 5: {
                    gapDepth = new GapDepth(reader);
                    continue;
                }
                case 6: {
                    axIds.addItem(new IntValueElement3(reader));
                    continue;
                }
                case 7: {
                    extLst = new ExtLst(reader);
                    continue;
                }
                default: {
                    reader.skip();
                    isUnknownElement = true;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (grouping != null)
            grouping.writeContent("c", writer, "grouping");
        if (varyColors != null)
            varyColors.writeContent("c", writer, "varyColors");
        Iterator serIterator = series.iterator();
        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // a series throws.
        try {
            while (serIterator.hasNext())
                ((AreaSerElementParser) serIterator.next()).writeContent("c", writer, "ser");
        } finally {
            if (TypeHelper.isInstanceOf(serIterator, IDisposable.class))
                ((IDisposable) serIterator).dispose();
        }
        if (dLbls != null)
            dLbls.writeContent("c", writer, "dLbls");
        if (dropLines != null)
            dropLines.writeContent("c", writer, "dropLines");
        if (gapDepth != null)
            gapDepth.writeContent("c", writer, "gapDepth");
        // All axis ids are written, however many there are; an empty list writes no <axId> at all.
        Iterator axIdIterator = axIds.iterator();
        try {
            while (axIdIterator.hasNext())
                ((IntValueElement3) axIdIterator.next()).writeContent("c", writer, "axId");
        } finally {
            if (TypeHelper.isInstanceOf(axIdIterator, IDisposable.class))
                ((IDisposable) axIdIterator).dispose();
        }
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    public BooleanElementData getVaryColors() {
        return varyColors;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        groupingFactory = new Grouping2.GroupingFactory() {

            @Override
            public Grouping2 create() {
                return Area3DChartData.this.addGrouping();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddGroupingInternal()";
            }

        };
        groupingSetter = new Grouping2.GroupingSetter() {

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetGroupingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GroupingElementData)";
            }

        };
        varyColorsFactory = new BooleanElementData.Factory() {

            @Override
            public BooleanElementData create() {
                return Area3DChartData.this.addVaryColors();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddVaryColorsInternal()";
            }

        };
        varyColorsSetter = new BooleanElementData.Setter() {

            @Override
            public void apply(BooleanElementData value) {
                Area3DChartData.this.setVaryColors(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

        };
        serFactory = new ChartSerElementData.Factory() {

            @Override
            public ChartSerElementData create() {
                return Area3DChartData.this.addSer();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddSerInternal()";
            }

        };
        serAppender = new AreaSerElementParser.ElementFactory() {

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData)";
            }

        };
        dLblsFactory = new ChartDataLabels.Creator() {

            @Override
            public ChartDataLabels create() {
                return Area3DChartData.this.addDLbls();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddDLblsInternal()";
            }

        };
        dLblsSetter = new ChartDataLabels.Setter() {

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }

        };
        dropLinesFactory = new ChartLinesElement.ChartLinesFactory() {

            @Override
            public ChartLinesElement create() {
                return Area3DChartData.this.addDropLines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddDropLinesInternal()";
            }

        };
        dropLinesSetter = new ChartLinesElement.DropLinesSetter() {

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }

        };
        gapDepthFactory = new GapDepth.GapAmountAdder() {

            @Override
            public GapDepth create() {
                return Area3DChartData.this.addGapDepth();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddGapDepthInternal()";
            }

        };
        gapDepthSetter = new GapDepth.GapAmountSetter() {

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetGapDepthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }

        };
        axIdFactory = new IntValueElement3.IntValueFactory() {

            @Override
            public IntValueElement3 create() {
                return Area3DChartData.this.addAxId();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddAxIdInternal()";
            }

        };
        axIdSetter = new IntValueElement3.AxIdAppender() {

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AppendAxIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SignedIntElementData)";
            }

        };
        extLstFactory = new ExtLstHolder.ExtLstFactory() {

            @Override
            public ExtLstHolder create() {
                return Area3DChartData.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.AddExtLstInternal()";
            }

        };
        extLstSetter = new ExtLstHolder.ExtLstSetter() {

            @Override
            public void assign(ExtLstHolder extLst) {
                Area3DChartData.this.setExtLst(extLst);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Area3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

        };
    }

    @Override
    public ExtLstHolder getExtLst() {
        return extLst;
    }

    /**
     * The array's runtime type is AreaSerElementParser[], so storing any other ChartSerElementData
     * subtype into the returned array throws ArrayStoreException.
     */
    public ChartSerElementData[] getSeries() {
        return series.toArray(new AreaSerElementParser[]{});
    }

    public final Grouping2.GroupingFactory getGroupingFactory() {
        return groupingFactory;
    }

    public final Grouping2 getGrouping() {
        return grouping;
    }

    public ChartLinesElement getDropLines() {
        return dropLines;
    }

    public ChartLinesElement.ChartLinesFactory getDropLinesFactory() {
        return dropLinesFactory;
    }

    public BooleanElementData.Factory getVaryColorsFactory() {
        return varyColorsFactory;
    }

    public GapDepth getGapDepth() {
        return gapDepth;
    }

    public ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return extLstSetter;
    }

    public GapDepth.GapAmountAdder getGapDepthFactory() {
        return gapDepthFactory;
    }

    public ChartSerElementData.Factory getSerFactory() {
        return serFactory;
    }

    @Override
    public ChartDataLabels getDLbls() {
        return dLbls;
    }

    /** The series, as getSeries returns them (see ChartTypeElement). */
    public final ChartSerElementData[] getSeriesElements()
    {
        return getSeries();
    }
}
