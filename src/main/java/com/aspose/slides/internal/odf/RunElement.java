/*
 * Holds one run element: an optional "m:rPr" properties child, an optional "a:rPr" properties
 * child, and an ordered list of content items such as "w:t", "w:br", "w:tab", "w:drawing" and
 * "m:t". readContent walks the reader's children and looks each prefixed name up in ELEMENT_NAMES.
 * It stores either one of the two properties objects or a NamedValue that pairs the name with a
 * parsed data object. writeContent replays the same table to emit the stored items. The table
 * index is the shared key between parsing, by-name creation in createRun and writing, so the three
 * switches must stay in step with the table order. Delegates built in initDelegates expose the
 * add, create and set methods to callers that build a run one child at a time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.MarkupReader;

import java.util.Iterator;

/**
 * Extends ElementBase2 and overrides its reset, readContent, writeContent, createChildren and
 * initDelegates hooks.
 */
public class RunElement extends ElementBase2 {
    /**
     * Fixed lookup of qualified names; a name's position is the case number used by readContent,
     * createRun and writeContent, e.g. "w:t" is 3 and "m:t" is 34.
     */
    private static final FormatNameTable ELEMENT_NAMES;

    /**
     * Setter delegate built in initDelegates that passes a given TextCharacterProperties to
     * setRPr2.
     */
    private TextCharacterProperties.Setter rPr2Setter;
    /**
     * Delegate built in initDelegates that forwards a qualified name to createRun, which appends
     * the new item to runs.
     */
    private NamedValue.CreateNamedValueDelegate runAdder;
    /**
     * Properties read from an "m:rPr" child; null until read, added or assigned, and written first
     * by writeContent.
     */
    private RPrElement rPr;
    /**
     * Ordered run content; list order is both parse order and output order. Only reset assigns it
     * in this class, so it is null until reset has run.
     */
    private List<NamedValue> runs;
    /**
     * Properties from an "a:rPr" child, written right after rPr under the "a" prefix.
     */
    private TextCharacterProperties rPr2;
    /**
     * Factory delegate routed to addRPr, so it keeps the one-rPr rule.
     */
    private RPrElement.RPrFactory addRPrDelegate;
    /**
     * Built in initDelegates with only an identifier override.
     */
    private RPrElement.RPrSetter setRPrDelegate;
    /**
     * Creator delegate routed to addRPr2, so it keeps the one-rPr2 rule.
     */
    private TextCharacterProperties.Creator addRPr2Delegate;

    /**
     * Builds an empty element through the base class initialize path.
     */
    public RunElement() {
        initialize();
    }

    /**
     * Builds the element from the reader's current position through the base class load path.
     */
    public RunElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Creates the "m:rPr" holder on demand. A second call throws, so at most one rPr is added
     * through this path. readContent assigns the field directly, so a repeated child there
     * replaces the earlier one instead.
     */
    private RPrElement addRPr() {
        if (rPr != null) {
            throw new Exception("Only one <rPr> element can be added.");
        }
        rPr = new RPrElement();
        return rPr;
    }

    /**
     * Same rule as addRPr for the "a:rPr" holder: the first call creates and returns it, a second
     * call throws.
     */
    private TextCharacterProperties addRPr2() {
        if (rPr2 != null) {
            throw new Exception("Only one <rPr2> element can be added.");
        }
        rPr2 = new TextCharacterProperties();
        return rPr2;
    }

    /**
     * Builds an empty data object for the qualified name, appends it to runs and returns it so the
     * caller can fill it. The name must be an exact table entry with index 2 to 34; "m:rPr",
     * "a:rPr" or any other name throws "Wrong element". Example: "w:tab" gives index 23, so a
     * NamedValue named "w:tab" holding a new StringElementData is appended.
     */
    private NamedValue createRun(String name) {
        NamedValue run = null;
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 2:
                run = new NamedValue(StringUtil.concat("w:", "br"), new BreakData());
                break;
            case 3:
                // "w:t", "w:delText", "w:instrText" and "w:delInstrText" all wrap FldDataElement;
                // only the stored name keeps them apart when writing.
                run = new NamedValue(StringUtil.concat("w:", "t"), new FldDataElement());
                break;
            case 4:
                run = new NamedValue(StringUtil.concat("w:", "delText"), new FldDataElement());
                break;
            case 5:
                run = new NamedValue(StringUtil.concat("w:", "instrText"), new FldDataElement());
                break;
            case 6:
                run = new NamedValue(StringUtil.concat("w:", "delInstrText"), new FldDataElement());
                break;
            case 7:
                run = new NamedValue(StringUtil.concat("w:", "noBreakHyphen"), new StringElementData());
                break;
            case 8:
                run = new NamedValue(StringUtil.concat("w:", "softHyphen"), new StringElementData());
                break;
            case 9:
                run = new NamedValue(StringUtil.concat("w:", "dayShort"), new StringElementData());
                break;
            case 10:
                run = new NamedValue(StringUtil.concat("w:", "monthShort"), new StringElementData());
                break;
            case 11:
                run = new NamedValue(StringUtil.concat("w:", "yearShort"), new StringElementData());
                break;
            case 12:
                run = new NamedValue(StringUtil.concat("w:", "dayLong"), new StringElementData());
                break;
            case 13:
                run = new NamedValue(StringUtil.concat("w:", "monthLong"), new StringElementData());
                break;
            case 14:
                run = new NamedValue(StringUtil.concat("w:", "yearLong"), new StringElementData());
                break;
            case 15:
                run = new NamedValue(StringUtil.concat("w:", "annotationRef"), new StringElementData());
                break;
            case 16:
                run = new NamedValue(StringUtil.concat("w:", "footnoteRef"), new StringElementData());
                break;
            case 17:
                run = new NamedValue(StringUtil.concat("w:", "endnoteRef"), new StringElementData());
                break;
            case 18:
                run = new NamedValue(StringUtil.concat("w:", "separator"), new StringElementData());
                break;
            case 19:
                run = new NamedValue(StringUtil.concat("w:", "continuationSeparator"), new StringElementData());
                break;
            case 20:
                run = new NamedValue(StringUtil.concat("w:", "sym"), new SymElement());
                break;
            case 21:
                run = new NamedValue(StringUtil.concat("w:", "pgNum"), new StringElementData());
                break;
            case 22:
                run = new NamedValue(StringUtil.concat("w:", "cr"), new StringElementData());
                break;
            case 23:
                run = new NamedValue(StringUtil.concat("w:", "tab"), new StringElementData());
                break;
            case 24:
                run = new NamedValue(StringUtil.concat("w:", "object"), new ObjectData());
                break;
            case 25:
                run = new NamedValue(StringUtil.concat("w:", "pict"), new PictData());
                break;
            case 26:
                run = new NamedValue(StringUtil.concat("w:", "fldChar"), new FieldCharData());
                break;
            case 27:
                run = new NamedValue(StringUtil.concat("w:", "ruby"), new RubyElement());
                break;
            case 28:
                // Footnote and endnote references share FootnoteReferenceData, again told apart
                // only by the stored name.
                run = new NamedValue(StringUtil.concat("w:", "footnoteReference"), new FootnoteReferenceData());
                break;
            case 29:
                run = new NamedValue(StringUtil.concat("w:", "endnoteReference"), new FootnoteReferenceData());
                break;
            case 30:
                // Comment references are held as CustomXmlRangeEndElement and written back with
                // that type's writeContent.
                run = new NamedValue(StringUtil.concat("w:", "commentReference"), new CustomXmlRangeEndElement());
                break;
            case 31:
                run = new NamedValue(StringUtil.concat("w:", "drawing"), new DrawingElementData());
                break;
            case 32:
                run = new NamedValue(StringUtil.concat("w:", "ptab"), new PtabData());
                break;
            case 33:
                run = new NamedValue(StringUtil.concat("w:", "lastRenderedPageBreak"), new StringElementData());
                break;
            case 34:
                // The only item whose name carries the "m:" prefix rather than "w:".
                run = new NamedValue(StringUtil.concat("m:", "t"), new MathTextElement());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }
        // Reached only after a successful match, so a rejected name leaves runs unchanged.
        runs.addItem(run);
        return run;
    }

    /**
     * Replaces rPr2 without the duplicate check of addRPr2; passing null clears it, and
     * writeContent then omits the "a:rPr" child.
     */
    private void setRPr2(TextCharacterProperties value) {
        rPr2 = value;
    }

    /**
     * Takes nothing from the reader, so attributes on the run element itself are not kept and are
     * not written back.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    /**
     * Returns the items in list order as an array of NamedValue, each still carrying its qualified
     * name.
     */
    public final NamedValue[] getRuns() {
        return runs.toArray(new NamedValue[0]);
    }

    @Override
    protected void reset() {
        // Starts a fresh empty list; rPr and rPr2 keep their values.
        runs = new List<NamedValue>();
    }

    /**
     * Appends without checking the name. An item whose name is not entry 2 to 34 of ELEMENT_NAMES
     * stays in the list, but writeContent emits nothing for it. A value of the wrong type for its
     * name makes writeContent fail on the cast.
     */
    public final void addRun(NamedValue run) {
        runs.addItem(run);
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Local name of the run element itself, used to recognise its matching end tag; the prefix
        // is not compared.
        String key = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing run has no children and no end tag, so reading on would consume nodes
        // that lie beyond it.
        if (reader.isEmptyElement()) {
            return;
        }
        // Each pass of the outer loop starts with incremented false, so the inner condition
        // performs a fresh read.
        outer:
        while (true) {
            // after skip() the reader already stands on the next node, so no extra read is needed
            boolean incremented = false;
            // Advances unless a skip has already moved the reader. It stops at an end element
            // (node type 15 in the XmlNodeType numbering) whose local name equals key, or when
            // read fails at end of input. If skip left the reader at end of input, read is called,
            // returns false and ends the loop.
            while ((incremented && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15
                    || !StringUtil.areEqual(reader.getLocalName(), key)))
            {
                // Only start elements (node type 1) are dispatched; text, whitespace and other
                // nodes fall through to continue outer and the next read.
                if (reader.getNodeType() == 1) {
                    // The lookup key is the literal prefix plus local name, so matching depends on
                    // the input using exactly the prefixes m, a and w. The same element under any
                    // other prefix lands in the default branch and is skipped.
                    String valueName = StringUtil.concat3(reader.getPrefix(), ":", reader.getLocalName());

                    switch (ELEMENT_NAMES.indexOf(valueName)) {
                        case 0:
                            // Direct assignment: a second "m:rPr" replaces the first instead of
                            // throwing as addRPr does; case 1 behaves the same for rPr2.
                            rPr = new RPrElement(reader);
                            break;
                        case 1:
                            rPr2 = new TextCharacterProperties(reader);
                            break;
                        case 2:
                            BreakData breakData = new BreakData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "br"), breakData));
                            break;
                        case 3:
                            FldDataElement fldData3 = new FldDataElement(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "t"), fldData3));
                            break;
                        case 4:
                            FldDataElement fldData4 = new FldDataElement(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "delText"), fldData4));
                            break;
                        case 5:
                            FldDataElement fldData5 = new FldDataElement(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "instrText"), fldData5));
                            break;
                        case 6:
                            FldDataElement fldData6 = new FldDataElement(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "delInstrText"), fldData6));
                            break;
                        case 7:
                            StringElementData stringData7 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "noBreakHyphen"), stringData7));
                            break;
                        case 8:
                            StringElementData stringData8 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "softHyphen"), stringData8));
                            break;
                        case 9:
                            StringElementData stringData9 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "dayShort"), stringData9));
                            break;
                        case 10:
                            StringElementData stringData10 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "monthShort"), stringData10));
                            break;
                        case 11:
                            StringElementData stringData11 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "yearShort"), stringData11));
                            break;
                        case 12:
                            StringElementData stringData12 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "dayLong"), stringData12));
                            break;
                        case 13:
                            StringElementData stringData13 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "monthLong"), stringData13));
                            break;
                        case 14:
                            StringElementData stringData14 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "yearLong"), stringData14));
                            break;
                        case 15:
                            StringElementData stringData15 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "annotationRef"), stringData15));
                            break;
                        case 16:
                            StringElementData stringData16 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "footnoteRef"), stringData16));
                            break;
                        case 17:
                            StringElementData stringData17 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "endnoteRef"), stringData17));
                            break;
                        case 18:
                            StringElementData stringData18 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "separator"), stringData18));
                            break;
                        case 19:
                            StringElementData stringData19 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "continuationSeparator"), stringData19));
                            break;
                        case 20:
                            SymElement symData = new SymElement(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "sym"), symData));
                            break;
                        case 21:
                            StringElementData stringData20 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "pgNum"), stringData20));
                            break;
                        case 22:
                            StringElementData stringData21 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "cr"), stringData21));
                            break;
                        case 23:
                            StringElementData stringData22 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "tab"), stringData22));
                            break;
                        case 24:
                            ObjectData objData = new ObjectData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "object"), objData));
                            break;
                        case 25:
                            PictData pictData = new PictData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "pict"), pictData));
                            break;
                        case 26:
                            FieldCharData fieldCharData = new FieldCharData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "fldChar"), fieldCharData));
                            break;
                        case 27:
                            RubyElement rubyElement = new RubyElement(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "ruby"), rubyElement));
                            break;
                        case 28:
                            FootnoteReferenceData footnoteFefData1 = new FootnoteReferenceData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "footnoteReference"), footnoteFefData1));
                            break;
                        case 29:
                            FootnoteReferenceData footnoteFefData2 = new FootnoteReferenceData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "endnoteReference"), footnoteFefData2));
                            break;
                        case 30:
                            CustomXmlRangeEndElement commentRefElement= new CustomXmlRangeEndElement(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "commentReference"), commentRefElement));
                            break;
                        case 31:
                            DrawingElementData drawingElementData= new DrawingElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "drawing"), drawingElementData));
                            break;
                        case 32:
                            PtabData ptabData = new PtabData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "ptab"), ptabData));
                            break;
                        case 33:
                            StringElementData stringData23 = new StringElementData(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("w:", "lastRenderedPageBreak"), stringData23));
                            break;
                        case 34:
                            MathTextElement mathTextData = new MathTextElement(reader);
                            runs.addItem(new NamedValue(StringUtil.concat("m:", "t"), mathTextData));
                            break;
                        default:
                            // Unknown elements are skipped together with their subtree. skip
                            // leaves the reader on the following node, so setting incremented
                            // makes the loop test that node without reading past it. Example:
                            // after skipping an unrecognised element, the reader may already be on
                            // the run's own end tag, which then ends the loop.
                            reader.skip();
                            incremented = true;
                            continue;
                    }
                }
                // After a matched child or a non-element node, restart with incremented false so
                // that the next node is read.
                continue outer;
            }
            // Reached when the run's end tag is found or reading fails; nothing after that end tag
            // is consumed here.
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name){
        String rPrPrefix;
        String rPr2Prefix;

        writer.writeStartElement(prefix, name, null);
        if (rPr != null)
        {
            // The properties children keep their own fixed prefixes instead of the prefix passed
            // in for the run.
            rPrPrefix = "m";
            rPr.writeContent(rPrPrefix, writer, "rPr");
        }
        if (rPr2 != null)
        {
            rPr2Prefix = "a";
            rPr2.writeContent(rPr2Prefix, writer, "rPr");
        }
        // Each item is dispatched on the index of its stored name; the cast type in each case
        // matches what readContent and createRun store under that name.
        Iterator iterator = runs.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue run = (NamedValue) iterator.next();
                // Indexes 0 and 1 and names missing from the table have no case, so such items are
                // passed over silently.
                switch (ELEMENT_NAMES.indexOf(run.getName())) {
                    case 2:
                        ((BreakData)run.getValue()).writeContent("w", writer, "br");
                        break;
                    case 3:
                        ((FldDataElement)run.getValue()).writeContent("w", writer, "t");
                        break;
                    case 4:
                        ((FldDataElement)run.getValue()).writeContent("w", writer, "delText");
                        break;
                    case 5:
                        ((FldDataElement)run.getValue()).writeContent("w", writer, "instrText");
                        break;
                    case 6:
                        ((FldDataElement)run.getValue()).writeContent("w", writer, "delInstrText");
                        break;
                    case 7:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "noBreakHyphen");
                        break;
                    case 8:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "softHyphen");
                        break;
                    case 9:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "dayShort");
                        break;
                    case 10:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "monthShort");
                        break;
                    case 11:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "yearShort");
                        break;
                    case 12:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "dayLong");
                        break;
                    case 13:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "monthLong");
                        break;
                    case 14:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "yearLong");
                        break;
                    case 15:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "annotationRef");
                        break;
                    case 16:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "footnoteRef");
                        break;
                    case 17:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "endnoteRef");
                        break;
                    case 18:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "separator");
                        break;
                    case 19:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "continuationSeparator");
                        break;
                    case 20:
                        ((SymElement)run.getValue()).writeContent("w", writer, "sym");
                        break;
                    case 21:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "pgNum");
                        break;
                    case 22:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "cr");
                        break;
                    case 23:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "tab");
                        break;
                    case 24:
                        ((ObjectData)run.getValue()).writeContent("w", writer, "object");
                        break;
                    case 25:
                        ((PictData)run.getValue()).writeContent("w", writer, "pict");
                        break;
                    case 26:
                        ((FieldCharData)run.getValue()).writeContent("w", writer, "fldChar");
                        break;
                    case 27:
                        ((RubyElement)run.getValue()).writeContent("w", writer, "ruby");
                        break;
                    case 28:
                        ((FootnoteReferenceData)run.getValue()).writeContent("w", writer, "footnoteReference");
                        break;
                    case 29:
                        ((FootnoteReferenceData)run.getValue()).writeContent("w", writer, "endnoteReference");
                        break;
                    case 30:
                        ((CustomXmlRangeEndElement)run.getValue()).writeContent("w", writer, "commentReference");
                        break;
                    case 31:
                        ((DrawingElementData)run.getValue()).writeContent("w", writer, "drawing");
                        break;
                    case 32:
                        ((PtabData)run.getValue()).writeContent("w", writer, "ptab");
                        break;
                    case 33:
                        ((StringElementData)run.getValue()).writeContent("w", writer, "lastRenderedPageBreak");
                        break;
                    case 34:
                        ((MathTextElement)run.getValue()).writeContent("m", writer, "t");
                        break;
                }
            }
        } finally {
            // Runs whether the loop finished or a cast or write threw, and disposes the iterator
            // only when it implements IDisposable.
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start, returning the writer's nesting to where it was
        // before this call.
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        addRPrDelegate = new RPrElement.RPrFactory() {
            @Override
            public RPrElement invoke() {
                return addRPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RElementData.AddRPrInternal()";
            }
        };
        // This setter overrides only getDelegateId.
        setRPrDelegate = new RPrElement.RPrSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RPRElementData)";
            }
        };
        addRPr2Delegate = new TextCharacterProperties.Creator() {
            @Override
            public TextCharacterProperties create() {
                return addRPr2();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RElementData.AddRPr2Internal()";
            }
        };
        // Assigns through setRPr2, so it replaces any existing rPr2 without throwing.
        rPr2Setter = new TextCharacterProperties.Setter() {
            @Override
            public void assign(TextCharacterProperties value) {
                setRPr2(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RElementData.SetRPr2Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }
        };
        // Lets a caller create any run item by qualified name; unknown names and the two rPr names
        // throw from createRun.
        runAdder = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return createRun(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RElementData.AddRInternal(System.String)";
            }
        };
    }

    /**
     * Returns the delegate built by initDelegates; it is null until that method has run.
     */
    public final RPrElement.RPrFactory getAddRPrDelegate() {
        return addRPrDelegate;
    }

    public final TextCharacterProperties.Creator getAddRPr2Delegate() {
        return addRPr2Delegate;
    }

    /**
     * Returns the held object itself, so changes made through it appear in later writes.
     */
    public final TextCharacterProperties getRPr2() {
        return rPr2;
    }

    static {
        // Order is significant: each entry's index equals its case number in all three switches,
        // so inserting or reordering a name shifts every case after it. Example: adding a name
        // before "w:t" would move "w:t" from 3 to 4, where the switches expect "w:delText".
        ELEMENT_NAMES = new FormatNameTable(
                "m:rPr",
                "a:rPr",
                "w:br",
                "w:t",
                "w:delText",
                "w:instrText",
                "w:delInstrText",
                "w:noBreakHyphen",
                "w:softHyphen",
                "w:dayShort",
                "w:monthShort",
                "w:yearShort",
                "w:dayLong",
                "w:monthLong",
                "w:yearLong",
                "w:annotationRef",
                "w:footnoteRef",
                "w:endnoteRef",
                "w:separator",
                "w:continuationSeparator",
                "w:sym",
                "w:pgNum",
                "w:cr",
                "w:tab",
                "w:object",
                "w:pict",
                "w:fldChar",
                "w:ruby",
                "w:footnoteReference",
                "w:endnoteReference",
                "w:commentReference",
                "w:drawing",
                "w:ptab",
                "w:lastRenderedPageBreak",
                "m:t");

    }
}
