/*
 * Holds the children of a 3-D bar chart element and moves them between XML and objects.
 * readContent walks the child elements and dispatches on each local name through childNames,
 * building one object per element. writeContent emits the children back in that same table order
 * under the "c" prefix. Single-valued children sit in plain fields, and the repeating ones (ser,
 * axId) sit in lists that reset creates. initDelegates wraps the private add and set methods in
 * delegate objects that outside code fetches through the getters, and those add methods refuse a
 * second copy of any single-valued child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class ChartBar3DElement extends ChartElementBase {
    /**
     * A name's position in this table is the case number readContent switches on, so reordering or
     * inserting names shifts every case; writeContent also emits children in this same order.
     */
    private static final FormatNameTable childNames = new FormatNameTable("barDir", "grouping", "varyColors",
            "ser", "dLbls", "gapWidth", "gapDepth", "shape", "axId", "extLst");

    /**
     * barDir is the only child that writeContent writes without a null check; createChildren
     * supplies a default so that a freshly built element has one.
     */
    private BarDirection barDir;
    private Grouping grouping;
    private BooleanElementData varyColors;
    /**
     * The lists for repeated children start empty in reset and are appended to by readContent and
     * by addSer/addAxId, with no cap on their size.
     */
    private List<Series> sers;
    private ChartDataLabels dataLabels;
    /**
     * Both gap fields share the GapDepth type; only the field a value lands in, and the element
     * name it is written under, tells width from depth.
     */
    private GapDepth gapWidth;
    private GapDepth gapDepth;
    private BoxValueElement shape;
    private List<IntValueElement3> axIds;
    private ExtLst extList;

    /**
     * The value must be an ExtLst or null; any other ExtLstHolder fails the
     * cast with ClassCastException.
     */
    private void setExtList(ExtLstHolder value) {
        extList = (ExtLst) value;
    }

    /**
     * Unlike addVaryColors, this replaces any existing value, null included, without a check.
     */
    private void setVaryColors(BooleanElementData value) {
        varyColors = value;
    }

    public ChartBar3DElement() {
        initialize();
    }

    public ChartBar3DElement(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * Called through groupingAdder. The null check makes a second call throw instead of replacing
     * the grouping already present, whether that came from parsing or from an earlier add; the
     * other single-valued adders below follow the same rule.
     */
    private Grouping addGrouping() {
        if (grouping != null) {
            throw new Exception("Only one <grouping> element can be added.");
        }
        grouping = new Grouping();
        return grouping;
    }

    private BooleanElementData addVaryColors() {
        if (varyColors != null) {
            throw new Exception("Only one <varyColors> element can be added.");
        }
        varyColors = new BooleanElementData();
        return varyColors;
    }

    /**
     * There is no duplicate check here: each call appends a new empty Series, so three calls give
     * three ser children in insertion order. The Series is returned under its ChartSerElementData
     * type for serAdder.
     */
    private ChartSerElementData addSer() {
        Series ser = new Series();
        sers.addItem(ser);
        return ser;
    }

    private ChartDataLabels addDataLabels() {
        if (dataLabels != null) {
            throw new Exception("Only one <dLbls> element can be added.");
        }
        dataLabels = new ChartDataLabels();
        return dataLabels;
    }

    private GapDepth addGapWidth() {
        if (gapWidth != null) {
            throw new Exception("Only one <gapWidth> element can be added.");
        }
        gapWidth = new GapDepth();
        return gapWidth;
    }

    private GapDepth addGapDepth() {
        if (gapDepth != null) {
            throw new Exception("Only one <gapDepth> element can be added.");
        }
        gapDepth = new GapDepth();
        return gapDepth;
    }

    private BoxValueElement addShape() {
        if (shape != null) {
            throw new Exception("Only one <shape> element can be added.");
        }
        shape = new BoxValueElement();
        return shape;
    }

    /**
     * Appends without limit, like addSer; each call adds one more axId, written after shape.
     */
    private IntValueElement3 addAxId() {
        IntValueElement3 axId = new IntValueElement3();
        axIds.addItem(axId);
        return axId;
    }

    /**
     * The new ExtLst is returned under its ExtLstHolder type; as with the other single-valued
     * adders, a second call throws.
     */
    private ExtLstHolder addExtList() {
        if (extList != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        extList = new ExtLst();
        return extList;
    }

    @Override
    protected void reset() {
        // addSer, addAxId, readContent and writeContent all dereference these lists, so they
        // depend on reset having run before any of them.
        sers = new List<Series>();
        axIds = new List<IntValueElement3>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The element's own name is kept so that only its matching end tag (node type 15,
        // EndElement) ends the loop; end tags of nested children with other names do not.
        String expectedName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing tag has no children and no end tag, so reading on would consume the
        // parent's nodes.
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node, so it reads only when nothing was skipped.
        boolean skipped = false;
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), expectedName)) {
                return;
            } else if (reader.getNodeType() == 1) {
                switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Single-valued cases assign directly, so if the same child appears twice the
                    // later one replaces the earlier, whereas the add methods throw; each child's
                    // constructor consumes its own subtree.
                    barDir = new BarDirection(reader);
                    break;
                case 1:
                    grouping = new Grouping(reader);
                    break;
                case 2:
                    varyColors = new BooleanElementData(reader);
                    break;
                case 3:
                    // ser here and axId in case 8 append to their lists, which keeps document
                    // order.
                    sers.addItem(new Series(reader));
                    break;
                case 4:
                    dataLabels = new ChartDataLabels(reader);
                    break;
                case 5:
                    gapWidth = new GapDepth(reader);
                    break;
                case 6:
                    gapDepth = new GapDepth(reader);
                    break;
                case 7:
                    shape = new BoxValueElement(reader);
                    break;
                case 8:
                    axIds.addItem(new IntValueElement3(reader));
                    break;
                case 9:
                    extList = new ExtLst(reader);
                    break;
                default:
                    // An element whose name is not in childNames is skipped together with its
                    // whole subtree.
                    reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        // The prefix and elementName come from the caller, but every child is written under the
        // fixed "c" prefix.
        writer.writeStartElement(prefix, elementName, null);
        // Written unconditionally, so a null barDir here throws NullPointerException.
        barDir.writeContent("c", writer, "barDir");
        if (grouping != null) {
            grouping.writeContent("c", writer, "grouping");
        }
        if (varyColors != null) {
            varyColors.writeContent("c", writer, "varyColors");
        }
        // Series are written in list order, that is, the order in which they were read or added.
        Iterator<Series> serIterator = sers.iterator();
        try {
            while (serIterator.hasNext()) {
                serIterator.next().writeContent("c", writer, "ser");
            }
        } finally {
            // The iterator is released if it holds resources.
            if (TypeChecks.isInstanceOf(serIterator, IDisposable.class)) {
                ((IDisposable) serIterator).dispose();
            }
        }
        if (dataLabels != null) {
            dataLabels.writeContent("c", writer, "dLbls");
        }
        if (gapWidth != null) {
            gapWidth.writeContent("c", writer, "gapWidth");
        }
        if (gapDepth != null) {
            gapDepth.writeContent("c", writer, "gapDepth");
        }
        if (shape != null) {
            shape.writeContent("c", writer, "shape");
        }
        // The axIds go after shape and before extLst, mirroring the childNames order.
        Iterator<IntValueElement3> axIdIterator = axIds.iterator();
        try {
            while (axIdIterator.hasNext()) {
                axIdIterator.next().writeContent("c", writer, "axId");
            }
        } finally {
            if (TypeChecks.isInstanceOf(axIdIterator, IDisposable.class)) {
                ((IDisposable) axIdIterator).dispose();
            }
        }
        if (extList != null) {
            extList.writeContent("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        // Only barDir gets a default object; every other child stays null or empty until it is
        // read or added, and writeContent omits those.
        barDir = new BarDirection();
    }

    public BarDirection getBarDir() {
        return barDir;
    }

    @Override
    protected void initDelegates() {
        // Each adder forwards to its matching private add method and so inherits that method's
        // duplicate rule; getDelegateId returns a fixed id string for each delegate.
        groupingAdder = new Grouping.GroupingAdder() {
            @Override
            public Grouping create() {
                return addGrouping();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddGroupingInternal()";
            }
        }

        ;
        // The setters for grouping, dLbls, gapWidth and gapDepth, the shape setter, and the ser
        // and axId appenders override only getDelegateId and do not call back into this element.
        groupingSetter = new Grouping.GroupingSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetGroupingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarGroupingElementData)";
            }
        }

        ;
        varyColorsAdder = new BooleanElementData.Factory() {
            @Override
            public BooleanElementData create() {
                return addVaryColors();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddVaryColorsInternal()";
            }
        }

        ;
        // Any value passed in, null included, overwrites the field, bypassing the one-only check
        // in addVaryColors.
        varyColorsSetter = new BooleanElementData.Setter() {
            @Override
            public void apply(BooleanElementData value) {
                setVaryColors(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        }

        ;
        // Hands out Series through addSer, so repeated create() calls keep appending.
        serAdder = new ChartSerElementData.Factory() {
            @Override
            public ChartSerElementData create() {
                return addSer();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddSerInternal()";
            }
        }

        ;
        serAppender = new Series.SeriesAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BarSerElementData)";
            }
        }

        ;
        dataLabelsAdder = new ChartDataLabels.Creator() {
            @Override
            public ChartDataLabels create() {
                return addDataLabels();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddDLblsInternal()";
            }
        }

        ;
        dataLabelsSetter = new ChartDataLabels.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        }

        ;
        // gapWidthAdder and gapDepthAdder share one delegate type but reach different fields
        // through addGapWidth and addGapDepth.
        gapWidthAdder = new GapDepth.GapAmountAdder() {
            @Override
            public GapDepth create() {
                return addGapWidth();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddGapWidthInternal()";
            }
        }

        ;
        gapWidthSetter = new GapDepth.GapAmountSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        }

        ;
        gapDepthAdder = new GapDepth.GapAmountAdder() {
            @Override
            public GapDepth create() {
                return addGapDepth();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddGapDepthInternal()";
            }
        }

        ;
        gapDepthSetter = new GapDepth.GapAmountSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetGapDepthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        }

        ;
        shapeAdder = new BoxValueElement.BoxValueFactory() {
            @Override
            public BoxValueElement create() {
                return addShape();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddShapeInternal()";
            }
        }

        ;
        shapeSetter = new BoxValueElement.ShapeSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetShapeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ShapeElementData)";
            }
        }

        ;
        axIdAdder = new IntValueElement3.IntValueFactory() {
            @Override
            public IntValueElement3 create() {
                return addAxId();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddAxIdInternal()";
            }
        }

        ;
        axIdAppender = new IntValueElement3.AxIdAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AppendAxIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SignedIntElementData)";
            }
        }

        ;
        extListAdder = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return addExtList();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.AddExtLstInternal()";
            }
        }

        ;
        // Goes through setExtList, so the list passed in must be an ExtLst or
        // null.
        extListSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder value) {
                setExtList(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Bar3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        }

        ;
    }

    /**
     * Returns null when no shape element was read or added.
     */
    public BoxValueElement getShape() {
        return shape;
    }

    public BoxValueElement.BoxValueFactory getShapeAdder() {
        return shapeAdder;
    }

    /**
     * getExtLst, getVaryColors and getDLbls override base accessors, and each returns null when
     * that child was never read or added.
     */
    @Override
    public ExtLstHolder getExtLst() {
        return extList;
    }

    /**
     * Builds an array of the series in list order; it is empty when none were read or added.
     */
    public ChartSerElementData[] getSers() {
        return sers.toArray(new Series[0]);
    }

    /**
     * The delegate fields are assigned only in initDelegates, so their getters return null before
     * it runs.
     */
    private Grouping.GroupingAdder groupingAdder;
    private Grouping.GroupingSetter groupingSetter;

    public final Grouping.GroupingAdder getGroupingAdder() {
        return groupingAdder;
    }

    public final Grouping getGrouping() {
        return grouping;
    }

    private BooleanElementData.Factory varyColorsAdder;

    public BooleanElementData.Factory getVaryColorsAdder() {
        return varyColorsAdder;
    }

    private BooleanElementData.Setter varyColorsSetter;
    private ChartSerElementData.Factory serAdder;
    private Series.SeriesAppender serAppender;

    private ChartDataLabels.Creator dataLabelsAdder;

    public ChartDataLabels.Creator getDataLabelsAdder() {
        return dataLabelsAdder;
    }

    private ChartDataLabels.Setter dataLabelsSetter;
    private GapDepth.GapAmountAdder gapWidthAdder;
    private GapDepth.GapAmountSetter gapWidthSetter;
    private GapDepth.GapAmountAdder gapDepthAdder;
    private GapDepth.GapAmountSetter gapDepthSetter;
    private BoxValueElement.BoxValueFactory shapeAdder;
    private BoxValueElement.ShapeSetter shapeSetter;
    private IntValueElement3.IntValueFactory axIdAdder;
    private IntValueElement3.AxIdAppender axIdAppender;
    private ExtLstHolder.ExtLstFactory extListAdder;
    private ExtLstHolder.ExtLstSetter extListSetter;

    /**
     * Array of the axis ids in list order; it is empty when none were read or added.
     */
    public IntValueElement3[] getAxIds() {
        return axIds.toArray(new IntValueElement3[0]);
    }

    public IntValueElement3.IntValueFactory getAxIdAdder() {
        return axIdAdder;
    }

    public GapDepth.GapAmountAdder getGapWidthAdder() {
        return gapWidthAdder;
    }

    @Override
    public BooleanElementData getVaryColors() {
        return varyColors;
    }

    public GapDepth getGapDepth() {
        return gapDepth;
    }

    /**
     * This is the only setter delegate with a public getter; its assign goes through setExtList
     * and that method's cast.
     */
    public ExtLstHolder.ExtLstSetter getExtListSetter() {
        return extListSetter;
    }

    public GapDepth.GapAmountAdder getGapDepthAdder() {
        return gapDepthAdder;
    }

    public ChartSerElementData.Factory getSerAdder() {
        return serAdder;
    }

    @Override
    public ChartDataLabels getDLbls() {
        return dataLabels;
    }

    public GapDepth getGapWidth() {
        return gapWidth;
    }

    /** The series, as getSers returns them (see ChartTypeElement). */
    public final ChartSerElementData[] getSeriesElements()
    {
        return getSers();
    }
}
