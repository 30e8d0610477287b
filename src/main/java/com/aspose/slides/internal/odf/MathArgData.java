/*
 * Holds one math argument element, made of an optional argPr, an ordered list of named children
 * and an optional ctrlPr, and moves it between an XML reader and an XmlWriter. readContent walks
 * the direct children of the element the reader stands on. It builds a typed object for each known
 * name, wraps list children in a ColorChoice that keeps the name, and skips unknown subtrees.
 * writeContent emits argPr, then the list in order, then ctrlPr, passing m or w to each child by
 * its name. The name table and the ElementIndex constants keep the three name switches in step.
 * The delegates built in initDelegates expose createElement, createCtrlPr and setArgPr to outside
 * callers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * The elements list stores every repeatable child. argPr and ctrlPr live outside it, so they can
 * be written before and after it wherever they stood in the input.
 */
public class MathArgData extends com.aspose.slides.internal.odf.ElementBase {

    // Indices of the names in elementNames.
    private static final class ElementIndex {
        /**
         * Each value equals the position of its name in the list given to elementNames: argPr is
         * first at 0 and ctrlPr is last at 46 of 47 names. Inserting or reordering a name there
         * without renumbering here makes every switch below take the wrong branch.
         */
        public static final int argPr = 0;
        public static final int acc = 1;
        public static final int bar = 2;
        public static final int box = 3;
        public static final int borderBox = 4;
        public static final int d = 5;
        public static final int eqArr = 6;
        public static final int f = 7;
        public static final int func = 8;
        public static final int groupChr = 9;
        public static final int limLow = 10;
        public static final int limUpp = 11;
        public static final int m = 12;
        public static final int nary = 13;
        public static final int phant = 14;
        public static final int rad = 15;
        public static final int sPre = 16;
        public static final int sSub = 17;
        public static final int sSubSup = 18;
        public static final int sSup = 19;
        public static final int r = 20;
        public static final int proofErr = 21;
        public static final int permStart = 22;
        public static final int permEnd = 23;
        public static final int bookmarkStart = 24;
        public static final int bookmarkEnd = 25;
        public static final int moveFromRangeStart = 26;
        public static final int moveFromRangeEnd = 27;
        public static final int moveToRangeStart = 28;
        public static final int moveToRangeEnd = 29;
        public static final int commentRangeStart = 30;
        public static final int commentRangeEnd = 31;
        public static final int customXmlInsRangeStart = 32;
        public static final int customXmlInsRangeEnd = 33;
        public static final int customXmlDelRangeStart = 34;
        public static final int customXmlDelRangeEnd = 35;
        public static final int customXmlMoveFromRangeStart = 36;
        public static final int customXmlMoveFromRangeEnd = 37;
        public static final int customXmlMoveToRangeStart = 38;
        public static final int customXmlMoveToRangeEnd = 39;
        public static final int ins = 40;
        public static final int del = 41;
        public static final int moveFrom = 42;
        public static final int moveTo = 43;
        public static final int oMathPara = 44;
        public static final int oMath = 45;
        public static final int ctrlPr = 46;

        /**
         * Holds constants only, so no instance is made.
         */
        private ElementIndex() {}
    }

    /**
     * Shared by all instances. createElement, readContent and writeContent all turn a local name
     * into a case value through this table, so the three switches agree only while its order
     * matches ElementIndex.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new
            com.aspose.slides.internal.util.FormatNameTable("argPr", "acc", "bar", "box", "borderBox", "d", "eqArr", "f", "func", "groupChr", "limLow", "limUpp", "m", "nary", "phant", "rad", "sPre", "sSub", "sSubSup", "sSup", "r", "proofErr", "permStart", "permEnd", "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd", "commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart", "customXmlInsRangeEnd", "customXmlDelRangeStart", "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del", "moveFrom", "moveTo", "oMathPara", "oMath", "ctrlPr");

    /**
     * Set in initDelegates. Its invoke calls createCtrlPr, which allows at most one ctrlPr per
     * instance.
     */
    private CtrlPr.AddCtrlPrDelegate ctrlPrFactory;
    private CtrlPr.CtrlPrSetter ctrlPrSetter;
    /**
     * Optional properties child, null until read or set through argPrSetter. writeContent writes
     * it first, and only when it is non-null.
     */
    private ArgPr argPr;
    /**
     * Optional, null until read or made by createCtrlPr. When non-null it is written after every
     * list item.
     */
    private CtrlPr ctrlPr;
    /**
     * Ordered children, each a ColorChoice pairing a local name with its typed object.
     * writeContent emits them in this order. The field is null until createChildren runs.
     */
    private com.aspose.slides.Collections.Generic.List<ColorChoice> elements;
    /**
     * Set in initDelegates.
     */
    private ArgPr.ArgPrFactory argPrFactory;
    /**
     * Set in initDelegates. Its invoke forwards to setArgPr.
     */
    private ArgPr.ArgPrSetter argPrSetter;
    /**
     * Set in initDelegates. Its invoke forwards to createElement, so every name it gets must be
     * one that createElement accepts.
     */
    private ColorChoice.ColorChoiceFactory elementFactory;

    public MathArgData() {
        initialize();
    }

    /**
     * readContent appends to elements, so createChildren must have created the list before content
     * is read, or addItem runs on null.
     */
    public MathArgData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Makes the ctrlPr for the ctrlPrFactory delegate. A second call on the same instance throws,
     * because ctrlPr is then non-null. readContent assigns the field directly without this check.
     */
    private CtrlPr createCtrlPr() {
        if (ctrlPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        // Stores the object before returning it, so the caller fills the very instance that
        // writeContent will later emit.
        return ctrlPr = new CtrlPr();
    }

    /**
     * Builds an empty child for a local name, wraps it in a ColorChoice with that same name,
     * appends it and returns it for the caller to fill. For example, "rad" yields
     * ColorChoice("rad", new Radical()) at the end of elements. argPr and ctrlPr are in the table
     * but have no case here, so they throw "Wrong element" just like unknown names.
     */
    private ColorChoice createElement(String elementName) {
        ColorChoice result;
        switch (elementNames.indexOf(elementName)) {
            case ElementIndex.acc:
                // Each case stores the same literal as its table entry, so writeContent's lookup
                // of item.getName() lands on the case with the matching cast.
                result = new ColorChoice("acc", new Accent());
                break;

            case ElementIndex.bar:
                result = new ColorChoice("bar", new BarElement());
                break;

            case ElementIndex.box:
                result = new ColorChoice("box", new Box());
                break;

            case ElementIndex.borderBox:
                result = new ColorChoice("borderBox", new BorderBox());
                break;

            case ElementIndex.d:
                result = new ColorChoice("d", new Delimiter());
                break;

            case ElementIndex.eqArr:
                result = new ColorChoice("eqArr", new EqArray());
                break;

            case ElementIndex.f:
                result = new ColorChoice("f", new Fraction2());
                break;

            case ElementIndex.func:
                result = new ColorChoice("func", new Function());
                break;

            case ElementIndex.groupChr:
                result = new ColorChoice("groupChr", new GroupChar());
                break;

            case ElementIndex.limLow:
                result = new ColorChoice("limLow", new LimitLower());
                break;

            case ElementIndex.limUpp:
                result = new ColorChoice("limUpp", new LimitUpper());
                break;

            case ElementIndex.m:
                result = new ColorChoice("m", new Matrix());
                break;

            case ElementIndex.nary:
                result = new ColorChoice("nary", new Nary());
                break;

            case ElementIndex.phant:
                result = new ColorChoice("phant", new Phantom());
                break;

            case ElementIndex.rad:
                result = new ColorChoice("rad", new Radical());
                break;

            case ElementIndex.sPre:
                result = new ColorChoice("sPre", new PreScript());
                break;

            case ElementIndex.sSub:
                result = new ColorChoice("sSub", new Subscript());
                break;

            case ElementIndex.sSubSup:
                result = new ColorChoice("sSubSup", new SubSuperscript());
                break;

            case ElementIndex.sSup:
                result = new ColorChoice("sSup", new Superscript());
                break;

            case ElementIndex.r:
                result = new ColorChoice("r", new RunElement());
                break;

            case ElementIndex.proofErr:
                result = new ColorChoice("proofErr", new ProofErrElement());
                break;

            case ElementIndex.permStart:
                result = new ColorChoice("permStart", new PermStartElement());
                break;

            case ElementIndex.permEnd:
                result = new ColorChoice("permEnd", new PermEndElement());
                break;

            case ElementIndex.bookmarkStart:
                result = new ColorChoice("bookmarkStart", new BookmarkStartElement());
                break;

            case ElementIndex.bookmarkEnd:
                result = new ColorChoice("bookmarkEnd", new RangeEndElement());
                break;

            case ElementIndex.moveFromRangeStart:
                result = new ColorChoice("moveFromRangeStart", new MoveRangeStartElement());
                break;

            case ElementIndex.moveFromRangeEnd:
                result = new ColorChoice("moveFromRangeEnd", new RangeEndElement());
                break;

            case ElementIndex.moveToRangeStart:
                result = new ColorChoice("moveToRangeStart", new MoveRangeStartElement());
                break;

            case ElementIndex.moveToRangeEnd:
                result = new ColorChoice("moveToRangeEnd", new RangeEndElement());
                break;

            case ElementIndex.commentRangeStart:
                result = new ColorChoice("commentRangeStart", new RangeEndElement());
                break;

            case ElementIndex.commentRangeEnd:
                result = new ColorChoice("commentRangeEnd", new RangeEndElement());
                break;

            case ElementIndex.customXmlInsRangeStart:
                result = new ColorChoice("customXmlInsRangeStart", new CustomXmlRangeStartElement());
                break;

            case ElementIndex.customXmlInsRangeEnd:
                result = new ColorChoice("customXmlInsRangeEnd", new CustomXmlRangeEndElement());
                break;

            case ElementIndex.customXmlDelRangeStart:
                result = new ColorChoice("customXmlDelRangeStart", new CustomXmlRangeStartElement());
                break;

            case ElementIndex.customXmlDelRangeEnd:
                result = new ColorChoice("customXmlDelRangeEnd", new CustomXmlRangeEndElement());
                break;

            case ElementIndex.customXmlMoveFromRangeStart:
                result = new ColorChoice("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement());
                break;

            case ElementIndex.customXmlMoveFromRangeEnd:
                result = new ColorChoice("customXmlMoveFromRangeEnd", new CustomXmlRangeEndElement());
                break;

            case ElementIndex.customXmlMoveToRangeStart:
                result = new ColorChoice("customXmlMoveToRangeStart", new CustomXmlRangeStartElement());
                break;

            case ElementIndex.customXmlMoveToRangeEnd:
                result = new ColorChoice("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement());
                break;

            case ElementIndex.ins:
                result = new ColorChoice("ins", new ParagraphContentParser());
                break;

            case ElementIndex.del:
                result = new ColorChoice("del", new ParagraphContentParser());
                break;

            case ElementIndex.moveFrom:
                result = new ColorChoice("moveFrom", new ParagraphContentParser());
                break;

            case ElementIndex.moveTo:
                result = new ColorChoice("moveTo", new ParagraphContentParser());
                break;

            case ElementIndex.oMathPara:
                result = new ColorChoice("oMathPara", new OMathParaElement());
                break;

            case ElementIndex.oMath:
                result = new ColorChoice("oMath", new MathElement());
                break;

            default:
                // Thrown before anything is added, so a rejected name leaves elements unchanged.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", elementName));
        }
        // Appending here puts the returned object in write order already. Passing it to addElement
        // as well would make writeContent emit it twice.
        elements.addItem(result);
        return result;
    }

    /**
     * Target of argPrSetter. It replaces any earlier argPr, and null makes writeContent leave it
     * out.
     */
    private void setArgPr(ArgPr value) {
        this.argPr = value;
    }

    /**
     * Called while the reader still stands on this element's opening tag, before any child is
     * read.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // No attributes
    }

    /**
     * Creates the list that createElement, addElement and readContent append to. Running it again
     * drops every element gathered so far.
     */
    @Override
    protected void createChildren() {
        elements = new com.aspose.slides.Collections.Generic.List<ColorChoice>();
    }

    /**
     * Appends a ready pair without checking it. writeContent casts the value by the stored name,
     * so name "rad" with a value that is not a Radical throws ClassCastException on write. A name
     * with no write case, such as argPr, ctrlPr or an unknown one, is silently left out of the
     * output.
     */
    public final void addElement(ColorChoice o) {
        elements.addItem(o);
    }

    /**
     * Reads the direct children of the current element until its end tag named the same or end of
     * input. argPr and ctrlPr go to their fields, every other known name is appended to elements,
     * and unknown names are skipped whole.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured before any read, so the loop can spot this element's own end tag by local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element yields no end node to stop on. Without this return the loop would
        // keep reading into the nodes that follow it.
        if (reader.isEmptyElement())
            return;

        // Each continue nextNode resets alreadyNext to false, so the next pass calls read(). Only
        // the default branch continues the inner loop with alreadyNext still true.
        nextNode:
        while (true) {
            // after skip() the reader already stands on the following node
            boolean alreadyNext = false;
            // With alreadyNext true and input left, the condition holds without calling read(), so
            // the node that skip() moved to is examined rather than jumped over. For example, in
            // <e><x/><r/></e> skipping x leaves the reader on r, which is then parsed directly.
            while ((alreadyNext && !reader.isEof()) || reader.read()) {
                // node type 15 is an end element, 1 an element
                if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), elementName))
                    return;

                // Any node that is not an element, including an end tag with another name, is
                // passed over with a fresh read.
                if (reader.getNodeType() != 1)
                    continue nextNode;

                // Each constructor gets the reader on the child's start tag. After it, the loop
                // reads on from wherever that constructor left the reader.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case ElementIndex.argPr:
                        // A repeated <argPr> replaces the earlier one. Nothing is added to
                        // elements.
                        argPr = new ArgPr(reader);
                        break;

                    case ElementIndex.acc:
                        // Uses the same name-to-type pairs as createElement, but builds each
                        // object from the reader instead of leaving it empty.
                        elements.addItem(new ColorChoice("acc", new Accent(reader)));
                        break;

                    case ElementIndex.bar:
                        elements.addItem(new ColorChoice("bar", new BarElement(reader)));
                        break;

                    case ElementIndex.box:
                        elements.addItem(new ColorChoice("box", new Box(reader)));
                        break;

                    case ElementIndex.borderBox:
                        elements.addItem(new ColorChoice("borderBox", new BorderBox(reader)));
                        break;

                    case ElementIndex.d:
                        elements.addItem(new ColorChoice("d", new Delimiter(reader)));
                        break;

                    case ElementIndex.eqArr:
                        elements.addItem(new ColorChoice("eqArr", new EqArray(reader)));
                        break;

                    case ElementIndex.f:
                        elements.addItem(new ColorChoice("f", new Fraction2(reader)));
                        break;

                    case ElementIndex.func:
                        elements.addItem(new ColorChoice("func", new Function(reader)));
                        break;

                    case ElementIndex.groupChr:
                        elements.addItem(new ColorChoice("groupChr", new GroupChar(reader)));
                        break;

                    case ElementIndex.limLow:
                        elements.addItem(new ColorChoice("limLow", new LimitLower(reader)));
                        break;

                    case ElementIndex.limUpp:
                        elements.addItem(new ColorChoice("limUpp", new LimitUpper(reader)));
                        break;

                    case ElementIndex.m:
                        elements.addItem(new ColorChoice("m", new Matrix(reader)));
                        break;

                    case ElementIndex.nary:
                        elements.addItem(new ColorChoice("nary", new Nary(reader)));
                        break;

                    case ElementIndex.phant:
                        elements.addItem(new ColorChoice("phant", new Phantom(reader)));
                        break;

                    case ElementIndex.rad:
                        elements.addItem(new ColorChoice("rad", new Radical(reader)));
                        break;

                    case ElementIndex.sPre:
                        elements.addItem(new ColorChoice("sPre", new PreScript(reader)));
                        break;

                    case ElementIndex.sSub:
                        elements.addItem(new ColorChoice("sSub", new Subscript(reader)));
                        break;

                    case ElementIndex.sSubSup:
                        elements.addItem(new ColorChoice("sSubSup", new SubSuperscript(reader)));
                        break;

                    case ElementIndex.sSup:
                        elements.addItem(new ColorChoice("sSup", new Superscript(reader)));
                        break;

                    case ElementIndex.r:
                        elements.addItem(new ColorChoice("r", new RunElement(reader)));
                        break;

                    case ElementIndex.proofErr:
                        elements.addItem(new ColorChoice("proofErr", new ProofErrElement(reader)));
                        break;

                    case ElementIndex.permStart:
                        elements.addItem(new ColorChoice("permStart", new PermStartElement(reader)));
                        break;

                    case ElementIndex.permEnd:
                        elements.addItem(new ColorChoice("permEnd", new PermEndElement(reader)));
                        break;

                    case ElementIndex.bookmarkStart:
                        elements.addItem(new ColorChoice("bookmarkStart", new BookmarkStartElement(reader)));
                        break;

                    case ElementIndex.bookmarkEnd:
                        elements.addItem(new ColorChoice("bookmarkEnd", new RangeEndElement(reader)));
                        break;

                    case ElementIndex.moveFromRangeStart:
                        elements.addItem(new ColorChoice("moveFromRangeStart", new MoveRangeStartElement(reader)));
                        break;

                    case ElementIndex.moveFromRangeEnd:
                        elements.addItem(new ColorChoice("moveFromRangeEnd", new RangeEndElement(reader)));
                        break;

                    case ElementIndex.moveToRangeStart:
                        elements.addItem(new ColorChoice("moveToRangeStart", new MoveRangeStartElement(reader)));
                        break;

                    case ElementIndex.moveToRangeEnd:
                        elements.addItem(new ColorChoice("moveToRangeEnd", new RangeEndElement(reader)));
                        break;

                    case ElementIndex.commentRangeStart:
                        elements.addItem(new ColorChoice("commentRangeStart", new RangeEndElement(reader)));
                        break;

                    case ElementIndex.commentRangeEnd:
                        elements.addItem(new ColorChoice("commentRangeEnd", new RangeEndElement(reader)));
                        break;

                    case ElementIndex.customXmlInsRangeStart:
                        elements.addItem(new ColorChoice("customXmlInsRangeStart", new CustomXmlRangeStartElement(reader)));
                        break;

                    case ElementIndex.customXmlInsRangeEnd:
                        elements.addItem(new ColorChoice("customXmlInsRangeEnd", new CustomXmlRangeEndElement(reader)));
                        break;

                    case ElementIndex.customXmlDelRangeStart:
                        elements.addItem(new ColorChoice("customXmlDelRangeStart", new CustomXmlRangeStartElement(reader)));
                        break;

                    case ElementIndex.customXmlDelRangeEnd:
                        elements.addItem(new ColorChoice("customXmlDelRangeEnd", new CustomXmlRangeEndElement(reader)));
                        break;

                    case ElementIndex.customXmlMoveFromRangeStart:
                        elements.addItem(new ColorChoice("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement(reader)));
                        break;

                    case ElementIndex.customXmlMoveFromRangeEnd:
                        elements.addItem(new ColorChoice("customXmlMoveFromRangeEnd", new CustomXmlRangeEndElement(reader)));
                        break;

                    case ElementIndex.customXmlMoveToRangeStart:
                        elements.addItem(new ColorChoice("customXmlMoveToRangeStart", new CustomXmlRangeStartElement(reader)));
                        break;

                    case ElementIndex.customXmlMoveToRangeEnd:
                        elements.addItem(new ColorChoice("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement(reader)));
                        break;

                    case ElementIndex.ins:
                        // ins, del, moveFrom and moveTo all hold a ParagraphContentParser. Only
                        // the stored name tells them apart when they are written back.
                        elements.addItem(new ColorChoice("ins", new ParagraphContentParser(reader)));
                        break;

                    case ElementIndex.del:
                        elements.addItem(new ColorChoice("del", new ParagraphContentParser(reader)));
                        break;

                    case ElementIndex.moveFrom:
                        elements.addItem(new ColorChoice("moveFrom", new ParagraphContentParser(reader)));
                        break;

                    case ElementIndex.moveTo:
                        elements.addItem(new ColorChoice("moveTo", new ParagraphContentParser(reader)));
                        break;

                    case ElementIndex.oMathPara:
                        elements.addItem(new ColorChoice("oMathPara", new OMathParaElement(reader)));
                        break;

                    case ElementIndex.oMath:
                        elements.addItem(new ColorChoice("oMath", new MathElement(reader)));
                        break;

                    case ElementIndex.ctrlPr:
                        // Kept apart from elements, so it is written last whatever its place in
                        // the input. A repeat replaces the earlier one without the check that
                        // createCtrlPr makes.
                        ctrlPr = new CtrlPr(reader);
                        break;

                    default:
                        // Skips the whole unknown subtree. The plain continue keeps alreadyNext
                        // true, so the node skip() landed on is not lost to another read().
                        reader.skip();
                        alreadyNext = true;
                        continue;
                }
                // Reached after every known child. It returns to the outer loop, which clears
                // alreadyNext and reads the next node.
                continue nextNode;
            }
            // Only reached when read() reports no more input. An element cut off before its end
            // tag keeps the children read so far.
            return;
        }
    }

    /**
     * The output order is argPr, then the list, then ctrlPr, whatever the input order. For
     * example, reading <e><r/><argPr/></e> and writing it back puts argPr before r. The ns
     * argument is used only for this element; each child gets the fixed m or w value.
     */
    @Override
    public void writeContent(final String ns, final XmlWriter writer, final String qualifier) {
        writer.writeStartElement(ns, qualifier, null);

        if (argPr != null) {
            // Always written under the fixed name argPr, not a stored one.
            argPr.writeContent("m", writer, "argPr");
        }

        // The finally block below runs even if a child's write throws.
        Iterator iterator = elements.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice item = (ColorChoice) iterator.next();
                // The stored name both picks the cast and becomes the written element name, so it
                // must fit the value's type. A name with no case here produces no output and no
                // error.
                switch (elementNames.indexOf(item.getName())) {
                    case ElementIndex.acc:
                        ((Accent) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.bar:
                        ((BarElement) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.box:
                        ((Box) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.borderBox:
                        ((BorderBox) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.d:
                        ((Delimiter) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.eqArr:
                        ((EqArray) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.f:
                        ((Fraction2) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.func:
                        ((Function) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.groupChr:
                        ((GroupChar) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.limLow:
                        ((LimitLower) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.limUpp:
                        ((LimitUpper) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.m:
                        ((Matrix) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.nary:
                        ((Nary) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.phant:
                        ((Phantom) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.rad:
                        ((Radical) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.sPre:
                        ((PreScript) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.sSub:
                        ((Subscript) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.sSubSup:
                        ((SubSuperscript) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.sSup:
                        ((Superscript) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.r:
                        ((RunElement) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    // From proofErr onward, proofing, permission, bookmark, range and revision
                    // markers get w. The math constructs and the oMathPara and oMath containers
                    // get m.
                    case ElementIndex.proofErr:
                        ((ProofErrElement) item.getValue()).writeContent("w", writer, item.getName());
                        break;

                    case ElementIndex.permStart:
                        ((PermStartElement) item.getValue()).writeContent("w", writer, item.getName());
                        break;

                    case ElementIndex.permEnd:
                        ((PermEndElement) item.getValue()).writeContent("w", writer, item.getName());
                        break;

                    case ElementIndex.bookmarkStart:
                        ((BookmarkStartElement) item.getValue()).writeContent("w", writer, item.getName());
                        break;

                    // These five names all hold a RangeEndElement, as createElement and
                    // readContent build them, so one cast serves all of them.
                    case ElementIndex.bookmarkEnd:
                    case ElementIndex.moveFromRangeEnd:
                    case ElementIndex.moveToRangeEnd:
                    case ElementIndex.commentRangeStart:
                    case ElementIndex.commentRangeEnd:
                        ((RangeEndElement) item.getValue()).writeContent("w", writer, item.getName());
                        break;

                    // Both move range starts hold a MoveRangeStartElement in the read and create
                    // paths.
                    case ElementIndex.moveFromRangeStart:
                    case ElementIndex.moveToRangeStart:
                        ((MoveRangeStartElement) item.getValue()).writeContent("w", writer, item.getName());
                        break;

                    // The four custom XML range starts share CustomXmlRangeStartElement, and the
                    // ends share CustomXmlRangeEndElement in the next group.
                    case ElementIndex.customXmlInsRangeStart:
                    case ElementIndex.customXmlDelRangeStart:
                    case ElementIndex.customXmlMoveFromRangeStart:
                    case ElementIndex.customXmlMoveToRangeStart:
                        ((CustomXmlRangeStartElement) item.getValue()).writeContent("w", writer, item.getName());
                        break;

                    case ElementIndex.customXmlInsRangeEnd:
                    case ElementIndex.customXmlDelRangeEnd:
                    case ElementIndex.customXmlMoveFromRangeEnd:
                    case ElementIndex.customXmlMoveToRangeEnd:
                        ((CustomXmlRangeEndElement) item.getValue()).writeContent("w", writer, item.getName());
                        break;

                    case ElementIndex.ins:
                    case ElementIndex.del:
                    case ElementIndex.moveFrom:
                    case ElementIndex.moveTo:
                        ((ParagraphContentParser) item.getValue()).writeContent("w", writer, item.getName());
                        break;

                    case ElementIndex.oMathPara:
                        ((OMathParaElement) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                    case ElementIndex.oMath:
                        ((MathElement) item.getValue()).writeContent("m", writer, item.getName());
                        break;

                }
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable.
            if (com.aspose.slides.internal.runtime.Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Written after all list items, just before the end tag.
        if (ctrlPr != null) {
            ctrlPr.writeContent("m", writer, "ctrlPr");
        }

        // Closes the element opened at the start, so every child above sits inside it.
        writer.writeEndElement();
    }

    /**
     * Leaves argPr, ctrlPr and elements as they are; nothing is cleared here.
     */
    @Override
    protected void reset() {
    }

    /**
     * Builds the delegate objects through which outside code acts on this instance. Each returns a
     * fixed identifier from getDelegateId, and the invoke overrides forward to setArgPr,
     * createElement or createCtrlPr.
     */
    @Override
    protected void initDelegates() {
        argPrFactory = new ArgPr.ArgPrFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgElementData.AddArgPrInternal()";
            }
        };

        argPrSetter = new ArgPr.ArgPrSetter() {
            @Override
            public void invoke(ArgPr value) {
                setArgPr(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgElementData.SetArgPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgPrElementData)";
            }
        };

        elementFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String elementName) {
                // Each call appends to this instance's elements and throws for argPr, ctrlPr or
                // any unknown name.
                return MathArgData.this.createElement(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgElementData.AddOMathElementsInternal(System.String)";
            }
        };

        ctrlPrFactory = new CtrlPr.AddCtrlPrDelegate() {
            @Override
            public CtrlPr invoke() {
                // A second invoke on the same instance throws, because createCtrlPr allows only
                // one ctrlPr.
                return createCtrlPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgElementData.AddCtrlPrInternal()";
            }
        };

        ctrlPrSetter = new CtrlPr.CtrlPrSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };
    }

    /**
     * Delegate shape whose create yields a MathArgData, in the style of the ArgPr and CtrlPr
     * delegates above.
     */
    public static abstract class ArgFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract MathArgData create();
    }

    /**
     * Delegate shape that takes a MathArgData, the setter counterpart of ArgFactory.
     */
    public static abstract class ArgSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract void accept(MathArgData value);
    }

    /**
     * Null until initDelegates has assigned it.
     */
    public final ArgPr.ArgPrSetter getArgPrSetter() {
        return argPrSetter;
    }

    /**
     * Null when no argPr has been read or set.
     */
    public final ArgPr getArgPr() {
        return argPr;
    }

    /**
     * Returns the list children in the order writeContent emits them. argPr and ctrlPr are never
     * among them.
     */
    public final ColorChoice[] getElements() {
        return elements.toArray(new ColorChoice[0]);
    }
}
