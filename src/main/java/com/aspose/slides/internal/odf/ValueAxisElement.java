/*
 * Models a chart value-axis element as a tree of child objects, reading it from XML and writing it
 * back. readContent walks the child elements and maps each local name through ELEMENT_NAMES to a
 * child constructor, skipping unknown names; crosses and crossesAt share the single crossing slot.
 * writeContent emits the children in table order: axId, scaling, axPos and crossAx always, the
 * rest only when set. initDelegates builds factory and setter objects that wrap the add*, set* and
 * createCrossing methods, and the accessors expose both the children and those delegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueAxisElement extends ChildElements {
    // The indices of these names are the case labels used in parseChildren and writeElement.
    private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("axId", "scaling", "delete", "axPos", "majorGridlines", "minorGridlines", "title", "numFmt", "majorTickMark", "minorTickMark", "tickLblPos", "spPr", "txPr", "crossAx", "crosses", "crossesAt", "crossBetween", "majorUnit", "minorUnit", "dispUnits", "extLst");

    /**
     * Holds whichever of crosses or crossesAt is present, paired with its element name;
     * writeContent picks the concrete type by looking that name up in ELEMENT_NAMES. Only one
     * crossing can exist: a later one read from XML replaces an earlier one, while createCrossing
     * refuses a second.
     */
    private NamedValue crossing;

    /**
     * Required child: writeContent writes it with no null check, so it must be set by
     * createChildren or by parsing before output.
     */
    private IntValueElement3 axId;
    /**
     * Required like axId; written unconditionally right after it.
     */
    private ScalingElement scaling;
    /**
     * Optional child; null means no delete element is written. addDelete refuses to replace a
     * non-null value, while setDelete replaces it freely.
     */
    private BooleanElementData delete;
    /**
     * Required child written between delete and majorGridlines without a null check.
     */
    private ChartIntElement axPos;
    /**
     * Shares the ChartLinesElement type with minorGridlines but has its own field, duplicate check
     * and output position.
     */
    private ChartLinesElement majorGridlines;
    private ChartLinesElement minorGridlines;
    private TitleElement title;
    /**
     * Optional; null leaves numFmt out of the output.
     */
    private NumberFormat numFmt;
    private TickMarkElement majorTickMark;
    private TickMarkElement minorTickMark;
    private TickLblPosElement tickLblPos;
    private ShapeProperties spPr;
    private TextBody txPr;
    /**
     * Required child, written without a null check just before the crossing child.
     */
    private IntValueElement3 crossAx;
    /**
     * Optional; written after the crossing child, never before it.
     */
    private CrossBetweenElement crossBetween;
    private ChartDoubleElement majorUnit;
    private ChartDoubleElement minorUnit;
    private DispUnitsData dispUnits;
    /**
     * Typed as the concrete ExtensionListElementData, so setExtLst and addExtLst narrow the wider
     * ExtensionListData they deal in.
     */
    private ExtensionListElementData extLst;

    /**
     * Each delegate below is assigned once by initDelegates and wraps one of this instance's add*,
     * set* or createCrossing methods, so code holding only the delegate can create or assign a
     * child here.
     */
    private BooleanElementData.Factory deleteFactory;
    private BooleanElementData.Setter deleteSetter;
    private ChartLinesElement.ChartLinesFactory majorGridlinesFactory;
    private ChartLinesElement.DropLinesSetter majorGridlinesSetter;
    private ChartLinesElement.ChartLinesFactory minorGridlinesFactory;
    private ChartLinesElement.DropLinesSetter minorGridlinesSetter;
    private TitleElement.TitleFactory titleFactory;
    private TitleElement.TitleSetter titleSetter;
    /**
     * Despite the getter type name, its get() creates the child through addNumFmt.
     */
    private NumberFormat.NumberFormatGetter numFmtFactory;
    private NumberFormat.NumberFormatSetter numFmtSetter;
    private TickMarkElement.TickMarkFactory majorTickMarkFactory;
    private TickMarkElement.TickMarkSetter majorTickMarkSetter;
    private TickMarkElement.TickMarkFactory minorTickMarkFactory;
    private TickMarkElement.TickMarkSetter minorTickMarkSetter;
    private TickLblPosElement.Factory tickLblPosFactory;
    private TickLblPosElement.Setter tickLblPosSetter;
    private ShapeProperties.Factory spPrFactory;
    private ShapeProperties.Setter spPrSetter;
    private TextBody.TextBodyAdder txPrFactory;
    private TextBody.TextBodySetter txPrSetter;
    /**
     * Takes an element name and returns a new crossing; see createCrossing for the accepted names.
     */
    private NamedValue.CreateNamedValueDelegate crossingFactory;
    private CrossBetweenElement.Factory crossBetweenFactory;
    private CrossBetweenElement.Setter crossBetweenSetter;
    private ChartDoubleElement.ChartDoubleElementCreator majorUnitFactory;
    private ChartDoubleElement.ChartDoubleElementSetter majorUnitSetter;
    private ChartDoubleElement.ChartDoubleElementCreator minorUnitFactory;
    private ChartDoubleElement.ChartDoubleElementSetter minorUnitSetter;
    private DispUnitsData.DispUnitsFactory dispUnitsFactory;
    private DispUnitsData.DispUnitsSetter dispUnitsSetter;
    /**
     * Returns ExtensionListData, while the object it creates through addExtLst is an
     * ExtensionListElementData.
     */
    private ExtensionListData.ExtensionListFactory extLstFactory;
    private ExtLstHolder.ExtLstSetter extLstSetter;

    /**
     * Starts an axis with no XML input by calling the inherited initialize.
     */
    public ValueAxisElement() {
        this.initialize();
    }

    /**
     * Hands the reader to the inherited load. readContent, once reached, takes the reader's
     * current local name as the end tag to stop at, so the reader should sit on the axis element
     * itself.
     */
    public ValueAxisElement(XmlReader reader) {
        this.load(reader);
    }

    /**
     * Creates an empty crossing chosen by name and stores it. Example: "crosses" is index 14 in
     * ELEMENT_NAMES and yields a NamedValue named crosses wrapping a new CrossesElement;
     * "crossBetween" is index 16 and reaches the default branch, which throws. Once a crossing
     * exists, any call throws before the name is looked at.
     */
    private NamedValue createCrossing(String innerName) {
        if (this.crossing != null) {
            throw new com.aspose.slides.exceptions.Exception("Crossing already is initialized.");
        }

        NamedValue choice;
        // Any name other than the two crossing names lands in the default branch, including names
        // absent from the table.
        int var = ELEMENT_NAMES.indexOf(innerName);
        switch (var) {
            case 14: {
                choice = new NamedValue("crosses", new CrossesElement());
                break;
            }
            case 15: {
                choice = new NamedValue("crossesAt", new CrossesAtElement());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", innerName));
            }
        }
        // Stored before returning so the caller fills the same object that writeContent later
        // emits.
        this.crossing = choice;

        return this.crossing;
    }

    /**
     * Replaces spPr without the duplicate check of addSpPr; spPrSetter reaches it. Passing null
     * removes the child from the output.
     */
    private void setSpPr(ShapeProperties spPr) {
        this.spPr = spPr;
    }

    /**
     * The cast needs an ExtensionListElementData at run time; any other ExtensionListData subtype
     * throws ClassCastException and leaves the field unchanged.
     */
    private void setExtLst(ExtensionListData extLst) {
        this.extLst = (ExtensionListElementData) extLst;
    }

    /**
     * Replaces txPr without a duplicate check; txPrSetter reaches it.
     */
    private void setTxPr(TextBody txPr) {
        this.txPr = txPr;
    }

    /**
     * Replaces delete without a duplicate check; deleteSetter reaches it.
     */
    private void setDelete(BooleanElementData delete) {
        this.delete = delete;
    }

    /**
     * Replaces numFmt without a duplicate check; numFmtSetter reaches it.
     */
    private void setNumFmt(NumberFormat numFmt) {
        this.numFmt = numFmt;
    }

    /**
     * Reads no attributes; readContent calls it before it checks for an empty element.
     */
    private void readAttributes(XmlReader reader) {

    }

    /**
     * Creates and keeps a new empty delete child and returns it for the caller to fill; a second
     * call throws rather than discard the first. deleteFactory routes to this method.
     */
    private BooleanElementData addDelete() {
        if (this.delete != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <delete> element can be added.");
        }
        this.delete = new BooleanElementData();

        return this.delete;
    }

    /**
     * Same one-per-child rule as addDelete, applied to majorGridlines only; an existing
     * minorGridlines does not block it.
     */
    private ChartLinesElement addMajorGridlines() {
        if (this.majorGridlines != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <majorGridlines> element can be added.");
        }
        this.majorGridlines = new ChartLinesElement();

        return this.majorGridlines;
    }

    /**
     * Independent of addMajorGridlines: each gridline field has its own null check.
     */
    private ChartLinesElement addMinorGridlines() {
        if (this.minorGridlines != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <minorGridlines> element can be added.");
        }
        this.minorGridlines = new ChartLinesElement();

        return this.minorGridlines;
    }

    /**
     * Throws if a title already exists, whether it came from parsing or from an earlier call.
     */
    private TitleElement addTitle() {
        if (this.title != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <title> element can be added.");
        }
        this.title = new TitleElement();

        return this.title;
    }

    /**
     * Creates the numFmt child; numFmtFactory.get() ends up here, so the "get" there also refuses
     * a second one.
     */
    private NumberFormat addNumFmt() {
        if (this.numFmt != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
        }
        this.numFmt = new NumberFormat();

        return this.numFmt;
    }

    /**
     * Creates majorTickMark; minorTickMark uses the same type but a separate field and check.
     */
    private TickMarkElement addMajorTickMark() {
        if (this.majorTickMark != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <majorTickMark> element can be added.");
        }
        this.majorTickMark = new TickMarkElement();

        return this.majorTickMark;
    }

    private TickMarkElement addMinorTickMark() {
        if (this.minorTickMark != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <minorTickMark> element can be added.");
        }
        this.minorTickMark = new TickMarkElement();

        return this.minorTickMark;
    }

    /**
     * Creates tickLblPos once; tickLblPosFactory calls it.
     */
    private TickLblPosElement addTickLblPos() {
        if (this.tickLblPos != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <tickLblPos> element can be added.");
        }
        this.tickLblPos = new TickLblPosElement();

        return this.tickLblPos;
    }

    /**
     * Creates spPr once; setSpPr is the path that may replace an existing value.
     */
    private ShapeProperties addSpPr() {
        if (this.spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        this.spPr = new ShapeProperties();

        return this.spPr;
    }

    /**
     * Creates txPr once; setTxPr is the path that may replace an existing value.
     */
    private TextBody addTxPr() {
        if (this.txPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        }
        this.txPr = new TextBody();

        return this.txPr;
    }

    /**
     * Creates crossBetween once; it is independent of the crossing slot filled by createCrossing.
     */
    private CrossBetweenElement addCrossBetween() {
        if (this.crossBetween != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <crossBetween> element can be added.");
        }
        this.crossBetween = new CrossBetweenElement();

        return this.crossBetween;
    }

    /**
     * majorUnit and minorUnit share ChartDoubleElement but are checked separately, so creating one
     * never blocks the other.
     */
    private ChartDoubleElement addMajorUnit() {
        if (this.majorUnit != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <majorUnit> element can be added.");
        }
        this.majorUnit = new ChartDoubleElement();

        return this.majorUnit;
    }

    private ChartDoubleElement addMinorUnit() {
        if (this.minorUnit != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <minorUnit> element can be added.");
        }
        this.minorUnit = new ChartDoubleElement();

        return this.minorUnit;
    }

    /**
     * Creates dispUnits once; dispUnitsFactory calls it.
     */
    private DispUnitsData addDispUnits() {
        if (this.dispUnits != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <dispUnits> element can be added.");
        }
        this.dispUnits = new DispUnitsData();

        return this.dispUnits;
    }

    /**
     * Creates the concrete ExtensionListElementData the field needs and returns it under the wider
     * ExtensionListData type that extLstFactory declares.
     */
    private ExtensionListData addExtLst() {
        if (this.extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionListElementData();

        return this.extLst;
    }

    /**
     * Overridden with an empty body, so this hook clears no child state.
     */
    @Override
    protected void reset() {
    }

    /**
     * Builds each known child of the current element straight from the reader until the element's
     * own end tag. It bypasses the add* methods, so there is no duplicate check: two majorUnit
     * elements leave only the second. Unknown names are skipped with their subtrees, and after
     * each child constructor returns, the loop reads on from wherever that constructor left the
     * reader.
     */
    @Override
    protected void readContent(XmlReader reader) {
        // Captured before the loop moves the reader, so the loop can recognise this element's own
        // end tag.
        String tagName = reader.getLocalName();
        this.readAttributes(reader);

        // A self-closing axis element has no children and no end tag, so reading on would run into
        // the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set right after skip(), which already moved the reader to the next node.
        boolean contProcessing = false;
        // Precedence makes this (contProcessing && !isEof()) || read(). After skip() the reader
        // already sits on the next node, so read() is bypassed to keep that node. On every other
        // pass read() advances, and a false result ends the loop at end of input.
        while (contProcessing && !reader.isEof() || reader.read()) {
            // In the XmlNodeType numbering this reader follows, 15 is an end element; only the end
            // tag with the captured name stops the loop.
            if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), tagName)) {
                break;
            }
            // Cleared on each pass so the read() shortcut applies only to the node right after a
            // skip.
            contProcessing = false;
            // Anything that is not a start element (type 1), such as text, whitespace or a child's
            // end tag, is passed over.
            if (reader.getNodeType() != 1) {
                continue;
            }

            // Only the two crossing cases set choice, so the assignment after the switch touches
            // crossing for those names alone.
            NamedValue choice = null;
            // Case labels are positions in ELEMENT_NAMES; reordering that table changes which
            // child each name builds.
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    this.axId = new IntValueElement3(reader);
                    break;
                case 1:
                    this.scaling = new ScalingElement(reader);
                    break;
                case 2:
                    this.delete = new BooleanElementData(reader);
                    break;
                case 3:
                    this.axPos = new ChartIntElement(reader);
                    break;
                case 4:
                    this.majorGridlines = new ChartLinesElement(reader);
                    break;
                case 5:
                    this.minorGridlines = new ChartLinesElement(reader);
                    break;
                case 6:
                    this.title = new TitleElement(reader);
                    break;
                case 7:
                    this.numFmt = new NumberFormat(reader);
                    break;
                case 8:
                    this.majorTickMark = new TickMarkElement(reader);
                    break;
                case 9:
                    this.minorTickMark = new TickMarkElement(reader);
                    break;
                case 10:
                    this.tickLblPos = new TickLblPosElement(reader);
                    break;
                case 11:
                    this.spPr = new ShapeProperties(reader);
                    break;
                case 12:
                    this.txPr = new TextBody(reader);
                    break;
                case 13:
                    this.crossAx = new IntValueElement3(reader);
                    break;
                // Both crossing names go through choice instead of a field of their own; when both
                // occur, the later one in the input wins.
                case 14:
                    choice = new NamedValue("crosses", new CrossesElement(reader));
                    break;
                case 15:
                    choice = new NamedValue("crossesAt", new CrossesAtElement(reader));
                    break;
                case 16:
                    this.crossBetween = new CrossBetweenElement(reader);
                    break;
                case 17:
                    this.majorUnit = new ChartDoubleElement(reader);
                    break;
                case 18:
                    this.minorUnit = new ChartDoubleElement(reader);
                    break;
                case 19:
                    this.dispUnits = new DispUnitsData(reader);
                    break;
                case 20:
                    this.extLst = new ExtensionListElementData(reader);
                    break;
                // Unknown element: skip() consumes it and its subtree and leaves the reader on the
                // following node, so the flag tells the loop condition not to read again, and
                // continue also bypasses the crossing assignment.
                default:
                    reader.skip();
                    contProcessing = true;
                    continue;
            }
            // choice stays null for every non-crossing child, so an existing crossing survives
            // them.
            if (choice != null) {
                this.crossing = choice;
            }
        }
    }

    /**
     * Opens an element with the caller's prefix and name, but writes every child with the fixed
     * prefix c under its own name, in ELEMENT_NAMES order. axId, scaling, axPos and crossAx are
     * written without a null check and must exist; the other children appear only when non-null.
     * The closing writeEndElement matches the start element opened here.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        this.axId.writeContent("c", writer, "axId");
        this.scaling.writeContent("c", writer, "scaling");
        // Optional children are tested individually, so any subset may be absent without shifting
        // the order of the rest.
        if (this.delete != null) {
            this.delete.writeContent("c", writer, "delete");
        }
        this.axPos.writeContent("c", writer, "axPos");
        if (this.majorGridlines != null) {
            this.majorGridlines.writeContent("c", writer, "majorGridlines");
        }
        if (this.minorGridlines != null) {
            this.minorGridlines.writeContent("c", writer, "minorGridlines");
        }
        if (this.title != null) {
            this.title.writeContent("c", writer, "title");
        }
        if (this.numFmt != null) {
            this.numFmt.writeContent("c", writer, "numFmt");
        }
        if (this.majorTickMark != null) {
            this.majorTickMark.writeContent("c", writer, "majorTickMark");
        }
        if (this.minorTickMark != null) {
            this.minorTickMark.writeContent("c", writer, "minorTickMark");
        }
        if (this.tickLblPos != null) {
            this.tickLblPos.writeContent("c", writer, "tickLblPos");
        }
        if (this.spPr != null) {
            this.spPr.writeContent("c", writer, "spPr");
        }
        if (this.txPr != null) {
            this.txPr.writeContent("c", writer, "txPr");
        }
        // crossAx precedes the crossing child and crossBetween follows it, matching the table
        // indices 13, 14 or 15, and 16.
        this.crossAx.writeContent("c", writer, "crossAx");
        if (this.crossing != null) {
            // The stored name decides the cast: "crosses" gives 14 and CrossesElement, "crossesAt"
            // gives 15 and CrossesAtElement; a name matching neither writes nothing.
            int var = ELEMENT_NAMES.indexOf(this.crossing.getName());
            switch (var) {
                case 14: {
                    ((CrossesElement)this.crossing.getValue()).writeContent("c", writer, this.crossing.getName());
                    break;
                }
                case 15: {
                    ((CrossesAtElement)this.crossing.getValue()).writeContent("c", writer, this.crossing.getName());
                    break;
                }
            }
        }
        if (this.crossBetween != null) {
            this.crossBetween.writeContent("c", writer, "crossBetween");
        }
        if (this.majorUnit != null) {
            this.majorUnit.writeContent("c", writer, "majorUnit");
        }
        if (this.minorUnit != null) {
            this.minorUnit.writeContent("c", writer, "minorUnit");
        }
        if (this.dispUnits != null) {
            this.dispUnits.writeContent("c", writer, "dispUnits");
        }
        if (this.extLst != null) {
            this.extLst.writeContent("c", writer, "extLst");
        }
        // Closes the element opened with the caller's prefix and name; the child writes above must
        // all have finished first.
        writer.writeEndElement();
    }

    /**
     * Supplies only the four children that writeContent writes without a null check; every
     * optional child stays null until it is read, added or set.
     */
    @Override
    protected void createChildren() {
        this.axId = new IntValueElement3();
        this.scaling = new ScalingElement();
        this.axPos = new ChartIntElement();
        this.crossAx = new IntValueElement3();
    }

    /**
     * Builds each delegate as an anonymous class bound to this instance, each returning a fixed
     * identifier string from getDelegateId. The factories call the add* methods and so inherit
     * their one-child limit. The setters that override apply, set or assign forward to the
     * matching set* method.
     */
    @Override
    protected void initDelegates() {
        // create() goes through addDelete, so a second call throws.
        this.deleteFactory = new BooleanElementData.Factory() {
            @Override
            public BooleanElementData create() {
                return ValueAxisElement.this.addDelete();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddDeleteInternal()";
            }
        };
        // apply() replaces delete through setDelete, with no duplicate check.
        this.deleteSetter = new BooleanElementData.Setter() {
            @Override
            public void apply(BooleanElementData value) {
                ValueAxisElement.this.setDelete(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetDeleteInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        // create() goes through addMajorGridlines and throws once majorGridlines exists.
        this.majorGridlinesFactory = new ChartLinesElement.ChartLinesFactory() {
            @Override
            public ChartLinesElement create() {
                return ValueAxisElement.this.addMajorGridlines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMajorGridlinesInternal()";
            }
        };
        // Pairs with majorGridlinesFactory; its identifier names the setter for majorGridlines.
        this.majorGridlinesSetter = new ChartLinesElement.DropLinesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMajorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        // create() goes through addMinorGridlines and has its own limit, separate from
        // majorGridlines.
        this.minorGridlinesFactory = new ChartLinesElement.ChartLinesFactory() {
            @Override
            public ChartLinesElement create() {
                return ValueAxisElement.this.addMinorGridlines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMinorGridlinesInternal()";
            }
        };
        this.minorGridlinesSetter = new ChartLinesElement.DropLinesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMinorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        // create() goes through addTitle and throws once a title exists.
        this.titleFactory = new TitleElement.TitleFactory() {
            @Override
            public TitleElement create() {
                return ValueAxisElement.this.addTitle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddTitleInternal()";
            }
        };
        this.titleSetter = new TitleElement.TitleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData)";
            }
        };
        // get() creates through addNumFmt rather than returning the current numFmt, so it throws
        // when one already exists.
        this.numFmtFactory = new NumberFormat.NumberFormatGetter() {
            @Override
            public NumberFormat get() {
                return ValueAxisElement.this.addNumFmt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddNumFmtInternal()";
            }
        };
        // assign() replaces numFmt through setNumFmt; null removes it from the output.
        this.numFmtSetter = new NumberFormat.NumberFormatSetter() {
            @Override
            public void assign(NumberFormat value) {
                ValueAxisElement.this.setNumFmt(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
            }
        };
        // create() goes through addMajorTickMark.
        this.majorTickMarkFactory = new TickMarkElement.TickMarkFactory() {
            @Override
            public TickMarkElement create() {
                return ValueAxisElement.this.addMajorTickMark();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMajorTickMarkInternal()";
            }
        };
        this.majorTickMarkSetter = new TickMarkElement.TickMarkSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMajorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
            }
        };
        // create() goes through addMinorTickMark, independent of the major one.
        this.minorTickMarkFactory = new TickMarkElement.TickMarkFactory() {
            @Override
            public TickMarkElement create() {
                return ValueAxisElement.this.addMinorTickMark();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMinorTickMarkInternal()";
            }
        };
        this.minorTickMarkSetter = new TickMarkElement.TickMarkSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMinorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
            }
        };
        // create() goes through addTickLblPos.
        this.tickLblPosFactory = new TickLblPosElement.Factory() {
            @Override
            public TickLblPosElement create() {
                return ValueAxisElement.this.addTickLblPos();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddTickLblPosInternal()";
            }
        };
        this.tickLblPosSetter = new TickLblPosElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetTickLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickLblPosElementData)";
            }
        };
        // create() goes through addSpPr and throws once spPr exists.
        this.spPrFactory = new ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return ValueAxisElement.this.addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddSpPrInternal()";
            }
        };
        // set() replaces spPr through setSpPr.
        this.spPrSetter = new ShapeProperties.Setter() {
            @Override
            public void set(ShapeProperties value) {
                ValueAxisElement.this.setSpPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        // create() goes through addTxPr and throws once txPr exists.
        this.txPrFactory = new TextBody.TextBodyAdder() {
            @Override
            public TextBody create() {
                return ValueAxisElement.this.addTxPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddTxPrInternal()";
            }
        };
        // apply() replaces txPr through setTxPr.
        this.txPrSetter = new TextBody.TextBodySetter() {
            @Override
            public void apply(TextBody value) {
                ValueAxisElement.this.setTxPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
        // invoke() passes the element name to createCrossing; an unknown name or an existing
        // crossing makes it throw.
        this.crossingFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String t) {
                return ValueAxisElement.this.createCrossing(t);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddCrossingInternal(System.String)";
            }
        };
        // create() goes through addCrossBetween.
        this.crossBetweenFactory = new CrossBetweenElement.Factory() {
            @Override
            public CrossBetweenElement create() {
                return ValueAxisElement.this.addCrossBetween();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddCrossBetweenInternal()";
            }
        };
        this.crossBetweenSetter = new CrossBetweenElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetCrossBetweenInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CrossBetweenElementData)";
            }
        };
        // create() goes through addMajorUnit.
        this.majorUnitFactory = new ChartDoubleElement.ChartDoubleElementCreator() {
            @Override
            public ChartDoubleElement create() {
                return ValueAxisElement.this.addMajorUnit();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMajorUnitInternal()";
            }
        };
        this.majorUnitSetter = new ChartDoubleElement.ChartDoubleElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMajorUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxisUnitElementData)";
            }
        };
        // create() goes through addMinorUnit.
        this.minorUnitFactory = new ChartDoubleElement.ChartDoubleElementCreator() {
            @Override
            public ChartDoubleElement create() {
                return ValueAxisElement.this.addMinorUnit();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddMinorUnitInternal()";
            }
        };
        this.minorUnitSetter = new ChartDoubleElement.ChartDoubleElementSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetMinorUnitInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxisUnitElementData)";
            }
        };
        // create() goes through addDispUnits.
        this.dispUnitsFactory = new DispUnitsData.DispUnitsFactory() {
            @Override
            public DispUnitsData create() {
                return ValueAxisElement.this.addDispUnits();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddDispUnitsInternal()";
            }
        };
        this.dispUnitsSetter = new DispUnitsData.DispUnitsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetDispUnitsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsElementData)";
            }
        };
        // create() goes through addExtLst and returns the new list under the ExtensionListData
        // type.
        this.extLstFactory = new ExtensionListData.ExtensionListFactory() {
            @Override
            public ExtensionListData create() {
                return ValueAxisElement.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.AddExtLstInternal()";
            }
        };
        // The double cast means the value must be an ExtensionListElementData; an ExtLstHolder of
        // another kind throws ClassCastException before the field changes.
        this.extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder value) {
                ValueAxisElement.this.setExtLst((ExtensionListData) value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ValAxElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Null until a minorUnit child is read or added.
     */
    public ChartDoubleElement getMinorUnit() {
        return this.minorUnit;
    }

    @Override
    public NumberFormat getNumFmt() {
        return this.numFmt;
    }

    @Override
    public BooleanElementData.Factory getDeleteFactory() {
        return this.deleteFactory;
    }

    public ChartDoubleElement.ChartDoubleElementCreator getMinorUnitFactory() {
        return this.minorUnitFactory;
    }

    /**
     * Required child; writeContent relies on it being non-null.
     */
    @Override
    public ChartIntElement getAxPos() {
        return this.axPos;
    }

    @Override
    public NumberFormat.NumberFormatGetter getNumFmtFactory() {
        return this.numFmtFactory;
    }

    @Override
    public ChartLinesElement getMajorGridlines() {
        return this.majorGridlines;
    }

    @Override
    public TickMarkElement getMajorTickMark() {
        return this.majorTickMark;
    }

    @Override
    public TickMarkElement.TickMarkFactory getMajorTickMarkFactory() {
        return this.majorTickMarkFactory;
    }

    @Override
    public TextBody getTxPr() {
        return this.txPr;
    }

    @Override
    public ChartLinesElement.ChartLinesFactory getMajorGridlinesFactory() {
        return this.majorGridlinesFactory;
    }

    /**
     * Null until a crossBetween child is read or added.
     */
    public CrossBetweenElement getCrossBetween() {
        return this.crossBetween;
    }

    @Override
    public TickMarkElement getMinorTickMark() {
        return this.minorTickMark;
    }

    @Override
    public TickMarkElement.TickMarkFactory getMinorTickMarkFactory() {
        return this.minorTickMarkFactory;
    }

    public CrossBetweenElement.Factory getCrossBetweenFactory() {
        return this.crossBetweenFactory;
    }

    @Override
    public ChartLinesElement getMinorGridlines() {
        return this.minorGridlines;
    }

    /**
     * Null until a dispUnits child is read or added.
     */
    public DispUnitsData getDispUnits() {
        return this.dispUnits;
    }

    public DispUnitsData.DispUnitsFactory getDispUnitsFactory() {
        return this.dispUnitsFactory;
    }

    public ChartDoubleElement getMajorUnit() {
        return this.majorUnit;
    }

    @Override
    public TextBody.TextBodyAdder getTxPrFactory() {
        return this.txPrFactory;
    }

    public ChartDoubleElement.ChartDoubleElementCreator getMajorUnitFactory() {
        return this.majorUnitFactory;
    }

    /**
     * Required child; writeContent relies on it being non-null.
     */
    @Override
    public IntValueElement3 getAxId() {
        return this.axId;
    }

    @Override
    public ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    @Override
    public ChartLinesElement.ChartLinesFactory getMinorGridlinesFactory() {
        return this.minorGridlinesFactory;
    }

    /**
     * Required child; writeContent relies on it being non-null.
     */
    @Override
    public IntValueElement3 getCrossAx() {
        return this.crossAx;
    }

    @Override
    public ScalingElement getScaling() {
        return this.scaling;
    }

    /**
     * Returns the name and value pair; callers tell crosses from crossesAt by the name and cast
     * the value to match, as writeContent does.
     */
    @Override
    public NamedValue getCrossing() {
        return this.crossing;
    }

    @Override
    public NamedValue.CreateNamedValueDelegate getCrossingFactory() {
        return this.crossingFactory;
    }

    @Override
    public TickLblPosElement getTickLblPos() {
        return this.tickLblPos;
    }

    @Override
    public TickLblPosElement.Factory getTickLblPosFactory() {
        return this.tickLblPosFactory;
    }

    @Override
    public TitleElement getTitle() {
        return this.title;
    }

    @Override
    public ShapeProperties getSpPr() {
        return this.spPr;
    }

    @Override
    public BooleanElementData getDelete() {
        return this.delete;
    }

    @Override
    public TitleElement.TitleFactory getTitleFactory() {
        return this.titleFactory;
    }

    /**
     * Returned under the wider ExtensionListData type; any non-null result is an
     * ExtensionListElementData, since that is the field's declared type.
     */
    @Override
    public ExtensionListData getExtLst() {
        return this.extLst;
    }

    @Override
    public ShapeProperties.Factory getSpPrFactory() {
        return this.spPrFactory;
    }

}
