/*
 * Holds the children of an area chart element, reads them from an XmlReader and writes them back
 * with an XmlWriter, in the same way as Area3DChartData but without gapDepth. Parsing matches each
 * child's local name against a name table, keeping single-valued children in fields and the
 * repeated ser and axId children in lists. Output always has exactly two axId children, taken from
 * the first two list entries, so the axIds list must hold at least two items when writeContent
 * runs; createChildren supplies two empty ones. The factory objects from initDelegates build
 * children through the add methods, which throw on a second copy of any single-valued child.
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

public class AreaChartData extends ChartElementBase {
    private List<AreaSerElementParser> series;
    private Grouping2 grouping;
    private ExtLst extLst;
    private AreaSerElementParser.ElementFactory serAppender;
    private ChartLinesElement.DropLinesSetter dropLinesSetter;
    private BooleanElementData varyColors;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    private ChartLinesElement.ChartLinesFactory dropLinesFactory;
    private Grouping2.GroupingFactory groupingFactory;
    private ChartDataLabels.Creator dLblsFactory;
    private BooleanElementData.Factory varyColorsFactory;
    private ChartSerElementData.Factory serFactory;
    private BooleanElementData.Setter varyColorsSetter;
    private ChartDataLabels dLbls;
    private ChartLinesElement dropLines;
    /**
     * With no gapDepth entry, "axId" is index 5 and "extLst" is 6 here, one lower than in
     * Area3DChartData; the switch in readContent depends on these positions.
     */
    private static final FormatNameTable childNames = new FormatNameTable("grouping", "varyColors", "ser", "dLbls", "dropLines", "axId", "extLst");
    private ChartDataLabels.Setter dLblsSetter;
    private Grouping2.GroupingSetter groupingSetter;
    /**
     * Axis id entries; writeContent reads only positions 0 and 1, through getFirstAxId and
     * getSecondAxId.
     */
    private List<IntValueElement3> axIds;
    private ExtLstHolder.ExtLstFactory extLstFactory;

    public AreaChartData() {
        initialize();
    }

    /**
     * Builds the element from XML through the base load method instead of through initialize.
     */
    public AreaChartData(XmlReader reader) {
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
     * Replaces varyColors without the duplicate check in addVaryColors, so the setter delegate can
     * overwrite it or clear it with null.
     */
    private void setVaryColors(BooleanElementData value) {
        varyColors = value;
    }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * Each add method for a single-valued child throws if the field is already set, so a second
     * create() on the matching factory fails; otherwise the new child is stored and returned.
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
     * No single-copy check: each call appends another series, which becomes the last <ser>
     * written.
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

    private ExtLstHolder addExtLst() {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        return (extLst = new ExtLst());
    }

    public ChartDataLabels.Creator getDLblsFactory() {
        return dLblsFactory;
    }

    /**
     * Has no size check of its own; it depends on createChildren or on parsed <axId> children
     * having filled index 0.
     */
    public IntValueElement3 getFirstAxId() {
        return axIds.get_Item(0);
    }

    @Override
    protected void reset() {
        // Only the two lists are replaced; the single-valued fields keep their values.
        series = new List<AreaSerElementParser>();
        axIds = new List<IntValueElement3>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String end = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so every field keeps its current value.
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(). Skip already leaves the reader on the following node, so the
        // next loop test checks that node for end of file rather than calling read(), which would
        // step over it.
        boolean isUnknownElement = false;
        // node type 1 is an element, 15 an end element
        while ((isUnknownElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), end))) {
            isUnknownElement = false;
            if (reader.getNodeType() != 1)
                continue;
            // Example: "axId" maps to 5 and is appended to axIds; a name that the table does not
            // map to 0–6 goes to default and is skipped whole.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // Unlike addGrouping, a repeated <grouping> here does not throw; the later one
                    // replaces the earlier one, and the same holds for the other single-valued
                    // cases.
                    grouping = new Grouping2(reader);
                    continue;
                }
                case 1: {
                    varyColors = new BooleanElementData(reader);
                    continue;
                }
                case 2: {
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
                    // Parsed entries are appended, so whatever already sits at positions 0 and 1
                    // is what writeContent outputs.
                    axIds.addItem(new IntValueElement3(reader));
                    continue;
                }
                case 6: {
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
        // Only the wrapper element uses the prefix argument; every child is written with the "c"
        // prefix, in the order of childNames, and null fields are skipped.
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
        // Exactly two <axId> elements are written. With three entries in the list the third is not
        // output, and with fewer than two, getSecondAxId has no entry at index 1 to return.
        getFirstAxId().writeContent("c", writer, "axId");
        getSecondAxId().writeContent("c", writer, "axId");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        writer.writeEndElement();
    }

    public IntValueElement3 getSecondAxId() {
        return axIds.get_Item(1);
    }

    @Override
    public BooleanElementData getVaryColors() {
        return varyColors;
    }

    @Override
    protected void createChildren() {
        axIds.addItem(new IntValueElement3());
        axIds.addItem(new IntValueElement3());
    }

    @Override
    protected void initDelegates() {
        groupingFactory = new Grouping2.GroupingFactory() {

            @Override
            public Grouping2 create() {
                return AreaChartData.this.addGrouping();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddGroupingInternal()";
            }

        };
        groupingSetter = new Grouping2.GroupingSetter() {

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.SetGroupingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GroupingElementData)";
            }

        };
        varyColorsFactory = new BooleanElementData.Factory() {

            @Override
            public BooleanElementData create() {
                return AreaChartData.this.addVaryColors();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddVaryColorsInternal()";
            }

        };
        varyColorsSetter = new BooleanElementData.Setter() {

            @Override
            public void apply(BooleanElementData value) {
                // Goes through setVaryColors, so applying null removes <varyColors> from the
                // output.
                AreaChartData.this.setVaryColors(value);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

        };
        serFactory = new ChartSerElementData.Factory() {

            @Override
            public ChartSerElementData create() {
                return AreaChartData.this.addSer();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddSerInternal()";
            }

        };
        serAppender = new AreaSerElementParser.ElementFactory() {

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData)";
            }

        };
        dLblsFactory = new ChartDataLabels.Creator() {

            @Override
            public ChartDataLabels create() {
                return AreaChartData.this.addDLbls();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddDLblsInternal()";
            }

        };
        dLblsSetter = new ChartDataLabels.Setter() {

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }

        };
        dropLinesFactory = new ChartLinesElement.ChartLinesFactory() {

            @Override
            public ChartLinesElement create() {
                return AreaChartData.this.addDropLines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddDropLinesInternal()";
            }

        };
        dropLinesSetter = new ChartLinesElement.DropLinesSetter() {

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }

        };
        extLstFactory = new ExtLstHolder.ExtLstFactory() {

            @Override
            public ExtLstHolder create() {
                return AreaChartData.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.AddExtLstInternal()";
            }

        };
        extLstSetter = new ExtLstHolder.ExtLstSetter() {

            @Override
            public void assign(ExtLstHolder extLst) {
                // Goes through setExtLst, so assigning null drops <extLst> from what writeContent
                // emits.
                AreaChartData.this.setExtLst(extLst);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

        };
    }

    @Override
    public ExtLstHolder getExtLst() {
        return extLst;
    }

    /**
     * The runtime type is AreaSerElementParser[], so storing another ChartSerElementData subtype
     * into the returned array throws ArrayStoreException.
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

    public ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return extLstSetter;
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
