/*
 * Holds the children of one chart axis element as typed fields, fills them by reading XML or
 * through add and set delegates, and writes them back out as XML. readContent walks the child
 * nodes under the current element and looks up each local name in a fixed name table. It builds
 * the matching field from the reader and skips any name it does not know. initDelegates wraps the
 * private add and set methods in delegate objects that the getters hand out; each add method
 * refuses a second instance of its element, while the set methods replace the field freely.
 * writeContent emits the children in one fixed order, always writing axId, scaling, axPos and
 * crossAx and the rest only when they are present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartAxisParser extends ChildElements {
    /**
     * The position of each name fixes its index, and readContent, writeContent and addCrossing all
     * switch on those indexes, so inserting or reordering a name shifts every case; "crosses" sits
     * at 14 and "crossesAt" at 15. writeContent emits children in this same order. Matching uses
     * only the local name, so a child's namespace prefix plays no part.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("axId", "scaling", "delete", "axPos", "majorGridlines", "minorGridlines", "title", "numFmt", "majorTickMark", "minorTickMark", "tickLblPos", "spPr", "txPr", "crossAx", "crosses", "crossesAt", "tickLblSkip", "tickMarkSkip", "extLst");
    /**
     * The factory fields are created in initDelegates and stay null until it runs; each create
     * call goes to the matching add method, so a factory can succeed only once per parser.
     */
    private TitleElement.TitleFactory titleFactory;
    private NumberFormat.NumberFormatGetter numFmtFactory;
    private TickMarkElement.TickMarkFactory majorTickMarkFactory;
    private TickMarkElement.TickMarkFactory minorTickMarkFactory;
    private TickLblPosElement.Factory tickLblPosFactory;
    private ShapeProperties.Factory spPrFactory;
    private TextBody.TextBodyAdder txPrFactory;
    private com.aspose.slides.internal.odf.EnumValueElement.EnumValueFactory tickLblSkipFactory;
    private EnumValueElement.EnumValueFactory tickMarkSkipFactory;
    private com.aspose.slides.internal.odf.ExtLstHolder.ExtLstFactory extLstFactory;
    private com.aspose.slides.internal.odf.BooleanElementData.Factory deleteFactory;
    private com.aspose.slides.internal.odf.ChartLinesElement.ChartLinesFactory majorGridlinesFactory;
    private com.aspose.slides.internal.odf.ChartLinesElement.ChartLinesFactory minorGridlinesFactory;
    /**
     * axId, scaling, axPos and crossAx are written with no null check, so they must hold an
     * instance before any write; reset gives each a default one and readContent replaces it when
     * the child is present.
     */
    private IntValueElement3 axId;
    private ScalingElement scaling;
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
     * Holds at most one of the "crosses" and "crossesAt" children, tagged with its element name;
     * writeContent chooses the cast for the value by that name.
     */
    private NamedValue crossing;
    private EnumValueElement tickLblSkip;
    private EnumValueElement tickMarkSkip;
    private ExtLst extLst;
    /**
     * Setter delegates built in initDelegates; those that override apply, assign or set forward to
     * a private set method, which replaces the field without the one-instance check the add
     * methods make.
     */
    private com.aspose.slides.internal.odf.BooleanElementData.Setter deleteSetter;
    private com.aspose.slides.internal.odf.ChartLinesElement.DropLinesSetter majorGridlinesSetter;
    private com.aspose.slides.internal.odf.ChartLinesElement.DropLinesSetter minorGridlinesSetter;
    private TitleElement.TitleSetter titleSetter;
    private NumberFormat.NumberFormatSetter numFmtSetter;
    private TickMarkElement.TickMarkSetter majorTickMarkSetter;
    private TickMarkElement.TickMarkSetter minorTickMarkSetter;
    private com.aspose.slides.internal.odf.TickLblPosElement.Setter tickLblPosSetter;
    private com.aspose.slides.internal.odf.ShapeProperties.Setter spPrSetter;
    private TextBody.TextBodySetter txPrSetter;
    private NamedValue.CreateNamedValueDelegate crossingFactory;
    private com.aspose.slides.internal.odf.EnumValueElement.SkipSetter tickLblSkipSetter;
    private com.aspose.slides.internal.odf.EnumValueElement.SkipSetter tickMarkSkipSetter;
    private com.aspose.slides.internal.odf.ExtLstHolder.ExtLstSetter extLstSetter;

    /**
     * Sets the parser up through the inherited initialize instead of reading XML.
     */
    public ChartAxisParser() {
        this.initialize();
    }

    /**
     * Hands the reader to the inherited load; this constructor does not call initialize itself.
     */
    public ChartAxisParser(XmlReader reader) {
        this.load(reader);
    }

    /**
     * Builds one anonymous delegate per add or set method, each bound to this parser through
     * ChartAxisParser.this, so a delegate taken from one parser always changes that parser's
     * fields. Every delegate also returns a fixed identifier string from getDelegateId, which the
     * create and set calls here do not use.
     */
    @Override
    protected void initDelegates() {
        // Goes through addDelete, so create throws once delete holds a value, whether it came from
        // an earlier create, from setDelete or from parsing.
        this.deleteFactory = new com.aspose.slides.internal.odf.BooleanElementData.Factory() {
            @Override
            public BooleanElementData create() {
                return ChartAxisParser.this.addDelete();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddDeleteInternal()";
            }
        };
        // Forwards to setDelete, which may overwrite a delete made by the factory or clear it with
        // null, after which writeContent leaves delete out.
        this.deleteSetter = new com.aspose.slides.internal.odf.BooleanElementData.Setter() {
            @Override
            public void apply(BooleanElementData value) {
                ChartAxisParser.this.setDelete(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetDeleteInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        // The major and minor gridline factories both create plain ChartLinesElement objects and
        // differ only in the field they check and fill, so each kind is limited to one on its own.
        this.majorGridlinesFactory = new com.aspose.slides.internal.odf.ChartLinesElement.ChartLinesFactory() {
            @Override
            public ChartLinesElement create() {
                return ChartAxisParser.this.addMajorGridlines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddMajorGridlinesInternal()";
            }
        };
        this.majorGridlinesSetter = new com.aspose.slides.internal.odf.ChartLinesElement.DropLinesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetMajorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        this.minorGridlinesFactory = new com.aspose.slides.internal.odf.ChartLinesElement.ChartLinesFactory() {
            @Override
            public ChartLinesElement create() {
                return ChartAxisParser.this.addMinorGridlines();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddMinorGridlinesInternal()";
            }
        };
        this.minorGridlinesSetter = new com.aspose.slides.internal.odf.ChartLinesElement.DropLinesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetMinorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
            }
        };
        // Creates the title through addTitle, so a parser that already read a title child throws
        // here.
        this.titleFactory = new TitleElement.TitleFactory() {
            @Override
            public TitleElement create() {
                return ChartAxisParser.this.addTitle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddTitleInternal()";
            }
        };
        this.titleSetter = new TitleElement.TitleSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData)";
            }
        };
        // Although its method is named get, this delegate creates: it calls addNumFmt, so it
        // throws instead of returning the existing format when one is present.
        this.numFmtFactory = new NumberFormat.NumberFormatGetter() {
            @Override
            public NumberFormat get() {
                return ChartAxisParser.this.addNumFmt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddNumFmtInternal()";
            }
        };
        // Forwards to setNumFmt, the way to replace a number format that addNumFmt would refuse.
        this.numFmtSetter = new NumberFormat.NumberFormatSetter() {
            @Override
            public void assign(NumberFormat value) {
                ChartAxisParser.this.setNumFmt(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
            }
        };
        // Major and minor tick marks use the same element type; only the field checked and filled
        // tells them apart.
        this.majorTickMarkFactory = new TickMarkElement.TickMarkFactory() {
            @Override
            public TickMarkElement create() {
                return ChartAxisParser.this.addMajorTickMark();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddMajorTickMarkInternal()";
            }
        };
        this.majorTickMarkSetter = new TickMarkElement.TickMarkSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetMajorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
            }
        };
        this.minorTickMarkFactory = new TickMarkElement.TickMarkFactory() {
            @Override
            public TickMarkElement create() {
                return ChartAxisParser.this.addMinorTickMark();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddMinorTickMarkInternal()";
            }
        };
        this.minorTickMarkSetter = new TickMarkElement.TickMarkSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetMinorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
            }
        };
        // Creates the tick label position through addTickLblPos, limited to one per parser.
        this.tickLblPosFactory = new com.aspose.slides.internal.odf.TickLblPosElement.Factory() {
            @Override
            public TickLblPosElement create() {
                return ChartAxisParser.this.addTickLblPos();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddTickLblPosInternal()";
            }
        };
        this.tickLblPosSetter = new com.aspose.slides.internal.odf.TickLblPosElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetTickLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickLblPosElementData)";
            }
        };
        // The spPr factory and setter follow the same pattern: create fails once shape properties
        // exist, while set replaces them or clears them with null.
        this.spPrFactory = new com.aspose.slides.internal.odf.ShapeProperties.Factory() {
            @Override
            public ShapeProperties create() {
                return ChartAxisParser.this.addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddSpPrInternal()";
            }
        };
        this.spPrSetter = new com.aspose.slides.internal.odf.ShapeProperties.Setter() {
            @Override
            public void set(ShapeProperties value) {
                ChartAxisParser.this.setSpPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        // The txPr pair works the same way for the text body: addTxPr refuses a second one,
        // setTxPr overwrites.
        this.txPrFactory = new TextBody.TextBodyAdder() {
            @Override
            public TextBody create() {
                return ChartAxisParser.this.addTxPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddTxPrInternal()";
            }
        };
        this.txPrSetter = new TextBody.TextBodySetter() {
            @Override
            public void apply(TextBody value) {
                ChartAxisParser.this.setTxPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
        // Unlike the other factories this one takes the child's element name and passes it to
        // addCrossing, which accepts only "crosses" or "crossesAt".
        this.crossingFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return ChartAxisParser.this.addCrossing(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddCrossingInternal(System.String)";
            }
        };
        // Both skip factories create empty EnumValueElement instances, each limited to one in its
        // own field.
        this.tickLblSkipFactory = new com.aspose.slides.internal.odf.EnumValueElement.EnumValueFactory() {
            @Override
            public EnumValueElement create() {
                return ChartAxisParser.this.addTickLblSkip();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddTickLblSkipInternal()";
            }
        };
        this.tickLblSkipSetter = new com.aspose.slides.internal.odf.EnumValueElement.SkipSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetTickLblSkipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SkipElementData)";
            }
        };
        this.tickMarkSkipFactory = new com.aspose.slides.internal.odf.EnumValueElement.EnumValueFactory() {
            @Override
            public EnumValueElement create() {
                return ChartAxisParser.this.addTickMarkSkip();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddTickMarkSkipInternal()";
            }
        };
        this.tickMarkSkipSetter = new com.aspose.slides.internal.odf.EnumValueElement.SkipSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetTickMarkSkipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SkipElementData)";
            }
        };
        // Returns the new ExtLst typed as ExtLstHolder, the type the factory interface declares.
        this.extLstFactory = new com.aspose.slides.internal.odf.ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return ChartAxisParser.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddExtLstInternal()";
            }
        };
        // extLstSetter is the one setter this class hands out, through getExtLstSetter.
        this.extLstSetter = new com.aspose.slides.internal.odf.ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder value) {
                ChartAxisParser.this.setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Gives the four unconditionally written children fresh default instances; optional fields are
     * not touched here, so any value they hold stays.
     */
    @Override
    protected void reset() {
        this.axId = new IntValueElement3();
        this.scaling = new ScalingElement();
        this.axPos = new ChartIntElement();
        this.crossAx = new IntValueElement3();
    }

    /**
     * Builds no children: optional fields stay null until parsing or an add method fills them.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Reads the children of the element the reader stands on, capturing that element's local name
     * first for the loop's stop test. An empty element returns at once and leaves every field as
     * it was. The loop ends when read returns false or on a node of type 15 whose local name
     * equals the captured name. Only nodes of type 1 are matched; any other node type is passed
     * over and the next node read.
     */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        // skipStartTag does nothing, so isEmptyElement below is asked about the start node itself.
        this.skipStartTag(reader);

        if (reader.isEmptyElement()) {
            return;
        } else {
            // isRead tells the loop test that the default branch has already moved the reader; at
            // end of file the test falls through to reader.read(), whose result then decides
            // whether the loop goes on.
            boolean isRead = false;

            // after skip() the reader already stands on the next node, so it is not read again
            while ((isRead && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
                // Cleared on each pass so only the default branch, which sets it again, suppresses
                // the next read; after a known child is built, the next test calls read as usual.
                isRead = false;
                if (reader.getNodeType() == 1) {
                    // For example a child named "tickLblPos" gives index 10 and fills tickLblPos;
                    // a name absent from the table matches no case and falls to default. Each case
                    // replaces its field, so when a child repeats only the last one is kept.
                    switch (elementNames.indexOf(reader.getLocalName())) {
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
                        // Both crossing cases write the same field under a fixed name, so
                        // "crosses" followed by "crossesAt" keeps only the crossesAt value, with
                        // no error as addCrossing would raise.
                        case 14:
                            this.crossing = new NamedValue("crosses", new CrossesElement(reader));
                            break;
                        case 15:
                            this.crossing = new NamedValue("crossesAt", new ChartDoubleElement(reader));
                            break;
                        case 16:
                            this.tickLblSkip = new EnumValueElement(reader);
                            break;
                        case 17:
                            this.tickMarkSkip = new EnumValueElement(reader);
                            break;
                        case 18:
                            this.extLst = new ExtLst(reader);
                            break;
                        default:
                            // Skips the unknown element as a whole instead of reading into it, so
                            // its descendants are never looked up in the table.
                            reader.skip();
                            isRead = true;
                    }
                }
            }

        }
    }

    /**
     * The output order follows the name table, not the order the children were read in, so reading
     * and then writing an axis whose children came out of order puts them back in table order.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String nameSpace) {
        // Children are written with prefix "c" and their element name as the third argument, the
        // same slot through which this method receives nameSpace and passes it to
        // writeStartElement.
        writer.writeStartElement(prefix, nameSpace, (String) null);
        // axId, scaling and axPos have no null check, so a null here throws NullPointerException
        // before anything else is written.
        this.axId.writeContent("c", writer, "axId");
        this.scaling.writeContent("c", writer, "scaling");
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

        // crossAx comes after txPr and right before the crossing child, matching indexes 13, 14
        // and 15 in the table.
        this.crossAx.writeContent("c", writer, "crossAx");
        if (this.crossing != null) {
            // Dispatch on the stored name picks the cast, so a "crosses" entry must hold a
            // CrossesElement and a "crossesAt" entry a ChartDoubleElement, or a ClassCastException
            // follows. A NamedValue whose name is neither of the two is written as nothing at all.
            switch (elementNames.indexOf(this.crossing.getName())) {
                // For example a NamedValue named "crossesAt" looks up as 15 and is written under
                // that name by its ChartDoubleElement.
                case 14:
                    ((CrossesElement) this.crossing.getValue()).writeContent("c", writer, this.crossing.getName());
                    break;
                case 15:
                    ((ChartDoubleElement) this.crossing.getValue()).writeContent("c", writer, this.crossing.getName());
            }
        }

        if (this.tickLblSkip != null) {
            this.tickLblSkip.writeContent("c", writer, "tickLblSkip");
        }

        if (this.tickMarkSkip != null) {
            this.tickMarkSkip.writeContent("c", writer, "tickMarkSkip");
        }

        if (this.extLst != null) {
            this.extLst.writeContent("c", writer, "extLst");
        }

        // Closes the element opened at the top, so every child above is nested inside it.
        writer.writeEndElement();
    }

    /**
     * Creates delete only when none exists; the check sees any earlier value, so calling it after
     * readContent found a delete child throws. The returned object is the one now stored, so
     * filling it in fills the field.
     */
    private BooleanElementData addDelete() {
        if (this.delete != null) {
            throw new Exception("Only one <delete> element can be added.");
        } else {
            this.delete = new BooleanElementData();
            return this.delete;
        }
    }

    /**
     * Assigns without any check, so unlike addDelete it may replace an existing value or clear it
     * with null.
     */
    private void setDelete(BooleanElementData value) {
        this.delete = value;
    }

    /**
     * Refuses a second set of major gridlines, counting those read from XML as well as those made
     * by an earlier call.
     */
    private ChartLinesElement addMajorGridlines() {
        if (this.majorGridlines != null) {
            throw new Exception("Only one <majorGridlines> element can be added.");
        } else {
            this.majorGridlines = new ChartLinesElement();
            return this.majorGridlines;
        }
    }

    /**
     * Same one-instance rule for minor gridlines, checked on its own field, so having major
     * gridlines does not block this.
     */
    private ChartLinesElement addMinorGridlines() {
        if (this.minorGridlines != null) {
            throw new Exception("Only one <minorGridlines> element can be added.");
        } else {
            this.minorGridlines = new ChartLinesElement();
            return this.minorGridlines;
        }
    }

    /**
     * Returns the stored title, so the caller fills the very object writeContent later emits.
     */
    private TitleElement addTitle() {
        if (this.title != null) {
            throw new Exception("Only one <title> element can be added.");
        } else {
            this.title = new TitleElement();
            return this.title;
        }
    }

    /**
     * Throws when a number format already exists; setNumFmt is the way to replace one.
     */
    private NumberFormat addNumFmt() {
        if (this.numFmt != null) {
            throw new Exception("Only one <numFmt> element can be added.");
        } else {
            this.numFmt = new NumberFormat();
            return this.numFmt;
        }
    }

    /**
     * Replaces numFmt outright; passing null makes writeContent skip the numFmt child.
     */
    private void setNumFmt(NumberFormat value) {
        this.numFmt = value;
    }

    /**
     * One major tick mark per parser; a second call throws even when the first came from parsing.
     */
    private TickMarkElement addMajorTickMark() {
        if (this.majorTickMark != null) {
            throw new Exception("Only one <majorTickMark> element can be added.");
        } else {
            this.majorTickMark = new TickMarkElement();
            return this.majorTickMark;
        }
    }

    /**
     * Same limit for the minor tick mark, tracked apart from the major one.
     */
    private TickMarkElement addMinorTickMark() {
        if (this.minorTickMark != null) {
            throw new Exception("Only one <minorTickMark> element can be added.");
        } else {
            this.minorTickMark = new TickMarkElement();
            return this.minorTickMark;
        }
    }

    /**
     * Creates the tick label position only when none exists yet.
     */
    private TickLblPosElement addTickLblPos() {
        if (this.tickLblPos != null) {
            throw new Exception("Only one <tickLblPos> element can be added.");
        } else {
            this.tickLblPos = new TickLblPosElement();
            return this.tickLblPos;
        }
    }

    /**
     * Throws if shape properties were already read or added; otherwise stores and returns a new
     * empty instance.
     */
    private ShapeProperties addSpPr() {
        if (this.spPr != null) {
            throw new Exception("Only one <spPr> element can be added.");
        } else {
            this.spPr = new ShapeProperties();
            return this.spPr;
        }
    }

    /**
     * Overwrites spPr with no check, null included.
     */
    private void setSpPr(ShapeProperties value) {
        this.spPr = value;
    }

    /**
     * Creates the text body only when txPr is still null.
     */
    private TextBody addTxPr() {
        if (this.txPr != null) {
            throw new Exception("Only one <txPr> element can be added.");
        } else {
            this.txPr = new TextBody();
            return this.txPr;
        }
    }

    /**
     * Overwrites txPr; null leaves it out of the output.
     */
    private void setTxPr(TextBody value) {
        this.txPr = value;
    }

    /**
     * The name goes through the same table, so only "crosses" (index 14) or "crossesAt" (15) pass,
     * and the stored name is the table's literal. The existing-crossing check comes first, so with
     * a crossing present even a wrong name reports "Crossing already is initialized." Example:
     * addCrossing("crossesAt") stores NamedValue("crossesAt", new ChartDoubleElement()) and
     * returns it, and a later addCrossing("crosses") throws.
     */
    private NamedValue addCrossing(String name) {
        if (this.crossing != null) {
            throw new Exception("Crossing already is initialized.");
        } else {
            switch (elementNames.indexOf(name)) {
                case 14:
                    this.crossing = new NamedValue("crosses", new CrossesElement());
                    break;
                case 15:
                    this.crossing = new NamedValue("crossesAt", new ChartDoubleElement());
                    break;
                default:
                    throw new Exception(StringUtil.concat("Wrong element: ", name));
            }

            return this.crossing;
        }
    }

    /**
     * Creates tickLblSkip only when it is still null.
     */
    private EnumValueElement addTickLblSkip() {
        if (this.tickLblSkip != null) {
            throw new Exception("Only one <tickLblSkip> element can be added.");
        } else {
            this.tickLblSkip = new EnumValueElement();
            return this.tickLblSkip;
        }
    }

    /**
     * Same rule for tickMarkSkip, checked apart from tickLblSkip.
     */
    private EnumValueElement addTickMarkSkip() {
        if (this.tickMarkSkip != null) {
            throw new Exception("Only one <tickMarkSkip> element can be added.");
        } else {
            this.tickMarkSkip = new EnumValueElement();
            return this.tickMarkSkip;
        }
    }

    /**
     * Refuses a second extension list, whether the first came from parsing, an add or the setter.
     */
    private ExtLstHolder addExtLst() {
        if (this.extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        } else {
            // The concrete subtype is created here because the field and setExtLst both require
            // ExtLst.
            this.extLst = new ExtLst();
            return this.extLst;
        }
    }

    /**
     * The cast means only an ExtLst, or null, may be passed. Any other
     * ExtLstHolder subtype fails here with a ClassCastException.
     */
    private void setExtLst(ExtLstHolder value) {
        this.extLst = (ExtLst) value;
    }

    /**
     * Leaves the reader where it is; moving it here would make the isEmptyElement test in
     * readContent look at a different node.
     */
    private void skipStartTag(XmlReader reader) {
    }

    /**
     * The factory getters return the delegates built in initDelegates; each is null until that
     * method has run.
     */
    @Override
    public com.aspose.slides.internal.odf.ChartLinesElement.ChartLinesFactory getMajorGridlinesFactory() {
        return this.majorGridlinesFactory;
    }

    @Override
    public com.aspose.slides.internal.odf.BooleanElementData.Factory getDeleteFactory() {
        return this.deleteFactory;
    }

    @Override
    public com.aspose.slides.internal.odf.ChartLinesElement.ChartLinesFactory getMinorGridlinesFactory() {
        return this.minorGridlinesFactory;
    }

    @Override
    public TitleElement.TitleFactory getTitleFactory() {
        return this.titleFactory;
    }

    @Override
    public NumberFormat.NumberFormatGetter getNumFmtFactory() {
        return this.numFmtFactory;
    }

    @Override
    public TickMarkElement.TickMarkFactory getMajorTickMarkFactory() {
        return this.majorTickMarkFactory;
    }

    @Override
    public TickMarkElement.TickMarkFactory getMinorTickMarkFactory() {
        return this.minorTickMarkFactory;
    }

    @Override
    public TickLblPosElement.Factory getTickLblPosFactory() {
        return this.tickLblPosFactory;
    }

    @Override
    public com.aspose.slides.internal.odf.ShapeProperties.Factory getSpPrFactory() {
        return this.spPrFactory;
    }

    @Override
    public TextBody.TextBodyAdder getTxPrFactory() {
        return this.txPrFactory;
    }

    @Override
    public com.aspose.slides.internal.odf.EnumValueElement.EnumValueFactory getTickLblSkipFactory() {
        return this.tickLblSkipFactory;
    }

    @Override
    public EnumValueElement.EnumValueFactory getTickMarkSkipFactory() {
        return this.tickMarkSkipFactory;
    }

    /**
     * The child getters return the stored objects themselves, so editing one changes what
     * writeContent emits; optional children come back null when absent.
     */
    @Override
    public ChartLinesElement getMajorGridlines() {
        return this.majorGridlines;
    }

    @Override
    public ChartLinesElement getMinorGridlines() {
        return this.minorGridlines;
    }

    @Override
    public TitleElement getTitle() {
        return this.title;
    }

    @Override
    public NumberFormat getNumFmt() {
        return this.numFmt;
    }

    @Override
    public TickMarkElement getMajorTickMark() {
        return this.majorTickMark;
    }

    @Override
    public TickMarkElement getMinorTickMark() {
        return this.minorTickMark;
    }

    @Override
    public TickLblPosElement getTickLblPos() {
        return this.tickLblPos;
    }

    @Override
    public ShapeProperties getSpPr() {
        return this.spPr;
    }

    @Override
    public TextBody getTxPr() {
        return this.txPr;
    }

    /**
     * scaling, axPos, axId and crossAx have no add or set method here, so changes to them go
     * through the instance these getters return.
     */
    @Override
    public ScalingElement getScaling() {
        return this.scaling;
    }

    @Override
    public BooleanElementData getDelete() {
        return this.delete;
    }

    @Override
    public ChartIntElement getAxPos() {
        return this.axPos;
    }

    @Override
    public IntValueElement3 getAxId() {
        return this.axId;
    }

    @Override
    public IntValueElement3 getCrossAx() {
        return this.crossAx;
    }

    /**
     * Callers must read getName to know whether getValue holds a CrossesElement or a
     * ChartDoubleElement.
     */
    @Override
    public NamedValue getCrossing() {
        return this.crossing;
    }

    @Override
    public EnumValueElement getTickLblSkip() {
        return this.tickLblSkip;
    }

    @Override
    public EnumValueElement getTickMarkSkip() {
        return this.tickMarkSkip;
    }

    /**
     * Returns the stored ExtLst typed as ExtLstHolder, or null when none was read or added.
     */
    @Override
    public ExtLstHolder getExtLst() {
        return this.extLst;
    }

    /**
     * Hands out the delegate that routes to addCrossing, so its one-crossing rule applies to
     * callers too.
     */
    @Override
    public NamedValue.CreateNamedValueDelegate getCrossingFactory() {
        return this.crossingFactory;
    }

    /**
     * Through this setter callers may replace or clear the extension list; only an ExtLst or null
     * gets past the cast in setExtLst.
     */
    @Override
    public com.aspose.slides.internal.odf.ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return this.extLstSetter;
    }
}
