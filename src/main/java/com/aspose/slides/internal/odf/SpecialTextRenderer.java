/*
 * Holds the content of a chart container element: an optional layout, ordered lists of chart and
 * axis entries, an optional data table, shape properties and extension list. readContent fills
 * these from an XmlReader by looking up each child's local name in one shared name table and
 * switching on its position, and writeContent writes them back in a fixed order, all under the "c"
 * prefix. The delegates built in initDelegates wrap the private create and set methods so outside
 * callers can add children through getLayoutFactory, getChartFactory and the other getters. Each
 * create method for a single-valued child throws if that child already exists, while readContent
 * and the setters assign directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class SpecialTextRenderer extends ElementBase2 {
    /**
     * Every switch in this class depends on these positions: 0 is layout, 1 to 16 are chart names,
     * 17 to 20 are axis names, 21 is dTable, 22 is spPr and 23 is extLst, so for example "valAx"
     * is looked up as 17. Inserting, removing or reordering a name shifts every case in
     * createChart, createAxis, writeContent and readContent.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable("layout", "areaChart", "area3DChart", "lineChart", "line3DChart", "stockChart", "radarChart", "scatterChart", "pieChart", "pie3DChart", "doughnutChart", "barChart", "bar3DChart", "ofPieChart", "surfaceChart", "surface3DChart", "bubbleChart", "valAx", "catAx", "dateAx", "serAx", "dTable", "spPr", "extLst");

    public SpecialTextRenderer() {
        // The reader constructor further down calls load(reader) instead of this initialize()
        // call.
        initialize();
    }

    @Override
    protected void createChildren() {
        // Both lists keep the order items are added in, and writeContent emits them in that order.
        charts = new List<NamedValue>();
        axes = new List<NamedValue>();
    }

    /**
     * Each entry pairs the element name with its data object; the name alone decides which type
     * the value is cast to when writing.
     */
    private List<NamedValue> charts;

    private List<NamedValue> axes;

    @Override
    protected void initDelegates() {
        // Each delegate only forwards to a private method of this instance, and getDelegateId
        // returns a fixed identifying string for it.
        layoutFactory = new LayoutData.LayoutFactory() {
            @Override
            public final LayoutData create() {
                return createLayout();
            }

            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddLayoutInternal()";
            }
        };
        layoutSetter = new LayoutData.LayoutSetter() {
            @Override
            public final void apply(LayoutData item) {
                setLayout(item);
            }

            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
            }
        };
        // The chart and axis factories take the element name, because the name selects which data
        // type gets created.
        chartFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public final NamedValue invoke(String elementName) {
                return createChart(elementName);
            }

            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddChartInternal(System.String)";
            }
        };
        axisFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public final NamedValue invoke(String elementName) {
                return createAxis(elementName);
            }

            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddAxisInternal(System.String)";
            }
        };
        dTableFactory = new DTableElementData.DTableFactory() {
            @Override
            public final DTableElementData create() {
                return createDTable();
            }

            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddDTableInternal()";
            }
        };
        dTableSetter = new DTableElementData.DTableSetter() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetDTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData)";
            }
        };
        shapePropertiesFactory = new ShapeProperties.Factory() {
            @Override
            public final ShapeProperties create() {
                return createShapeProperties();
            }

            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddSpPrInternal()";
            }
        };
        shapePropertiesSetter = new ShapeProperties.Setter() {
            @Override
            public final void set(ShapeProperties item) {
                setShapeProperties(item);
            }

            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        extLstFactory = new ExtensionListData.ExtensionListFactory() {
            @Override
            public final ExtensionListData create() {
                return createExtLst();
            }

            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionListData.ExtensionListSetter() {
            @Override
            public final void assign(ExtensionListData item) {
                setExtLst(item);
            }

            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * These delegate fields are assigned only in initDelegates, and the getters below hand them
     * out as they are, so each is null until initDelegates has run.
     */
    private ExtensionListData.ExtensionListFactory extLstFactory;

    private LayoutData.LayoutFactory layoutFactory;

    private LayoutData.LayoutSetter layoutSetter;

    private ExtensionListData.ExtensionListSetter extLstSetter;

    private NamedValue.CreateNamedValueDelegate chartFactory;

    private NamedValue.CreateNamedValueDelegate axisFactory;

    private DTableElementData.DTableFactory dTableFactory;

    private DTableElementData.DTableSetter dTableSetter;

    private ShapeProperties.Factory shapePropertiesFactory;

    private ShapeProperties.Setter shapePropertiesSetter;

    /**
     * The &lt;layout&gt; element.
     */
    private LayoutData layout;

    /**
     * Gets the &lt;layout&gt; element.
     */
    public final LayoutData getLayout() {
        return layout;
    }

    /**
     * Sets the &lt;layout&gt; element.
     */
    private void setLayout(LayoutData value) {
        layout = value;
    }

    /**
     * Factory for the &lt;layout&gt; element.
     */
    public final LayoutData.LayoutFactory getLayoutFactory() {
        return layoutFactory;
    }

    /**
     * Creates the &lt;layout&gt; element; only one may be added.
     */
    private LayoutData createLayout() {
        // A layout set earlier, whether by this method, by layoutSetter or by readContent, makes a
        // second create call throw; layoutSetter itself replaces the layout without this check.
        if (layout != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <layout> element can be added.");
        }

        layout = new LayoutData();
        return layout;
    }

    /**
     * Gets the chart elements.
     */
    public final NamedValue[] getCharts() {
        // The array lists the chart entries in the order they were added.
        return charts.toArray(new NamedValue[0]);
    }

    /**
     * Creates a chart element by name and adds it to the charts.
     */
    private NamedValue createChart(String name) {
        // The name is looked up in elementNames and only positions 1 to 16 are accepted; for
        // example "pieChart" is 8 and yields a PieChartElementData, while "valAx" is 17 and
        // reaches the default branch, which throws "Wrong element: valAx".
        NamedValue choice = null;
        switch (elementNames.indexOf(name)) {
            case 1:
            choice = new NamedValue("areaChart", new AreaChartData());
            break;
            case 2:
            choice = new NamedValue("area3DChart", new Area3DChartData());
            break;
            case 3:
            choice = new NamedValue("lineChart", new LineChartElementData());
            break;
            case 4:
            choice = new NamedValue("line3DChart", new Line3DChartData());
            break;
            case 5:
            choice = new NamedValue("stockChart", new StockChartElementData());
            break;
            case 6:
            choice = new NamedValue("radarChart", new RadarChartElement());
            break;
            case 7:
            choice = new NamedValue("scatterChart", new ScatterChartElementData());
            break;
            case 8:
            choice = new NamedValue("pieChart", new PieChartElementData());
            break;
            case 9:
            choice = new NamedValue("pie3DChart", new Pie3DChartElement());
            break;
            case 10:
            choice = new NamedValue("doughnutChart", new DoughnutChartElementData());
            break;
            case 11:
            choice = new NamedValue("barChart", new BarChartElementData());
            break;
            case 12:
            choice = new NamedValue("bar3DChart", new ChartBar3DElement());
            break;
            case 13:
            choice = new NamedValue("ofPieChart", new OfPieChartElementData());
            break;
            case 14:
            choice = new NamedValue("surfaceChart", new SurfaceChartElementData());
            break;
            case 15:
            choice = new NamedValue("surface3DChart", new Surface3DChartElementData());
            break;
            case 16:
            choice = new NamedValue("bubbleChart", new BubbleChartElementData());
            break;
            default:
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        // Repeated names are allowed, and each call appends one more entry before the new entry is
        // returned to the caller to fill.
        charts.addItem(choice);
        return choice;
    }

    /**
     * Gets the axis elements.
     */
    public final NamedValue[] getAxes() {
        // The array lists the axis entries in the order they were added.
        return axes.toArray(new NamedValue[0]);
    }

    /**
     * Creates an axis element by name and adds it to the axes.
     */
    private NamedValue createAxis(String name) {
        // Only positions 17 to 20 are accepted, so an axis name such as "catAx" (18) yields a
        // CatAxParser, while a chart name like "areaChart" (1) throws.
        NamedValue choice = null;
        switch (elementNames.indexOf(name)) {
            case 17:
            choice = new NamedValue("valAx", new ValueAxisElement());
            break;
            case 18:
            choice = new NamedValue("catAx", new CatAxParser());
            break;
            case 19:
            choice = new NamedValue("dateAx", new DateAxisElementData());
            break;
            case 20:
            choice = new NamedValue("serAx", new ChartAxisParser());
            break;
            default:
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        // As with charts, every call appends one entry, including repeated axis types.
        axes.addItem(choice);
        return choice;
    }

    /**
     * The &lt;dTable&gt; element.
     */
    private DTableElementData dTable;

    /**
     * Gets the &lt;dTable&gt; element.
     */
    public final DTableElementData getDTable() {
        return dTable;
    }

    /**
     * Factory for the &lt;dTable&gt; element.
     */
    public final DTableElementData.DTableFactory getDTableFactory() {
        return dTableFactory;
    }

    /**
     * Creates the &lt;dTable&gt; element; only one may be added.
     */
    private DTableElementData createDTable() {
        // Only the first create call succeeds; a dTable already read by readContent also makes
        // this throw.
        if (dTable != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <dTable> element can be added.");
        }

        dTable = new DTableElementData();
        return dTable;
    }

    /**
     * The &lt;spPr&gt; element.
     */
    private ShapeProperties shapeProperties;

    /**
     * Gets the &lt;spPr&gt; element.
     */
    public final ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    /**
     * Sets the &lt;spPr&gt; element.
     */
    private void setShapeProperties(ShapeProperties value) {
        shapeProperties = value;
    }

    /**
     * Factory for the &lt;spPr&gt; element.
     */
    public final ShapeProperties.Factory getShapePropertiesFactory() {
        return shapePropertiesFactory;
    }

    /**
     * Creates the &lt;spPr&gt; element; only one may be added.
     */
    private ShapeProperties createShapeProperties() {
        // Rejects a second spPr created through the factory, but shapePropertiesSetter and
        // readContent replace the value without this check.
        if (shapeProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }

        shapeProperties = new ShapeProperties();
        return shapeProperties;
    }

    /**
     * The &lt;extLst&gt; element.
     */
    private ExtensionListElementData extLst;

    /**
     * Gets the &lt;extLst&gt; element.
     */
    public final ExtensionListData getExtLst() {
        return extLst;
    }

    /**
     * Setter for the &lt;extLst&gt; element.
     */
    public final ExtensionListData.ExtensionListSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Sets the &lt;extLst&gt; element.
     */
    private void setExtLst(ExtensionListData value) {
        // Passing an ExtensionListData that is not an ExtensionListElementData makes this cast
        // throw ClassCastException.
        extLst = (ExtensionListElementData) value;
    }

    /**
     * Creates the &lt;extLst&gt; element; only one may be added.
     */
    private ExtensionListData createExtLst() {
        // A second create call throws even if the first list came from readContent or from
        // extLstSetter.
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListElementData();
        return extLst;
    }

    public final NamedValue.CreateNamedValueDelegate getAxisFactory() {
        return axisFactory;
    }

    public final NamedValue.CreateNamedValueDelegate getChartFactory() {
        return chartFactory;
    }

    public SpecialTextRenderer(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The instance is built from the reader through the inherited load method.
        load(reader);
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        // The outer element uses the caller's prefix and local name with a null namespace, but
        // every child is written with the fixed prefix "c". Children always come out in this
        // order: layout, charts, axes, dTable, spPr, extLst, whatever order readContent met them
        // in.
        writer.writeStartElement(prefix, localName, null);
        /* Output the layout element. */
        if (layout != null) {
            layout.writeContent("c", writer, "layout");
        }

        /* Output the charts. */
        Iterator iterator = charts.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue item = (NamedValue) iterator.next();
                // The entry name selects the cast, for example "barChart" is 11 and is written as
                // a BarChartElementData. An entry whose name is outside 1 to 16 matches no case
                // and is skipped without output. A name that does not match the type of its value
                // would throw ClassCastException, but createChart and readContent always pair them
                // consistently.
                switch (elementNames.indexOf(item.getName())) {
                    case 1:
                    ((AreaChartData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 2:
                    ((Area3DChartData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 3:
                    ((LineChartElementData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 4:
                    ((Line3DChartData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 5:
                    ((StockChartElementData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 6:
                    ((RadarChartElement) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 7:
                    ((ScatterChartElementData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 8:
                    ((PieChartElementData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 9:
                    ((Pie3DChartElement) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 10:
                    ((DoughnutChartElementData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 11:
                    ((BarChartElementData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 12:
                    ((ChartBar3DElement) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 13:
                    ((OfPieChartElementData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 14:
                    ((SurfaceChartElementData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 15:
                    ((Surface3DChartElementData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 16:
                    ((BubbleChartElementData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                }
            }
        } finally {
            // Runs even when a child's writeContent throws, and disposes the iterator only when
            // TypeChecker reports it as IDisposable.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        /* Output the axes. */
        Iterator axisIterator = axes.iterator();
        try {
            while (axisIterator.hasNext()) {
                NamedValue item = (NamedValue) axisIterator.next();
                // Axis entries go through the same lookup; only names at positions 17 to 20 are
                // written, and any other name is passed over.
                switch (elementNames.indexOf(item.getName())) {
                    case 17:
                    ((ValueAxisElement) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 18:
                    ((CatAxParser) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 19:
                    ((DateAxisElementData) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                    case 20:
                    ((ChartAxisParser) item.getValue()).writeContent("c", writer, item.getName());
                    break;
                }
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(axisIterator, IDisposable.class)) {
                ((IDisposable) axisIterator).dispose();
            }
        }

        /* Output the dTable element. */
        if (dTable != null) {
            // Each optional child is written only when it is present, so absent children produce
            // no empty elements.
            dTable.writeContent("c", writer, "dTable");
        }

        /* Output the spPr element. */
        if (shapeProperties != null) {
            shapeProperties.writeContent("c", writer, "spPr");
        }

        /* Output the extLst element. */
        if (extLst != null) {
            extLst.writeContent("c", writer, "extLst");
        }

        // Closes the element opened at the start of this method.
        writer.writeEndElement();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // isSkip is true right after reader.skip() has already moved past an unknown element. The
        // next loop test then checks the current node without calling read(), which would
        // otherwise step over it. For example, an unknown <foo/> followed by <valAx> leaves the
        // reader on valAx after the skip, and valAx is still parsed.
        boolean isSkip = false;
        // The name is captured first, so the loop can stop at the end tag that has this same local
        // name.
        String readerLocalName = reader.getLocalName();
        readHeader(reader);
        // A self-closing element has no end tag and no children, so reading further would run past
        // it.
        if (reader.isEmptyElement()) {
            return;
        }

        // Node type 15 closes the element being read; node type 1 opens a child element.
        while (((isSkip && !reader.isEof()) || reader.read()) && ((reader.getNodeType() != 15) || (!com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), readerLocalName)))) {
            // Clearing the flag here means only the iteration right after a skip avoids read().
            isSkip = false;
            // Only start-element nodes are dispatched; text, whitespace and other node types are
            // passed over.
            if (reader.getNodeType() == 1) {
                // list and element stay null for single-valued children, which are assigned
                // directly to their fields instead.
                List<NamedValue> list = null;
                NamedValue element = null;
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                    // Assigned directly, so a repeated <layout> replaces the earlier one without
                    // the error that createLayout raises.
                    layout = new LayoutData(reader);
                    break;
                    case 1:
                    AreaChartData areaChartData = new AreaChartData(reader);
                    list = charts;
                    element = new NamedValue("areaChart", areaChartData);
                    break;
                    case 2:
                    Area3DChartData area3DChartData = new Area3DChartData(reader);
                    list = charts;
                    element = new NamedValue("area3DChart", area3DChartData);
                    break;
                    case 3:
                    LineChartElementData lineChartData = new LineChartElementData(reader);
                    list = charts;
                    element = new NamedValue("lineChart", lineChartData);
                    break;
                    case 4:
                    Line3DChartData line3DChartData = new Line3DChartData(reader);
                    list = charts;
                    element = new NamedValue("line3DChart", line3DChartData);
                    break;
                    case 5:
                    StockChartElementData stockChartData = new StockChartElementData(reader);
                    list = charts;
                    element = new NamedValue("stockChart", stockChartData);
                    break;
                    case 6:
                    RadarChartElement radarChartData = new RadarChartElement(reader);
                    list = charts;
                    element = new NamedValue("radarChart", radarChartData);
                    break;
                    case 7:
                    ScatterChartElementData scatterChartData = new ScatterChartElementData(reader);
                    list = charts;
                    element = new NamedValue("scatterChart", scatterChartData);
                    break;
                    case 8:
                    PieChartElementData pieChartData = new PieChartElementData(reader);
                    list = charts;
                    element = new NamedValue("pieChart", pieChartData);
                    break;
                    case 9:
                    Pie3DChartElement pie3DChartData = new Pie3DChartElement(reader);
                    list = charts;
                    element = new NamedValue("pie3DChart", pie3DChartData);
                    break;
                    case 10:
                    DoughnutChartElementData doughnutChartData = new DoughnutChartElementData(reader);
                    list = charts;
                    element = new NamedValue("doughnutChart", doughnutChartData);
                    break;
                    case 11:
                    BarChartElementData barChartData = new BarChartElementData(reader);
                    list = charts;
                    element = new NamedValue("barChart", barChartData);
                    break;
                    case 12:
                    ChartBar3DElement bar3DChartData = new ChartBar3DElement(reader);
                    list = charts;
                    element = new NamedValue("bar3DChart", bar3DChartData);
                    break;
                    case 13:
                    OfPieChartElementData ofPieChartData = new OfPieChartElementData(reader);
                    list = charts;
                    element = new NamedValue("ofPieChart", ofPieChartData);
                    break;
                    case 14:
                    SurfaceChartElementData surfaceChartData = new SurfaceChartElementData(reader);
                    list = charts;
                    element = new NamedValue("surfaceChart", surfaceChartData);
                    break;
                    case 15:
                    Surface3DChartElementData surface3DChartData = new Surface3DChartElementData(reader);
                    list = charts;
                    element = new NamedValue("surface3DChart", surface3DChartData);
                    break;
                    case 16:
                    BubbleChartElementData bubbleChartData = new BubbleChartElementData(reader);
                    list = charts;
                    element = new NamedValue("bubbleChart", bubbleChartData);
                    break;
                    case 17:
                    ValueAxisElement valueAxisElementData = new ValueAxisElement(reader);
                    list = axes;
                    element = new NamedValue("valAx", valueAxisElementData);
                    break;
                    case 18:
                    CatAxParser catAxisData = new CatAxParser(reader);
                    list = axes;
                    element = new NamedValue("catAx", catAxisData);
                    break;
                    case 19:
                    DateAxisElementData dateAxisData = new DateAxisElementData(reader);
                    list = axes;
                    element = new NamedValue("dateAx", dateAxisData);
                    break;
                    case 20:
                    ChartAxisParser serAxisData = new ChartAxisParser(reader);
                    list = axes;
                    element = new NamedValue("serAx", serAxisData);
                    break;
                    case 21:
                    // Like layout, a repeated dTable, spPr or extLst in the input overwrites the
                    // previous value.
                    dTable = new DTableElementData(reader);
                    break;
                    case 22:
                    shapeProperties = new ShapeProperties(reader);
                    break;
                    case 23:
                    extLst = new ExtensionListElementData(reader);
                    break;
                    default:
                    // Unknown element: skip it.
                    reader.skip();
                    isSkip = true;
                    break;
                }

                // Appends the new entry to charts or to axes, so repeated chart or axis elements
                // are all kept in document order.
                if (list != null && element != null) {
                    list.addItem(element);
                }
            }
        }
    }

    @Override
    protected void reset() {
    }

    /**
     * Reads nothing, so calling it in readContent before the empty-element check leaves the reader
     * where it was.
     */
    private void readHeader(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }
}
