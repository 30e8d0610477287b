/*
 * Holds the child elements of a line chart: readContent fills fields by matching each child's
 * local name against a fixed tag table, and writeContent emits them back in one fixed order under
 * the "c" prefix. The overridden hooks reset, createChildren and initDelegates set up the series
 * and axis-id lists, a default grouping with two axis ids, and delegate objects. Each delegate's
 * create method routes to a private add method. Every add method for a single-valued child throws
 * if that child already exists, so each can be created through its factory at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class LineChartElementData extends ChartElementBase {
    /**
     * The position of each name here is the case number used by readContent's switch, so "ser" at
     * index 2 is handled by case 2; reordering or inserting names without renumbering the cases
     * would send tags to the wrong field.
     */
    private final static FormatNameTable CHILD_TAGS = new FormatNameTable(new String[] {
                    "grouping",
                    "varyColors",
                    "ser",
                    "dLbls",
                    "dropLines",
                    "hiLowLines",
                    "upDownBars",
                    "marker",
                    "smooth",
                    "axId",
                    "extLst"});
    /**
     * Written unconditionally by writeContent, so it must be non-null before writing;
     * createChildren supplies a default and a parsed grouping replaces it.
     */
    private Grouping2 grouping;
    private BooleanElementData varyColors;
    /**
     * Series keep insertion order, which is both the document order when read and the order they
     * are written back in.
     */
    private List<LineSer> serList;
    private ChartDataLabels dLbls;
    private ChartLinesElement dropLines;
    private ChartLinesElement hiLowLines;
    private UpDownBarsElement2 upDownBars;
    private BooleanElementData marker;
    private BooleanElementData smooth;
    /**
     * Only indexes 0 and 1 are used: getCatAxId reads index 0, getValAxId reads index 1, and
     * writeContent writes just those two.
     */
    private List<IntValueElement3> axIds;
    private ExtensionListElementData extLst;
    /**
     * The factory and setter fields below stay null until initDelegates assigns them; each holds
     * an anonymous object that forwards to a private add or set method of this instance.
     */
    private BooleanElementData.Factory addVaryColorsFactory;
    private BooleanElementData.Setter setVaryColorsHandler;
    private LineSer.LineSerAppender appendSerFactory;
    private ChartSerElementData.Factory addSerFactory;
    private ChartDataLabels.Creator addDLblsFactory;
    private ChartDataLabels.Setter setDLblsHandler;
    private ChartLinesElement.ChartLinesFactory addDropLinesFactory;
    private ChartLinesElement.DropLinesSetter setDropLinesHandler;
    private ChartLinesElement.ChartLinesFactory addHiLowLinesFactory;
    private ChartLinesElement.DropLinesSetter setHiLowLinesHandler;
    private UpDownBarsElement2.UpDownBarsAdder addUpDownBarsFactory;
    private UpDownBarsElement2.UpDownBarsSetter setUpDownBarsHandler;
    private BooleanElementData.Factory addMarkerFactory;
    private BooleanElementData.Setter setMarkerHandler;
    private BooleanElementData.Factory addSmoothFactory;
    private BooleanElementData.Setter setSmoothHandler;
    private ExtLstHolder.ExtLstFactory addExtLstFactory;
    private ExtLstHolder.ExtLstSetter setExtLstHandler;

    public UpDownBarsElement2 getUpDownBars() { return upDownBars; }
    public UpDownBarsElement2.UpDownBarsAdder getAddUpDownBarsFactory() {
        return addUpDownBarsFactory;
    }
    /**
     * Depends on axIds holding at least two items, which createChildren provides by adding two
     * default ids.
     */
    public IntValueElement3 getCatAxId() { return axIds.get_Item(0); }
    public IntValueElement3 getValAxId() { return axIds.get_Item(1); }
    @Override public BooleanElementData getVaryColors() { return varyColors; }
    public ChartDataLabels.Creator getAddDLblsFactory() { return addDLblsFactory; }
    public BooleanElementData getSmooth() { return smooth; }

    /**
     * Adds varyColors to Line chart.
     * @return varyColors
     */
    private BooleanElementData addVaryColors() {
        // A second call finds the field set and throws, so an existing varyColors can never be
        // silently replaced through this path.
        if (varyColors != null) {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <varyColors> element can be added.");
        }

        varyColors = new BooleanElementData();
        return varyColors;
    }

    /**
     * Unlike addVaryColors, this replaces the current value without any check and accepts null,
     * which makes varyColors optional again on write.
     */
    private void setVaryColors(BooleanElementData varyColors) { this.varyColors = varyColors; }

    /**
     * Adds <c>ser</c> element to line chart.
     * @return the added series
     */
    private ChartSerElementData addSer() {
        // Has no once-only check: each call appends a new series after the existing ones, so it is
        // written after all series added earlier.
        LineSer lineSer = new LineSer();
        serList.addItem(lineSer);
        return lineSer;
    }
    /**
     * Adds dLbls to line chart.
     * @return dLbls
     */
    private ChartDataLabels addDLbls() {
        // Same once-only rule as addVaryColors: the first call creates and stores the labels, and
        // any later call throws.
        if (dLbls != null) {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <dLbls> element can be added.");
        }

        dLbls = new ChartDataLabels();
        return dLbls;
    }

    /**
     * Adds dropLines to line chart.
     * @return dropLines
     */
    private ChartLinesElement addDropLines() {
        // The first call stores a new element in dropLines; a second call throws instead of
        // discarding the first.
        if (dropLines != null) {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <dropLines> element can be added.");
        }

        dropLines = new ChartLinesElement();
        return dropLines;
    }

    /**
     * Adds hiLowLines to line chart.
     * @return hiLowLines
     */
    private ChartLinesElement addHiLowLines() {
        // Guards hiLowLines separately from dropLines, so both may exist at once even though they
        // share the ChartLinesElement type.
        if (hiLowLines != null) {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <hiLowLines> element can be added.");
        }

        hiLowLines = new ChartLinesElement();
        return hiLowLines;
    }

    /**
     * Adds upDownBars to line chart.
     * @return upDownBars
     */
    private UpDownBarsElement2 addUpDownBars() {
        // Throws when upDownBars is already set, either by an earlier call or by readContent
        // having parsed an upDownBars tag.
        if (upDownBars != null) {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <upDownBars> element can be added.");
        }

        upDownBars = new UpDownBarsElement2();
        return upDownBars;
    }

    /**
     * Adds marker to line chart.
     * @return marker
     */
    private BooleanElementData addMarker() {
        // Creates marker only when none exists; setMarker remains the way to replace or clear it.
        if (marker != null) {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <marker> element can be added.");
        }

        marker = new BooleanElementData();
        return marker;
    }
    private void setMarker(BooleanElementData marker) { this.marker = marker; }
    /**
     * Adds smooth to line chart.
     * @return smooth
     */
    private BooleanElementData addSmooth() {
        // Same pattern as addMarker: the once-only check applies to smooth, and setSmooth bypasses
        // it.
        if (smooth != null) {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <smooth> element can be added.");
        }

        smooth = new BooleanElementData();
        return smooth;
    }
    private void setSmooth(BooleanElementData smooth) { this.smooth = smooth; }
    /**
     * Adds extLst to line chart.
     * @return extLst
     */
    private ExtLstHolder addExtLst() {
        // The stored object is an ExtensionListElementData while the return type is the wider
        // ExtLstHolder, which lets callers work through the holder interface.
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListElementData();
        return extLst;
    }
    /**
     * The cast fails with a ClassCastException for any ExtLstHolder that is not an
     * ExtensionListElementData; null passes the cast and clears the field.
     */
    private void setExtLst(ExtLstHolder extLst) { this.extLst = (ExtensionListElementData)extLst; }

    /**
     * Builds an empty chart through the base class's initialize step.
     */
    public LineChartElementData() { initialize(); }

    /**
     * Builds the chart from the reader through the base class's load step.
     */
    public LineChartElementData(XmlReader reader) { load(reader); }

    @Override
    protected void reset() {
        // Replaces both lists with new empty ones, dropping any series and axis ids held before.
        serList = new List<LineSer>();
        axIds = new List<IntValueElement3>();
    }
    @Override
    protected void createChildren() {
        // axIds must already exist here, so this hook relies on reset having run first; the two
        // ids added make getCatAxId and getValAxId valid on a new chart.
        grouping = new Grouping2();
        axIds.addItem(new IntValueElement3());
        axIds.addItem(new IntValueElement3());
    }
    @Override
    protected void initDelegates() {
        // Each factory's create calls the matching add method, so creating a child through a
        // factory is subject to that method's once-only check.
        addVaryColorsFactory = new BooleanElementData.Factory() {

            @Override
            public BooleanElementData create() { return addVaryColors(); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddVaryColorsInternal()";
            }
        };

        // apply forwards straight to setVaryColors, so values supplied here skip the duplicate
        // check.
        setVaryColorsHandler = new BooleanElementData.Setter() {

            @Override
            public void apply(BooleanElementData varyColors) { setVaryColors(varyColors); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        // The only factory without a once-only limit, because addSer just appends another series.
        addSerFactory = new ChartSerElementData.Factory() {

            @Override
            public ChartSerElementData create() { return addSer(); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddSerInternal()";
            }
        };

        appendSerFactory = new LineSer.LineSerAppender() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData)";
            }
        };
        addDLblsFactory = new ChartDataLabels.Creator() {

            @Override
            public ChartDataLabels create() { return addDLbls(); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddDLblsInternal()";
            }
        };
        setDLblsHandler = new ChartDataLabels.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
            }
        };

        // Routes to addDropLines, which throws on a second creation.
        addDropLinesFactory = new ChartLinesElement.ChartLinesFactory() {

            @Override
            public ChartLinesElement create() { return addDropLines(); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddDropLinesInternal()";
            }
        };

        setDropLinesHandler = new ChartLinesElement.DropLinesSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        // A separate instance of the same factory type as addDropLinesFactory, routed to
        // addHiLowLines so the two fields stay independent.
        addHiLowLinesFactory = new ChartLinesElement.ChartLinesFactory() {

            @Override
            public ChartLinesElement create() { return addHiLowLines(); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddHiLowLinesInternal()";
            }
        };

        setHiLowLinesHandler = new ChartLinesElement.DropLinesSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetHiLowLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        // Routes to addUpDownBars, which allows a single upDownBars element.
        addUpDownBarsFactory = new UpDownBarsElement2.UpDownBarsAdder() {

            @Override
            public UpDownBarsElement2 create() { return addUpDownBars(); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddUpDownBarsInternal()";
            }
        };

        setUpDownBarsHandler = new UpDownBarsElement2.UpDownBarsSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetUpDownBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData)";
            }
        };

        // Routes to addMarker; the paired setMarkerHandler below replaces marker without the
        // check.
        addMarkerFactory = new BooleanElementData.Factory() {

            @Override
            public BooleanElementData create() { return addMarker(); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddMarkerInternal()";
            }
        };

        setMarkerHandler = new BooleanElementData.Setter() {

            @Override
            public void apply(BooleanElementData marker) { setMarker(marker); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        // Routes to addSmooth; setSmoothHandler below is its unchecked replacement path.
        addSmoothFactory = new BooleanElementData.Factory() {

            @Override
            public BooleanElementData create() { return addSmooth(); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddSmoothInternal()";
            }
        };

        setSmoothHandler = new BooleanElementData.Setter() {

            @Override
            public void apply(BooleanElementData smooth) { setSmooth(smooth); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetSmoothInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        // Routes to addExtLst and returns the new list as an ExtLstHolder.
        addExtLstFactory = new ExtLstHolder.ExtLstFactory() {

            @Override
            public ExtLstHolder create() { return addExtLst(); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.AddExtLstInternal()";
            }
        };

        // assign passes through setExtLst, so the cast to ExtensionListElementData applies here as
        // well.
        setExtLstHandler = new ExtLstHolder.ExtLstSetter() {

            @Override
            public void assign(ExtLstHolder extLst) { setExtLst(extLst); }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Captured before the reader moves, so the loop can recognize this element's own closing
        // tag and stop there.
        String endName = reader.currentLocalName();

        skipGroupingHeader(reader);

        // When isSelfClosing() is true, no children are read and every field keeps the value it had
        // before this call.
        if (reader.isSelfClosing()) {
            return;
        }
        // After a skipped unknown element the reader already stands on the next node.
        boolean skipRead = false;

        // Once skipRead is set, the loop first checks !reader.hasReachedEnd() before falling back to
        // reader.nextNode(). Otherwise only nextNode() advances. Reading stops when currentNodeType() reports 15 and
        // StringOps.textEquals holds for the current name and endName.
        while ((skipRead && !reader.hasReachedEnd() || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT
                        || !StringOps.textEquals(reader.currentLocalName(), endName))) {
            skipRead = false;
            // Only nodes for which currentNodeType() is 1 reach the tag switch. Any other node is passed
            // over without changing a field.
            if (reader.currentNodeType() != XmlReaderCore.ELEMENT) {
                continue;
            }
            // Any index outside 0 to 10, meaning a name not in CHILD_TAGS, falls to the default
            // branch.
            switch (CHILD_TAGS.indexOf(reader.currentLocalName())) {
                case 0:
                    // Plain assignment: a parsed grouping replaces the default one, and a repeated
                    // grouping tag keeps only the last.
                    grouping = new Grouping2(reader);

                    break;
                case 1:
                    // Assigning directly skips addVaryColors' duplicate check, so two varyColors
                    // tags leave the second one in place without an error.
                    varyColors = new BooleanElementData(reader);
                    break;
                case 2:
                    // Each ser tag appends, so three ser children give three series in document
                    // order.
                    serList.addItem(new LineSer(reader));
                    break;
                case 3:
                    dLbls = new ChartDataLabels(reader);
                    break;
                case 4:
                    dropLines = new ChartLinesElement(reader);
                    break;
                case 5:
                    hiLowLines = new ChartLinesElement(reader);
                    break;
                case 6:
                    upDownBars = new UpDownBarsElement2(reader);
                    break;
                case 7:
                    marker = new BooleanElementData(reader);
                    break;
                case 8:
                    smooth = new BooleanElementData(reader);
                    break;
                case 9:
                    // Appended after any ids already in axIds; only the first two in the list are
                    // read back by the getters and written out.
                    axIds.addItem(new IntValueElement3(reader));
                    break;
                case 10:
                    // Like the other single-valued children, a later extLst tag overwrites an
                    // earlier one rather than throwing.
                    extLst = new ExtensionListElementData(reader);
                    break;

                default:
                    // Unknown tags are handed to skipSubtree. The next loop test then takes the
                    // skipRead branch instead of advancing again.
                    reader.skipSubtree();
                    skipRead = true;
                    break;
            }
        }
    }

    private void skipGroupingHeader(XmlReader reader) { }

    /**
     * Writes <c>line</c>chart element data to the specified namespace and tag.
     * @param nspace Namespace to write to.
     * @param writer Writer.
     * @param tag    Name of the element.
     */
    @Override
    public void writeContent(String nspace, XmlWriter writer, String tag) {
        // Children are written in the same order as CHILD_TAGS lists them, always with the "c"
        // prefix, whatever nspace the outer element uses.
        writer.writeStartElement(nspace, tag, null);

        // No null check here, so a null grouping makes writing fail; every other optional child is
        // skipped when null.
        grouping.writeContent("c", writer, "grouping");

        if (varyColors != null) {
            varyColors.writeContent("c", writer, "varyColors");
        }

        // The iterator is disposed in the finally block when it implements IDisposable, so
        // disposal happens even if writing a series throws.
        Iterator iterator = serList.iterator();
        try {
            while (iterator.hasNext()) {
                ((LineSer) iterator.next()).writeContent("c", writer, "ser");
            }
        } finally {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (dLbls != null) {
            dLbls.writeContent("c", writer, "dLbls");
        }

        if (dropLines != null) {
            dropLines.writeContent("c", writer, "dropLines");
        }

        if (hiLowLines != null) {
            hiLowLines.writeContent("c", writer, "hiLowLines");
        }

        if (upDownBars != null) {
            upDownBars.writeContent("c", writer, "upDownBars");
        }

        if (marker != null) {
            marker.writeContent("c", writer, "marker");
        }

        if (smooth != null) {
            smooth.writeContent("c", writer, "smooth");
        }

        // Exactly two axId elements are written whatever the list size; for example a list holding
        // three ids writes only the first two.
        getCatAxId().writeContent("c", writer, "axId");
        getValAxId().writeContent("c", writer, "axId");

        if (extLst != null) {
            extLst.writeContent("c", writer, "extLst");
        }

        // Closes the element opened at the start, after all children, including an optional
        // extLst.
        writer.writeEndElement();
    }

    public final Grouping2 getGrouping() { return grouping; }

    public ChartSerElementData[] getSers() {
        // Returns the series in list order as an array whose runtime type is LineSer[].
        return serList.toArray(new LineSer[] {});
    }

    @Override
    public ChartDataLabels getDLbls() { return dLbls; }

    public ChartLinesElement getDropLines() { return dropLines; }

    public ChartLinesElement getHiLowLines() { return hiLowLines; }

    public BooleanElementData getMarker() { return marker; }

    @Override
    public ExtLstHolder getExtLst() { return extLst; }

    /**
     * Returns null when initDelegates has not run yet.
     */
    public BooleanElementData.Factory getAddVaryColorsFactory() {
        return addVaryColorsFactory;
    }

    /**
     * The returned setter replaces extLst through setExtLst, including its cast.
     */
    public ExtLstHolder.ExtLstSetter getSetExtLstHandler() { return setExtLstHandler; }

    /**
     * Callers get a factory that appends a series each time its create is called.
     */
    public ChartSerElementData.Factory getAddSerFactory() { return addSerFactory; }

    /**
     * Its create throws once dropLines exists, including after dropLines was read from XML.
     */
    public ChartLinesElement.ChartLinesFactory getAddDropLinesFactory() {
        return addDropLinesFactory;
    }

    /**
     * Same behavior as the drop-lines factory, but it guards and fills hiLowLines.
     */
    public ChartLinesElement.ChartLinesFactory getAddHiLowLinesFactory() {
        return addHiLowLinesFactory;
    }

    /** The series, as getSers returns them (see ChartTypeElement). */
    public final ChartSerElementData[] getSeriesElements()
    {
        // Same array as getSers, so both accessors show the same series in the same order.
        return getSers();
    }
}
