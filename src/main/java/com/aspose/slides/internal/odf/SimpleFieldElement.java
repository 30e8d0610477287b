/*
 * Reads and writes a simple field element: the w:instr, w:fldLock and w:dirty attributes, an
 * optional fldData child, and an ordered list of content children such as runs, bookmarks,
 * revision wrappers, math and nested fields. Every child and attribute name is looked up in the
 * shared elementIndex table, and the index found drives the parallel switches in addPContent,
 * readAttributes, readContent and writeContent, so one number stands for one kind in all of them.
 * Each content child is kept as a ColorChoice pairing its element name with the parsed object, and
 * that stored name later picks both the cast and the element name used when writing. Reading stops
 * on the matching end tag; writing emits attributes, then fldData, then content in stored order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Children are built by their own reader constructors, so this class only dispatches on element
 * names and does not parse the inner markup of any child.
 */
public class SimpleFieldElement extends ElementBase {
    /**
     * Builds an instance without a reader through the base class initialize step; content can then
     * be appended through pContentFactory, which forwards to addPContent.
     */
    public SimpleFieldElement() {
        this.initialize();
    }

    /**
     * Fills the instance from the reader through the base class load; readContent below is this
     * class's override for the element body.
     */
    public SimpleFieldElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.load(reader);
    }

    /**
     * Creates an empty child for the given element name, wraps it in a ColorChoice under the
     * canonical name, appends it to pContent and returns it so the caller can fill the new child
     * in place. For example "hyperlink" has index 31 and yields an empty HyperlinkElement stored
     * under "hyperlink". Only indexes 1 through 32 are accepted: "fldData" (index 0), the
     * attribute entries (33 to 35) and any name not in the table fall to the default branch and
     * throw.
     */
    private ColorChoice addPContent(String name) {
        ColorChoice item;
        switch (SimpleFieldElement.elementIndex.indexOf(name)) {
            case 1:
                item = new ColorChoice("customXml", new CustomXmlRun());
                break;
            case 2:
                item = new ColorChoice("smartTag", new SmartTagRunElement());
                break;
            case 3:
                item = new ColorChoice("sdt", new SdtElement());
                break;
            case 4:
                item = new ColorChoice("r", new RunElementData());
                break;
            case 5:
                item = new ColorChoice("proofErr", new ProofErrElement());
                break;
            case 6:
                item = new ColorChoice("permStart", new PermStartElement());
                break;
            case 7:
                item = new ColorChoice("permEnd", new PermEndElement());
                break;
            case 8:
                item = new ColorChoice("bookmarkStart", new BookmarkStartElement());
                break;
            case 9:
                item = new ColorChoice("bookmarkEnd", new RangeEndElement());
                break;
            case 10:
                item = new ColorChoice("moveFromRangeStart", new MoveRangeStartElement());
                break;
            case 11:
                item = new ColorChoice("moveFromRangeEnd", new RangeEndElement());
                break;
            case 12:
                item = new ColorChoice("moveToRangeStart", new MoveRangeStartElement());
                break;
            case 13:
                item = new ColorChoice("moveToRangeEnd", new RangeEndElement());
                break;
            case 14:
                item = new ColorChoice("commentRangeStart", new RangeEndElement());
                break;
            case 15:
                item = new ColorChoice("commentRangeEnd", new RangeEndElement());
                break;
            case 16:
                item = new ColorChoice("customXmlInsRangeStart", new CustomXmlRangeStartElement());
                break;
            case 17:
                item = new ColorChoice("customXmlInsRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 18:
                item = new ColorChoice("customXmlDelRangeStart", new CustomXmlRangeStartElement());
                break;
            case 19:
                item = new ColorChoice("customXmlDelRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 20:
                item = new ColorChoice("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement());
                break;
            case 21:
                item = new ColorChoice("customXmlMoveFromRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 22:
                item = new ColorChoice("customXmlMoveToRangeStart", new CustomXmlRangeStartElement());
                break;
            case 23:
                item = new ColorChoice("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 24:
                item = new ColorChoice("ins", new ParagraphContentParser());
                break;
            case 25:
                item = new ColorChoice("del", new ParagraphContentParser());
                break;
            case 26:
                item = new ColorChoice("moveFrom", new ParagraphContentParser());
                break;
            case 27:
                item = new ColorChoice("moveTo", new ParagraphContentParser());
                break;
            case 28:
                item = new ColorChoice("oMathPara", new OMathParaElement());
                break;
            case 29:
                item = new ColorChoice("oMath", new MathElement());
                break;
            case 30:
                item = new ColorChoice("fldSimple", new SimpleFieldElement());
                break;
            case 31:
                item = new ColorChoice("hyperlink", new HyperlinkElement());
                break;
            case 32:
                item = new ColorChoice("subDoc", new RelationshipIdData());
                break;
            // An unknown name raises an exception here, whereas readContent skips unknown elements
            // without error.
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }

        // Appending keeps content in creation order, which is the order writeContent later emits.
        this.pContent.addItem(item);
        return item;
    }

    /**
     * Copies the three known attributes into instr, fldLock and dirty and drops every other
     * attribute without error. Each attribute is matched first by its local name and, only if that
     * misses, by the base class qualified name, so a hit on either form sets the field.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations named exactly xmlns are passed over before any lookup.
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            boolean handled = true;
            switch (SimpleFieldElement.elementIndex.indexOf(reader.getLocalName())) {
                case 33:
                    this.instr = reader.getValue();
                    break;

                case 34:
                    // The attribute text is turned into the int kept in fldLock by
                    // HistoryValues.parse; dirty is handled the same way.
                    this.fldLock = HistoryValues.parse(reader.getValue());
                    break;

                case 35:
                    this.dirty = HistoryValues.parse(reader.getValue());
                    break;

                default:
                    handled = false;
            }

            if (handled) {
                continue;
            }

            // Fallback for attributes whose local name is not in the table; this switch has no
            // default, so a miss here leaves the attribute unread.
            switch (SimpleFieldElement.elementIndex.indexOf(this.getQualifiedName(reader))) {
                case 33:
                    this.instr = reader.getValue();
                    break;

                case 34:
                    this.fldLock = HistoryValues.parse(reader.getValue());
                    break;

                case 35:
                    this.dirty = HistoryValues.parse(reader.getValue());
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // test in readContent reports on the element and not on an attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        this.fldLock = 0;
        this.dirty = 0;
        this.pContent = new List();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The element's name is captured before moving onto the attributes because it is how the
        // loop below recognises this element's own closing tag.
        String name = reader.readName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the following node
        boolean skipped = false;
        // When skipped is true the body runs on the node skip() already landed on instead of
        // calling read() and losing it; for example after skipping an unknown child, an r element
        // that follows it directly is still parsed.
        while (skipped || reader.read()) {
            skipped = false;

            // Node type 15 is an end element, and only the one carrying this element's name ends
            // reading. A nested fldSimple child is read by its own readContent, which returns on
            // the inner end tag; the outer loop's next read() then moves past that tag, so the
            // outer element does not stop early.
            if (reader.getNodeType() == 15
                    && com.aspose.slides.ms.System.StringUtil.equals(reader.readName(), name)) {
                return;
            }

            // Text, whitespace, comments and any other node whose type is not 1 (element) are
            // passed over.
            if (reader.getNodeType() != 1) {
                continue;
            }

            ColorChoice item;
            switch (SimpleFieldElement.elementIndex.indexOf(reader.getLocalName())) {
                // fldData is not added to pContent; a later fldData replaces an earlier one, so
                // only the last one read is kept.
                case 0:
                    this.fldData = new FldDataElement(reader);
                    continue;

                case 1:
                    item = new ColorChoice("customXml", new CustomXmlRun(reader));
                    break;

                case 2:
                    item = new ColorChoice("smartTag", new SmartTagRunElement(reader));
                    break;

                case 3:
                    item = new ColorChoice("sdt", new SdtElement(reader));
                    break;

                case 4:
                    item = new ColorChoice("r", new RunElementData(reader));
                    break;

                case 5:
                    item = new ColorChoice("proofErr", new ProofErrElement(reader));
                    break;

                case 6:
                    item = new ColorChoice("permStart", new PermStartElement(reader));
                    break;

                case 7:
                    item = new ColorChoice("permEnd", new PermEndElement(reader));
                    break;

                case 8:
                    item = new ColorChoice("bookmarkStart", new BookmarkStartElement(reader));
                    break;

                case 9:
                    item = new ColorChoice("bookmarkEnd", new RangeEndElement(reader));
                    break;

                case 10:
                    item = new ColorChoice("moveFromRangeStart", new MoveRangeStartElement(reader));
                    break;

                case 11:
                    item = new ColorChoice("moveFromRangeEnd", new RangeEndElement(reader));
                    break;

                case 12:
                    item = new ColorChoice("moveToRangeStart", new MoveRangeStartElement(reader));
                    break;

                case 13:
                    item = new ColorChoice("moveToRangeEnd", new RangeEndElement(reader));
                    break;

                case 14:
                    item = new ColorChoice("commentRangeStart", new RangeEndElement(reader));
                    break;

                case 15:
                    item = new ColorChoice("commentRangeEnd", new RangeEndElement(reader));
                    break;

                case 16:
                    item = new ColorChoice("customXmlInsRangeStart", new CustomXmlRangeStartElement(reader));
                    break;

                case 17:
                    item = new ColorChoice("customXmlInsRangeEnd", new CustomXmlRangeEndElement(reader));
                    break;

                case 18:
                    item = new ColorChoice("customXmlDelRangeStart", new CustomXmlRangeStartElement(reader));
                    break;

                case 19:
                    item = new ColorChoice("customXmlDelRangeEnd", new CustomXmlRangeEndElement(reader));
                    break;

                case 20:
                    item = new ColorChoice("customXmlMoveFromRangeStart",
                            new CustomXmlRangeStartElement(reader));
                    break;

                case 21:
                    item = new ColorChoice("customXmlMoveFromRangeEnd",
                            new CustomXmlRangeEndElement(reader));
                    break;

                case 22:
                    item = new ColorChoice("customXmlMoveToRangeStart",
                            new CustomXmlRangeStartElement(reader));
                    break;

                case 23:
                    item = new ColorChoice("customXmlMoveToRangeEnd",
                            new CustomXmlRangeEndElement(reader));
                    break;

                case 24:
                    item = new ColorChoice("ins", new ParagraphContentParser(reader));
                    break;

                case 25:
                    item = new ColorChoice("del", new ParagraphContentParser(reader));
                    break;

                case 26:
                    item = new ColorChoice("moveFrom", new ParagraphContentParser(reader));
                    break;

                case 27:
                    item = new ColorChoice("moveTo", new ParagraphContentParser(reader));
                    break;

                case 28:
                    item = new ColorChoice("oMathPara", new OMathParaElement(reader));
                    break;

                case 29:
                    item = new ColorChoice("oMath", new MathElement(reader));
                    break;

                case 30:
                    item = new ColorChoice("fldSimple", new SimpleFieldElement(reader));
                    break;

                case 31:
                    item = new ColorChoice("hyperlink", new HyperlinkElement(reader));
                    break;

                case 32:
                    item = new ColorChoice("subDoc", new RelationshipIdData(reader));
                    break;

                // Unknown elements, including elements named like the attribute entries 33 to 35,
                // are skipped whole; skip() already advances to the next node, hence the flag.
                default:
                    reader.skip();
                    skipped = true;
                    continue;
            }

            // Each recognised child arrives here in document order, after its constructor has read
            // it from the reader.
            this.pContent.addItem(item);
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // instr must be non-null before writing; the only place in this class that assigns it is
        // readAttributes, so it is filled only when an instr attribute was read.
        Debug.assertTrue(this.instr != null, "Required property \"W_Instr\" is uninitialized.");
        writer.writeAttributeString("w:instr", this.instr);
        // A value of 0, the reset default, leaves the attribute out; any other value is written
        // through HistoryValues.format, e.g. fldLock 0 writes nothing.
        if (this.fldLock != 0) {
            writer.writeAttributeString("w:fldLock", HistoryValues.format(this.fldLock));
        }

        if (this.dirty != 0) {
            writer.writeAttributeString("w:dirty", HistoryValues.format(this.dirty));
        }

        // fldData is written before all content items whatever its position was in the input.
        if (this.fldData != null) {
            this.fldData.writeContent("w", writer, "fldData");
        }

        Iterator iterator = this.pContent.iterator();
        try {
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // The item's stored name selects both the cast and, passed back as the element
                // name, the tag written; a name outside 1 to 32 matches no case and that item is
                // not written.
                switch (SimpleFieldElement.elementIndex.indexOf(((ColorChoice) item).getName())) {
                    case 1:
                        ((CustomXmlRun) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 2:
                        ((SmartTagRunElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 3:
                        ((SdtElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 4:
                        ((RunElementData) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 5:
                        ((ProofErrElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 6:
                        ((PermStartElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 7:
                        ((PermEndElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 8:
                        ((BookmarkStartElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 9:
                        ((RangeEndElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 10:
                        ((MoveRangeStartElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 11:
                        ((RangeEndElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 12:
                        ((MoveRangeStartElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 13:
                        ((RangeEndElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 14:
                        ((RangeEndElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 15:
                        ((RangeEndElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 16:
                        ((CustomXmlRangeStartElement) ((ColorChoice) item).getValue()).writeContent("w",
                                writer, ((ColorChoice) item).getName());

                        break;

                    case 17:
                        ((CustomXmlRangeEndElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 18:
                        ((CustomXmlRangeStartElement) ((ColorChoice) item).getValue()).writeContent("w",
                                writer, ((ColorChoice) item).getName());

                        break;

                    case 19:
                        ((CustomXmlRangeEndElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 20:
                        ((CustomXmlRangeStartElement) ((ColorChoice) item).getValue()).writeContent("w",
                                writer, ((ColorChoice) item).getName());

                        break;

                    case 21:
                        ((CustomXmlRangeEndElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 22:
                        ((CustomXmlRangeStartElement) ((ColorChoice) item).getValue()).writeContent("w",
                                writer, ((ColorChoice) item).getName());

                        break;

                    case 23:
                        ((CustomXmlRangeEndElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 24:
                        ((ParagraphContentParser) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 25:
                        ((ParagraphContentParser) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 26:
                        ((ParagraphContentParser) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 27:
                        ((ParagraphContentParser) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    // Math items are written with the m prefix, while every other content kind in
                    // this switch uses w.
                    case 28:
                        ((OMathParaElement) ((ColorChoice) item).getValue()).writeContent("m", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 29:
                        ((MathElement) ((ColorChoice) item).getValue()).writeContent("m", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 30:
                        ((SimpleFieldElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 31:
                        ((HyperlinkElement) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;

                    case 32:
                        ((RelationshipIdData) ((ColorChoice) item).getValue()).writeContent("w", writer,
                                ((ColorChoice) item).getName());

                        break;
                }
            }
        } finally {
            // The iterator is released in finally only if it implements IDisposable, so an
            // exception from a child write still disposes it.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the element opened at the start, after all children, so they nest inside it.
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        this.addFldDataDelegate = new FldDataElement.AddFldDataDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SimpleFieldElementData.AddFldDataInternal()";
            }
        };
        this.setFldDataDelegate = new FldDataElement.SetFldDataDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SimpleFieldElementData.SetFldDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_TextElementData)";
            }
        };
        this.pContentFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                // SimpleFieldElement.this binds the call to the enclosing instance, so the new
                // child goes into this element's pContent.
                return SimpleFieldElement.this.addPContent(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SimpleFieldElementData.AddPContentInternal(System.String)";
            }
        };
    }

    /**
     * Text of the instr attribute; writeContent writes it unconditionally.
     */
    private String instr;
    /**
     * Parsed by HistoryValues from the fldLock attribute; 0 after reset and treated as absent when
     * writing.
     */
    private int fldLock;
    /**
     * Same handling as fldLock, for the dirty attribute.
     */
    private int dirty;
    /**
     * Optional fldData child; null means none and nothing is written for it.
     */
    private FldDataElement fldData;
    /**
     * Content children in read or creation order, each a ColorChoice whose name is the element
     * local name and whose value is the parsed object.
     */
    private List<ColorChoice> pContent;
    private FldDataElement.AddFldDataDelegate addFldDataDelegate;
    private FldDataElement.SetFldDataDelegate setFldDataDelegate;
    /**
     * Factory that appends a content child through addPContent; assigned in initDelegates.
     */
    private ColorChoice.ColorChoiceFactory pContentFactory;
    /**
     * Position in this table is the number every switch in the class uses: 0 is fldData, 1 to 32
     * are the content element names in the same order as the switch cases, and 33 to 35 are the
     * attribute entries matched in readAttributes. Inserting or reordering a name shifts every
     * later index and breaks all of these switches at once.
     */
    private static final FormatNameTable elementIndex = new FormatNameTable("fldData",
            "customXml", "smartTag", "sdt", "r", "proofErr", "permStart", "permEnd",
            "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd",
            "moveToRangeStart", "moveToRangeEnd", "commentRangeStart", "commentRangeEnd",
            "customXmlInsRangeStart", "customXmlInsRangeEnd", "customXmlDelRangeStart",
            "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd",
            "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del", "moveFrom",
            "moveTo", "oMathPara", "oMath", "fldSimple", "hyperlink", "subDoc", "w_Instr",
            "w_FldLock", "w_Dirty");
}
