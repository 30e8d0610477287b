/*
 * Holds the parsed content of a chart-space element, the root of a chart XML part, as one field
 * per known child element, and writes it back out. readContent walks the children and picks each
 * one by its position in elementNames. It then builds the matching element object straight from
 * the reader. writeContent emits the element under the "c" prefix with extra namespace
 * declarations, then writes every non-null child in a fixed order. The chart child is written
 * without a null check, so it must be set before writing, either by createChildren or by a <chart>
 * child read in. initDelegates wraps the private add and set methods in delegate objects, some of
 * which getters hand out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class ChartSpaceElementData extends ElementBase2 {
    /**
     * Child local names in the order the switch in readContent expects: a name's position here is
     * its case label, so "date1904" is 0, "chart" is 7 and "extLst" is 13. writeContent emits the
     * children in this same order.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("date1904", "lang", "roundedCorners", "style", "clrMapOvr", "pivotSource", "protection", "chart", "spPr", "txPr", "externalData", "printSettings", "userShapes", "extLst");
    /**
     * Apart from chart, every child element has three fields: the element itself, an adder
     * delegate and a setter delegate. All delegates are assigned only in initDelegates and are
     * null until it has run.
     */
    private ExtLstHolder.ExtLstFactory extLstAdder;
    private ExternalDataElementData.Adder externalDataAdder;
    private BooleanElementData.Factory dateAdder;
    private ProtectionElementData protection;
    private ChartElementData chart;
    private BooleanElementData.Setter date1904Setter;
    private ShapeProperties spPr;
    private LanguageElementData.Adder langAdder;
    private LanguageElementData.Setter langSetter;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    private ExternalDataElementData.Setter externalDataSetter;
    private BooleanElementData date1904;
    private UnsupportedOuterXmlElementData.Adder pivotSourceAdder;
    private TextBody txPr;
    private UnsupportedOuterXmlElementData.Adder printSettingsAdder;
    private BooleanElementData.Factory roundedCornersAdder;
    private UnsupportedOuterXmlElementData.Setter printSettingsSetter;
    private BooleanElementData.Setter roundedCornersSetter;
    private BooleanElementData roundedCorners;
    private ExternalDataElementData externalData;
    private LanguageElementData lang;
    private UnsupportedOuterXmlElementData.Setter pivotSourceSetter;
    private AlternateContentStyle style;
    private PrintSettingsElementData printSettings;
    private UnsupportedOuterXmlElementData.Adder protectionAdder;
    private ColorMappingElement clrMapOvr;
    private RelIdElementData.Adder userShapesAdder;
    private RelIdElementData.Setter userShapesSetter;
    private UnsupportedOuterXmlElementData.Setter protectionSetter;
    private ShapeProperties.Adder spPrAdder;
    private AlternateContentStyle.Factory styleAdder;
    private ShapeProperties.Setter spPrSetter;
    private AlternateContentStyle.Delegate styleSetter;
    private TextBody.Adder txPrAdder;
    private RelIdElementData userShapes;
    private ColorMappingElement.ColorMappingFactory clrMapOvrAdder;
    private TextBody.Setter txPrSetter;
    private PivotSourceElementData pivotSource;
    private ExtLst extLst;
    private ColorMappingElement.ColorMappingDelegate clrMapOvrSetter;

    public ChartSpaceElementData() {
        initialize();
    }

    /**
     * Expects the reader to stand on the chart-space start element, because readContent takes that
     * element's local name as the end tag to stop at.
     */
    public ChartSpaceElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates the externalData child for a caller to fill in and keeps it in the field. A second
     * call throws while the field is non-null, whereas readContent and setExternalData replace the
     * field without any check.
     */
    private ExternalDataElementData addExternalData() {
        if (externalData != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <externalData> element can be added.");
        }
        externalData = new ExternalDataElementData();
        return externalData;
    }

    /**
     * Same one-time rule as addExternalData: throws while lang is already set, otherwise stores
     * and returns a fresh element.
     */
    private LanguageElementData addLang() {
        if (lang != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <lang> element can be added.");
        }
        lang = new LanguageElementData();
        return lang;
    }

    /**
     * One-time rule: a second call throws until userShapes is cleared by other means.
     */
    private RelIdElementData addUserShapes() {
        if (userShapes != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <userShapes> element can be added.");
        }
        userShapes = new RelIdElementData();
        return userShapes;
    }

    private BooleanElementData addRoundedCorners() {
        if (roundedCorners != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <roundedCorners> element can be added.");
        }
        roundedCorners = new BooleanElementData();
        return roundedCorners;
    }

    /**
     * Downcast: a non-null argument must be a PivotSourceElementData or a ClassCastException is
     * thrown. Passing null is allowed and clears the field.
     */
    private void setPivotSource(UnsupportedOuterXmlElementData element) {
        pivotSource = (PivotSourceElementData) element;
    }

    /**
     * Unlike addSpPr this has no one-time check, so it can replace an existing spPr or clear it
     * with null.
     */
    private void setSpPr(ShapeProperties spPr) {
        this.spPr = spPr;
    }

    /**
     * The cast requires an ExtLst; any other ExtLstHolder subtype throws
     * ClassCastException.
     */
    private void setExtLst(ExtLstHolder element) {
        extLst = (ExtLst) element;
    }

    private void setTxPr(TextBody txPr) {
        this.txPr = txPr;
    }

    private void setDate1904(BooleanElementData date1904) {
        this.date1904 = date1904;
    }

    private void setExternalData(ExternalDataElementData externalData) {
        this.externalData = externalData;
    }

    private AlternateContentStyle addStyle() {
        if (style != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
        }
        style = new AlternateContentStyle();
        return style;
    }

    private ColorMappingElement addClrMapOvr() {
        if (clrMapOvr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <clrMapOvr> element can be added.");
        }
        clrMapOvr = new ColorMappingElement();
        return clrMapOvr;
    }

    /**
     * Downcast: the element must be a PrintSettingsElementData unless it is null.
     */
    private void setPrintSettings(UnsupportedOuterXmlElementData element) {
        printSettings = (PrintSettingsElementData) element;
    }

    /**
     * Downcast: the element must be a ProtectionElementData unless it is null.
     */
    private void setProtection(UnsupportedOuterXmlElementData element) {
        protection = (ProtectionElementData) element;
    }

    private void setRoundedCorners(BooleanElementData roundedCorners) {
        this.roundedCorners = roundedCorners;
    }

    /**
     * Reads no attributes, so any attributes on the chart-space element are dropped. writeContent
     * emits only namespace declarations on it.
     */
    private void readAttributes(XmlReader reader) {}

    private ShapeProperties addSpPr() {
        if (spPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        }
        spPr = new ShapeProperties();
        return spPr;
    }

    private TextBody addTxPr() {
        if (txPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
        }
        txPr = new TextBody();
        return txPr;
    }

    /**
     * Stores a concrete ExtLst, the same type setExtLst and readContent keep, but returns it as
     * the ExtLstHolder that the extLstAdder factory must return.
     */
    private ExtLstHolder addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtLst();
        return extLst;
    }

    /**
     * One-time rule as in the other add methods: throws if date1904 is already present.
     */
    private BooleanElementData addDate1904() {
        if (date1904 != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <date1904> element can be added.");
        }
        date1904 = new BooleanElementData();
        return date1904;
    }

    public final UnsupportedOuterXmlElementData.Setter getPrintSettingsSetter() {
        return printSettingsSetter;
    }

    public final AlternateContentStyle.Factory getStyleAdder() {
        return styleAdder;
    }

    public final ColorMappingElement.ColorMappingFactory getClrMapOvrAdder() {
        return clrMapOvrAdder;
    }

    public final RelIdElementData.Adder getUserShapesAdder() {
        return userShapesAdder;
    }

    public final UnsupportedOuterXmlElementData.Setter getPivotSourceSetter() {
        return pivotSourceSetter;
    }

    public final ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final BooleanElementData getDate1904() {
        return date1904;
    }

    /**
     * Nothing is cleared here, so the child fields keep their values through reset.
     */
    @Override
    protected void reset() {}

    @Override
    protected void readContent(XmlReader reader) {
        // Remembers the opening element's local name: the loop ends at the end tag with this name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would walk past it.
        // In that case every child field is left as it was.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set when a child was consumed whole and the reader already stands on the following node.
        boolean positioned = false;
        // Reuses the current node when the previous child already left the reader on the next
        // node; otherwise it reads one node. The loop stops at EOF, or at an end element (node
        // type 15) whose local name equals the opening one.
        while ((positioned && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            positioned = false;
            // Only element nodes (type 1) are dispatched. Text, whitespace, comments and other end
            // tags are passed over.
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Each known child is built from the reader and replaces any earlier value, so a
            // repeated child keeps the last one read. The add methods, by contrast, throw on a
            // second call.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    date1904 = new BooleanElementData(reader);
                    break;
                case 1:
                    lang = new LanguageElementData(reader);
                    break;
                case 2:
                    roundedCorners = new BooleanElementData(reader);
                    break;
                case 3:
                    style = new AlternateContentStyle(reader);
                    break;
                case 4:
                    clrMapOvr = new ColorMappingElement(reader);
                    break;
                case 5:
                    pivotSource = new PivotSourceElementData(reader);
                    // The flag is set for pivotSource, protection, printSettings and the default
                    // skip. Without it the loop would read again and step past the node those
                    // reads stopped on, which may be the next sibling or the closing tag.
                    positioned = true;
                    break;
                case 6:
                    protection = new ProtectionElementData(reader);
                    positioned = true;
                    break;
                case 7:
                    chart = new ChartElementData(reader);
                    break;
                case 8:
                    spPr = new ShapeProperties(reader);
                    break;
                case 9:
                    txPr = new TextBody(reader);
                    break;
                case 10:
                    externalData = new ExternalDataElementData(reader);
                    break;
                case 11:
                    printSettings = new PrintSettingsElementData(reader);
                    positioned = true;
                    break;
                case 12:
                    userShapes = new RelIdElementData(reader);
                    break;
                case 13:
                    extLst = new ExtLst(reader);
                    break;
                default:
                    // Any other index, including one for a name missing from the table, skips the
                    // whole subtree. XmlReader.skip leaves the reader on the following node, hence
                    // the flag.
                    reader.skip();
                    positioned = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        // The prefix argument is ignored: the element is always written with the "c" prefix in the
        // chart namespace, under the given local name.
        writer.writeStartElement("c", localName, "http://schemas.openxmlformats.org/drawingml/2006/chart");
        // Each of the following declarations (a, r, m, w, wp, a14) is written only when the writer
        // has no prefix bound to that URI yet. This keeps an enclosing element's declaration from
        // being repeated, and it makes those prefixes available to the children written below.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
            writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null) {
            writer.writeAttributeString("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null) {
            writer.writeAttributeString("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        }
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null) {
            writer.writeAttributeString("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        }
        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null) {
            writer.writeAttributeString("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
        }
        // Children are written in elementNames order whatever order they were read in. For
        // example, a part read with spPr before chart is written with chart first.
        if (date1904 != null) {
            date1904.writeContent("c", writer, "date1904");
        }
        if (lang != null) {
            lang.writeContent("c", writer, "lang");
        }
        if (roundedCorners != null) {
            roundedCorners.writeContent("c", writer, "roundedCorners");
        }
        if (style != null) {
            style.writeContent("c", writer, "style");
        }
        if (clrMapOvr != null) {
            clrMapOvr.writeContent("c", writer, "clrMapOvr");
        }
        if (pivotSource != null) {
            pivotSource.writeContent("c", writer, "pivotSource");
        }
        if (protection != null) {
            protection.writeContent("c", writer, "protection");
        }
        // Chart must be non-null here; every other child is optional and skipped when null.
        this.chart.writeContent("c", writer, "chart");
        if (spPr != null) {
            spPr.writeContent("c", writer, "spPr");
        }
        if (txPr != null) {
            txPr.writeContent("c", writer, "txPr");
        }
        if (externalData != null) {
            externalData.writeContent("c", writer, "externalData");
        }
        if (printSettings != null) {
            printSettings.writeContent("c", writer, "printSettings");
        }
        if (userShapes != null) {
            userShapes.writeContent("c", writer, "userShapes");
        }
        if (extLst != null) {
            extLst.writeContent("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final ChartElementData getChart() {
        return this.chart;
    }

    public final UnsupportedOuterXmlElementData.Setter getProtectionSetter() {
        return protectionSetter;
    }

    public final LanguageElementData getLang() {
        return lang;
    }

    public final BooleanElementData getRoundedCorners() {
        return roundedCorners;
    }

    /**
     * Chart is the only child created up front, which is what lets writeContent write it without a
     * null check. Every optional child stays null until it is read, added or set.
     */
    @Override
    protected void createChildren() {
        this.chart = new ChartElementData();
    }

    public final ShapeProperties.Adder getSpPrAdder() {
        return spPrAdder;
    }

    @Override
    protected void initDelegates() {
        // Delegates that override create, invoke, apply, set or assign forward to this instance's
        // private add or set method. Every delegate here returns a fixed identifying string from
        // getDelegateId.
        this.dateAdder = new BooleanElementData.Factory() {
            @Override
            public BooleanElementData create() {
                // Goes through addDate1904, so a second create call throws while date1904 is set.
                return ChartSpaceElementData.this.addDate1904();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddDate1904Internal()";
            }
        };
        date1904Setter = new BooleanElementData.Setter() {
            @Override
            public void apply(BooleanElementData element) {
                ChartSpaceElementData.this.setDate1904(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetDate1904Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        this.langAdder = new LanguageElementData.Adder() {
            @Override
            public LanguageElementData invoke() {
                return ChartSpaceElementData.this.addLang();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddLangInternal()";
            }
        };
        langSetter = new LanguageElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetLangInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TextLanguageIDElementData)";
            }
        };
        this.roundedCornersAdder = new BooleanElementData.Factory() {
            @Override
            public BooleanElementData create() {
                return ChartSpaceElementData.this.addRoundedCorners();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddRoundedCornersInternal()";
            }
        };
        roundedCornersSetter = new BooleanElementData.Setter() {
            @Override
            public void apply(BooleanElementData element) {
                ChartSpaceElementData.this.setRoundedCorners(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetRoundedCornersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }
        };
        this.styleAdder = new AlternateContentStyle.Factory() {
            @Override
            public AlternateContentStyle create() {
                return ChartSpaceElementData.this.addStyle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddStyleInternal()";
            }
        };
        styleSetter = new AlternateContentStyle.Delegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData)";
            }
        };
        this.clrMapOvrAdder = new ColorMappingElement.ColorMappingFactory() {
            @Override
            public ColorMappingElement create() {
                return ChartSpaceElementData.this.addClrMapOvr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddClrMapOvrInternal()";
            }
        };
        this.clrMapOvrSetter = new ColorMappingElement.ColorMappingDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData)";
            }
        };
        this.pivotSourceAdder = new UnsupportedOuterXmlElementData.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddPivotSourceInternal()";
            }
        };
        // Forwards to setPivotSource, whose downcast requires a PivotSourceElementData.
        this.pivotSourceSetter = new UnsupportedOuterXmlElementData.Setter() {
            @Override
            public void invoke(UnsupportedOuterXmlElementData element) {
                ChartSpaceElementData.this.setPivotSource(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetPivotSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
        };
        this.protectionAdder = new UnsupportedOuterXmlElementData.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddProtectionInternal()";
            }
        };
        this.protectionSetter = new UnsupportedOuterXmlElementData.Setter() {
            @Override
            public void invoke(UnsupportedOuterXmlElementData element) {
                ChartSpaceElementData.this.setProtection(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetProtectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
        };
        this.spPrAdder = new ShapeProperties.Adder() {
            @Override
            public ShapeProperties invoke() {
                return ChartSpaceElementData.this.addSpPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddSpPrInternal()";
            }
        };
        this.spPrSetter = new ShapeProperties.Setter() {
            @Override
            public void set(ShapeProperties element) {
                ChartSpaceElementData.this.setSpPr(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }
        };
        this.txPrAdder = new TextBody.Adder() {
            @Override
            public TextBody invoke() {
                return ChartSpaceElementData.this.addTxPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddTxPrInternal()";
            }
        };
        this.txPrSetter = new TextBody.Setter() {
            @Override
            public void invoke(TextBody element) {
                ChartSpaceElementData.this.setTxPr(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
        this.externalDataAdder = new ExternalDataElementData.Adder() {
            @Override
            public ExternalDataElementData invoke() {
                return ChartSpaceElementData.this.addExternalData();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddExternalDataInternal()";
            }
        };
        this.externalDataSetter = new ExternalDataElementData.Setter() {
            @Override
            public void invoke(ExternalDataElementData element) {
                ChartSpaceElementData.this.setExternalData(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetExternalDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ExternalDataElementData)";
            }
        };
        this.printSettingsAdder = new UnsupportedOuterXmlElementData.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddPrintSettingsInternal()";
            }
        };
        this.printSettingsSetter = new UnsupportedOuterXmlElementData.Setter() {
            @Override
            public void invoke(UnsupportedOuterXmlElementData element) {
                ChartSpaceElementData.this.setPrintSettings(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetPrintSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
        };
        this.userShapesAdder = new RelIdElementData.Adder() {
            @Override
            public RelIdElementData invoke() {
                return ChartSpaceElementData.this.addUserShapes();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddUserShapesInternal()";
            }
        };
        this.userShapesSetter = new RelIdElementData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetUserShapesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RelIdElementData)";
            }
        };
        this.extLstAdder = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return ChartSpaceElementData.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddExtLstInternal()";
            }
        };
        // Forwards to setExtLst, so an ExtLstHolder that is not an ExtLst fails there with
        // ClassCastException.
        this.extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder element) {
                ChartSpaceElementData.this.setExtLst(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final ShapeProperties getSpPr() {
        return spPr;
    }

    public final BooleanElementData.Factory getDate1904Adder() {
        return dateAdder;
    }

    public final TextBody.Adder getTxPrAdder() {
        return txPrAdder;
    }

    public final TextBody getTxPr() {
        return txPr;
    }

    public final LanguageElementData.Adder getLangAdder() {
        return langAdder;
    }

    public final ExternalDataElementData getExternalData() {
        return externalData;
    }

    public final PrintSettingsElementData getPrintSettings() {
        return printSettings;
    }

    public final AlternateContentStyle getStyle() {
        return style;
    }

    public final RelIdElementData getUserShapes() {
        return userShapes;
    }

    public final ColorMappingElement getClrMapOvr() {
        return clrMapOvr;
    }

    /**
     * Returned as the ExtLstHolder supertype, although the field can only hold an ExtLst or null.
     */
    public final ExtLstHolder getExtLst() {
        return extLst;
    }

    public final ExternalDataElementData.Adder getExternalDataAdder() {
        return externalDataAdder;
    }

    public final PivotSourceElementData getPivotSource() {
        return pivotSource;
    }

    public final BooleanElementData.Factory getRoundedCornersAdder() {
        return roundedCornersAdder;
    }

    public final ExternalDataElementData.Setter getExternalDataSetter() {
        return externalDataSetter;
    }

    public final ProtectionElementData getProtection() {
        return protection;
    }
}
