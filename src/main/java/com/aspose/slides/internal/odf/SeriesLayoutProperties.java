/*
 * Models a series layout element whose optional children are each parsed into their own object and
 * written back in a fixed schema order. readContent dispatches on each child's local name through
 * childNames, builds the matching child directly from the reader, and skips unknown elements.
 * Aggregation and binning share one slot: a NamedValue that pairs the element name with its parsed
 * object. The Setter delegates from initDelegates route into the private setters. The aggregation
 * delegate calls createAggregationOrBinning, which allows only one aggregation or binning per
 * instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.ByRefParsingReader;

// Element data for cx:CT_SeriesLayoutProperties: optional parentLabelLayout, regionLabelLayout and visibility,
// then either aggregation or binning, then optional geography, statistics, subtotals and extLst.
public class SeriesLayoutProperties extends ElementBase {
    /**
     * Unlike the other adders, this delegate returns the child it creates, so the caller receives
     * the object to fill in.
     */
    private NamedValue.CreateNamedValueDelegate aggregationAdder;
    private Subtotals subtotals;
    private ExtLst2 extLst;
    private Geography.Adder geographyAdder;
    private ParentLabelLayout.Adder parentLabelLayoutAdder;
    private Geography.Setter geographySetter;
    private Statistics.Adder statisticsAdder;
    private ParentLabelLayout parentLabelLayout;
    private ParentLabelLayout.Setter parentLabelLayoutSetter;
    private Statistics.Setter statisticsSetter;
    private Subtotals.Adder subtotalsAdder;
    private Visibility visibility;
    private IntValElementData.ValueAdderBase regionLabelLayoutAdder;
    private IntValElementData regionLabelLayout;
    /**
     * Holds at most one of aggregation and binning. getName tells which one, and writeContent uses
     * that name to choose the cast for getValue.
     */
    private NamedValue aggregationOrBinning;
    private IntValElementData.ValueSetterBase regionLabelLayoutSetter;
    private Geography geography;
    private Subtotals.Setter subtotalsSetter;
    private ExtLst2.Adder extLstAdder;
    private ExtLst2.ExtLstSetter extLstSetter;
    private Visibility.Adder visibilityAdder;
    private Statistics statistics;
    private Visibility.Setter visibilitySetter;
    /**
     * Indices 0 to 8 follow the schema order. readContent, createAggregationOrBinning and
     * writeContent all rely on index 3 being "aggregation" and index 4 being "binning".
     */
    private static final FormatNameTable childNames = new FormatNameTable("parentLabelLayout", "regionLabelLayout", "visibility", "aggregation", "binning", "geography", "statistics", "subtotals", "extLst");

    public SeriesLayoutProperties() {
        initialize();
    }

    public SeriesLayoutProperties(com.aspose.slides.ms.System.Xml.XmlReader _reader) {
        load(_reader);
    }

    /**
     * The Adder delegates only report an id string. Each Setter delegate forwards invoke, or apply
     * for extLst, to the matching private setter. aggregationAdder forwards to
     * createAggregationOrBinning. No delegate here overrides anything for regionLabelLayout beyond
     * its id.
     */
    @Override
    protected void initDelegates()
    {
        parentLabelLayoutAdder = new ParentLabelLayout.Adder()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddParentLabelLayoutInternal()";
            }
        };

        // Lets outside code assign the parentLabelLayout child through setParentLabelLayout.
        parentLabelLayoutSetter = new ParentLabelLayout.Setter()
        {
            @Override
            public void invoke(ParentLabelLayout obj) {
                setParentLabelLayout(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetParentLabelLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ParentLabelLayoutElementData)";
            }
        };

        regionLabelLayoutAdder = new IntValElementData.ValueAdderBase()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddRegionLabelLayoutInternal()";
            }
        };

        regionLabelLayoutSetter = new IntValElementData.ValueSetterBase()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetRegionLabelLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_RegionLabelLayoutElementData)";
            }
        };

        visibilityAdder = new Visibility.Adder()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddVisibilityInternal()";
            }
        };

        visibilitySetter = new Visibility.Setter()
        {
            @Override
            public void invoke(Visibility obj) {
                setVisibility(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetVisibilityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementVisibilitiesElementData)";
            }
        };

        // Passes the element name straight to createAggregationOrBinning, so the name decides
        // which child type is built.
        aggregationAdder = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String elementName) {
                return createAggregationOrBinning(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddAggregationOrBinningInternal(System.String)";
            }
        };

        geographyAdder = new Geography.Adder()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddGeographyInternal()";
            }
        };

        geographySetter = new Geography.Setter()
        {
            @Override
            public void invoke(Geography obj) {
                setGeography(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetGeographyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeographyElementData)";
            }
        };

        statisticsAdder = new Statistics.Adder()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddStatisticsInternal()";
            }
        };

        statisticsSetter = new Statistics.Setter()
        {
            @Override
            public void invoke(Statistics obj) {
                setStatistics(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetStatisticsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StatisticsElementData)";
            }
        };

        subtotalsAdder = new Subtotals.Adder()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddSubtotalsInternal()";
            }
        };

        subtotalsSetter = new Subtotals.Setter()
        {
            @Override
            public void invoke(Subtotals obj) {
                setSubtotals(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetSubtotalsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SubtotalsElementData)";
            }
        };

        extLstAdder = new ExtLst2.Adder()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.AddExtLstInternal()";
            }
        };

        extLstSetter = new ExtLst2.ExtLstSetter()
        {
            @Override
            public void apply(ExtLst2 obj) {
                setExtLst(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };

    }

    /**
     * Throws once aggregationOrBinning is already set, so this path yields aggregation or binning
     * but never both. The name is looked up in childNames. "aggregation" gives index 3 and a new
     * AggregationElement, and "binning" gives index 4 and a new BinningElement. Any other name,
     * such as "geography" at index 5, throws with that name in the message.
     */
    private NamedValue createAggregationOrBinning(String elementName) {
        if (this.aggregationOrBinning != null) {
            throw new com.aspose.slides.exceptions.Exception("AggregationOrBinning already is initialized.");
        }

        NamedValue aggregationOrBinning;
        switch (childNames.indexOf(elementName)) {
            case 3: {
                aggregationOrBinning = new NamedValue("aggregation", new AggregationElement());
            } break;
            case 4: {
                aggregationOrBinning = new NamedValue("binning", new BinningElement());
            } break;
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
            }
        }

        // The field is assigned only after a valid name, so a rejected name leaves the slot empty
        // for a later call.
        this.aggregationOrBinning = aggregationOrBinning;

        return this.aggregationOrBinning;
    }

    /**
     * The delegates reach these private setters, and each one simply replaces its field, null
     * included.
     */
    private void setExtLst(ExtLst2 value) {
        extLst = value;
    }

    private void setStatistics(Statistics value) {
        statistics = value;
    }

    private void setSubtotals(Subtotals value) {
        subtotals = value;
    }

    private void setGeography(Geography value) {
        geography = value;
    }

    private void setParentLabelLayout(ParentLabelLayout value) {
        parentLabelLayout = value;
    }

    private void setVisibility(Visibility value) {
        visibility = value;
    }

    /**
     * No attributes of this element are read, so the content loop starts right after the start
     * tag.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader _reader) {
    }

    public final Subtotals getSubtotals() {
        return subtotals;
    }

    /**
     * Exposes the delegate that stores a Statistics child through setStatistics.
     */
    public final Statistics.Setter getStatisticsSetter() {
        return statisticsSetter;
    }

    public final Subtotals.Setter getSubtotalsSetter() {
        return subtotalsSetter;
    }

    /**
     * Exposes the delegate through which callers create the aggregation or binning child by name.
     */
    public final NamedValue.CreateNamedValueDelegate getAggregationAdder() {
        return aggregationAdder;
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader _reader) {
        String name = _reader.getLocalName();

        readAttributes(_reader);

        if (_reader.isEmptyElement()) return;

        // set after a skip, which already moves the reader to the next node
        boolean parsed = false;

        while (true) {
            if (!parsed || _reader.isEof()) {
                if (!_reader.read()) break;
            }

            parsed = false;

            // node type 15: end element
            if (_reader.getNodeType() == 15 &&
                    StringUtil.areEqual(_reader.getLocalName(), name))
                break;

            // Children are parsed in whatever order they appear, and nothing checks the schema
            // order. A repeated child replaces the earlier one in its field.
            switch (_reader.getNodeType()) {
                case 1: { // element
                    NamedValue namedValue;
                    switch (childNames.indexOf(_reader.getLocalName())) {
                        case 0: {
                            parentLabelLayout = new ParentLabelLayout(_reader);
                        } break;
                        case 1: {
                            // The regionLabelLayout child is stored as IntValElementData and
                            // written back under the tag "regionLabelLayout".
                            regionLabelLayout = new IntValElementData(_reader);
                        } break;
                        case 2: {
                            visibility = new Visibility(_reader);
                        } break;
                        // readContent assigns aggregationOrBinning directly, so the one-only check
                        // in createAggregationOrBinning does not apply here. A later binning
                        // replaces an earlier aggregation.
                        case 3: {
                            namedValue = new NamedValue("aggregation", new AggregationElement(_reader));
                            aggregationOrBinning = namedValue;
                        } break;
                        case 4: {
                            namedValue = new NamedValue("binning", new BinningElement(_reader));
                            aggregationOrBinning = namedValue;
                        } break;
                        case 5: {
                            geography = new Geography(_reader);
                        } break;
                        case 6: {
                            statistics = new Statistics(_reader);
                        } break;
                        case 7: {
                            subtotals = new Subtotals(_reader);
                        } break;
                        case 8: {
                            extLst = new ExtLst2(_reader);
                        } break;
                        default: {
                            // Unrecognised children are skipped whole. parsed prevents an extra
                            // read, because skip has already moved the reader forward.
                            _reader.skip();
                            parsed = true;
                        } break;
                    }
                } break;

            }
        }
    }

    public final ParentLabelLayout getParentLabelLayout() {
        return parentLabelLayout;
    }

    /**
     * Children are written in schema order whatever order they were read in, each under the "cx"
     * prefix with its own tag name. Null children are left out. The nspace argument applies only
     * to this element's own start tag.
     */
    @Override
    public void writeContent(String nspace, com.aspose.slides.internal.xml.XmlWriter writer, String tagName) {

        writer.writeStartElement(nspace, tagName, null);

        if (parentLabelLayout != null) {
            parentLabelLayout.writeContent("cx", writer, "parentLabelLayout");
        }

        if (regionLabelLayout != null) {
            regionLabelLayout.writeContent("cx", writer, "regionLabelLayout");
        }

        if (visibility != null) {
            visibility.writeContent("cx", writer, "visibility");
        }

        if (this.aggregationOrBinning != null) {
            // The stored name chooses the cast. "aggregation" (index 3) casts to
            // AggregationElement and "binning" (index 4) casts to BinningElement. Any other name
            // writes nothing for this slot.
            switch (childNames.indexOf(this.aggregationOrBinning.getName())) {
                case 3: {
                    ((AggregationElement) this.aggregationOrBinning.getValue()).writeContent("cx", writer, this.aggregationOrBinning.getName());
                } break;
                case 4: {
                    ((BinningElement) this.aggregationOrBinning.getValue()).writeContent("cx", writer, this.aggregationOrBinning.getName());
                } break;
            }
        }

        if (geography != null) {
            geography.writeContent("cx", writer, "geography");
        }

        if (statistics != null) {
            statistics.writeContent("cx", writer, "statistics");
        }

        if (subtotals != null) {
            subtotals.writeContent("cx", writer, "subtotals");
        }

        if (extLst != null) {
            extLst.writeContent("cx", writer, "extLst");
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {

    }


    public final Visibility getVisibility() {
        return visibility;
    }

    public final ParentLabelLayout.Setter getParentLabelLayoutSetter() {
        return parentLabelLayoutSetter;
    }

    /**
     * Returns the name and value pair, or null when neither aggregation nor binning was read or
     * created.
     */
    public final NamedValue getAggregationOrBinning() {
        return aggregationOrBinning;
    }

    public final Visibility.Setter getVisibilitySetter() {
        return visibilitySetter;
    }

    public final Geography getGeography() {
        return geography;
    }

    public final Geography.Setter getGeographySetter() {
        return geographySetter;
    }

    public final Statistics getStatistics() {
        return statistics;
    }


    /**
     * Typed delegate for code that assigns a SeriesLayoutProperties. Implementations supply invoke
     * and the id string.
     */
    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
        public abstract void invoke(SeriesLayoutProperties obj);

        /** As invoke (the name callers use). */
        public final void setValue(SeriesLayoutProperties value)
        {
            invoke(value);
        }
    }


    /**
     * Delegate base that only reports an id string.
     */
    public abstract static class Adder extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
