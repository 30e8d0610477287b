/*
 * Keeps an ordered list of named child elements (runs, proofing, permission, bookmark and range
 * markers, revision containers and math elements) that it reads from XML and writes back in the
 * same order. The name table maps each local name to an index, and that one index drives three
 * switches: createChild builds an empty child, readContent builds a child from the reader, and
 * writeContent casts the stored value back to its type and writes it. reset creates the children
 * list, and both createChild and readContent append to it. initDelegates wraps createChild in a
 * factory delegate. Unknown names are skipped while reading, but createChild throws for them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class RubyContentElement extends ElementBase2 {
    /**
     * The position of each name fixes its index, 0 to 25, in all three switches; for example
     * "bookmarkEnd" is 5 and "oMath" is 25. Inserting or reordering a name shifts every later
     * index, so createChild, readContent and writeContent must be changed together with this
     * table.
     */
    private final static FormatNameTable elementNames = new FormatNameTable("r", "proofErr", "permStart",
            "permEnd", "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart",
            "moveToRangeEnd", "commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart", "customXmlInsRangeEnd",
            "customXmlDelRangeStart", "customXmlDelRangeEnd", "customXmlMoveFromRangeStart",
            "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del",
            "moveFrom", "moveTo", "oMathPara", "oMath");

    public RubyContentElement() {
        initialize();
    }

    public RubyContentElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Builds a default-constructed child for a known name, appends it to children and returns the
     * same NamedValue, so the caller can fill it in afterwards.
     */
    private NamedValue createChild(String name) {
        NamedValue addedItem;
        switch (elementNames.getIndex(name)) {
            case 0:
                // The stored name is the literal string and not the argument, and writeContent
                // dispatches on that stored name.
                addedItem = new NamedValue("r", new RunElementData());
                break;

            case 1:
                addedItem = new NamedValue("proofErr", new ProofErrElement());
                break;

            case 2:
                addedItem = new NamedValue("permStart", new PermStartElement());
                break;

            case 3:
                addedItem = new NamedValue("permEnd", new PermEndElement());
                break;

            case 4:
                addedItem = new NamedValue("bookmarkStart", new BookmarkStartElement());
                break;

            case 5:
                addedItem = new NamedValue("bookmarkEnd", new RangeEndElement());
                break;

            case 6:
                addedItem = new NamedValue("moveFromRangeStart", new MoveRangeStartElement());
                break;

            case 7:
                addedItem = new NamedValue("moveFromRangeEnd", new RangeEndElement());
                break;

            case 8:
                addedItem = new NamedValue("moveToRangeStart", new MoveRangeStartElement());
                break;

            case 9:
                addedItem = new NamedValue("moveToRangeEnd", new RangeEndElement());
                break;

            case 10:
                addedItem = new NamedValue("commentRangeStart", new RangeEndElement());
                break;

            case 11:
                addedItem = new NamedValue("commentRangeEnd", new RangeEndElement());
                break;

            case 12:
                addedItem = new NamedValue("customXmlInsRangeStart", new CustomXmlRangeStartElement());
                break;

            case 13:
                addedItem = new NamedValue("customXmlInsRangeEnd", new CustomXmlRangeEndElement());
                break;

            case 14:
                addedItem = new NamedValue("customXmlDelRangeStart", new CustomXmlRangeStartElement());
                break;

            case 15:
                addedItem = new NamedValue("customXmlDelRangeEnd", new CustomXmlRangeEndElement());
                break;

            case 16:
                addedItem = new NamedValue("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement());
                break;

            case 17:
                addedItem = new NamedValue("customXmlMoveFromRangeEnd", new CustomXmlRangeEndElement());
                break;

            case 18:
                addedItem = new NamedValue("customXmlMoveToRangeStart", new CustomXmlRangeStartElement());
                break;

            case 19:
                addedItem = new NamedValue("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement());
                break;

            case 20:
                // ins, del, moveFrom and moveTo share one parser type; only the stored name tells
                // them apart, and it becomes the element name when written.
                addedItem = new NamedValue("ins", new ParagraphContentParser());
                break;

            case 21:
                addedItem = new NamedValue("del", new ParagraphContentParser());
                break;

            case 22:
                addedItem = new NamedValue("moveFrom", new ParagraphContentParser());
                break;

            case 23:
                addedItem = new NamedValue("moveTo", new ParagraphContentParser());
                break;

            case 24:
                addedItem = new NamedValue("oMathPara", new OMathParaElement());
                break;

            case 25:
                addedItem = new NamedValue("oMath", new MathElement());
                break;

            default:
                // An unrecognised name is an error here, unlike readContent, which skips unknown
                // elements quietly; the message is "Wrong element: " followed by the name.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions
                        .concat("Wrong element: ", name));
        }

        // children must already exist, which relies on reset having run; the new item goes at the
        // end, after any children that were read.
        children.addItem(addedItem);
        return addedItem;
    }

    /**
     * No attributes are read, so any attributes on this element are dropped, and writeContent
     * writes none.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void reset() {
        // A fresh list drops any children from earlier content, so a reload does not keep old
        // items.
        children = new List<NamedValue>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The name is saved before the reader moves, so the loop can recognise this element's own
        // end tag among the nodes that follow.
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no content, so children stays as reset left it, empty.
        if (reader.isEmptyElement()) {
            return;
        }

        // skip() already moves the reader on, so read only when nothing was skipped
        for (boolean isRead = false; isRead && !reader.isEOF() || reader.read(); ) {
            isRead = false;
            // Type 15 is EndElement; an end tag with another name, as well as text and other
            // non-element nodes, matches no case and is passed over.
            if (reader.getNodeType() == 15
                    && StringExtensions.areEqual(reader.getLocalName(), name)) {
                break;
            }

            // Only type 1, Element, is handled; each known child is built by its reader
            // constructor and added to the list in document order.
            switch (reader.getNodeType()) {
                case 1: {
                    NamedValue addedItem;
                    // Uses the same index-to-type mapping as createChild, but constructs each
                    // child from the current reader position instead of empty.
                    switch (elementNames.getIndex(reader.getLocalName())) {
                        case 0:
                            // For example, a w:r child gets index 0 and becomes a RunElementData
                            // read from this reader, stored under the name "r".
                            addedItem = new NamedValue("r", new RunElementData(reader));
                            break;

                        case 1:
                            addedItem = new NamedValue("proofErr", new ProofErrElement(reader));
                            break;

                        case 2:
                            addedItem = new NamedValue("permStart", new PermStartElement(reader));
                            break;

                        case 3:
                            addedItem = new NamedValue("permEnd", new PermEndElement(reader));
                            break;

                        case 4:
                            addedItem = new NamedValue("bookmarkStart", new BookmarkStartElement(reader));
                            break;

                        case 5:
                            addedItem = new NamedValue("bookmarkEnd", new RangeEndElement(reader));
                            break;

                        case 6:
                            addedItem = new NamedValue("moveFromRangeStart", new MoveRangeStartElement(reader));
                            break;

                        case 7:
                            addedItem = new NamedValue("moveFromRangeEnd", new RangeEndElement(reader));
                            break;

                        case 8:
                            addedItem = new NamedValue("moveToRangeStart", new MoveRangeStartElement(reader));
                            break;

                        case 9:
                            addedItem = new NamedValue("moveToRangeEnd", new RangeEndElement(reader));
                            break;

                        case 10:
                            addedItem = new NamedValue("commentRangeStart", new RangeEndElement(reader));
                            break;

                        case 11:
                            addedItem = new NamedValue("commentRangeEnd", new RangeEndElement(reader));
                            break;

                        case 12:
                            addedItem = new NamedValue("customXmlInsRangeStart", new CustomXmlRangeStartElement(reader));
                            break;

                        case 13:
                            addedItem = new NamedValue("customXmlInsRangeEnd", new CustomXmlRangeEndElement(reader));
                            break;

                        case 14:
                            addedItem = new NamedValue("customXmlDelRangeStart", new CustomXmlRangeStartElement(reader));
                            break;

                        case 15:
                            addedItem = new NamedValue("customXmlDelRangeEnd", new CustomXmlRangeEndElement(reader));
                            break;

                        case 16:
                            addedItem = new NamedValue("customXmlMoveFromRangeStart",
                                    new CustomXmlRangeStartElement(reader));
                            break;

                        case 17:
                            addedItem = new NamedValue("customXmlMoveFromRangeEnd",
                                    new CustomXmlRangeEndElement(reader));
                            break;

                        case 18:
                            addedItem = new NamedValue("customXmlMoveToRangeStart",
                                    new CustomXmlRangeStartElement(reader));
                            break;

                        case 19:
                            addedItem = new NamedValue("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement(reader));
                            break;

                        case 20:
                            // The four revision containers are parsed alike, and the name saved in
                            // each NamedValue keeps ins, del, moveFrom and moveTo apart.
                            addedItem = new NamedValue("ins", new ParagraphContentParser(reader));
                            break;

                        case 21:
                            addedItem = new NamedValue("del", new ParagraphContentParser(reader));
                            break;

                        case 22:
                            addedItem = new NamedValue("moveFrom", new ParagraphContentParser(reader));
                            break;

                        case 23:
                            addedItem = new NamedValue("moveTo", new ParagraphContentParser(reader));
                            break;

                        case 24:
                            // oMathPara and oMath come from the same list as the w elements;
                            // writeContent gives them the "m" prefix when they are written out.
                            addedItem = new NamedValue("oMathPara", new OMathParaElement(reader));
                            break;

                        case 25:
                            addedItem = new NamedValue("oMath", new MathElement(reader));
                            break;

                        default:
                            // An unknown element is skipped whole, and isRead is set so that the
                            // next pass looks at the node the skip landed on; continue bypasses
                            // addItem, so nothing is stored for it.
                            reader.skip();
                            isRead = true;
                            continue;
                    }

                    // Each child read is appended in input order, which is the order writeContent
                    // later writes them in.
                    children.addItem(addedItem);
                }
                break;
            }
        }
    }

    /**
     * Ordered NamedValue pairs; the name selects both the cast and the element name on output.
     */
    private List<NamedValue> children;
    /**
     * Set in initDelegates to a delegate that forwards names to createChild.
     */
    private NamedValue.CreateNamedValueDelegate factory;

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        // Opens the element with the given prefix and name, with no namespace argument; an empty
        // children list still produces the open and close tags.
        writer.writeStartElement(prefix, name, null);

        {
            Iterator<NamedValue> _enumerator = children.iterator();
            try {
                while (_enumerator.hasNext()) {
                    NamedValue item = _enumerator.next();

                    // Dispatch goes by the stored name, not by the value's runtime type, so a name
                    // and value built in createChild or readContent must agree; a name outside the
                    // table matches no case and writes nothing.
                    switch (elementNames.getIndex(item.getName())) {
                        case 0:
                            ((RunElementData) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 1:
                            ((ProofErrElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 2:
                            ((PermStartElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 3:
                            ((PermEndElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 4:
                            ((BookmarkStartElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 5:
                            ((RangeEndElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 6:
                            ((MoveRangeStartElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 7:
                            ((RangeEndElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 8:
                            ((MoveRangeStartElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 9:
                            ((RangeEndElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 10:
                            ((RangeEndElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 11:
                            ((RangeEndElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 12:
                            ((CustomXmlRangeStartElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 13:
                            ((CustomXmlRangeEndElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 14:
                            ((CustomXmlRangeStartElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 15:
                            ((CustomXmlRangeEndElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 16:
                            ((CustomXmlRangeStartElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 17:
                            ((CustomXmlRangeEndElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 18:
                            ((CustomXmlRangeStartElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 19:
                            ((CustomXmlRangeEndElement) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 20:
                            ((ParagraphContentParser) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 21:
                            ((ParagraphContentParser) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 22:
                            ((ParagraphContentParser) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 23:
                            ((ParagraphContentParser) item.getValue()).writeContent("w", writer, item.getName());
                            break;

                        case 24:
                            ((OMathParaElement) item.getValue()).writeContent("m", writer, item.getName());
                            break;

                        case 25:
                            ((MathElement) item.getValue()).writeContent("m", writer, item.getName());
                            break;
                    }
                }
            } finally {
                // The iterator is disposed in finally, so it is released even if writing a child
                // throws; iterators that are not IDisposable are left alone.
                if (TypeChecker.isInstanceOf(_enumerator, IDisposable.class)) {
                    ((IDisposable) _enumerator).dispose();
                }
            }
        }

        // Closes the element only after every child has been written, keeping them nested inside
        // it.
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // The factory gives callers holding the delegate a way to add a child by name through
        // createChild, with the same "Wrong element" exception for unknown names.
        factory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return createChild(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RubyContentElementData.AddRubyContentInternal(System.String)";
            }

        };
    }
}
