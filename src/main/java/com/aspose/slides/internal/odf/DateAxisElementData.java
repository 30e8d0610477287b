/*
 * Holds the children of a chart axis element with time-unit entries (baseTimeUnit, majorTimeUnit,
 * minorTimeUnit) and moves them between XML and objects. readContent fills the fields from an
 * XmlReader, accepting children in any order and choosing each branch by the child's position in
 * ELEMENT_NAMES. writeContent emits them in that same table order and skips optional children that
 * are null. Callers can also build the tree through the adder delegates from initDelegates: each
 * one wraps an add method that creates a child at most once, while the set methods and readContent
 * overwrite without that check. The crossing slot holds either a crosses or a crossesAt child
 * tagged by name, and that name is what addCrossing and writeContent look up to pick the type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Every getter below is an override, so callers reach fields and factory delegates through the
 * inherited type. None of the getters copy, so changes to a returned child change this axis.
 */
public class DateAxisElementData extends ChildElements {
    /**
     * axId, scaling, axPos and crossAx are the four children writeContent writes without a null
     * check, so they must be non-null before writing. reset gives them fresh defaults, and
     * readContent replaces them when they appear in the input.
     */
    private IntValueElement3 axId;
    private ScalingElement scaling;
    /**
     * The optional children, such as delete, use null to mean absent; writeContent omits any null
     * one.
     */
    private BooleanElementData delete;
    private ChartIntElement axPos;
    private ChartLinesElement majorGridlines;
    private ChartLinesElement minorGridlines;
    private TitleElement title;
    private NumberFormat numFmt;
    private TickMarkElement majorTickMark;
    private TickMarkElement minorTickMark;
    private TickLblPosElement tickLblPos;
    private ShapeProperties spPr;
    private TextBody txPr;
    private IntValueElement3 crossAx;
    /**
     * Holds either a crosses child (CrossesElement) or a crossesAt child (ChartDoubleElement),
     * wrapped with its element name; only one of the two can be present at a time.
     */
    private NamedValue crossing;
    private BooleanElementData auto;
    private LblOffsetElementData lblOffset;
    private TimeUnitElementData baseTimeUnit;
    private ChartDoubleElement majorUnit;
    private TimeUnitElementData majorTimeUnit;
    private ChartDoubleElement minorUnit;
    private TimeUnitElementData minorTimeUnit;
    private ExtLst extLst;
    /**
     * Adder and setter delegates are assigned only in initDelegates and stay null until it runs;
     * the get...Factory and getExtLstSetter methods return them as they are.
     */
    private BooleanElementData.Factory deleteAdder;
    private BooleanElementData.Setter deleteSetter;
    private ChartLinesElement.ChartLinesFactory majorGridlinesAdder;
    private ChartLinesElement.DropLinesSetter majorGridlinesSetter;
    private ChartLinesElement.ChartLinesFactory minorGridlinesAdder;
    private ChartLinesElement.DropLinesSetter minorGridlinesSetter;
    private TitleElement.TitleFactory titleAdder;
    private TitleElement.TitleSetter titleSetter;
    private NumberFormat.NumberFormatGetter numFmtAdder;
    private NumberFormat.NumberFormatSetter numFmtSetter;
    private TickMarkElement.TickMarkFactory majorTickMarkAdder;
    private TickMarkElement.TickMarkSetter majorTickMarkSetter;
    private TickMarkElement.TickMarkFactory minorTickMarkAdder;
    private TickMarkElement.TickMarkSetter minorTickMarkSetter;
    private TickLblPosElement.Factory tickLblPosAdder;
    private TickLblPosElement.Setter tickLblPosSetter;
    private ShapeProperties.Factory spPrAdder;
    private ShapeProperties.Setter spPrSetter;
    private TextBody.TextBodyAdder txPrAdder;
    private TextBody.TextBodySetter txPrSetter;
    /**
     * Crossing has an adder but no setter field, and its adder takes the element name because the
     * same slot can hold two different child types.
     */
    private NamedValue.CreateNamedValueDelegate crossingAdder;
    private BooleanElementData.Factory autoAdder;
    private BooleanElementData.Setter autoSetter;
    private LblOffsetElementData.LblOffsetFactory lblOffsetAdder;
    private LblOffsetElementData.LblOffsetSetter lblOffsetSetter;
    private TimeUnitElementData.TimeUnitFactory baseTimeUnitAdder;
    private TimeUnitElementData.TimeUnitSetter baseTimeUnitSetter;
    private ChartDoubleElement.ChartDoubleElementCreator majorUnitAdder;
    private ChartDoubleElement.ChartDoubleElementSetter majorUnitSetter;
    private TimeUnitElementData.TimeUnitFactory majorTimeUnitAdder;
    private TimeUnitElementData.TimeUnitSetter majorTimeUnitSetter;
    private ChartDoubleElement.ChartDoubleElementCreator minorUnitAdder;
    private ChartDoubleElement.ChartDoubleElementSetter minorUnitSetter;
    private TimeUnitElementData.TimeUnitFactory minorTimeUnitAdder;
    private TimeUnitElementData.TimeUnitSetter minorTimeUnitSetter;
    private ExtLstHolder.ExtLstFactory extLstAdder;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    /**
     * Local names of all children; a name's position (0 to 23) is the case label it takes in
     * readContent, addCrossing and writeContent.
     */
    private static final FormatNameTable ELEMENT_NAMES;

    /**
     * Builds the axis through the inherited initialize() instead of reading XML.
     */
    public DateAxisElementData() {
        initialize();
    }

    /**
     * Takes its content from the reader through the inherited load(); no separate default setup is
     * done in this constructor.
     */
    public DateAxisElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates the delete child only when none is stored yet and returns the stored instance, so
     * the caller fills it in place. A second call throws instead of replacing the first one.
     */
    private BooleanElementData addDelete() {
        if (delete != null) {
            throw new Exception("Only one <delete> element can be added.");
        } else {
            delete = new BooleanElementData();
            return delete;
        }
    }

    /**
     * Replaces delete without the once-only check; passing null removes it, so writeContent then
     * omits the element.
     */
    private void setDelete(BooleanElementData delete) {
        this.delete = delete;
    }

    /**
     * Same once-only rule as the other add methods: the new ChartLinesElement is kept in
     * majorGridlines before it is returned, and any later call throws.
     */
    private ChartLinesElement addMajorGridlines() {
        if (majorGridlines != null) {
            throw new Exception("Only one <majorGridlines> element can be added.");
        } else {
            majorGridlines = new ChartLinesElement();
            return majorGridlines;
        }
    }

    /**
     * Kept separate from majorGridlines although both use ChartLinesElement, so each one can be
     * added once on its own.
     */
    private ChartLinesElement addMinorGridlines() {
        if (minorGridlines != null) {
            throw new Exception("Only one <minorGridlines> element can be added.");
        } else {
            minorGridlines = new ChartLinesElement();
            return minorGridlines;
        }
    }

    /**
     * Throws if a title is already present, including one that readContent loaded, because the
     * check only looks at the field.
     */
    private TitleElement addTitle() {
        if (title != null) {
            throw new Exception("Only one <title> element can be added.");
        } else {
            title = new TitleElement();
            return title;
        }
    }

    /**
     * Returns the newly stored NumberFormat; a later call throws even if the caller never filled
     * in the first one.
     */
    private NumberFormat addNumFmt() {
        if (numFmt != null) {
            throw new Exception("Only one <numFmt> element can be added.");
        } else {
            numFmt = new NumberFormat();
            return numFmt;
        }
    }

    /**
     * Overwrites numFmt with no check; null clears it.
     */
    private void setNumFmt(NumberFormat numFmt) {
        this.numFmt = numFmt;
    }

    /**
     * The major and minor tick marks use the same type but separate fields, so adding one does not
     * block the other.
     */
    private TickMarkElement addMajorTickMark() {
        if (majorTickMark != null) {
            throw new Exception("Only one <majorTickMark> element can be added.");
        } else {
            majorTickMark = new TickMarkElement();
            return majorTickMark;
        }
    }

    /**
     * Throws once minorTickMark is set by any path, whether read, added or assigned.
     */
    private TickMarkElement addMinorTickMark() {
        if (minorTickMark != null) {
            throw new Exception("Only one <minorTickMark> element can be added.");
        } else {
            minorTickMark = new TickMarkElement();
            return minorTickMark;
        }
    }

    /**
     * Once-only creation of the tick label position child; the object is stored before it is
     * returned.
     */
    private TickLblPosElement addTickLblPos() {
        if (tickLblPos != null) {
            throw new Exception("Only one <tickLblPos> element can be added.");
        } else {
            tickLblPos = new TickLblPosElement();
            return tickLblPos;
        }
    }

    /**
     * Creates shape properties once; a second call fails with an Exception instead of returning
     * the existing object.
     */
    private ShapeProperties addSpPr() {
        if (spPr != null) {
            throw new Exception("Only one <spPr> element can be added.");
        } else {
            spPr = new ShapeProperties();
            return spPr;
        }
    }

    /**
     * Assigns spPr directly; unlike addSpPr this can replace an existing value or set it to null.
     */
    private void setSpPr(ShapeProperties spPr) {
        this.spPr = spPr;
    }

    /**
     * Once-only creation of the text properties child, in the same pattern as addSpPr.
     */
    private TextBody addTxPr() {
        if (txPr != null) {
            throw new Exception("Only one <txPr> element can be added.");
        } else {
            txPr = new TextBody();
            return txPr;
        }
    }

    /**
     * Replaces txPr without checking for an existing value.
     */
    private void setTxPr(TextBody txPr) {
        this.txPr = txPr;
    }

    /**
     * Creates the crossing child whose type depends on elementName, so one factory serves both
     * crosses and crossesAt.
     */
    private NamedValue addCrossing(String elementName) {
        // Only one of the two can be made this way: after either name succeeds, any later call
        // throws, even for the other name.
        if (crossing != null) {
            throw new Exception("Crossing already is initialized.");
        } else {
            NamedValue element;

            // For example "crosses" is at index 14 and gives a CrossesElement, "crossesAt" is at
            // 15 and gives a ChartDoubleElement, and "auto" is at 16 and falls to default.
            switch(ELEMENT_NAMES.indexOf(elementName)) {
                case 14:
                    element = new NamedValue("crosses", new CrossesElement());
                    break;
                case 15:
                    element = new NamedValue("crossesAt", new ChartDoubleElement());
                    break;
                default:
                    // Any name other than the two crossing names is refused here instead of being
                    // stored under a wrong type.
                    throw new Exception(StringUtil.concat("Wrong element: ", elementName));
            }

            // Stored before it is returned, so the once-only check holds even if the caller drops
            // the result.
            crossing = element;
            return crossing;
        }
    }

    /**
     * The auto child follows the same once-only rule as delete, which has the same
     * BooleanElementData type.
     */
    private BooleanElementData addAuto() {
        if (auto != null) {
            throw new Exception("Only one <auto> element can be added.");
        } else {
            auto = new BooleanElementData();
            return auto;
        }
    }

    /**
     * Overwrites auto directly; null makes writeContent omit it.
     */
    private void setAuto(BooleanElementData auto) {
        this.auto = auto;
    }

    /**
     * Once-only creation of the label offset child.
     */
    private LblOffsetElementData addLblOffset() {
        if (lblOffset != null) {
            throw new Exception("Only one <lblOffset> element can be added.");
        } else {
            lblOffset = new LblOffsetElementData();
            return lblOffset;
        }
    }

    /**
     * The three time-unit fields share a type but have separate checks, so base, major and minor
     * can each be added once.
     */
    private TimeUnitElementData addBaseTimeUnit() {
        if (baseTimeUnit != null) {
            throw new Exception("Only one <baseTimeUnit> element can be added.");
        } else {
            baseTimeUnit = new TimeUnitElementData();
            return baseTimeUnit;
        }
    }

    /**
     * Creates majorUnit once; it is independent of majorTimeUnit, and both can be present.
     */
    private ChartDoubleElement addMajorUnit() {
        if (majorUnit != null) {
            throw new Exception("Only one <majorUnit> element can be added.");
        } else {
            majorUnit = new ChartDoubleElement();
            return majorUnit;
        }
    }

    /**
     * Throws if majorTimeUnit already exists, so the majorTimeUnitAdder delegate can succeed only
     * once per axis.
     */
    private TimeUnitElementData addMajorTimeUnit() {
        if (majorTimeUnit != null) {
            throw new Exception("Only one <majorTimeUnit> element can be added.");
        } else {
            majorTimeUnit = new TimeUnitElementData();
            return majorTimeUnit;
        }
    }

    /**
     * Once-only creation of minorUnit, stored before it is returned.
     */
    private ChartDoubleElement addMinorUnit() {
        if (minorUnit != null) {
            throw new Exception("Only one <minorUnit> element can be added.");
        } else {
            minorUnit = new ChartDoubleElement();
            return minorUnit;
        }
    }

    /**
     * Once-only creation of minorTimeUnit.
     */
    private TimeUnitElementData addMinorTimeUnit() {
        if (minorTimeUnit != null) {
            throw new Exception("Only one <minorTimeUnit> element can be added.");
        } else {
            minorTimeUnit = new TimeUnitElementData();
            return minorTimeUnit;
        }
    }

    /**
     * Returns the list as the broader ExtLstHolder type, but the field always receives a concrete
     * ExtLst here.
     */
    private ExtLstHolder addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        } else {
            extLst = new ExtLst();
            return extLst;
        }
    }

    /**
     * The argument must be an ExtLst; any other ExtLstHolder type fails the
     * cast with ClassCastException. null passes the cast and clears the list.
     */
    private void setExtLst(ExtLstHolder value) {
        extLst = (ExtLst)value;
    }

    /**
     * Does nothing, so readContent starts scanning children from the element the reader is already
     * on.
     */
    private void skipHeader(XmlReader reader) {
    }

    /**
     * Wraps each add and set method in an anonymous delegate object, so other parsing code can
     * create or assign children of this axis without access to the private methods.
     */
    @Override
    protected void initDelegates() {
        // Calling create() on this delegate runs addDelete, so it throws on a second use for the
        // same axis.
        deleteAdder = new BooleanElementData.Factory() {

            @Override
            public BooleanElementData create() {
                return addDelete();
            }

            // Returns a fixed identifier string for this delegate; no code in this class reads it.
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddDeleteInternal()";
            }
        };
        // Passes the element straight to setDelete, so null through this delegate removes delete.
        deleteSetter = new BooleanElementData.Setter() {

            @Override
            public void apply(BooleanElementData element) {
                setDelete(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetDeleteInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        // Wraps addMajorGridlines, so its create() has the same once-only behavior.
        majorGridlinesAdder = new ChartLinesElement.ChartLinesFactory() {

            @Override
            public ChartLinesElement create() {
                return addMajorGridlines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMajorGridlinesInternal()";
            }
        };
        majorGridlinesSetter = new ChartLinesElement.DropLinesSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMajorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        // Wraps addMinorGridlines; it is independent of the major gridlines adder.
        minorGridlinesAdder = new ChartLinesElement.ChartLinesFactory() {

            @Override
            public ChartLinesElement create() {
                return addMinorGridlines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMinorGridlinesInternal()";
            }
        };
        minorGridlinesSetter = new ChartLinesElement.DropLinesSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMinorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        // Wraps addTitle, so calling create() twice throws.
        titleAdder = new TitleElement.TitleFactory() {

            @Override
            public TitleElement create() {
                return addTitle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddTitleInternal()";
            }
        };
        titleSetter = new TitleElement.TitleSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData)";
            }
        };
        // This delegate's method is get() rather than create(), but it still creates a new numFmt
        // by calling addNumFmt, and a second call throws.
        numFmtAdder = new NumberFormat.NumberFormatGetter() {

            @Override
            public NumberFormat get() {
                return addNumFmt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddNumFmtInternal()";
            }
        };
        // assign() forwards to setNumFmt, replacing numFmt with no once-only check.
        numFmtSetter = new NumberFormat.NumberFormatSetter() {

            @Override
            public void assign(NumberFormat element) {
                setNumFmt(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
            }
        };
        // Wraps addMajorTickMark; it throws if a major tick mark is already stored.
        majorTickMarkAdder = new TickMarkElement.TickMarkFactory() {

            @Override
            public TickMarkElement create() {
                return addMajorTickMark();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMajorTickMarkInternal()";
            }
        };
        majorTickMarkSetter = new TickMarkElement.TickMarkSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMajorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
            }
        };
        // Wraps addMinorTickMark.
        minorTickMarkAdder = new TickMarkElement.TickMarkFactory() {

            @Override
            public TickMarkElement create() {
                return addMinorTickMark();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMinorTickMarkInternal()";
            }
        };
        minorTickMarkSetter = new TickMarkElement.TickMarkSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMinorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
            }
        };
        // Wraps addTickLblPos, so it shares that method's once-only rule.
        tickLblPosAdder = new TickLblPosElement.Factory() {

            @Override
            public TickLblPosElement create() {
                return addTickLblPos();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddTickLblPosInternal()";
            }
        };
        tickLblPosSetter = new TickLblPosElement.Setter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetTickLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickLblPosElementData)";
            }
        };
        // Wraps addSpPr.
        spPrAdder = new ShapeProperties.Factory() {

            @Override
            public ShapeProperties create() {
                return addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddSpPrInternal()";
            }
        };
        // set() forwards to setSpPr and can replace or clear spPr.
        spPrSetter = new ShapeProperties.Setter() {

            @Override
            public void set(ShapeProperties element) {
                setSpPr(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        // Wraps addTxPr.
        txPrAdder = new TextBody.TextBodyAdder() {

            @Override
            public TextBody create() {
                return addTxPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddTxPrInternal()";
            }
        };
        // apply() forwards to setTxPr.
        txPrSetter = new TextBody.TextBodySetter() {

            @Override
            public void apply(TextBody element) {
                setTxPr(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
        // Passes the caller's element name through to addCrossing, which throws for any name other
        // than "crosses" or "crossesAt".
        crossingAdder = new NamedValue.CreateNamedValueDelegate() {

            @Override
            public NamedValue invoke(String name) {
                return addCrossing(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddCrossingInternal(System.String)";
            }
        };
        // Wraps addAuto.
        autoAdder = new BooleanElementData.Factory() {

            @Override
            public BooleanElementData create() {
                return addAuto();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddAutoInternal()";
            }
        };
        // apply() forwards to setAuto.
        autoSetter = new BooleanElementData.Setter() {

            @Override
            public void apply(BooleanElementData element) {
                setAuto(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetAutoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        // Wraps addLblOffset.
        lblOffsetAdder = new LblOffsetElementData.LblOffsetFactory() {

            @Override
            public LblOffsetElementData create() {
                return addLblOffset();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddLblOffsetInternal()";
            }
        };
        lblOffsetSetter = new LblOffsetElementData.LblOffsetSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetLblOffsetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LblOffsetElementData)";
            }
        };
        // Wraps addBaseTimeUnit.
        baseTimeUnitAdder = new TimeUnitElementData.TimeUnitFactory() {

            @Override
            public TimeUnitElementData create() {
                return addBaseTimeUnit();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddBaseTimeUnitInternal()";
            }
        };
        baseTimeUnitSetter = new TimeUnitElementData.TimeUnitSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetBaseTimeUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TimeUnitElementData)";
            }
        };
        // Wraps addMajorUnit.
        majorUnitAdder = new ChartDoubleElement.ChartDoubleElementCreator() {

            @Override
            public ChartDoubleElement create() {
                return addMajorUnit();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMajorUnitInternal()";
            }
        };
        majorUnitSetter = new ChartDoubleElement.ChartDoubleElementSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMajorUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxisUnitElementData)";
            }
        };
        // Wraps addMajorTimeUnit.
        majorTimeUnitAdder = new TimeUnitElementData.TimeUnitFactory() {

            @Override
            public TimeUnitElementData create() {
                return addMajorTimeUnit();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMajorTimeUnitInternal()";
            }
        };
        majorTimeUnitSetter = new TimeUnitElementData.TimeUnitSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMajorTimeUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TimeUnitElementData)";
            }
        };
        // Wraps addMinorUnit.
        minorUnitAdder = new ChartDoubleElement.ChartDoubleElementCreator() {

            @Override
            public ChartDoubleElement create() {
                return addMinorUnit();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMinorUnitInternal()";
            }
        };
        minorUnitSetter = new ChartDoubleElement.ChartDoubleElementSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMinorUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxisUnitElementData)";
            }
        };
        // Wraps addMinorTimeUnit.
        minorTimeUnitAdder = new TimeUnitElementData.TimeUnitFactory() {

            @Override
            public TimeUnitElementData create() {
                return addMinorTimeUnit();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddMinorTimeUnitInternal()";
            }
        };
        minorTimeUnitSetter = new TimeUnitElementData.TimeUnitSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetMinorTimeUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TimeUnitElementData)";
            }
        };
        // Wraps addExtLst, which stores a concrete ExtLst and returns it as ExtLstHolder.
        extLstAdder = new ExtLstHolder.ExtLstFactory() {

            @Override
            public ExtLstHolder create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.AddExtLstInternal()";
            }
        };
        // assign() forwards to setExtLst, so it inherits that method's cast on the argument.
        extLstSetter = new ExtLstHolder.ExtLstSetter() {

            @Override
            public void assign(ExtLstHolder element) {
                setExtLst(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DateAxElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Gives fresh defaults only to the four children writeContent needs non-null. Optional fields
     * are not touched here.
     */
    @Override
    protected void reset() {
        axId = new IntValueElement3();
        scaling = new ScalingElement();
        axPos = new ChartIntElement();
        crossAx = new IntValueElement3();
    }

    /**
     * Creates no children up front; the optional ones are created only by readContent, the add
     * methods or the set methods.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Reads the children of the current element into the fields, replacing earlier values child by
     * child; fields whose elements are absent keep what they held before.
     */
    @Override
    protected void readContent(XmlReader reader) {
        // Remembers the element's local name so the loop can recognize its closing node and stop
        // there.
        String startName = reader.getLocalName();
        skipHeader(reader);
        // A self-closing element has no children and no closing node, so the loop is not entered
        // and every field keeps its previous value.
        if (!reader.isEmptyElement()) {
            // After skip() the reader already stands on the next node, so it is not read again.
            boolean skipped = false;
            // The loop ends when read() returns false, or at a node of type 15 with the same local
            // name as startName. After a skip at end of input, read() is still called so that it
            // can return false.
            while((skipped && !reader.isEOF() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtil.equals(reader.getLocalName(), startName))) {
                // Cleared right away, so only the node a skip landed on avoids a fresh read; every
                // later pass reads again.
                skipped = false;
                // Only type 1 nodes are dispatched; any other node type is passed over by the next
                // read().
                if (reader.getNodeType() == 1) {
                    // Fields are assigned directly here instead of through the add methods. A
                    // repeated child therefore replaces the earlier one without an exception, and
                    // children may arrive in any order.
                    switch(ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each child is built from the reader at its current element through
                            // the constructor that takes the reader.
                            axId = new IntValueElement3(reader);
                            break;
                        case 1:
                            scaling = new ScalingElement(reader);
                            break;
                        case 2:
                            delete = new BooleanElementData(reader);
                            break;
                        case 3:
                            axPos = new ChartIntElement(reader);
                            break;
                        case 4:
                            majorGridlines = new ChartLinesElement(reader);
                            break;
                        case 5:
                            minorGridlines = new ChartLinesElement(reader);
                            break;
                        case 6:
                            title = new TitleElement(reader);
                            break;
                        case 7:
                            numFmt = new NumberFormat(reader);
                            break;
                        case 8:
                            majorTickMark = new TickMarkElement(reader);
                            break;
                        case 9:
                            minorTickMark = new TickMarkElement(reader);
                            break;
                        case 10:
                            tickLblPos = new TickLblPosElement(reader);
                            break;
                        case 11:
                            spPr = new ShapeProperties(reader);
                            break;
                        case 12:
                            txPr = new TextBody(reader);
                            break;
                        case 13:
                            crossAx = new IntValueElement3(reader);
                            break;
                        case 14:
                            // crosses and crossesAt share the crossing field, so whichever comes
                            // last in the input wins. It is tagged with its name so writeContent
                            // can pick the type again.
                            CrossesElement crossesElement = new CrossesElement(reader);
                            crossing = new NamedValue("crosses", crossesElement);
                            break;
                        case 15:
                            ChartDoubleElement crossesAtElement = new ChartDoubleElement(reader);
                            crossing = new NamedValue("crossesAt", crossesAtElement);
                            break;
                        case 16:
                            auto = new BooleanElementData(reader);
                            break;
                        case 17:
                            lblOffset = new LblOffsetElementData(reader);
                            break;
                        case 18:
                            baseTimeUnit = new TimeUnitElementData(reader);
                            break;
                        case 19:
                            majorUnit = new ChartDoubleElement(reader);
                            break;
                        case 20:
                            majorTimeUnit = new TimeUnitElementData(reader);
                            break;
                        case 21:
                            minorUnit = new ChartDoubleElement(reader);
                            break;
                        case 22:
                            minorTimeUnit = new TimeUnitElementData(reader);
                            break;
                        case 23:
                            extLst = new ExtLst(reader);
                            break;
                        default:
                            // An unknown child is skipped with its whole subtree. For example, if
                            // an unknown element is directly followed by auto, skip() leaves the
                            // reader on auto, and the flag keeps the next loop test from reading
                            // past it.
                            reader.skip();
                            skipped = true;
                    }
                }
            }

        }
    }

    /**
     * Writes the axis as one element named by the caller's prefix and name, with every child under
     * the fixed prefix "c". Children come out in ELEMENT_NAMES order, whatever order they were
     * read or added in.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // No null check here: if axId, scaling, axPos or crossAx is null this throws partway,
        // after the start element has already been written.
        axId.writeContent("c", writer, "axId");
        scaling.writeContent("c", writer, "scaling");
        // Optional children are written only when present, so an axis built by the default setup
        // alone yields just the four required ones.
        if (delete != null) {
            delete.writeContent("c", writer, "delete");
        }

        axPos.writeContent("c", writer, "axPos");
        if (majorGridlines != null) {
            majorGridlines.writeContent("c", writer, "majorGridlines");
        }

        if (minorGridlines != null) {
            minorGridlines.writeContent("c", writer, "minorGridlines");
        }

        if (title != null) {
            title.writeContent("c", writer, "title");
        }

        if (numFmt != null) {
            numFmt.writeContent("c", writer, "numFmt");
        }

        if (majorTickMark != null) {
            majorTickMark.writeContent("c", writer, "majorTickMark");
        }

        if (minorTickMark != null) {
            minorTickMark.writeContent("c", writer, "minorTickMark");
        }

        if (tickLblPos != null) {
            tickLblPos.writeContent("c", writer, "tickLblPos");
        }

        if (spPr != null) {
            spPr.writeContent("c", writer, "spPr");
        }

        if (txPr != null) {
            txPr.writeContent("c", writer, "txPr");
        }

        // crossAx comes before crossing and auto, matching its position 13 in ELEMENT_NAMES.
        crossAx.writeContent("c", writer, "crossAx");
        if (crossing != null) {
            // The stored name chooses the cast: index 14 writes the value as a CrossesElement and
            // 15 as a ChartDoubleElement, each under its own name. Any other name writes nothing,
            // because there is no default branch.
            switch(ELEMENT_NAMES.indexOf(crossing.getName())) {
                case 14:
                    ((CrossesElement)crossing.getValue()).writeContent("c", writer, crossing.getName());
                    break;
                case 15:
                    ((ChartDoubleElement)crossing.getValue()).writeContent("c", writer, crossing.getName());
            }
        }

        if (auto != null) {
            auto.writeContent("c", writer, "auto");
        }

        if (lblOffset != null) {
            lblOffset.writeContent("c", writer, "lblOffset");
        }

        if (baseTimeUnit != null) {
            baseTimeUnit.writeContent("c", writer, "baseTimeUnit");
        }

        if (majorUnit != null) {
            majorUnit.writeContent("c", writer, "majorUnit");
        }

        if (majorTimeUnit != null) {
            majorTimeUnit.writeContent("c", writer, "majorTimeUnit");
        }

        if (minorUnit != null) {
            minorUnit.writeContent("c", writer, "minorUnit");
        }

        if (minorTimeUnit != null) {
            minorTimeUnit.writeContent("c", writer, "minorTimeUnit");
        }

        // extLst is written last, matching its final position in the name table.
        if (extLst != null) {
            extLst.writeContent("c", writer, "extLst");
        }

        // Closes the element opened at the start of this method, after all children.
        writer.writeEndElement();
    }

    /**
     * Returns the delegate from initDelegates, or null if it has not run yet; its create() adds
     * majorTimeUnit once and then throws.
     */
    @Override
    public TimeUnitElementData.TimeUnitFactory getMajorTimeUnitFactory() {
        return majorTimeUnitAdder;
    }

    /**
     * Returns null when the axis has no minorUnit.
     */
    @Override
    public ChartDoubleElement getMinorUnit() {
        return minorUnit;
    }

    /**
     * Returns the stored NumberFormat or null; a caller that gets null can create one through
     * getNumFmtFactory.
     */
    @Override
    public NumberFormat getNumFmt() {
        return numFmt;
    }

    /**
     * The delete factory throws if delete already exists, including after readContent loaded one.
     */
    @Override
    public BooleanElementData.Factory getDeleteFactory() {
        return deleteAdder;
    }

    @Override
    public ChartDoubleElement.ChartDoubleElementCreator getMinorUnitFactory() {
        return minorUnitAdder;
    }

    /**
     * Non-null once reset has run or the input had axPos.
     */
    @Override
    public ChartIntElement getAxPos() {
        return axPos;
    }

    /**
     * Returns the numFmt adder, whose get() creates a new child each time it is allowed to run.
     */
    @Override
    public NumberFormat.NumberFormatGetter getNumFmtFactory() {
        return numFmtAdder;
    }

    /**
     * Returns null when no major gridlines were read, added or assigned.
     */
    @Override
    public ChartLinesElement getMajorGridlines() {
        return majorGridlines;
    }

    @Override
    public TickMarkElement getMajorTickMark() {
        return majorTickMark;
    }

    @Override
    public TickMarkElement.TickMarkFactory getMajorTickMarkFactory() {
        return majorTickMarkAdder;
    }

    /**
     * Returns null when the axis has no minorTimeUnit.
     */
    @Override
    public TimeUnitElementData getMinorTimeUnit() {
        return minorTimeUnit;
    }

    @Override
    public LblOffsetElementData getLblOffset() {
        return lblOffset;
    }

    /**
     * Returns the text body itself, so edits through it change what writeContent emits.
     */
    @Override
    public TextBody getTxPr() {
        return txPr;
    }

    @Override
    public TimeUnitElementData.TimeUnitFactory getMinorTimeUnitFactory() {
        return minorTimeUnitAdder;
    }

    /**
     * Using this factory after majorGridlines is set throws.
     */
    @Override
    public ChartLinesElement.ChartLinesFactory getMajorGridlinesFactory() {
        return majorGridlinesAdder;
    }

    @Override
    public LblOffsetElementData.LblOffsetFactory getLblOffsetFactory() {
        return lblOffsetAdder;
    }

    @Override
    public TickMarkElement getMinorTickMark() {
        return minorTickMark;
    }

    @Override
    public TickMarkElement.TickMarkFactory getMinorTickMarkFactory() {
        return minorTickMarkAdder;
    }

    @Override
    public ChartLinesElement getMinorGridlines() {
        return minorGridlines;
    }

    @Override
    public ChartDoubleElement getMajorUnit() {
        return majorUnit;
    }

    @Override
    public TextBody.TextBodyAdder getTxPrFactory() {
        return txPrAdder;
    }

    @Override
    public ChartDoubleElement.ChartDoubleElementCreator getMajorUnitFactory() {
        return majorUnitAdder;
    }

    /**
     * A required child: non-null once reset has run or the input had axId.
     */
    @Override
    public IntValueElement3 getAxId() {
        return axId;
    }

    /**
     * Exposes the setter, so callers can replace or clear extLst after loading.
     */
    @Override
    public ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return extLstSetter;
    }

    @Override
    public ChartLinesElement.ChartLinesFactory getMinorGridlinesFactory() {
        return minorGridlinesAdder;
    }

    /**
     * A required child, written by writeContent without a null check.
     */
    @Override
    public IntValueElement3 getCrossAx() {
        return crossAx;
    }

    /**
     * A required child, written right after axId.
     */
    @Override
    public ScalingElement getScaling() {
        return scaling;
    }

    @Override
    public TimeUnitElementData getBaseTimeUnit() {
        return baseTimeUnit;
    }

    /**
     * Returns the tagged crossing, or null. Its name is "crosses" or "crossesAt", and that name
     * tells which type getValue holds.
     */
    @Override
    public NamedValue getCrossing() {
        return crossing;
    }

    /**
     * Returns the crossing factory, which needs the element name to choose the child type.
     */
    @Override
    public NamedValue.CreateNamedValueDelegate getCrossingFactory() {
        return crossingAdder;
    }

    @Override
    public TickLblPosElement getTickLblPos() {
        return tickLblPos;
    }

    @Override
    public BooleanElementData getAuto() {
        return auto;
    }

    @Override
    public TickLblPosElement.Factory getTickLblPosFactory() {
        return tickLblPosAdder;
    }

    /**
     * Using the auto factory after auto is set throws.
     */
    @Override
    public BooleanElementData.Factory getAutoFactory() {
        return autoAdder;
    }

    @Override
    public TimeUnitElementData getMajorTimeUnit() {
        return majorTimeUnit;
    }

    @Override
    public TitleElement getTitle() {
        return title;
    }

    @Override
    public ShapeProperties getSpPr() {
        return spPr;
    }

    @Override
    public TimeUnitElementData.TimeUnitFactory getBaseTimeUnitFactory() {
        return baseTimeUnitAdder;
    }

    /**
     * Returns null when the axis has no delete child.
     */
    @Override
    public BooleanElementData getDelete() {
        return delete;
    }

    @Override
    public TitleElement.TitleFactory getTitleFactory() {
        return titleAdder;
    }

    /**
     * Returns the list as the broader ExtLstHolder type, although this class only ever stores
     * an ExtLst here.
     */
    @Override
    public ExtLstHolder getExtLst() {
        return extLst;
    }

    /**
     * Returns the spPr adder, which throws once spPr is set.
     */
    @Override
    public ShapeProperties.Factory getSpPrFactory() {
        return spPrAdder;
    }

    static {
        // This order is relied on by every switch in the class: index 14 must stay "crosses" and
        // 15 "crossesAt", and writeContent emits children in this sequence.
        ELEMENT_NAMES = new FormatNameTable(new String[]{"axId", "scaling", "delete", "axPos", "majorGridlines", "minorGridlines", "title", "numFmt", "majorTickMark", "minorTickMark", "tickLblPos", "spPr", "txPr", "crossAx", "crosses", "crossesAt", "auto", "lblOffset", "baseTimeUnit", "majorUnit", "majorTimeUnit", "minorUnit", "minorTimeUnit", "extLst"});
    }
}
