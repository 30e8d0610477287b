/*
 * Models a container whose children are an ordered mix of 32 kinds of run-level elements, each
 * kept as a ColorChoice that pairs the element name with the parsed child object. readContent
 * walks the child nodes, looks each local name up in elementNames, builds the matching child class
 * from the reader and appends it to children, skipping unknown elements. writeContent walks
 * children in the same order and uses each stored name to pick the cast and the prefix.
 * createElement, reachable through childFactory, adds an empty child of the right class by name
 * instead of parsing one. All three switches rely on the index order of elementNames.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SdtContentRunData extends ElementBase {
    /**
     * Each name's position is its case number in createElement, readContent and writeContent; for
     * example "r" is 3 and "subDoc" is 31. Inserting or reordering a name shifts every later
     * index, so all three switches would need renumbering to keep each name paired with its class.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("customXml", "smartTag", "sdt", "r", "proofErr", "permStart", "permEnd", "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd", "commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart", "customXmlInsRangeEnd", "customXmlDelRangeStart", "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", "ins", "del", "moveFrom", "moveTo", "oMathPara", "oMath", "fldSimple", "hyperlink", "subDoc");

    /**
     * Holds the children in document order. On output, each entry's name decides which class its
     * value is cast to, so the name and the value's class must follow the pairing used in
     * createElement and readContent.
     */
    private List<ColorChoice> children;

    /**
     * Set in initDelegates; its invoke forwards a name to createElement, so a caller can add a new
     * empty child by element name.
     */
    private ColorChoice.ColorChoiceFactory childFactory;

    public SdtContentRunData() {
        initialize();
    }

    /**
     * Builds an instance from the element the reader stands on, through the inherited load.
     */
    public SdtContentRunData(XmlReader reader) {
        load(reader);
    }

    /**
     * Maps a name to a new, empty child of the matching class, built with its no-argument
     * constructor and wrapped under that same name. It appends the wrapper to children and returns
     * it for the caller to fill.
     */
    private ColorChoice createElement(String name) {
        ColorChoice content;
        switch (elementNames.indexOf(name)) {
            case 0: {
                content = new ColorChoice("customXml", new CustomXmlRun());
                break;
            }
            case 1: {
                content = new ColorChoice("smartTag", new SmartTagRunElement());
                break;
            }
            case 2: {
                content = new ColorChoice("sdt", new SdtElement());
                break;
            }
            case 3: {
                content = new ColorChoice("r", new RunElementData());
                break;
            }
            case 4: {
                content = new ColorChoice("proofErr", new ProofErrElement());
                break;
            }
            case 5: {
                content = new ColorChoice("permStart", new PermStartElement());
                break;
            }
            case 6: {
                content = new ColorChoice("permEnd", new PermEndElement());
                break;
            }
            case 7: {
                content = new ColorChoice("bookmarkStart", new BookmarkStartElement());
                break;
            }
            case 8: {
                // bookmarkEnd, moveFromRangeEnd, moveToRangeEnd, commentRangeStart and
                // commentRangeEnd all get a RangeEndElement here; only the stored name tells them
                // apart.
                content = new ColorChoice("bookmarkEnd", new RangeEndElement());
                break;
            }
            case 9: {
                content = new ColorChoice("moveFromRangeStart", new MoveRangeStartElement());
                break;
            }
            case 10: {
                content = new ColorChoice("moveFromRangeEnd", new RangeEndElement());
                break;
            }
            case 11: {
                content = new ColorChoice("moveToRangeStart", new MoveRangeStartElement());
                break;
            }
            case 12: {
                content = new ColorChoice("moveToRangeEnd", new RangeEndElement());
                break;
            }
            case 13: {
                content = new ColorChoice("commentRangeStart", new RangeEndElement());
                break;
            }
            case 14: {
                content = new ColorChoice("commentRangeEnd", new RangeEndElement());
                break;
            }
            case 15: {
                // Indices 15 to 22 alternate: the Start names get CustomXmlRangeStartElement and
                // the End names get CustomXmlRangeEndElement, with the Ins, Del, MoveFrom and
                // MoveTo variants sharing these two classes.
                content = new ColorChoice("customXmlInsRangeStart", new CustomXmlRangeStartElement());
                break;
            }
            case 16: {
                content = new ColorChoice("customXmlInsRangeEnd", new CustomXmlRangeEndElement());
                break;
            }
            case 17: {
                content = new ColorChoice("customXmlDelRangeStart", new CustomXmlRangeStartElement());
                break;
            }
            case 18: {
                content = new ColorChoice("customXmlDelRangeEnd", new CustomXmlRangeEndElement());
                break;
            }
            case 19: {
                content = new ColorChoice("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement());
                break;
            }
            case 20: {
                content = new ColorChoice("customXmlMoveFromRangeEnd", new CustomXmlRangeEndElement());
                break;
            }
            case 21: {
                content = new ColorChoice("customXmlMoveToRangeStart", new CustomXmlRangeStartElement());
                break;
            }
            case 22: {
                content = new ColorChoice("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement());
                break;
            }
            case 23: {
                // ins, del, moveFrom and moveTo all hold a ParagraphContentParser, and only the
                // wrapper name keeps them apart when written.
                content = new ColorChoice("ins", new ParagraphContentParser());
                break;
            }
            case 24: {
                content = new ColorChoice("del", new ParagraphContentParser());
                break;
            }
            case 25: {
                content = new ColorChoice("moveFrom", new ParagraphContentParser());
                break;
            }
            case 26: {
                content = new ColorChoice("moveTo", new ParagraphContentParser());
                break;
            }
            case 27: {
                content = new ColorChoice("oMathPara", new OMathParaElement());
                break;
            }
            case 28: {
                content = new ColorChoice("oMath", new MathElement());
                break;
            }
            case 29: {
                content = new ColorChoice("fldSimple", new SimpleFieldElement());
                break;
            }
            case 30: {
                content = new ColorChoice("hyperlink", new HyperlinkElement());
                break;
            }
            case 31: {
                content = new ColorChoice("subDoc", new RelationshipIdData());
                break;
            }
            default:
                // An unknown name throws with the name in the message and adds nothing to
                // children, while readContent skips unknown elements instead.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }

        // The child is appended before it is returned, so it lands after every existing child.
        children.addItem(content);
        return content;
    }

    /**
     * The element has no attributes of its own to read, so any that are present are ignored and
     * the reader is not moved.
     */
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {
        // readContent and createElement append to this list and writeContent iterates it, so reset
        // must run before any of them. Calling reset again drops all children.
        children = new List<ColorChoice>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The full name is kept to recognise this element's own closing node in the loop, while
        // child dispatch uses local names.
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // Reads node by node until a type-15 node with the same name as this element appears or
        // reading ends. Each recognised child is built from the same reader inside the loop.
        while ((skipped && !reader.canRead() || reader.read())
                && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getName(), name))) {
            skipped = false;

            // Nodes of any type other than 1 are passed over without action.
            if (reader.getNodeType() != 1) {
                continue;
            }

            ColorChoice content;
            // Matching uses the local name, so the prefix on the source element is not checked.
            // For example, a node with local name "hyperlink" maps to 30 and becomes a
            // HyperlinkElement. Each case wraps the child under the table's spelling of the name.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0: {
                    CustomXmlRun value = new CustomXmlRun(reader);
                    content = new ColorChoice("customXml", value);
                    break;
                }
                case 1: {
                    SmartTagRunElement value = new SmartTagRunElement(reader);
                    content = new ColorChoice("smartTag", value);
                    break;
                }
                case 2: {
                    SdtElement value = new SdtElement(reader);
                    content = new ColorChoice("sdt", value);
                    break;
                }
                case 3: {
                    RunElementData value = new RunElementData(reader);
                    content = new ColorChoice("r", value);
                    break;
                }
                case 4: {
                    ProofErrElement value = new ProofErrElement(reader);
                    content = new ColorChoice("proofErr", value);
                    break;
                }
                case 5: {
                    PermStartElement value = new PermStartElement(reader);
                    content = new ColorChoice("permStart", value);
                    break;
                }
                case 6: {
                    PermEndElement value = new PermEndElement(reader);
                    content = new ColorChoice("permEnd", value);
                    break;
                }
                case 7: {
                    BookmarkStartElement value = new BookmarkStartElement(reader);
                    content = new ColorChoice("bookmarkStart", value);
                    break;
                }
                case 8: {
                    // Several cases build the same class under different names (8, 10, 12, 13 and
                    // 14 all build RangeEndElement); writeContent casts by the same mapping, so
                    // the two must change together.
                    RangeEndElement value = new RangeEndElement(reader);
                    content = new ColorChoice("bookmarkEnd", value);
                    break;
                }
                case 9: {
                    MoveRangeStartElement value = new MoveRangeStartElement(reader);
                    content = new ColorChoice("moveFromRangeStart", value);
                    break;
                }
                case 10: {
                    RangeEndElement value = new RangeEndElement(reader);
                    content = new ColorChoice("moveFromRangeEnd", value);
                    break;
                }
                case 11: {
                    MoveRangeStartElement value = new MoveRangeStartElement(reader);
                    content = new ColorChoice("moveToRangeStart", value);
                    break;
                }
                case 12: {
                    RangeEndElement value = new RangeEndElement(reader);
                    content = new ColorChoice("moveToRangeEnd", value);
                    break;
                }
                case 13: {
                    RangeEndElement value = new RangeEndElement(reader);
                    content = new ColorChoice("commentRangeStart", value);
                    break;
                }
                case 14: {
                    RangeEndElement value = new RangeEndElement(reader);
                    content = new ColorChoice("commentRangeEnd", value);
                    break;
                }
                case 15: {
                    CustomXmlRangeStartElement value = new CustomXmlRangeStartElement(reader);
                    content = new ColorChoice("customXmlInsRangeStart", value);
                    break;
                }
                case 16: {
                    CustomXmlRangeEndElement value = new CustomXmlRangeEndElement(reader);
                    content = new ColorChoice("customXmlInsRangeEnd", value);
                    break;
                }
                case 17: {
                    CustomXmlRangeStartElement value = new CustomXmlRangeStartElement(reader);
                    content = new ColorChoice("customXmlDelRangeStart", value);
                    break;
                }
                case 18: {
                    CustomXmlRangeEndElement value = new CustomXmlRangeEndElement(reader);
                    content = new ColorChoice("customXmlDelRangeEnd", value);
                    break;
                }
                case 19: {
                    CustomXmlRangeStartElement value = new CustomXmlRangeStartElement(reader);
                    content = new ColorChoice("customXmlMoveFromRangeStart", value);
                    break;
                }
                case 20: {
                    CustomXmlRangeEndElement value = new CustomXmlRangeEndElement(reader);
                    content = new ColorChoice("customXmlMoveFromRangeEnd", value);
                    break;
                }
                case 21: {
                    CustomXmlRangeStartElement value = new CustomXmlRangeStartElement(reader);
                    content = new ColorChoice("customXmlMoveToRangeStart", value);
                    break;
                }
                case 22: {
                    CustomXmlRangeEndElement value = new CustomXmlRangeEndElement(reader);
                    content = new ColorChoice("customXmlMoveToRangeEnd", value);
                    break;
                }
                case 23: {
                    // The four revision names in cases 23 to 26 share ParagraphContentParser, both
                    // here and in writeContent.
                    ParagraphContentParser value = new ParagraphContentParser(reader);
                    content = new ColorChoice("ins", value);
                    break;
                }
                case 24: {
                    ParagraphContentParser value = new ParagraphContentParser(reader);
                    content = new ColorChoice("del", value);
                    break;
                }
                case 25: {
                    ParagraphContentParser value = new ParagraphContentParser(reader);
                    content = new ColorChoice("moveFrom", value);
                    break;
                }
                case 26: {
                    ParagraphContentParser value = new ParagraphContentParser(reader);
                    content = new ColorChoice("moveTo", value);
                    break;
                }
                case 27: {
                    OMathParaElement value = new OMathParaElement(reader);
                    content = new ColorChoice("oMathPara", value);
                    break;
                }
                case 28: {
                    MathElement value = new MathElement(reader);
                    content = new ColorChoice("oMath", value);
                    break;
                }
                case 29: {
                    SimpleFieldElement value = new SimpleFieldElement(reader);
                    content = new ColorChoice("fldSimple", value);
                    break;
                }
                case 30: {
                    HyperlinkElement value = new HyperlinkElement(reader);
                    content = new ColorChoice("hyperlink", value);
                    break;
                }
                case 31: {
                    RelationshipIdData value = new RelationshipIdData(reader);
                    content = new ColorChoice("subDoc", value);
                    break;
                }
                default:
                    // Unrecognised elements are skipped as a whole subtree and not stored, so they
                    // are absent on output. continue bypasses the addItem below, since content is
                    // never set on this path.
                    reader.skip();
                    skipped = true;
                    continue;
            }

            // Reached only for the 32 known names, so every stored entry carries a name from
            // elementNames.
            children.addItem(content);
        }

    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        // Opens the element with the given ns and name, writes every child in stored order, then
        // closes it. The ns argument is not passed on to the children.
        writer.writeStartElement(ns, name, null);
        Iterator<ColorChoice> iter = children.iterator();
        try {
            while (iter.hasNext()) {
                ColorChoice value = iter.next();
                // The stored name picks both the cast and the prefix. For example, an entry named
                // "r" (index 3) is cast to RunElementData and written with prefix w under the name
                // r. An entry whose name is not in the table matches no case and is left out.
                switch (elementNames.indexOf(value.getName())) {
                    case 0: {
                        CustomXmlRun child = (CustomXmlRun) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 1: {
                        SmartTagRunElement child = (SmartTagRunElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 2: {
                        SdtElement child = (SdtElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 3: {
                        RunElementData child = (RunElementData) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 4: {
                        ProofErrElement child = (ProofErrElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 5: {
                        PermStartElement child = (PermStartElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 6: {
                        PermEndElement child = (PermEndElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 7: {
                        BookmarkStartElement child = (BookmarkStartElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 8: {
                        RangeEndElement child = (RangeEndElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 9: {
                        MoveRangeStartElement child = (MoveRangeStartElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 10: {
                        RangeEndElement child = (RangeEndElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 11: {
                        MoveRangeStartElement child = (MoveRangeStartElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 12: {
                        RangeEndElement child = (RangeEndElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 13: {
                        // commentRangeStart is cast to RangeEndElement, matching what
                        // createElement and readContent store under that name. Changing the class
                        // on one side only would cause a ClassCastException here.
                        RangeEndElement child = (RangeEndElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 14: {
                        RangeEndElement child = (RangeEndElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 15: {
                        CustomXmlRangeStartElement child = (CustomXmlRangeStartElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 16: {
                        CustomXmlRangeEndElement child = (CustomXmlRangeEndElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 17: {
                        CustomXmlRangeStartElement child = (CustomXmlRangeStartElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 18: {
                        CustomXmlRangeEndElement child = (CustomXmlRangeEndElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 19: {
                        CustomXmlRangeStartElement child = (CustomXmlRangeStartElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 20: {
                        CustomXmlRangeEndElement child = (CustomXmlRangeEndElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 21: {
                        CustomXmlRangeStartElement child = (CustomXmlRangeStartElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 22: {
                        CustomXmlRangeEndElement child = (CustomXmlRangeEndElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 23: {
                        ParagraphContentParser child = (ParagraphContentParser) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 24: {
                        ParagraphContentParser child = (ParagraphContentParser) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 25: {
                        ParagraphContentParser child = (ParagraphContentParser) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 26: {
                        ParagraphContentParser child = (ParagraphContentParser) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 27: {
                        OMathParaElement child = (OMathParaElement) value.getValue();
                        String childName = value.getName();
                        // oMathPara and oMath are the only entries written with prefix m; every
                        // other entry uses w.
                        child.writeContent("m", writer, childName);
                        break;
                    }
                    case 28: {
                        MathElement child = (MathElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("m", writer, childName);
                        break;
                    }
                    case 29: {
                        SimpleFieldElement child = (SimpleFieldElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 30: {
                        HyperlinkElement child = (HyperlinkElement) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                    case 31: {
                        RelationshipIdData child = (RelationshipIdData) value.getValue();
                        String childName = value.getName();
                        child.writeContent("w", writer, childName);
                        break;
                    }
                }
            }
        } finally {
            // Disposal sits in finally, so it runs even when a child's writeContent throws, and it
            // happens only if the iterator implements IDisposable.
            if (TypeChecker.isInstanceOf(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }
        // The start and end of the element are both written even when there are no children, so
        // the element itself is never dropped.
        writer.writeEndElement();
    }

    /**
     * Abstract delegate type whose only member is getDelegateId. It extends Delegate, while
     * ContentRunDelegate and ContentItemDelegate below extend DelegateBase.
     */
    public static abstract class FactoryDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Same shape as FactoryDelegate: a Delegate subclass declaring only getDelegateId.
     */
    public static abstract class ContentDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /**
     * In this class, children are added only by readContent and createElement, so nothing is built
     * here.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // The anonymous factory captures this instance, so each invoke adds to this object's
        // children list and returns the new wrapper. The id string only labels the delegate.
        childFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return SdtContentRunData.this.createElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtContentRunElementData.AddPContentInternal(System.String)";
            }
        };
    }

    /**
     * DelegateBase subclass with a single abstract getDelegateId.
     */
    public abstract static class ContentRunDelegate extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    /**
     * Same shape as ContentRunDelegate.
     */
    public abstract static class ContentItemDelegate extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
}
