/*
 * Holds one chartEx axis element and moves it between XML and memory. Reading starts in the
 * XmlReader constructor, which loads the element. The id and hidden attributes are taken first.
 * Each known child element is then parsed by its own data class and stored in a field, and unknown
 * children are skipped. Writing emits the attributes and then the stored children in a fixed order
 * under the cx prefix. The delegate objects built in initDelegates let outside code create
 * children through add methods, which allow at most one child of each kind, or assign some
 * children directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An axis of a chartEx plot area (cx:axis): its id and hidden attributes, its scaling (catScaling
 * or valScaling), title, units, gridlines, tick marks, tick labels, number format, shape and text
 * properties and extension list.
 */
public class AxisElementData extends ElementBase {
    /**
     * Lookup table whose positions drive every switch in the class: 0 and 1 are the two scaling
     * kinds, 2 to 12 are the other children in the order writeContent emits them, and 13 and 14
     * are the id and hidden attributes. Reordering the names changes which case each name lands
     * in, so the switches must move with it.
     */
    private static final FormatNameTable childNames
            = new FormatNameTable("catScaling", "valScaling", "title", "units", "majorGridlines", "minorGridlines",
            "majorTickMarks", "minorTickMarks", "tickLabels", "numFmt", "spPr", "txPr", "extLst", "id", "hidden");
    /**
     * Delegates filled in by initDelegates. Where a delegate defines an invoke or create method,
     * the factories call the add methods below and the setters call the private setters.
     */
    private NamedValue.CreateNamedValueDelegate createNamedValueDelegate;
    private AxisTitleElementData.Factory titleFactory;
    private AxisTitleElementData.Setter titleSetter;
    private AxisUnitsElementData.Factory unitsFactory;
    private AxisUnitsElementData.Setter unitsSetter;
    private GridlinesElementData.Factory majorGridlinesFactory;
    private GridlinesElementData.Setter majorGridlinesSetter;
    private GridlinesElementData.Factory minorGridlinesFactory;
    private GridlinesElementData.Setter minorGridlinesSetter;
    private TickMarksElementData.Factory majorTickMarksFactory;
    private TickMarksElementData.Setter majorTickMarksSetter;
    private TickMarksElementData.Factory minorTickMarksFactory;
    private TickMarksElementData.Setter minorTickMarksSetter;
    private TickLabelsElementData.Factory tickLabelsFactory;
    private TickLabelsElementData.Setter tickLabelsSetter;
    private NumberFormatElementData.Factory numFmtFactory;
    private NumberFormatElementData.Setter numFmtSetter;
    private ShapeProperties.Factory spPrFactory;
    private ShapeProperties.Setter spPrSetter;
    private TextBody.TextBodyAdder txPrFactory;
    private TextBody.TextBodySetter txPrSetter;
    private ExtLst2.Adder extLstFactory;
    private ExtLst2.ExtLstSetter extLstSetter;

    /**
     * Either a catScaling or a valScaling child, kept together with its element name so
     * writeContent can pick the matching type and tag. It stays null when neither kind was read or
     * added.
     */
    private NamedValue scaling;
    private AxisTitleElementData title;
    private AxisUnitsElementData units;
    private GridlinesElementData majorGridlines;
    private GridlinesElementData minorGridlines;
    private TickMarksElementData majorTickMarks;
    private TickMarksElementData minorTickMarks;
    private TickLabelsElementData tickLabels;
    private NumberFormatElementData numFmt;
    private ShapeProperties spPr;
    private TextBody txPr;
    private ExtLst2 extLst;
    /**
     * Held as a long so the full unsigned 32-bit range of the id attribute fits without turning
     * negative.
     */
    private long id;
    /**
     * Set back to false in createChildren, and written out only when true.
     */
    private boolean hidden;

    /**
     * Creates and stores an empty number format child. A second call throws instead of replacing
     * the first, and every add method in this class follows the same one-only pattern.
     */
    private NumberFormatElementData addNumFmt() {
        if (numFmt != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
        }
        numFmt = new NumberFormatElementData();
        return numFmt;
    }

    private ShapeProperties addSpPr() {
        if (spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        spPr = new ShapeProperties();
        return spPr;
    }

    /**
     * Builds the scaling child from its element name: "catScaling" (index 0) gets a
     * GapWidthElement, "valScaling" (index 1) gets a ValScalingElement, and any other name throws.
     * The already-set check runs first, so once either kind exists, asking for the other also
     * throws. For example, addAxisScaling("valScaling") after a catScaling was added fails before
     * the name is looked up.
     */
    private NamedValue addAxisScaling(String elementName) {
        if (scaling != null) {
            throw new com.aspose.slides.exceptions.Exception("AxisScaling already is initialized.");
        }

        NamedValue namedValue;
        int i0 = childNames.indexOf(elementName);
        switch (i0) {
            case 0:
                namedValue = new NamedValue("catScaling", new GapWidthElement()); // catScaling
                break;
            case 1:
                namedValue = new NamedValue("valScaling", new ValScalingElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
        }

        scaling = namedValue;
        return scaling;
    }

    private AxisTitleElementData addTitle() {
        if (title != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <title> element can be added.");
        }
        title = new AxisTitleElementData();
        return title;
    }

    private AxisUnitsElementData addUnits() {
        if (units != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <units> element can be added.");
        }
        units = new AxisUnitsElementData();
        return units;
    }

    private GridlinesElementData addMajorGridlines() {
        if (majorGridlines != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <majorGridlines> element can be added.");
        }
        majorGridlines = new GridlinesElementData();
        return majorGridlines;
    }

    private GridlinesElementData addMinorGridlines() {
        if (minorGridlines != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <minorGridlines> element can be added.");
        }
        minorGridlines = new GridlinesElementData();
        return minorGridlines;
    }

    private TickLabelsElementData addTickLabels() {
        if (tickLabels != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tickLabels> element can be added.");
        }
        tickLabels = new TickLabelsElementData();
        return tickLabels;
    }

    private TextBody addTxPr() {
        if (txPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        }
        txPr = new TextBody();
        return txPr;
    }

    /**
     * Builds an empty axis through the base class initialize() rather than from XML.
     */
    public AxisElementData() {
        initialize();
    }

    /**
     * Builds the axis from the reader through the base class load().
     */
    public AxisElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Walks the attributes of the current element, not its child elements, and fills id and hidden
     * from them.
     */
    private void readElements(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no axis data, so attributes with the xmlns prefix are
            // passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean propertyRead = true;
            // Tries the attribute's plain name first. A name that matches neither id nor hidden
            // gets a second lookup on the name from getQualifiedName, and an attribute that fails
            // both lookups is ignored.
            switch (childNames.indexOf(reader.getName())) {
                case 13:
                    // The mask keeps only the low 32 bits as a non-negative long. If the
                    // conversion yields a negative 32-bit value such as -1, the result becomes
                    // 4294967295.
                    id = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 14:
                    hidden = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    propertyRead = false;
                    break;
            }

            if (!propertyRead) {
                switch (childNames.indexOf(getQualifiedName(reader))) {
                    case 13:
                        id = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 14:
                        hidden = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element itself. readContent relies
        // on this before it asks isEmptyElement and reads onward.
        reader.moveToElement();
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final void setHidden(boolean value) {
        hidden = value;
    }

    /**
     * Returns the delegate that forwards to addAxisScaling, so a caller passes "catScaling" or
     * "valScaling" to create the scaling child.
     */
    public final NamedValue.CreateNamedValueDelegate getScalingFactory() {
        return createNamedValueDelegate;
    }

    public final AxisTitleElementData.Factory getTitleFactory() {
        return titleFactory;
    }

    public final AxisUnitsElementData.Factory getUnitsFactory() {
        return unitsFactory;
    }

    public final GridlinesElementData.Factory getMajorGridlinesFactory() {
        return majorGridlinesFactory;
    }

    public final GridlinesElementData.Factory getMinorGridlinesFactory() {
        return minorGridlinesFactory;
    }

    /**
     * Returns the setter delegate, which replaces majorTickMarks directly with no one-only check.
     */
    public final TickMarksElementData.Setter getMajorTickMarksSetter() {
        return majorTickMarksSetter;
    }

    public final TickLabelsElementData.Factory getTickLabelsFactory() {
        return tickLabelsFactory;
    }

    public final NumberFormatElementData.Factory getNumberFormatFactory() {
        return numFmtFactory;
    }

    public final ShapeProperties.Factory getSpPrFactory() {
        return spPrFactory;
    }

    public final TextBody.TextBodyAdder getTxPrFactory() {
        return txPrFactory;
    }

    /**
     * Returns the setter delegate, which replaces extLst directly and overwrites any list already
     * held.
     */
    public final ExtLst2.ExtLstSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * The pair's name tells whether the value is a GapWidthElement or a ValScalingElement.
     */
    public final NamedValue getScaling() {
        return scaling;
    }

    public final AxisTitleElementData getTitle() {
        return title;
    }

    public final AxisUnitsElementData getUnits() {
        return units;
    }

    public final GridlinesElementData getMajorGridlines() {
        return majorGridlines;
    }

    public final GridlinesElementData getMinorGridlines() {
        return minorGridlines;
    }

    public final TickMarksElementData getMajorTickMarks() {
        return majorTickMarks;
    }

    /**
     * These private setters are used by readContent and the setter delegates. Unlike the add
     * methods, they overwrite any earlier value.
     */
    private void setMajorTickMarks(TickMarksElementData value) {
        majorTickMarks = value;
    }

    public final TickMarksElementData getMinorTickMarks() {
        return minorTickMarks;
    }

    private void setMinorTickMarks(TickMarksElementData value) {
        minorTickMarks = value;
    }

    public final TickLabelsElementData getTickLabels() {
        return tickLabels;
    }

    public final NumberFormatElementData getNumFmt() {
        return numFmt;
    }

    public final ShapeProperties getSpPr() {
        return spPr;
    }

    private void setSpPr(ShapeProperties value) {
        spPr = value;
    }

    public final TextBody getTxPr() {
        return txPr;
    }

    private void setTxPr(TextBody value) {
        txPr = value;
    }

    public final ExtLst2 getExtLst() {
        return extLst;
    }

    private void setExtLst(ExtLst2 value) {
        extLst = value;
    }

    /**
     * Left empty, so this hook clears no field.
     */
    @Override
    protected void reset() {
    }

    /**
     * Only restores hidden to false; the child fields and id keep their values.
     */
    @Override
    protected void createChildren() {
        hidden = false;
    }

    /**
     * Stores any long unchanged, while readElements only produces values from 0 to 4294967295.
     * writeContent prints the value as it is.
     */
    public final void setId(long value) {
        id = value;
    }

    @Override
    protected void readContent(XmlReader reader) {

        // The element's local name is captured before the attributes are read so the loop can
        // recognise the node that ends this element. For a cx:axis tag the name is "axis".
        String baseLocalName = reader.getLocalName();
        this.readElements(reader);
        // A self-closing axis has no children, and reading on would consume nodes that belong
        // after it.
        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node, so no read is needed
        boolean skipped = false;

        // Each pass reads the next node, except right after a skip, when the reader already stands
        // on it. The loop stops at end of input or on a node of type 15 whose local name equals
        // baseLocalName.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), baseLocalName))) {
            skipped = false;

            // 1: element node
            if (reader.getNodeType() != 1) {
                // Text, whitespace and other nodes that are not elements, found between children,
                // are ignored.
                continue;
            }

            NamedValue namedValue;

            // Each known child is parsed by its own constructor from the reader. A repeated child
            // overwrites the earlier one here, because these assignments bypass the add methods'
            // one-only check.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: // catScaling
                    namedValue = new NamedValue("catScaling", new GapWidthElement(reader));
                    break;
                case 1: // valScaling
                    namedValue = new NamedValue("valScaling", new ValScalingElement(reader));
                    break;
                case 2: // title
                    title = new AxisTitleElementData(reader);
                    // continue skips the scaling assignment after the switch, which only the two
                    // scaling cases reach.
                    continue;
                case 3: // units
                    units = new AxisUnitsElementData(reader);
                    continue;
                case 4: // majorGridlines
                    majorGridlines = new GridlinesElementData(reader);
                    continue;
                case 5: // minorGridlines
                    minorGridlines = new GridlinesElementData(reader);
                    continue;
                case 6: // majorTickMarks
                    setMajorTickMarks(new TickMarksElementData(reader));
                    continue;
                case 7: // minorTickMarks
                    setMinorTickMarks(new TickMarksElementData(reader));
                    continue;
                case 8: // tickLabels
                    tickLabels = new TickLabelsElementData(reader);
                    continue;
                case 9: // numFmt
                    numFmt = new NumberFormatElementData(reader);
                    continue;
                case 10: // spPr
                    setSpPr(new ShapeProperties(reader));
                    continue;
                case 11: // txPr
                    setTxPr(new TextBody(reader));
                    continue;
                case 12: // extLst
                    setExtLst(new ExtLst2(reader));
                    continue;
                default:
                    // An unknown child is skipped whole, and skipped tells the loop header not to
                    // read again.
                    reader.skip();
                    skipped = true;
                    continue;
            }

            // Reached only from cases 0 and 1, so the last scaling child read wins. For example, a
            // catScaling followed by a valScaling leaves the valScaling.
            scaling = namedValue;
        }

    }

    @Override
    public void writeContent(String namespaceURI, XmlWriter writer, String localName) {
        // Writes the start tag with the namespace and local name the caller passes, so the same
        // data can be emitted under whatever tag the caller chooses.
        writer.writeStartElement(namespaceURI, localName, null);

        // id is always written, even when it is 0.
        writer.writeAttributeString("id", XmlConvert.toString(id));
        // hidden is emitted only when true, and then always as "1". A false value produces no
        // attribute at all.
        if (hidden != false) {
            writer.writeAttributeString("hidden", hidden ? "1" : "0");
        }

        // The stored name picks the cast: a "catScaling" pair is written by GapWidthElement and a
        // "valScaling" pair by ValScalingElement, each with that name as its tag. A pair with any
        // other name writes nothing.
        NamedValue obj = scaling;
        if (obj != null) {
            int i0 = childNames.indexOf(obj.getName());
            switch (i0) {
                case 0:
                    ((GapWidthElement) this.scaling.getValue()).writeContent("cx", writer, this.scaling.getName());
                    break;
                case 1:
                    ((ValScalingElement) this.scaling.getValue()).writeContent("cx", writer, this.scaling.getName());
                    break;
            }
        }
        // The children follow in the fixed order of table entries 2 to 12, whatever order they
        // were read in. Each is written under the cx prefix, and only when present.
        if (title != null) {
            title.writeContent("cx", writer, "title");
        }
        if (units != null) {
            units.writeContent("cx", writer, "units");
        }
        if (majorGridlines != null) {
            majorGridlines.writeContent("cx", writer, "majorGridlines");
        }
        if (minorGridlines != null) {
            minorGridlines.writeContent("cx", writer, "minorGridlines");
        }
        if (majorTickMarks != null) {
            majorTickMarks.writeContent("cx", writer, "majorTickMarks");
        }
        if (minorTickMarks != null) {
            minorTickMarks.writeContent("cx", writer, "minorTickMarks");
        }
        if (tickLabels != null) {
            tickLabels.writeContent("cx", writer, "tickLabels");
        }
        if (numFmt != null) {
            numFmt.writeContent("cx", writer, "numFmt");
        }
        if (spPr != null) {
            spPr.writeContent("cx", writer, "spPr");
        }
        if (txPr != null) {
            txPr.writeContent("cx", writer, "txPr");
        }
        if (extLst != null) {
            extLst.writeContent("cx", writer, "extLst");
        }

        // Closes the axis element opened at the start of this method.
        writer.writeEndElement();
    }

    /**
     * Builds the delegate objects over this instance's add and set methods, and each reports an
     * identifying string through getDelegateId. A factory that exposes invoke or create goes
     * through an add method and so throws on a second child. A setter replaces its field outright.
     */
    @Override
    protected void initDelegates() {

        // Forwards the requested element name to addAxisScaling, so only "catScaling" and
        // "valScaling" succeed, and only once per axis.
        createNamedValueDelegate = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return addAxisScaling(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddAxisScalingInternal(System.String)";
            }
        };

        // Forwards to addTitle, so asking this delegate for a second title throws.
        titleFactory = new AxisTitleElementData.Factory() {
            @Override
            public AxisTitleElementData invoke() {
                return addTitle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddTitleInternal()";
            }
        };

        titleSetter = new AxisTitleElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData)";
            }
        };

        unitsFactory = new AxisUnitsElementData.Factory() {
            @Override
            public AxisUnitsElementData invoke() {
                return addUnits();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddUnitsInternal()";
            }
        };

        unitsSetter = new AxisUnitsElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetUnitsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData)";
            }
        };

        // The major and minor gridline factories go through separate add methods, so each kind may
        // be created once, independently of the other.
        majorGridlinesFactory = new GridlinesElementData.Factory() {
            @Override
            public GridlinesElementData invoke() {
                return addMajorGridlines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMajorGridlinesInternal()";
            }
        };

        majorGridlinesSetter = new GridlinesElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMajorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData)";
            }
        };

        minorGridlinesFactory = new GridlinesElementData.Factory() {
            @Override
            public GridlinesElementData invoke() {
                return addMinorGridlines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMinorGridlinesInternal()";
            }
        };

        minorGridlinesSetter = new GridlinesElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMinorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData)";
            }
        };

        majorTickMarksFactory = new TickMarksElementData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMajorTickMarksInternal()";
            }
        };

        // Replaces majorTickMarks through the private setter. This class has no add method for
        // tick marks, so repeated calls just overwrite.
        majorTickMarksSetter = new TickMarksElementData.Setter() {
            @Override
            public void invoke(TickMarksElementData value) {
                setMajorTickMarks(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMajorTickMarksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData)";
            }
        };

        minorTickMarksFactory = new TickMarksElementData.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMinorTickMarksInternal()";
            }
        };

        // Same as the major setter, but replaces minorTickMarks.
        minorTickMarksSetter = new TickMarksElementData.Setter() {
            @Override
            public void invoke(TickMarksElementData value) {
                setMinorTickMarks(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMinorTickMarksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData)";
            }
        };

        tickLabelsFactory = new TickLabelsElementData.Factory() {
            @Override
            public TickLabelsElementData invoke() {
                return addTickLabels();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddTickLabelsInternal()";
            }
        };

        tickLabelsSetter = new TickLabelsElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetTickLabelsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickLabelsElementData)";
            }
        };

        // Forwards to addNumFmt, so a second number format through this delegate throws.
        numFmtFactory = new NumberFormatElementData.Factory() {
            @Override
            public NumberFormatElementData invoke() {
                return addNumFmt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddNumFmtInternal()";
            }
        };

        numFmtSetter = new NumberFormatElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumberFormatElementData)";
            }
        };

        // This factory uses addSpPr and throws on a second call, while the setter below
        // overwrites. A caller that mixes the two can therefore replace an spPr made by the
        // factory.
        spPrFactory = new ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddSpPrInternal()";
            }
        };

        spPrSetter = new ShapeProperties.Setter() {
            @Override
            public void set(ShapeProperties value) {
                setSpPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };

        // As with spPr, the factory goes through the one-only addTxPr, while the setter that
        // follows overwrites freely.
        txPrFactory = new TextBody.TextBodyAdder() {
            @Override
            public TextBody create() {
                return addTxPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddTxPrInternal()";
            }
        };

        txPrSetter = new TextBody.TextBodySetter() {
            @Override
            public void apply(TextBody value) {
                setTxPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };

        extLstFactory = new ExtLst2.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddExtLstInternal()";
            }
        };

        // The only delegate here that places an extension list, and it overwrites any list already
        // held.
        extLstSetter = new ExtLst2.ExtLstSetter() {
            @Override
            public void apply(ExtLst2 value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Delegate base for assigning an axis; subclasses must supply only the identifying string.
     */
    public abstract static class Setter extends Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Delegate base for creating an axis: invoke returns the new axis, and getDelegateId
     * identifies the target method.
     */
    public abstract static class Factory extends Delegate {
        public abstract String getDelegateId();
        public abstract AxisElementData invoke();
    }
}
