/*
 * Holds an ordered list of named child nodes of a math-zone XML element and moves them between an
 * XML reader, memory and an XML writer. One static table of 45 local names supplies the index that
 * drives every name-based switch: readContent turns each recognised child element into the
 * matching object, and createElement builds an empty object of the same kind on request.
 * writeContent replays the list in order, writing each child under the "m" or "w" prefix. The
 * elements list is created in createChildren, so that hook has to run before any method that reads
 * or appends children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReaderBase;

import java.util.Iterator;

/**
 * A container node whose children can be structures of many kinds, run text, revision and range
 * markers, or further nested math nodes of this same type. Each child is kept as a name plus an
 * object, and the name alone decides how the object is later cast and written.
 */
public class MathElement extends ElementBase {
    /**
     * The position of each name is the case number used in createElement, readContent and
     * writeContent, so inserting or reordering a name here shifts every case after it. For
     * example, "f" sits at index 6, so all three switches map case 6 to Fraction2, and "oMath" at
     * index 44 maps back to this class. Names that are not in the table give an index outside
     * 0..44 and fall to the default branches.
     */
    private static final FormatNameTable elementNames = new FormatNameTable(
            "acc", "bar", "box", "borderBox", "d", "eqArr", "f", "func", "groupChr", "limLow", "limUpp", "m", "nary",
            "phant", "rad", "sPre", "sSub", "sSubSup", "sSup", "r", "proofErr", "permStart", "permEnd", "bookmarkStart",
            "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd",
            "commentRangeStart", "commentRangeEnd",
            "customXmlInsRangeStart", "customXmlInsRangeEnd", "customXmlDelRangeStart", "customXmlDelRangeEnd",
            "customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart",
            "customXmlMoveToRangeEnd",
            "ins", "del", "moveFrom", "moveTo",
            "oMathPara", "oMath");

    /**
     * Children in the order they were appended, each pairing an element local name with its parsed
     * or created object. It is assigned only in createChildren.
     */
    private List<NamedValue> elements;
    /**
     * Delegate built in initDelegates that forwards a name to createElement; it is not read
     * anywhere in this class.
     */
    private NamedValue.CreateNamedValueDelegate elementFactory;

    /**
     * Builds an empty node through the inherited initialize step, leaving children to be added
     * later through addElement or the factory delegate.
     */
    public MathElement() {
        initialize();
    }

    /**
     * Builds the node by handing the reader to the inherited load step; readContent is the
     * override that parses the child elements.
     */
    public MathElement(XmlReader source) {
        load(source);
    }

    /**
     * Creates a blank child object for a known element name, appends it to elements and returns
     * the same NamedValue, so the caller can fill the object that is already in place in the list.
     * Calling it twice with the same name appends two separate entries, and nothing removes
     * duplicates.
     */
    private NamedValue createElement(String s) {
        NamedValue namedValue;
        // Each object here comes from its no-argument constructor, unlike readContent, where the
        // reader-taking constructors parse content. The comment markers at cases 29 and 30 and the
        // bookmark and move end markers all produce RangeEndElement objects.
        switch (elementNames.indexOf(s)) {
            case 0:
                namedValue = new NamedValue("acc", new com.aspose.slides.internal.odf.Accent());
                break;
            case 1:
                namedValue = new NamedValue("bar", new com.aspose.slides.internal.odf.BarElement());
                break;
            case 2:
                namedValue = new NamedValue("box", new com.aspose.slides.internal.odf.Box());
                break;
            case 3:
                namedValue = new NamedValue("borderBox", new com.aspose.slides.internal.odf.BorderBox());
                break;
            case 4:
                namedValue = new NamedValue("d", new com.aspose.slides.internal.odf.Delimiter());
                break;
            case 5:
                namedValue = new NamedValue("eqArr", new com.aspose.slides.internal.odf.EqArray());
                break;
            case 6:
                namedValue = new NamedValue("f", new com.aspose.slides.internal.odf.Fraction2());
                break;
            case 7:
                namedValue = new NamedValue("func", new com.aspose.slides.internal.odf.Function());
                break;
            case 8:
                namedValue = new NamedValue("groupChr", new com.aspose.slides.internal.odf.GroupChar());
                break;
            case 9:
                namedValue = new NamedValue("limLow", new com.aspose.slides.internal.odf.LimitLower());
                break;
            case 10:
                namedValue = new NamedValue("limUpp", new com.aspose.slides.internal.odf.LimitUpper());
                break;
            case 11:
                namedValue = new NamedValue("m", new com.aspose.slides.internal.odf.Matrix());
                break;
            case 12:
                namedValue = new NamedValue("nary", new com.aspose.slides.internal.odf.Nary());
                break;
            case 13:
                namedValue = new NamedValue("phant", new com.aspose.slides.internal.odf.Phantom());
                break;
            case 14:
                namedValue = new NamedValue("rad", new com.aspose.slides.internal.odf.Radical());
                break;
            case 15:
                namedValue = new NamedValue("sPre", new com.aspose.slides.internal.odf.PreScript());
                break;
            case 16:
                namedValue = new NamedValue("sSub", new com.aspose.slides.internal.odf.Subscript());
                break;
            case 17:
                namedValue = new NamedValue("sSubSup", new com.aspose.slides.internal.odf.SubSuperscript());
                break;
            case 18:
                namedValue = new NamedValue("sSup", new com.aspose.slides.internal.odf.Superscript());
                break;
            case 19:
                namedValue = new NamedValue("r", new com.aspose.slides.internal.odf.RunElement());
                break;
            case 20:
                namedValue = new NamedValue("proofErr", new com.aspose.slides.internal.odf.ProofErrElement());
                break;
            case 21:
                namedValue = new NamedValue("permStart", new com.aspose.slides.internal.odf.PermStartElement());
                break;
            case 22:
                namedValue = new NamedValue("permEnd", new com.aspose.slides.internal.odf.PermEndElement());
                break;
            case 23:
                namedValue = new NamedValue("bookmarkStart", new com.aspose.slides.internal.odf.BookmarkStartElement());
                break;
            case 24:
                namedValue = new NamedValue("bookmarkEnd", new com.aspose.slides.internal.odf.RangeEndElement());
                break;
            case 25:
                namedValue = new NamedValue("moveFromRangeStart",
                        new com.aspose.slides.internal.odf.MoveRangeStartElement());
                break;
            case 26:
                namedValue = new NamedValue("moveFromRangeEnd", new com.aspose.slides.internal.odf.RangeEndElement());
                break;
            case 27:
                namedValue = new NamedValue("moveToRangeStart",
                        new com.aspose.slides.internal.odf.MoveRangeStartElement());
                break;
            case 28:
                namedValue = new NamedValue("moveToRangeEnd", new com.aspose.slides.internal.odf.RangeEndElement());
                break;
            case 29:
                namedValue =
                        new NamedValue("commentRangeStart", new com.aspose.slides.internal.odf.RangeEndElement());
                break;
            case 30:
                namedValue = new NamedValue("commentRangeEnd", new com.aspose.slides.internal.odf.RangeEndElement());
                break;
            case 31:
                namedValue = new NamedValue("customXmlInsRangeStart",
                        new com.aspose.slides.internal.odf.CustomXmlRangeStartElement());
                break;
            case 32:
                namedValue = new NamedValue("customXmlInsRangeEnd",
                        new com.aspose.slides.internal.odf.CustomXmlRangeEndElement());
                break;
            case 33:
                namedValue = new NamedValue("customXmlDelRangeStart",
                        new com.aspose.slides.internal.odf.CustomXmlRangeStartElement());
                break;
            case 34:
                namedValue = new NamedValue("customXmlDelRangeEnd",
                        new com.aspose.slides.internal.odf.CustomXmlRangeEndElement());
                break;
            case 35:
                namedValue = new NamedValue("customXmlMoveFromRangeStart",
                        new com.aspose.slides.internal.odf.CustomXmlRangeStartElement());
                break;
            case 36:
                namedValue = new NamedValue("customXmlMoveFromRangeEnd",
                        new com.aspose.slides.internal.odf.CustomXmlRangeEndElement());
                break;
            case 37:
                namedValue = new NamedValue("customXmlMoveToRangeStart",
                        new com.aspose.slides.internal.odf.CustomXmlRangeStartElement());
                break;
            case 38:
                namedValue = new NamedValue("customXmlMoveToRangeEnd",
                        new com.aspose.slides.internal.odf.CustomXmlRangeEndElement());
                break;
            case 39:
                namedValue = new NamedValue("ins", new com.aspose.slides.internal.odf.ParagraphContentParser());
                break;
            case 40:
                namedValue = new NamedValue("del", new com.aspose.slides.internal.odf.ParagraphContentParser());
                break;
            case 41:
                namedValue = new NamedValue("moveFrom", new com.aspose.slides.internal.odf.ParagraphContentParser());
                break;
            case 42:
                namedValue = new NamedValue("moveTo", new com.aspose.slides.internal.odf.ParagraphContentParser());
                break;
            case 43:
                namedValue = new NamedValue("oMathPara", new com.aspose.slides.internal.odf.OMathParaElement());
                break;
            case 44:
                namedValue = new NamedValue("oMath", new com.aspose.slides.internal.odf.MathElement());
                break;
            // An unknown name throws here before anything is appended, so a failed call leaves
            // elements unchanged. For example, "foo" throws "Wrong element: foo".
            default:
                throw new Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", s));
        }

        // Every successful case reaches this append, so the returned NamedValue is always already
        // in the list.
        this.elements.addItem(namedValue);

        return namedValue;
    }

    private void readAttributes(XmlReader source) {
    }

    /**
     * Supplies the empty list that readContent, createElement, addElement, writeContent and
     * getElements all rely on; until this runs, elements is null.
     */
    @Override
    protected void createChildren() {
        this.elements = new List<NamedValue>();
    }

    /**
     * Appends without checking the name or the object type. writeContent later casts the value
     * according to its name, so a pair such as ("sSup", a Radical) throws ClassCastException when
     * written, and an unknown name is silently left out of the output.
     */
    public final void addElement(NamedValue namedValue) {
        this.elements.addItem(namedValue);
    }

    /**
     * Parses the children of the element the reader currently stands on, stopping at the matching
     * end tag. Each recognised child start tag is passed to that child's reader-taking
     * constructor, which parses it and is appended. Unknown child elements are skipped, and text,
     * whitespace and other non-element nodes are ignored. Example: for
     * <m:oMath><m:r>…</m:r><x:foo/><m:f>…</m:f></m:oMath> the list ends up as ("r", RunElement)
     * then ("f", Fraction2), and x:foo is dropped.
     */
    @Override
    protected void readContent(XmlReader source) {
        // The loop stops on an end tag whose local name equals this one. The prefix and namespace
        // are not compared, so the name is captured before any reading moves the reader.
        String endElementName = source.getLocalName();
        readAttributes(source);

        // A self-closing tag has no end tag to wait for, so returning here keeps the loop from
        // reading past the element. The node then keeps an empty children list.
        if (source.isEmptyElement())
            return;

        // Set after an unknown element was skipped; the reader then already stands on the next node.
        boolean isSubElement = false;

        // Node type 1 is an element start, 15 an element end.
        while (((isSubElement && !source.isEof()) || source.read()) && !((source.getNodeType() == 15) && (StringUtil.equals(source.getLocalName(), endElementName)))) {
            isSubElement = false;
            // Only element start nodes are dispatched. End tags of children, text and comments
            // pass through, and the next loop test reads on.
            if (source.getNodeType() == 1) {
                // Dispatch uses the local name only, so two elements with the same local name but
                // different prefixes, such as m:r and w:r, both become a RunElement. After a
                // constructor returns, the next read() advances from wherever that child left the
                // reader.
                switch (elementNames.indexOf(source.getLocalName())) {
                    case 0:
                        Accent accent = new com.aspose.slides.internal.odf.Accent(source);
                        elements.addItem(new NamedValue("acc", accent));
                        break;
                    case 1:
                        BarElement barElement = new com.aspose.slides.internal.odf.BarElement(source);
                        elements.addItem(new NamedValue("bar", barElement));
                        break;
                    case 2:
                        Box box = new com.aspose.slides.internal.odf.Box(source);
                        elements.addItem(new NamedValue("box", box));
                        break;
                    case 3:
                        BorderBox borderBox = new com.aspose.slides.internal.odf.BorderBox(source);
                        elements.addItem(new NamedValue("borderBox", borderBox));
                        break;
                    case 4:
                        Delimiter delimiter = new com.aspose.slides.internal.odf.Delimiter(source);
                        elements.addItem(new NamedValue("d", delimiter));
                        break;
                    case 5:
                        EqArray eqArr = new com.aspose.slides.internal.odf.EqArray(source);
                        elements.addItem(new NamedValue("eqArr", eqArr));
                        break;
                    case 6:
                        Fraction2 fraction = new com.aspose.slides.internal.odf.Fraction2(source);
                        elements.addItem(new NamedValue("f", fraction));
                        break;
                    case 7:
                        Function function = new com.aspose.slides.internal.odf.Function(source);
                        elements.addItem(new NamedValue("func", function));
                        break;
                    case 8:
                        GroupChar groupChar = new com.aspose.slides.internal.odf.GroupChar(source);
                        elements.addItem(new NamedValue("groupChr", groupChar));
                        break;
                    case 9:
                        LimitLower limLow = new com.aspose.slides.internal.odf.LimitLower(source);
                        elements.addItem(new NamedValue("limLow", limLow));
                        break;
                    case 10:
                        LimitUpper limUpp = new com.aspose.slides.internal.odf.LimitUpper(source);
                        elements.addItem(new NamedValue("limUpp", limUpp));
                        break;
                    case 11:
                        Matrix matrix = new com.aspose.slides.internal.odf.Matrix(source);
                        elements.addItem(new NamedValue("m", matrix));
                        break;
                    case 12:
                        Nary nary = new com.aspose.slides.internal.odf.Nary(source);
                        elements.addItem(new NamedValue("nary", nary));
                        break;
                    case 13:
                        Phantom phantom = new com.aspose.slides.internal.odf.Phantom(source);
                        elements.addItem(new NamedValue("phant", phantom));
                        break;
                    case 14:
                        Radical radical = new com.aspose.slides.internal.odf.Radical(source);
                        elements.addItem(new NamedValue("rad", radical));
                        break;
                    case 15:
                        PreScript sPre = new com.aspose.slides.internal.odf.PreScript(source);
                        elements.addItem(new NamedValue("sPre", sPre));
                        break;
                    case 16:
                        Subscript sSub = new com.aspose.slides.internal.odf.Subscript(source);
                        elements.addItem(new NamedValue("sSub", sSub));
                        break;
                    case 17:
                        SubSuperscript sSubSup = new com.aspose.slides.internal.odf.SubSuperscript(source);
                        elements.addItem(new NamedValue("sSubSup", sSubSup));
                        break;
                    case 18:
                        Superscript sSup = new com.aspose.slides.internal.odf.Superscript(source);
                        elements.addItem(new NamedValue("sSup", sSup));
                        break;
                    case 19:
                        RunElement r = new com.aspose.slides.internal.odf.RunElement(source);
                        elements.addItem(new NamedValue("r", r));
                        break;
                    case 20:
                        ProofErrElement proofErr = new com.aspose.slides.internal.odf.ProofErrElement(source);
                        elements.addItem(new NamedValue("proofErr", proofErr));
                        break;
                    case 21:
                        PermStartElement permStart = new com.aspose.slides.internal.odf.PermStartElement(source);
                        elements.addItem(new NamedValue("permStart", permStart));
                        break;
                    case 22:
                        PermEndElement permEnd = new com.aspose.slides.internal.odf.PermEndElement(source);
                        elements.addItem(new NamedValue("permEnd", permEnd));
                        break;
                    case 23:
                        BookmarkStartElement bookmarkStart =
                                new com.aspose.slides.internal.odf.BookmarkStartElement(source);
                        elements.addItem(new NamedValue("bookmarkStart", bookmarkStart));
                        break;
                    case 24:
                        RangeEndElement bookmarkEnd = new com.aspose.slides.internal.odf.RangeEndElement(source);
                        elements.addItem(new NamedValue("bookmarkEnd", bookmarkEnd));
                        break;
                    case 25:
                        MoveRangeStartElement moveFromRangeStart =
                                new com.aspose.slides.internal.odf.MoveRangeStartElement(source);
                        elements.addItem(new NamedValue("moveFromRangeStart", moveFromRangeStart));
                        break;
                    case 26:
                        RangeEndElement moveFromRangeEnd = new com.aspose.slides.internal.odf.RangeEndElement(source);
                        elements.addItem(new NamedValue("moveFromRangeEnd", moveFromRangeEnd));
                        break;
                    case 27:
                        MoveRangeStartElement moveToRangeStart =
                                new com.aspose.slides.internal.odf.MoveRangeStartElement(source);
                        elements.addItem(new NamedValue("moveToRangeStart", moveToRangeStart));
                        break;
                    case 28:
                        RangeEndElement moveToRangeEnd = new com.aspose.slides.internal.odf.RangeEndElement(source);
                        elements.addItem(new NamedValue("moveToRangeEnd", moveToRangeEnd));
                        break;
                    case 29:
                        RangeEndElement commentRangeStart = new com.aspose.slides.internal.odf.RangeEndElement(source);
                        elements.addItem(new NamedValue("commentRangeStart", commentRangeStart));
                        break;
                    case 30:
                        RangeEndElement commentRangeEnd = new com.aspose.slides.internal.odf.RangeEndElement(source);
                        elements.addItem(new NamedValue("commentRangeEnd", commentRangeEnd));
                        break;
                    case 31:
                        CustomXmlRangeStartElement customXmlInsRangeStart =
                                new com.aspose.slides.internal.odf.CustomXmlRangeStartElement(source);
                        elements.addItem(new NamedValue("customXmlInsRangeStart", customXmlInsRangeStart));
                        break;
                    case 32:
                        CustomXmlRangeEndElement customXmlInsRangeEnd =
                                new com.aspose.slides.internal.odf.CustomXmlRangeEndElement(source);
                        elements.addItem(new NamedValue("customXmlInsRangeEnd", customXmlInsRangeEnd));
                        break;
                    case 33:
                        CustomXmlRangeStartElement customXmlDelRangeStart =
                                new com.aspose.slides.internal.odf.CustomXmlRangeStartElement(source);
                        elements.addItem(new NamedValue("customXmlDelRangeStart", customXmlDelRangeStart));
                        break;
                    case 34:
                        CustomXmlRangeEndElement customXmlDelRangeEnd =
                                new com.aspose.slides.internal.odf.CustomXmlRangeEndElement(source);
                        elements.addItem(new NamedValue("customXmlDelRangeEnd", customXmlDelRangeEnd));
                        break;
                    case 35:
                        CustomXmlRangeStartElement customXmlMoveFromRangeStart =
                                new com.aspose.slides.internal.odf.CustomXmlRangeStartElement(source);
                        elements.addItem(new NamedValue("customXmlMoveFromRangeStart", customXmlMoveFromRangeStart));
                        break;
                    case 36:
                        CustomXmlRangeEndElement customXmlMoveFromRangeEnd =
                                new com.aspose.slides.internal.odf.CustomXmlRangeEndElement(source);
                        elements.addItem(new NamedValue("customXmlMoveFromRangeEnd", customXmlMoveFromRangeEnd));
                        break;
                    case 37:
                        CustomXmlRangeStartElement customXmlMoveToRangeStart =
                                new com.aspose.slides.internal.odf.CustomXmlRangeStartElement(source);
                        elements.addItem(new NamedValue("customXmlMoveToRangeStart", customXmlMoveToRangeStart));
                        break;
                    case 38:
                        CustomXmlRangeEndElement customXmlMoveToRangeEnd =
                                new com.aspose.slides.internal.odf.CustomXmlRangeEndElement(source);
                        elements.addItem(new NamedValue("customXmlMoveToRangeEnd", customXmlMoveToRangeEnd));
                        break;
                    case 39:
                        ParagraphContentParser ins = new com.aspose.slides.internal.odf.ParagraphContentParser(source);
                        elements.addItem(new NamedValue("ins", ins));
                        break;
                    case 40:
                        ParagraphContentParser del_ = new com.aspose.slides.internal.odf.ParagraphContentParser(source);
                        elements.addItem(new NamedValue("del", del_));
                        break;
                    case 41:
                        ParagraphContentParser moveFrom =
                                new com.aspose.slides.internal.odf.ParagraphContentParser(source);
                        elements.addItem(new NamedValue("moveFrom", moveFrom));
                        break;
                    case 42:
                        ParagraphContentParser moveTo = new com.aspose.slides.internal.odf.ParagraphContentParser(source);
                        elements.addItem(new NamedValue("moveTo", moveTo));
                        break;
                    case 43:
                        OMathParaElement oMathPara =
                                new com.aspose.slides.internal.odf.OMathParaElement(source);
                        elements.addItem(new NamedValue("oMathPara", oMathPara));
                        break;
                    case 44:
                        // A nested oMath is parsed by a new instance of this class, so its own
                        // readContent consumes up to its own end tag. The outer loop therefore
                        // does not stop on the inner end tag through the shared local name.
                        MathElement oMath = new com.aspose.slides.internal.odf.MathElement(source);
                        elements.addItem(new NamedValue("oMath", oMath));
                        break;
                    // skip() leaves the reader on the node after the unknown element, so
                    // isSubElement suppresses the next read(). If that node is already this
                    // element's end tag, the loop test ends parsing at once. If skip() reaches the
                    // end of input, isEof makes the test call read(), which returns false and ends
                    // the loop.
                    default:
                        source.skip();
                        isSubElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Writes a start tag named prefix:localName, then each child in list order under its stored
     * name, then the end tag. The prefix passed to a child follows its name index: math structures
     * (0 to 19) and the nested oMathPara and oMath (43, 44) get "m", while the revision and range
     * markers (20 to 42) get "w". For example, ("sSup", x) is written as <m:sSup>…, and ("ins", y)
     * as <w:ins>….
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        // The namespace argument is null, so only the given prefix and local name are passed for
        // this element.
        writer.writeStartElement(prefix, localName, null);

        // The iterator comes from the list library, so the finally block below checks whether it
        // is disposable instead of assuming it.
        Iterator iterator = elements.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue namedValue = (NamedValue) iterator.next();
                // The stored name both selects the cast and becomes the child's element name. The
                // value must therefore be of the class that this case casts to, or a
                // ClassCastException is thrown partway through the output.
                switch (elementNames.indexOf(namedValue.getName())) {
                    case 0:
                        Accent accent = (Accent) namedValue.value();
                        accent.writeContent("m", writer, namedValue.getName());
                        break;
                    case 1:
                        BarElement barElement = (BarElement) namedValue.value();
                        barElement.writeContent("m", writer, namedValue.getName());
                        break;
                    case 2:
                        Box box = (Box) namedValue.value();
                        box.writeContent("m", writer, namedValue.getName());
                        break;
                    case 3:
                        BorderBox borderBox = (BorderBox) namedValue.value();
                        borderBox.writeContent("m", writer, namedValue.getName());
                        break;
                    case 4:
                        Delimiter delimiter = (Delimiter) namedValue.value();
                        delimiter.writeContent("m", writer, namedValue.getName());
                        break;
                    case 5:
                        EqArray eqArr = (EqArray) namedValue.value();
                        eqArr.writeContent("m", writer, namedValue.getName());
                        break;
                    case 6:
                        Fraction2 fraction = (Fraction2) namedValue.value();
                        fraction.writeContent("m", writer, namedValue.getName());
                        break;
                    case 7:
                        Function function = (Function) namedValue.value();
                        function.writeContent("m", writer, namedValue.getName());
                        break;
                    case 8:
                        GroupChar groupChar = (GroupChar) namedValue.value();
                        groupChar.writeContent("m", writer, namedValue.getName());
                        break;
                    case 9:
                        LimitLower limLow = (LimitLower) namedValue.value();
                        limLow.writeContent("m", writer, namedValue.getName());
                        break;
                    case 10:
                        LimitUpper limUpp = (LimitUpper) namedValue.value();
                        limUpp.writeContent("m", writer, namedValue.getName());
                        break;
                    case 11:
                        Matrix matrix = (Matrix) namedValue.value();
                        matrix.writeContent("m", writer, namedValue.getName());
                        break;
                    case 12:
                        Nary nary = (Nary) namedValue.value();
                        nary.writeContent("m", writer, namedValue.getName());
                        break;
                    case 13:
                        Phantom phantom = (Phantom) namedValue.value();
                        phantom.writeContent("m", writer, namedValue.getName());
                        break;
                    case 14:
                        Radical radical = (Radical) namedValue.value();
                        radical.writeContent("m", writer, namedValue.getName());
                        break;
                    case 15:
                        PreScript sPre = (PreScript) namedValue.value();
                        sPre.writeContent("m", writer, namedValue.getName());
                        break;
                    case 16:
                        Subscript sSub = (Subscript) namedValue.value();
                        sSub.writeContent("m", writer, namedValue.getName());
                        break;
                    case 17:
                        SubSuperscript sSubSup = (SubSuperscript) namedValue.value();
                        sSubSup.writeContent("m", writer, namedValue.getName());
                        break;
                    case 18:
                        Superscript sSup = (Superscript) namedValue.value();
                        sSup.writeContent("m", writer, namedValue.getName());
                        break;
                    case 19:
                        RunElement r = (RunElement) namedValue.value();
                        r.writeContent("m", writer, namedValue.getName());
                        break;
                    case 20:
                        ProofErrElement proofErr = (ProofErrElement) namedValue.value();
                        // From here through case 42, children are written with the "w" prefix,
                        // unlike the math structures above.
                        proofErr.writeContent("w", writer, namedValue.getName());
                        break;
                    case 21:
                        PermStartElement permStart = (PermStartElement) namedValue.value();
                        permStart.writeContent("w", writer, namedValue.getName());
                        break;
                    case 22:
                        PermEndElement permEnd = (PermEndElement) namedValue.value();
                        permEnd.writeContent("w", writer, namedValue.getName());
                        break;
                    case 23:
                        BookmarkStartElement bookmarkStart = (BookmarkStartElement) namedValue.value();
                        bookmarkStart.writeContent("w", writer, namedValue.getName());
                        break;
                    case 24:
                        RangeEndElement bookmarkEnd = (RangeEndElement) namedValue.value();
                        bookmarkEnd.writeContent("w", writer, namedValue.getName());
                        break;
                    case 25:
                        MoveRangeStartElement moveFromRangeStart = (MoveRangeStartElement) namedValue.value();
                        moveFromRangeStart.writeContent("w", writer, namedValue.getName());
                        break;
                    case 26:
                        RangeEndElement moveFromRangeEnd = (RangeEndElement) namedValue.value();
                        moveFromRangeEnd.writeContent("w", writer, namedValue.getName());
                        break;
                    case 27:
                        MoveRangeStartElement moveToRangeStart = (MoveRangeStartElement) namedValue.value();
                        moveToRangeStart.writeContent("w", writer, namedValue.getName());
                        break;
                    case 28:
                        RangeEndElement moveToRangeEnd = (RangeEndElement) namedValue.value();
                        moveToRangeEnd.writeContent("w", writer, namedValue.getName());
                        break;
                    case 29:
                        RangeEndElement commentRangeStart = (RangeEndElement) namedValue.value();
                        commentRangeStart.writeContent("w", writer, namedValue.getName());
                        break;
                    case 30:
                        RangeEndElement commentRangeEnd = (RangeEndElement) namedValue.value();
                        commentRangeEnd.writeContent("w", writer, namedValue.getName());
                        break;
                    case 31:
                        CustomXmlRangeStartElement customXmlInsRangeStart = (CustomXmlRangeStartElement) namedValue.value();
                        customXmlInsRangeStart.writeContent("w", writer, namedValue.getName());
                        break;
                    case 32:
                        CustomXmlRangeEndElement customXmlInsRangeEnd = (CustomXmlRangeEndElement) namedValue.value();
                        customXmlInsRangeEnd.writeContent("w", writer, namedValue.getName());
                        break;
                    case 33:
                        CustomXmlRangeStartElement customXmlDelRangeStart = (CustomXmlRangeStartElement) namedValue.value();
                        customXmlDelRangeStart.writeContent("w", writer, namedValue.getName());
                        break;
                    case 34:
                        CustomXmlRangeEndElement customXmlDelRangeEnd = (CustomXmlRangeEndElement) namedValue.value();
                        customXmlDelRangeEnd.writeContent("w", writer, namedValue.getName());
                        break;
                    case 35:
                        CustomXmlRangeStartElement customXmlMoveFromRangeStart = (CustomXmlRangeStartElement) namedValue.value();
                        customXmlMoveFromRangeStart.writeContent("w", writer, namedValue.getName());
                        break;
                    case 36:
                        CustomXmlRangeEndElement customXmlMoveFromRangeEnd = (CustomXmlRangeEndElement) namedValue.value();
                        customXmlMoveFromRangeEnd.writeContent("w", writer, namedValue.getName());
                        break;
                    case 37:
                        CustomXmlRangeStartElement customXmlMoveToRangeStart = (CustomXmlRangeStartElement) namedValue.value();
                        customXmlMoveToRangeStart.writeContent("w", writer, namedValue.getName());
                        break;
                    case 38:
                        CustomXmlRangeEndElement customXmlMoveToRangeEnd = (CustomXmlRangeEndElement) namedValue.value();
                        customXmlMoveToRangeEnd.writeContent("w", writer, namedValue.getName());
                        break;
                    case 39:
                        ParagraphContentParser ins = (ParagraphContentParser) namedValue.value();
                        ins.writeContent("w", writer, namedValue.getName());
                        break;
                    case 40:
                        ParagraphContentParser del_ = (ParagraphContentParser) namedValue.value();
                        del_.writeContent("w", writer, namedValue.getName());
                        break;
                    case 41:
                        ParagraphContentParser moveFrom = (ParagraphContentParser) namedValue.value();
                        moveFrom.writeContent("w", writer, namedValue.getName());
                        break;
                    case 42:
                        ParagraphContentParser moveTo = (ParagraphContentParser) namedValue.value();
                        moveTo.writeContent("w", writer, namedValue.getName());
                        break;
                    case 43:
                        OMathParaElement oMathPara = (OMathParaElement) namedValue.value();
                        oMathPara.writeContent("m", writer, namedValue.getName());
                        break;
                    case 44:
                        MathElement oMath = (MathElement) namedValue.value();
                        oMath.writeContent("m", writer, namedValue.getName());
                        break;
                    // A child whose name is not in the table writes nothing and is passed over, so
                    // the output keeps going with the next child.
                    default:
                        break;
                }
            }
        } finally {
            // This runs even if a child's writeContent throws, so a disposable iterator is
            // released on both normal and failing paths.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the start tag written at the top of the method. It is reached only if every child
        // wrote without throwing.
        writer.writeEndElement();
    }

    /**
     * Returns the children as an array in list order. The NamedValue objects in the array are the
     * same ones held in elements.
     */
    public final NamedValue[] getElements() {
        return elements.toArray(new NamedValue[0]);
    }

    @Override
    protected void reset() {
    }

    /**
     * Binds the factory delegate to createElement on this instance, so invoking the delegate with
     * a name appends a blank child to this node's list and returns it.
     */
    @Override
    protected void initDelegates() {
        elementFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String s) {
                return MathElement.this.createElement(s);
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed string as the delegate's identifier; it does not depend on the
                // instance or on the argument.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathElementData.AddOMathElementsInternal(System.String)";
            }

        };
    }

    /**
     * Abstract delegate type whose implementations produce a MathElement through create().
     */
    public static abstract class OMathElementFactory extends DelegateBase {
        public abstract MathElement create();
    }

    /**
     * Delegate subtype with no members of its own beyond what DelegateBase provides.
     */
    public static abstract class ElementDataHolder extends DelegateBase {
    }

}
