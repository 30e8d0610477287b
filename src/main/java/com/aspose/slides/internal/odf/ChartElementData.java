/*
 * Holds one chart element as typed fields, one per known child. The fields are filled either by
 * readContent from an XmlReader or by the delegate objects built in initDelegates, and
 * writeContent serializes them again. These fields are the only state, and reading, the delegates,
 * the getters and writing all share them, so whatever any of them sets is what gets written.
 * Reading stores children in whatever order they arrive, but writing always emits them in one
 * fixed order, so the output order does not follow the input order. Getters return either the
 * current child or the delegate that creates or replaces it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.chartxml.ChartWallElement;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The chart of a chart space (c:chart): its title, whether the automatic title was deleted
 * (autoTitleDeleted), its pivot formats (pivotFmts), its 3-D view (view3D), its floor, side wall
 * and back wall, its plot area, its legend, whether only visible cells are plotted (plotVisOnly),
 * how blank cells are shown (dispBlanksAs), whether data labels over the maximum are shown
 * (showDLblsOverMax) and an optional extension list, written in that order. The plot area is
 * required and exists before anything is read; every other child is null until it is read or
 * added, and each add* method allows one child of its kind.
 */
public class ChartElementData extends ElementBase
{
    /**
     * Each name's position is its case number in readContent; the order is the order written, but
     * for AlternateContent, which is written after view3D.
     */
    private static final FormatNameTable childNames = new FormatNameTable("title", "autoTitleDeleted", "pivotFmts",
            "view3D", "floor", "sideWall", "backWall", "plotArea", "legend", "plotVisOnly", "dispBlanksAs",
            "showDLblsOverMax", "extLst", "AlternateContent");

    /**
     * Each of these fields is null until its child is read or added, and writeContent skips null
     * fields. A second child of the same name in the input overwrites the first one instead of
     * throwing.
     */
    private TitleElement title;
    private BooleanElementData autoTitleDeleted;
    private POIChartAxis pivotFmts;
    private View3DElement view3D;
    private ChartWallElement floor;
    private ChartWallElement sideWall;
    private ChartWallElement backWall;
    private PlotAreaElementData plotArea;
    private LegendElement legend;
    private BooleanElementData plotVisOnly;
    private EnumValElement dispBlanksAs;
    private BooleanElementData showDLblsOverMax;
    private ExtLst extLst;
    /**
     * Markup-compatibility content of the chart (mc:AlternateContent), kept as read and written
     * back after the 3-D view; it is the chart's rotation's to keep (see getChartMisc).
     */
    private VerbatimElement alternateContent;

    /**
     * These delegates are built once in initDelegates, and the matching getters return them
     * unchanged. Each one closes over this instance, so calling it changes this chart's fields
     * directly.
     */
    private TitleElement.TitleFactory titleAdder;
    private BooleanElementData.Factory autoTitleDeletedAdder;
    private POIChartAxis.Setter pivotFmtsSetter;
    private View3DElement.View3DAdder view3DAdder;
    private ChartWallElement.Reference floorReference;
    private ChartWallElement.Reference sideWallReference;
    private ChartWallElement.Reference backWallReference;
    private LegendElement.LegendElementFactory legendAdder;
    private BooleanElementData.Factory plotVisOnlyAdder;
    private EnumValElement.EnumValFactory dispBlanksAsAdder;
    private BooleanElementData.Factory showDLblsOverMaxAdder;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    private AlternateContentSetter alternateContentSetter;

    /**
     * Used when a chart is built in code rather than read; the setup itself is left to the base
     * class's initialize.
     */
    public ChartElementData()
    {
        initialize();
    }

    /**
     * Used when a chart is read; the reading goes through the base class's load, and readContent
     * is where this class fills its fields.
     */
    public ChartElementData(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Each add method below allows one child of its kind. It throws when the field is already set,
     * even when that child came from readContent, and otherwise stores and returns a new empty
     * child for the caller to fill. Example: on a chart read with a title, addTitle throws at
     * once.
     */
    private TitleElement addTitle()
    {
        if (title != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <title> element can be added.");
        title = new TitleElement();
        return title;
    }

    private BooleanElementData addAutoTitleDeleted()
    {
        if (autoTitleDeleted != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <autoTitleDeleted> element can be added.");
        autoTitleDeleted = new BooleanElementData();
        return autoTitleDeleted;
    }

    private View3DElement addView3D()
    {
        if (view3D != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <view3D> element can be added.");
        view3D = new View3DElement();
        return view3D;
    }

    private LegendElement addLegend()
    {
        if (legend != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <legend> element can be added.");
        legend = new LegendElement();
        return legend;
    }

    private BooleanElementData addPlotVisOnly()
    {
        if (plotVisOnly != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <plotVisOnly> element can be added.");
        plotVisOnly = new BooleanElementData();
        return plotVisOnly;
    }

    private EnumValElement addDispBlanksAs()
    {
        if (dispBlanksAs != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <dispBlanksAs> element can be added.");
        dispBlanksAs = new EnumValElement();
        return dispBlanksAs;
    }

    private BooleanElementData addShowDLblsOverMax()
    {
        if (showDLblsOverMax != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <showDLblsOverMax> element can be added.");
        showDLblsOverMax = new BooleanElementData();
        return showDLblsOverMax;
    }

    /**
     * The cast requires an ExtLst; any other ExtLstHolder subtype throws ClassCastException. Null
     * removes the extension list.
     */
    private void setExtLst(ExtLstHolder value)
    {
        extLst = (ExtLst) value;
    }

    /**
     * There is nothing here to clear; the fields are replaced as children are read or added.
     */
    @Override
    protected void reset()
    {
    }

    /**
     * The plot area is the only child made up front, which lets writeContent write it with no null
     * test.
     */
    @Override
    protected void createChildren()
    {
        plotArea = new PlotAreaElementData();
    }

    /**
     * Builds the delegates that the public getters return. The add delegates call the throwing add
     * methods, the wall references create their wall on first use and return that same wall
     * afterwards, and the setters assign their field, with null clearing it.
     */
    @Override
    protected void initDelegates()
    {
        titleAdder = new TitleElement.TitleFactory()
        {
            @Override
            public TitleElement create()
            {
                return addTitle();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddTitleInternal()";
            }
        };
        autoTitleDeletedAdder = new BooleanElementData.Factory()
        {
            @Override
            public BooleanElementData create()
            {
                return addAutoTitleDeleted();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddAutoTitleDeletedInternal()";
            }
        };
        pivotFmtsSetter = new POIChartAxis.Setter()
        {
            @Override
            public void set(POIChartAxis value)
            {
                pivotFmts = value;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetPivotFmtsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PivotFmtsElementData)";
            }
        };
        alternateContentSetter = new AlternateContentSetter()
        {
            @Override
            public void set(VerbatimElement value)
            {
                alternateContent = value;
            }

            @Override
            public String getDelegateId()
            {
                return "ChartElementData.setAlternateContent(VerbatimElement)";
            }
        };
        view3DAdder = new View3DElement.View3DAdder()
        {
            @Override
            public View3DElement create()
            {
                return addView3D();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddView3DInternal()";
            }
        };
        // Unlike the add delegates, the wall references never throw. The first get creates the
        // floor, and each later get, or a get after a floor was read, returns that same object.
        floorReference = new ChartWallElement.Reference()
        {
            @Override
            public ChartWallElement get()
            {
                if (floor == null)
                    floor = new ChartWallElement();
                return floor;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddFloorInternal()";
            }
        };
        sideWallReference = new ChartWallElement.Reference()
        {
            @Override
            public ChartWallElement get()
            {
                if (sideWall == null)
                    sideWall = new ChartWallElement();
                return sideWall;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddSideWallInternal()";
            }
        };
        backWallReference = new ChartWallElement.Reference()
        {
            @Override
            public ChartWallElement get()
            {
                if (backWall == null)
                    backWall = new ChartWallElement();
                return backWall;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddBackWallInternal()";
            }
        };
        legendAdder = new LegendElement.LegendElementFactory()
        {
            @Override
            public LegendElement create()
            {
                return addLegend();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddLegendInternal()";
            }
        };
        plotVisOnlyAdder = new BooleanElementData.Factory()
        {
            @Override
            public BooleanElementData create()
            {
                return addPlotVisOnly();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddPlotVisOnlyInternal()";
            }
        };
        dispBlanksAsAdder = new EnumValElement.EnumValFactory()
        {
            @Override
            public EnumValElement create()
            {
                return addDispBlanksAs();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddDispBlanksAsInternal()";
            }
        };
        showDLblsOverMaxAdder = new BooleanElementData.Factory()
        {
            @Override
            public BooleanElementData create()
            {
                return addShowDLblsOverMax();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddShowDLblsOverMaxInternal()";
            }
        };
        extLstSetter = new ExtLstHolder.ExtLstSetter()
        {
            @Override
            public void assign(ExtLstHolder value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The name is taken before the loop because reading moves the reader and changes
        // getLocalName. It is what tells this element's closing node apart from its children's.
        String elementName = reader.getLocalName();
        // An empty element has no later node of its own to stop on, so without this return the
        // loop would read on past the chart.
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        // When moved is false, or the reader has reached end of file, read() is called to advance;
        // a false result from read() ends the loop.
        while ((moved && !reader.isEOF()) || reader.read())
        {
            // A type-15 node with this element's name ends reading. Nodes of any type other than 1
            // are passed over, and only type-1 nodes are looked up in childNames.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            // Example: given the children title, an unknown foo and legend, title hits case 0. Foo
            // gets an index outside 0 to 13, so it is skipped and moved is set, and the next pass
            // handles legend without another read. Legend then hits case 8.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    title = new TitleElement(reader);
                    break;
                case 1:
                    autoTitleDeleted = new BooleanElementData(reader);
                    break;
                case 2:
                    pivotFmts = new POIChartAxis(reader);
                    break;
                case 3:
                    view3D = new View3DElement(reader);
                    break;
                case 4:
                    floor = new ChartWallElement(reader);
                    break;
                case 5:
                    sideWall = new ChartWallElement(reader);
                    break;
                case 6:
                    backWall = new ChartWallElement(reader);
                    break;
                // There is no setter or adder for the plot area, so reading is the only way to
                // replace it.
                case 7:
                    // Replaces the empty plot area made by createChildren.
                    plotArea = new PlotAreaElementData(reader);
                    break;
                case 8:
                    legend = new LegendElement(reader);
                    break;
                case 9:
                    plotVisOnly = new BooleanElementData(reader);
                    break;
                case 10:
                    dispBlanksAs = new EnumValElement(reader);
                    break;
                case 11:
                    showDLblsOverMax = new BooleanElementData(reader);
                    break;
                // The list is read directly as an ExtLst, the same type that setExtLst casts to.
                case 12:
                    extLst = new ExtLst(reader);
                    break;
                case 13:
                    // This content is kept wherever it appears among the children, although
                    // writeContent always places it after view3D.
                    alternateContent = new VerbatimElement(reader);
                    break;
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        // The outer element uses the caller's prefix. Each child is written with the c prefix, and
        // AlternateContent with mc, whatever prefix the caller passed.
        writer.writeStartElement(prefix, localName, null);
        if (title != null)
            title.writeContent("c", writer, "title");
        if (autoTitleDeleted != null)
            autoTitleDeleted.writeContent("c", writer, "autoTitleDeleted");
        if (pivotFmts != null)
            pivotFmts.writeContent("c", writer, "pivotFmts");
        if (view3D != null)
            view3D.writeContent("c", writer, "view3D");
        // This is written between view3D and floor whatever its place in the input. A chart read
        // as floor, AlternateContent, view3D comes out as view3D, AlternateContent, floor.
        if (alternateContent != null)
            alternateContent.writeContent("mc", writer, "AlternateContent");
        if (floor != null)
            floor.writeContent("c", writer, "floor");
        if (sideWall != null)
            sideWall.writeContent("c", writer, "sideWall");
        if (backWall != null)
            backWall.writeContent("c", writer, "backWall");
        // This is the only child written with no null test, because createChildren sets it and
        // readContent only replaces it.
        plotArea.writeContent("c", writer, "plotArea");
        if (legend != null)
            legend.writeContent("c", writer, "legend");
        if (plotVisOnly != null)
            plotVisOnly.writeContent("c", writer, "plotVisOnly");
        if (dispBlanksAs != null)
            dispBlanksAs.writeContent("c", writer, "dispBlanksAs");
        if (showDLblsOverMax != null)
            showDLblsOverMax.writeContent("c", writer, "showDLblsOverMax");
        if (extLst != null)
            extLst.writeContent("c", writer, "extLst");
        // The element is closed even when no optional child was written, so a chart with only its
        // plot area still comes out as one complete element.
        writer.writeEndElement();
    }

    /**
     * Null until a title is read, or added through the delegate from getTitleDefinition.
     */
    public final TitleElement getTitle()
    {
        return title;
    }

    /** Adds the title; a second call throws. */
    public final TitleElement.TitleFactory getTitleDefinition()
    {
        return titleAdder;
    }

    public final BooleanElementData getAutoTitleDeleted()
    {
        return autoTitleDeleted;
    }

    /**
     * Calling this delegate's create throws once autoTitleDeleted is present, whether it was read
     * or added.
     */
    public final BooleanElementData.Factory getAutoTitleDeletedAdder()
    {
        return autoTitleDeletedAdder;
    }

    /** The pivot formats (pivotFmts), kept as read; null when not given. */
    public final POIChartAxis getAxis()
    {
        return pivotFmts;
    }

    /** Replaces the pivot formats; null removes them. */
    public final POIChartAxis.Setter getAxisSetter()
    {
        return pivotFmtsSetter;
    }

    public final View3DElement getView3D()
    {
        return view3D;
    }

    /**
     * Calling create on this delegate throws when a view3D was already read or added; the existing
     * one stays in getView3D.
     */
    public final View3DElement.View3DAdder getView3DAdder()
    {
        return view3DAdder;
    }

    /**
     * The chart's markup-compatibility content (mc:AlternateContent) as read, which the chart's
     * rotation keeps beside its 3-D view; null when not given.
     */
    public final VerbatimElement getChartMisc()
    {
        return alternateContent;
    }

    /** Sets the chart's markup-compatibility content (mc:AlternateContent) its rotation kept; null removes it. */
    public final AlternateContentSetter getRotation3D()
    {
        return alternateContentSetter;
    }

    /** Sets a kept child element of the chart. */
    public abstract static class AlternateContentSetter extends com.aspose.slides.ms.System.DelegateBase
    {
        /**
         * Stores the given content in place of the kept one. After null, writeContent leaves
         * AlternateContent out entirely.
         */
        public abstract void set(VerbatimElement value);

        /**
         * Returns the fixed string that names this delegate, as every delegate in this file does.
         */
        public abstract String getDelegateId();
    }

    public final ChartWallElement getFloor()
    {
        return floor;
    }

    /** Gives the floor, adding it when the chart has none. */
    public final ChartWallElement.Reference getFloorAdder()
    {
        // The returned reference creates the floor on first use, so merely asking for it through
        // this delegate makes writeContent emit a floor element.
        return floorReference;
    }

    public final ChartWallElement getSideWall()
    {
        return sideWall;
    }

    /** Gives the side wall, adding it when the chart has none. */
    public final ChartWallElement.Reference getSideWallAdder()
    {
        // Like the floor reference, a get on this reference makes the side wall exist, so it is
        // written from then on.
        return sideWallReference;
    }

    public final ChartWallElement getBackWall()
    {
        return backWall;
    }

    /** Gives the back wall, adding it when the chart has none. */
    public final ChartWallElement.Reference getBackWallAdder()
    {
        // A get on this reference creates the back wall when missing, and that wall is written
        // from then on.
        return backWallReference;
    }

    /**
     * This is the same object that writeContent writes, so changes made to the returned plot area
     * show in the output.
     */
    public final PlotAreaElementData getPlotArea()
    {
        return plotArea;
    }

    public final LegendElement getLegend()
    {
        return legend;
    }

    /**
     * Calling create on this delegate throws when a legend was read or already added; modify the
     * one from getLegend instead.
     */
    public final LegendElement.LegendElementFactory getLegendAdder()
    {
        return legendAdder;
    }

    public final BooleanElementData getPlotVisOnly()
    {
        return plotVisOnly;
    }

    /**
     * The create method of this delegate throws when plotVisOnly is already present.
     */
    public final BooleanElementData.Factory getPlotVisOnlyAdder()
    {
        return plotVisOnlyAdder;
    }

    /** How blank cells are shown (see EnumValueMap); null when not given. */
    public final EnumValElement getDispBlanksAs()
    {
        return dispBlanksAs;
    }

    /**
     * Calling create on this delegate throws when dispBlanksAs is already present; otherwise it
     * returns a new empty element to fill.
     */
    public final EnumValElement.EnumValFactory getDispBlanksAsAdder()
    {
        return dispBlanksAsAdder;
    }

    public final BooleanElementData getShowDLblsOverMax()
    {
        return showDLblsOverMax;
    }

    /**
     * The create method of this delegate throws once showDLblsOverMax is present, whether it was
     * read or added.
     */
    public final BooleanElementData.Factory getShowDLblsOverMaxAdder()
    {
        return showDLblsOverMaxAdder;
    }

    /** The extension list of the chart (extLst); null when not given. */
    public final ExtLstHolder getLineFormat()
    {
        return extLst;
    }

    /** Replaces the extension list; null removes it. */
    public final ExtLstHolder.ExtLstSetter getLineFormatSetter()
    {
        return extLstSetter;
    }
}
