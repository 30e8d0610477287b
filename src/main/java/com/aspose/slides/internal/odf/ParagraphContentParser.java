/*
 * Reads and writes one wrapper element that holds a mixed list of children: runs, range markers,
 * structured blocks, nested revision wrappers (w:ins, w:del, w:moveFrom, w:moveTo) and elements
 * with the m: prefix. One table of 49 qualified names drives three parallel switches. readContent
 * builds a typed child from the reader for each known start tag, createElement builds an empty
 * child on request through elementResolver, and writeContent casts each stored child back by its
 * name and has it write itself. The children sit in one list as name/value pairs in document
 * order, and the wrapper's id, author and date attributes are kept as raw strings. The four
 * revision wrappers are instances of this same class, so nested wrappers run through this same
 * code at each level.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Each instance is one wrapper element. It owns its children list and its three attribute strings,
 * and it may hold further instances of itself as children.
 */
public class ParagraphContentParser extends ElementBase {
    /**
     * The position of each name in this table is the case number used in createElement,
     * readContent and writeContent. Inserting, removing or reordering an entry shifts every later
     * case, so all three switches must change with it. For example, "w:r" is at index 3 and "m:r"
     * at index 48; the two are told apart only by their prefix.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("w:customXml", "w:smartTag", "w:sdt",
            "w:r", "w:proofErr", "w:permStart", "w:permEnd", "w:bookmarkStart", "w:bookmarkEnd",
            "w:moveFromRangeStart", "w:moveFromRangeEnd", "w:moveToRangeStart", "w:moveToRangeEnd",
            "w:commentRangeStart", "w:commentRangeEnd", "w:customXmlInsRangeStart", "w:customXmlInsRangeEnd",
            "w:customXmlDelRangeStart", "w:customXmlDelRangeEnd", "w:customXmlMoveFromRangeStart",
            "w:customXmlMoveFromRangeEnd", "w:customXmlMoveToRangeStart", "w:customXmlMoveToRangeEnd", "w:ins",
            "w:del", "w:moveFrom", "w:moveTo", "m:oMathPara", "m:oMath", "m:acc", "m:bar", "m:box", "m:borderBox",
            "m:d", "m:eqArr", "m:f", "m:func", "m:groupChr", "m:limLow", "m:limUpp", "m:m", "m:nary", "m:phant",
            "m:rad", "m:sPre", "m:sSub", "m:sSubSup", "m:sSup", "m:r");
    /**
     * Holds the children in the order they were read or created. Each ColorChoice pairs the
     * qualified name from the table with the parsed object, and writeContent relies on that name
     * to pick both the cast and the output tag.
     */
    private List<ColorChoice> children;
    /**
     * The factory through which outside code asks this instance to make a child by qualified name.
     * It is set up in initDelegates, and it is the only path to the private createElement.
     */
    private ColorChoice.ColorChoiceFactory elementResolver;
    /** The revision attributes of the wrapper (w:id, w:author, w:date) as read; null when absent. */
    private static final FormatNameTable attributeNames = new FormatNameTable("w:id", "w:author", "w:date");
    /**
     * These are kept as plain strings with no parsing, so a date or id is written back in exactly
     * the text it had when read.
     */
    private String id;
    private String author;
    private String date;

    /**
     * Builds an instance without reading any XML. Children are then added only through
     * elementResolver, which calls createElement.
     */
    public ParagraphContentParser() {
        initialize();
    }

    /**
     * The reader is expected to stand on this wrapper's start tag. readContent uses this
     * constructor for each nested w:ins, w:del, w:moveFrom and w:moveTo, so each nested wrapper
     * parses its own subtree here.
     */
    public ParagraphContentParser(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void createChildren() {
        // Starts with an empty list. Both the reading path and createElement append to this list,
        // so it must exist before either of them runs.
        children = new List<ColorChoice>();
    }

    @Override
    protected void initDelegates() {
        // The anonymous factory calls createElement through this captured reference, so every
        // element it produces goes into this instance's children list and into no other.
        final ParagraphContentParser thisPtr = this;
        elementResolver = new ColorChoice.ColorChoiceFactory() {
            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this delegate. The shown code does not
                // read this string.
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RunTrackChangeElementData.AddRunTrackChangeInternal(System.String)";
            }

            @Override
            public ColorChoice invoke(String name) {
                // Passes the name straight on. Any result, and any exception for an unknown name,
                // comes from createElement.
                return thisPtr.createElement(name);
            }
        };
    }

    /**
     * Looks up the exact qualified name, builds a new empty object of the matching type, wraps it
     * with that name, appends it to children and returns the wrapper so the caller can fill it.
     * The name must carry its prefix. For example, "w:r" maps to index 3 and a RunElementData,
     * while a bare "r" is not in the table and ends in the default branch.
     */
    private ColorChoice createElement(String name) {
        ColorChoice parsedElement;
        switch (elementNames.indexOf(name)) {
            case 0: // "w:customXml"
                // The concatenation rebuilds the same string that is stored in the table. The
                // stored name therefore maps back to index 0 when writeContent dispatches on it.
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "customXml"), new CustomXmlRun());
                break;
            case 1: // "w:smartTag"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "smartTag"), new SmartTagRunElement());
                break;
            case 2: // "w:sdt"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "sdt"), new SdtElement());
                break;
            case 3: // "w:r"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "r"), new RunElementData());
                break;
            case 4: // "w:proofErr"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "proofErr"), new ProofErrElement());
                break;
            case 5: // "w:permStart"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "permStart"), new PermStartElement());
                break;
            case 6: // "w:permEnd"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "permEnd"), new PermEndElement());
                break;
            case 7: // "w:bookmarkStart"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "bookmarkStart"),
                        new BookmarkStartElement());
                break;
            case 8: // "w:bookmarkEnd"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "bookmarkEnd"), new RangeEndElement());
                break;
            case 9: // "w:moveFromRangeStart"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "moveFromRangeStart"),
                        new MoveRangeStartElement());
                break;
            case 10: // "w:moveFromRangeEnd"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "moveFromRangeEnd"),
                        new RangeEndElement());
                break;
            case 11: // "w:moveToRangeStart"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "moveToRangeStart"),
                        new MoveRangeStartElement());
                break;
            case 12: // "w:moveToRangeEnd"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "moveToRangeEnd"), new RangeEndElement());
                break;
            case 13: // "w:commentRangeStart"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "commentRangeStart"),
                        new RangeEndElement());
                break;
            case 14: // "w:commentRangeEnd"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "commentRangeEnd"), new RangeEndElement());
                break;
            case 15: // "w:customXmlInsRangeStart"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "customXmlInsRangeStart"),
                        new CustomXmlRangeStartElement());
                break;
            case 16: // "w:customXmlInsRangeEnd"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "customXmlInsRangeEnd"),
                        new CustomXmlRangeEndElement());
                break;
            case 17: // "w:customXmlDelRangeStart"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "customXmlDelRangeStart"),
                        new CustomXmlRangeStartElement());
                break;
            case 18: // "w:customXmlDelRangeEnd"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "customXmlDelRangeEnd"),
                        new CustomXmlRangeEndElement());
                break;
            case 19: // "w:customXmlMoveFromRangeStart"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "customXmlMoveFromRangeStart"),
                        new CustomXmlRangeStartElement());
                break;
            case 20: // "w:customXmlMoveFromRangeEnd"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "customXmlMoveFromRangeEnd"),
                        new CustomXmlRangeEndElement());
                break;
            case 21: // "w:customXmlMoveToRangeStart"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "customXmlMoveToRangeStart"),
                        new CustomXmlRangeStartElement());
                break;
            case 22: // "w:customXmlMoveToRangeEnd"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "customXmlMoveToRangeEnd"),
                        new CustomXmlRangeEndElement());
                break;
            case 23: // "w:ins"
                // Each revision wrapper gets a fresh instance of this class. It accepts the same
                // 49 child kinds and keeps its own id, author and date.
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "ins"), new ParagraphContentParser());
                break;
            case 24: // "w:del"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "del"), new ParagraphContentParser());
                break;
            case 25: // "w:moveFrom"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "moveFrom"), new ParagraphContentParser());
                break;
            case 26: // "w:moveTo"
                parsedElement = new ColorChoice(StringExtensions.concat("w:", "moveTo"), new ParagraphContentParser());
                break;
            case 27: // "m:oMathPara"
                // From here on, the m: entries wrap their objects under the m prefix. writeContent
                // later emits these children with "m", whatever the wrapper's own prefix is.
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "oMathPara"), new OMathParaElement());
                break;
            case 28: // "m:oMath"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "oMath"), new MathElement());
                break;
            case 29: // "m:acc"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "acc"), new Accent());
                break;
            case 30: // "m:bar"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "bar"), new BarElement());
                break;
            case 31: // "m:box"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "box"), new Box());
                break;
            case 32: // "m:borderBox"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "borderBox"), new BorderBox());
                break;
            case 33: // "m:d"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "d"), new Delimiter());
                break;
            case 34: // "m:eqArr"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "eqArr"), new EqArray());
                break;
            case 35: // "m:f"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "f"), new Fraction2());
                break;
            case 36: // "m:func"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "func"), new Function());
                break;
            case 37: // "m:groupChr"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "groupChr"), new GroupChar());
                break;
            case 38: // "m:limLow"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "limLow"), new LimitLower());
                break;
            case 39: // "m:limUpp"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "limUpp"), new LimitUpper());
                break;
            case 40: // "m:m"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "m"), new Matrix());
                break;
            case 41: // "m:nary"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "nary"), new Nary());
                break;
            case 42: // "m:phant"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "phant"), new Phantom());
                break;
            case 43: // "m:rad"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "rad"), new Radical());
                break;
            case 44: // "m:sPre"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "sPre"), new PreScript());
                break;
            case 45: // "m:sSub"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "sSub"), new Subscript());
                break;
            case 46: // "m:sSubSup"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "sSubSup"), new SubSuperscript());
                break;
            case 47: // "m:sSup"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "sSup"), new Superscript());
                break;
            case 48: // "m:r"
                parsedElement = new ColorChoice(StringExtensions.concat("m:", "r"), new RunElement());
                break;
            default:
                // An unknown name throws before anything is added, so children is left unchanged.
                // The message carries the rejected name.
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }

        // The child is appended only after its object was built. Children therefore stay in the
        // order in which they were requested.
        children.addItem(parsedElement);
        return parsedElement;
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        boolean skipped;
        String elementPrefix;
        ColorChoice nextElem;
        // This is captured while the reader still stands on the start tag. The loop below compares
        // each end tag with this name to find where this wrapper closes.
        String endElementName = reader.getLocalName();
        // Stores the id, author and date attributes and then moves the reader back to the element
        // node. isEmptyElement and read() below depend on the reader standing on the element.
        skipElementStart(reader);

        // A self-closing wrapper has no end tag and no content. Reading further would run into its
        // siblings, so the method returns here with an empty children list.
        if (reader.isEmptyElement()) {
            return;
        }

        // This flag starts false, so the first pass calls read() to step off the start tag.
        skipped = false;

        do {
            // after a skip the reader already stands on the next node, so no read is needed
            if (!(skipped && !reader.isEof() || reader.read())) {
                break;
            }

            // node type 15 is the end of an element
            if (reader.getNodeType() == 15
                    && StringExtensions.equals(reader.getLocalName(), endElementName)) {
                break;
            }

            // The flag is cleared before the dispatch, so only the default branch below can set it
            // again for the next pass.
            skipped = false;

            // Only start tags (node type 1) are handled. Text, whitespace, comments and other node
            // types reach the outer default branch and are passed over.
            switch (reader.getNodeType()) {
                case (byte)1:
                    // The lookup key uses the prefix exactly as written in the document. If the
                    // same namespace is bound to another prefix, say "x:r", the key is not in the
                    // table and the element is skipped rather than parsed.
                    elementPrefix = reader.getPrefix();
                    switch (elementNames.indexOf(StringExtensions.concat(elementPrefix, ":", reader.getLocalName()))) {
                        case 0: // "w:customXml"
                            // Each child constructor is handed the reader positioned on the
                            // child's start tag and parses that child from there. The child is
                            // then appended, which keeps the list in document order.
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "customXml"),
                                    new CustomXmlRun(reader));
                            children.addItem(nextElem);
                            break;
                        case 1: // "w:smartTag"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "smartTag"),
                                    new SmartTagRunElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 2: // "w:sdt"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "sdt"), new SdtElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 3: // "w:r"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "r"), new RunElementData(reader));
                            children.addItem(nextElem);
                            break;
                        case 4: // "w:proofErr"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "proofErr"),
                                    new ProofErrElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 5: // "w:permStart"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "permStart"),
                                    new PermStartElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 6: // "w:permEnd"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "permEnd"),
                                    new PermEndElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 7: // "w:bookmarkStart"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "bookmarkStart"),
                                    new BookmarkStartElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 8: // "w:bookmarkEnd"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "bookmarkEnd"),
                                    new RangeEndElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 9: // "w:moveFromRangeStart"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "moveFromRangeStart"),
                                    new MoveRangeStartElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 10: // "w:moveFromRangeEnd"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "moveFromRangeEnd"),
                                    new RangeEndElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 11: // "w:moveToRangeStart"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "moveToRangeStart"),
                                    new MoveRangeStartElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 12: // "w:moveToRangeEnd"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "moveToRangeEnd"),
                                    new RangeEndElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 13: // "w:commentRangeStart"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "commentRangeStart"),
                                    new RangeEndElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 14: // "w:commentRangeEnd"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "commentRangeEnd"),
                                    new RangeEndElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 15: // "w:customXmlInsRangeStart"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "customXmlInsRangeStart"),
                                    new CustomXmlRangeStartElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 16: // "w:customXmlInsRangeEnd"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "customXmlInsRangeEnd"),
                                    new CustomXmlRangeEndElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 17: // "w:customXmlDelRangeStart"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "customXmlDelRangeStart"),
                                    new CustomXmlRangeStartElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 18: // "w:customXmlDelRangeEnd"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "customXmlDelRangeEnd"),
                                    new CustomXmlRangeEndElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 19: // "w:customXmlMoveFromRangeStart"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "customXmlMoveFromRangeStart"),
                                    new CustomXmlRangeStartElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 20: // "w:customXmlMoveFromRangeEnd"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "customXmlMoveFromRangeEnd"),
                                    new CustomXmlRangeEndElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 21: // "w:customXmlMoveToRangeStart"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "customXmlMoveToRangeStart"),
                                    new CustomXmlRangeStartElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 22: // "w:customXmlMoveToRangeEnd"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "customXmlMoveToRangeEnd"),
                                    new CustomXmlRangeEndElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 23: // "w:ins"
                            // This recurses into readContent for the nested wrapper, which reads
                            // its own attributes and children into a separate instance.
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "ins"),
                                    new ParagraphContentParser(reader));
                            children.addItem(nextElem);
                            break;
                        case 24: // "w:del"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "del"),
                                    new ParagraphContentParser(reader));
                            children.addItem(nextElem);
                            break;
                        case 25: // "w:moveFrom"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "moveFrom"),
                                    new ParagraphContentParser(reader));
                            children.addItem(nextElem);
                            break;
                        case 26: // "w:moveTo"
                            nextElem = new ColorChoice(StringExtensions.concat("w:", "moveTo"),
                                    new ParagraphContentParser(reader));
                            children.addItem(nextElem);
                            break;
                        case 27: // "m:oMathPara"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "oMathPara"),
                                    new OMathParaElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 28: // "m:oMath"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "oMath"), new MathElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 29: // "m:acc"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "acc"), new Accent(reader));
                            children.addItem(nextElem);
                            break;
                        case 30: // "m:bar"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "bar"), new BarElement(reader));
                            children.addItem(nextElem);
                            break;
                        case 31: // "m:box"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "box"), new Box(reader));
                            children.addItem(nextElem);
                            break;
                        case 32: // "m:borderBox"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "borderBox"),
                                    new BorderBox(reader));
                            children.addItem(nextElem);
                            break;
                        case 33: // "m:d"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "d"), new Delimiter(reader));
                            children.addItem(nextElem);
                            break;
                        case 34: // "m:eqArr"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "eqArr"),
                                    new EqArray(reader));
                            children.addItem(nextElem);
                            break;
                        case 35: // "m:f"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "f"), new Fraction2(reader));
                            children.addItem(nextElem);
                            break;
                        case 36: // "m:func"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "func"), new Function(reader));
                            children.addItem(nextElem);
                            break;
                        case 37: // "m:groupChr"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "groupChr"), new GroupChar(reader));
                            children.addItem(nextElem);
                            break;
                        case 38: // "m:limLow"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "limLow"),
                                    new LimitLower(reader));
                            children.addItem(nextElem);
                            break;
                        case 39: // "m:limUpp"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "limUpp"),
                                    new LimitUpper(reader));
                            children.addItem(nextElem);
                            break;
                        case 40: // "m:m"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "m"), new Matrix(reader));
                            children.addItem(nextElem);
                            break;
                        case 41: // "m:nary"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "nary"), new Nary(reader));
                            children.addItem(nextElem);
                            break;
                        case 42: // "m:phant"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "phant"), new Phantom(reader));
                            children.addItem(nextElem);
                            break;
                        case 43: // "m:rad"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "rad"), new Radical(reader));
                            children.addItem(nextElem);
                            break;
                        case 44: // "m:sPre"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "sPre"), new PreScript(reader));
                            children.addItem(nextElem);
                            break;
                        case 45: // "m:sSub"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "sSub"), new Subscript(reader));
                            children.addItem(nextElem);
                            break;
                        case 46: // "m:sSubSup"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "sSubSup"),
                                    new SubSuperscript(reader));
                            children.addItem(nextElem);
                            break;
                        case 47: // "m:sSup"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "sSup"),
                                    new Superscript(reader));
                            children.addItem(nextElem);
                            break;
                        case 48: // "m:r"
                            nextElem = new ColorChoice(StringExtensions.concat("m:", "r"), new RunElement(reader));
                            children.addItem(nextElem);
                            break;
                        default:
                            // skip() moves past the whole unknown subtree and leaves the reader on
                            // the next node. Example: in <w:ins><w:foo/><w:r/></w:ins>, skipping
                            // w:foo lands on w:r. Setting the flag stops the next pass from
                            // calling read() as well, which would step past w:r's start tag and
                            // lose that run.
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        } while (true);
    }

    private void skipElementStart(XmlReader reader) {
        // Visits every attribute on the start tag. Only the three revision attributes are kept;
        // others match no table entry and are ignored.
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not data, so they are
            // passed over before the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Tries the attribute name as written first, for example "w:author". Only when that is
            // not in the table does it fall back to the name returned by getQualifiedName.
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
                index = attributeNames.indexOf(getQualifiedName(reader));
            // The indexes follow the attributeNames table: 0 is id, 1 is author and 2 is date. A
            // negative index matches no case, so that attribute is dropped.
            switch (index) {
                case 0:
                    id = reader.getValue();
                    break;
                case 1:
                    author = reader.getValue();
                    break;
                case 2:
                    date = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node. Without this step,
        // readContent would check emptiness and read onward from an attribute.
        reader.moveToElement();
    }

    /**
     * Writes this element under the given prefix and name with the revision attributes it read,
     * then each child under its own fixed prefix ("w" or "m") and local name from the table. The
     * wrapper's prefix does not pass down to its children.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String elementName) {
        // The wrapper's own tag uses the prefix and name the caller passes, for example "w" and
        // "ins", with a null namespace argument.
        writer.writeStartElement(prefix, elementName, null);
        // Each attribute is written only if a value was read or set, and always under its literal
        // "w:" name, even when the wrapper was given another prefix.
        if (id != null)
            writer.writeAttribute("w:id", id);
        if (author != null)
            writer.writeAttribute("w:author", author);
        if (date != null)
            writer.writeAttribute("w:date", date);
        // Children are written in list order, which for parsed content is their order in the
        // source document.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice elem = (ColorChoice) iterator.next();
                String name = elem.getName();
                // The stored name selects both the cast and the output tag, so each name must
                // still match the type it was created with in readContent or createElement. There
                // is no default case, so a child whose name is not in the table is not written.
                switch (elementNames.indexOf(name)) {
                    case 0: // "w:customXml"
                        ((CustomXmlRun) elem.getValue()).writeContent("w", writer, "customXml");
                        break;
                    case 1: // "w:smartTag"
                        ((SmartTagRunElement) elem.getValue()).writeContent("w", writer, "smartTag");
                        break;
                    case 2: // "w:sdt"
                        ((SdtElement) elem.getValue()).writeContent("w", writer, "sdt");
                        break;
                    case 3: // "w:r"
                        ((RunElementData) elem.getValue()).writeContent("w", writer, "r");
                        break;
                    case 4: // "w:proofErr"
                        ((ProofErrElement) elem.getValue()).writeContent("w", writer, "proofErr");
                        break;
                    case 5: // "w:permStart"
                        ((PermStartElement) elem.getValue()).writeContent("w", writer, "permStart");
                        break;
                    case 6: // "w:permEnd"
                        ((PermEndElement) elem.getValue()).writeContent("w", writer, "permEnd");
                        break;
                    case 7: // "w:bookmarkStart"
                        ((BookmarkStartElement) elem.getValue()).writeContent("w", writer, "bookmarkStart");
                        break;
                    case 8: // "w:bookmarkEnd"
                        ((RangeEndElement) elem.getValue()).writeContent("w", writer, "bookmarkEnd");
                        break;
                    case 9: // "w:moveFromRangeStart"
                        ((MoveRangeStartElement) elem.getValue()).writeContent("w", writer, "moveFromRangeStart");
                        break;
                    case 10: // "w:moveFromRangeEnd"
                        ((RangeEndElement) elem.getValue()).writeContent("w", writer, "moveFromRangeEnd");
                        break;
                    case 11: // "w:moveToRangeStart"
                        ((MoveRangeStartElement) elem.getValue()).writeContent("w", writer, "moveToRangeStart");
                        break;
                    case 12: // "w:moveToRangeEnd"
                        ((RangeEndElement) elem.getValue()).writeContent("w", writer, "moveToRangeEnd");
                        break;
                    case 13: // "w:commentRangeStart"
                        ((RangeEndElement) elem.getValue()).writeContent("w", writer, "commentRangeStart");
                        break;
                    case 14: // "w:commentRangeEnd"
                        ((RangeEndElement) elem.getValue()).writeContent("w", writer, "commentRangeEnd");
                        break;
                    case 15: // "w:customXmlInsRangeStart"
                        ((CustomXmlRangeStartElement) elem.getValue()).writeContent("w", writer,
                                "customXmlInsRangeStart");
                        break;
                    case 16: // "w:customXmlInsRangeEnd"
                        ((CustomXmlRangeEndElement) elem.getValue()).writeContent("w", writer,
                                "customXmlInsRangeEnd");
                        break;
                    case 17: // "w:customXmlDelRangeStart"
                        ((CustomXmlRangeStartElement) elem.getValue()).writeContent("w", writer,
                                "customXmlDelRangeStart");
                        break;
                    case 18: // "w:customXmlDelRangeEnd"
                        ((CustomXmlRangeEndElement) elem.getValue()).writeContent("w", writer,
                                "customXmlDelRangeEnd");
                        break;
                    case 19: // "w:customXmlMoveFromRangeStart"
                        ((CustomXmlRangeStartElement) elem.getValue()).writeContent("w", writer,
                                "customXmlMoveFromRangeStart");
                        break;
                    case 20: // "w:customXmlMoveFromRangeEnd"
                        ((CustomXmlRangeEndElement) elem.getValue()).writeContent("w", writer,
                                "customXmlMoveFromRangeEnd");
                        break;
                    case 21: // "w:customXmlMoveToRangeStart"
                        ((CustomXmlRangeStartElement) elem.getValue()).writeContent("w", writer,
                                "customXmlMoveToRangeStart");
                        break;
                    case 22: // "w:customXmlMoveToRangeEnd"
                        ((CustomXmlRangeEndElement) elem.getValue()).writeContent("w", writer,
                                "customXmlMoveToRangeEnd");
                        break;
                    case 23: // "w:ins"
                        ((ParagraphContentParser) elem.getValue()).writeContent("w", writer, "ins");
                        break;
                    case 24: // "w:del"
                        ((ParagraphContentParser) elem.getValue()).writeContent("w", writer, "del");
                        break;
                    case 25: // "w:moveFrom"
                        ((ParagraphContentParser) elem.getValue()).writeContent("w", writer, "moveFrom");
                        break;
                    case 26: // "w:moveTo"
                        ((ParagraphContentParser) elem.getValue()).writeContent("w", writer, "moveTo");
                        break;
                    case 27: // "m:oMathPara"
                        ((OMathParaElement) elem.getValue()).writeContent("m", writer, "oMathPara");
                        break;
                    case 28: // "m:oMath"
                        ((MathElement) elem.getValue()).writeContent("m", writer, "oMath");
                        break;
                    case 29: // "m:acc"
                        ((Accent) elem.getValue()).writeContent("m", writer, "acc");
                        break;
                    case 30: // "m:bar"
                        ((BarElement) elem.getValue()).writeContent("m", writer, "bar");
                        break;
                    case 31: // "m:box"
                        ((Box) elem.getValue()).writeContent("m", writer, "box");
                        break;
                    case 32: // "m:borderBox"
                        ((BorderBox) elem.getValue()).writeContent("m", writer, "borderBox");
                        break;
                    case 33: // "m:d"
                        ((Delimiter) elem.getValue()).writeContent("m", writer, "d");
                        break;
                    case 34: // "m:eqArr"
                        ((EqArray) elem.getValue()).writeContent("m", writer, "eqArr");
                        break;
                    case 35: // "m:f"
                        ((Fraction2) elem.getValue()).writeContent("m", writer, "f");
                        break;
                    case 36: // "m:func"
                        ((Function) elem.getValue()).writeContent("m", writer, "func");
                        break;
                    case 37: // "m:groupChr"
                        ((GroupChar) elem.getValue()).writeContent("m", writer, "groupChr");
                        break;
                    case 38: // "m:limLow"
                        ((LimitLower) elem.getValue()).writeContent("m", writer, "limLow");
                        break;
                    case 39: // "m:limUpp"
                        ((LimitUpper) elem.getValue()).writeContent("m", writer, "limUpp");
                        break;
                    case 40: // "m:m"
                        ((Matrix) elem.getValue()).writeContent("m", writer, "m");
                        break;
                    case 41: // "m:nary"
                        ((Nary) elem.getValue()).writeContent("m", writer, "nary");
                        break;
                    case 42: // "m:phant"
                        ((Phantom) elem.getValue()).writeContent("m", writer, "phant");
                        break;
                    case 43: // "m:rad"
                        ((Radical) elem.getValue()).writeContent("m", writer, "rad");
                        break;
                    case 44: // "m:sPre"
                        ((PreScript) elem.getValue()).writeContent("m", writer, "sPre");
                        break;
                    case 45: // "m:sSub"
                        ((Subscript) elem.getValue()).writeContent("m", writer, "sSub");
                        break;
                    case 46: // "m:sSubSup"
                        ((SubSuperscript) elem.getValue()).writeContent("m", writer, "sSubSup");
                        break;
                    case 47: // "m:sSup"
                        ((Superscript) elem.getValue()).writeContent("m", writer, "sSup");
                        break;
                    case 48: // "m:r"
                        ((RunElement) elem.getValue()).writeContent("m", writer, "r");
                        break;
                }
            }
        } finally {
            // Disposes the iterator only if it implements IDisposable. The finally block makes
            // this happen even when a child's writeContent throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes this wrapper's tag after every child has been written. Its end tag therefore
        // comes after the last child's end tag.
        writer.writeEndElement();
    }
}
