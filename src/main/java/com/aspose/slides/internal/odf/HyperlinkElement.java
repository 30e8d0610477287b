/*
 * Reads and writes a hyperlink element of a word-processing paragraph: six link attributes held as
 * fields, plus an ordered list of typed child content elements. One shared name table maps child
 * element names to indices 0 to 31 and attribute keys to 32 to 37. The same indices drive
 * createChild, the reading loop in readContent and the writer, so the name stored with each child
 * decides which type it is cast to on output. Loading fills the fields from attributes, then
 * builds one typed child per recognised element until the matching end tag. writeContent emits the
 * attributes in a fixed order, followed by the children in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.internal.xml.XmlPartWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class HyperlinkElement extends ElementBase2 {
    /**
     * Position in this table is the contract: indices 0 to 31 are child element names and 32 to 37
     * are attribute keys, each hard-coded in the switches below, so inserting or reordering an
     * entry shifts every case. Several names share one type; for example bookmarkEnd (8),
     * moveFromRangeEnd (10) and commentRangeStart (13) all map to RangeEndElement.
     */
    private static final FormatNameTable elementNames = new FormatNameTable(
            "customXml", "smartTag", "sdt", "r", "proofErr", "permStart",
            "permEnd", "bookmarkStart", "bookmarkEnd", "moveFromRangeStart",
            "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd", "commentRangeStart",
            "commentRangeEnd", "customXmlInsRangeStart", "customXmlInsRangeEnd", "customXmlDelRangeStart",
            "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart",
            "customXmlMoveToRangeEnd", "ins", "del", "moveFrom", "moveTo", "oMathPara", "oMath", "fldSimple",
            "hyperlink", "subDoc", "w_TgtFrame", "w_Tooltip", "w_DocLocation", "w_History", "w_Anchor", "r:id");
    /**
     * Child elements in reading order, each paired with its element name. The name is reused as
     * the tag when writing and selects the cast there, so it must stay one of the table names.
     * Created empty in createChildren.
     */
    private List<NamedValue> children;
    /**
     * Wraps createChild so other code can add an empty child by element name; assigned in
     * initDelegates.
     */
    private NamedValue.CreateNamedValueDelegate childFactory;
    private String target;
    private String docLocation;
    private String tooltip;
    /**
     * Reset to 0 by createChildren and written only when nonzero, so a loaded value of 0 is not
     * emitted again.
     */
    private int history;
    private String anchor;
    private String relId;

    /**
     * Empty element prepared by the inherited initialize; the reader constructor builds one from
     * input instead.
     */
    public HyperlinkElement() {
        initialize();
    }

    /**
     * Builds the element from reader through the inherited load.
     */
    public HyperlinkElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Builds an empty child of the type paired with localName, appends it to children and returns
     * it; for example "r" is index 3 and yields a RunElementData. Any name outside positions 0 to
     * 31, including the attribute keys, throws. children must already exist, which createChildren
     * provides.
     */
    private NamedValue createChild(String localName) {
        NamedValue child;
        switch (elementNames.indexOf(localName)) {
            case 0:
                child = new NamedValue("customXml", new CustomXmlRun());
                break;
            case 1:
                child = new NamedValue("smartTag", new SmartTagRunElement());
                break;
            case 2:
                child = new NamedValue("sdt", new SdtElement());
                break;
            case 3:
                child = new NamedValue("r", new RunElementData());
                break;
            case 4:
                child = new NamedValue("proofErr", new ProofErrElement());
                break;
            case 5:
                child = new NamedValue("permStart", new PermStartElement());
                break;
            case 6:
                child = new NamedValue("permEnd", new PermEndElement());
                break;
            case 7:
                child = new NamedValue("bookmarkStart", new BookmarkStartElement());
                break;
            case 8:
                child = new NamedValue("bookmarkEnd", new RangeEndElement());
                break;
            case 9:
                child = new NamedValue("moveFromRangeStart", new MoveRangeStartElement());
                break;
            case 10:
                child = new NamedValue("moveFromRangeEnd", new RangeEndElement());
                break;
            case 11:
                child = new NamedValue("moveToRangeStart", new MoveRangeStartElement());
                break;
            case 12:
                child = new NamedValue("moveToRangeEnd", new RangeEndElement());
                break;
            case 13:
                child = new NamedValue("commentRangeStart", new RangeEndElement());
                break;
            case 14:
                child = new NamedValue("commentRangeEnd", new RangeEndElement());
                break;
            case 15:
                child = new NamedValue("customXmlInsRangeStart", new CustomXmlRangeStartElement());
                break;
            case 16:
                child = new NamedValue("customXmlInsRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 17:
                child = new NamedValue("customXmlDelRangeStart", new CustomXmlRangeStartElement());
                break;
            case 18:
                child = new NamedValue("customXmlDelRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 19:
                child = new NamedValue("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement());
                break;
            case 20:
                child = new NamedValue("customXmlMoveFromRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 21:
                child = new NamedValue("customXmlMoveToRangeStart", new CustomXmlRangeStartElement());
                break;
            case 22:
                child = new NamedValue("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement());
                break;
            case 23:
                child = new NamedValue("ins", new ParagraphContentParser());
                break;
            case 24:
                child = new NamedValue("del", new ParagraphContentParser());
                break;
            case 25:
                child = new NamedValue("moveFrom", new ParagraphContentParser());
                break;
            case 26:
                child = new NamedValue("moveTo", new ParagraphContentParser());
                break;
            case 27:
                child = new NamedValue("oMathPara", new OMathParaElement());
                break;
            case 28:
                child = new NamedValue("oMath", new MathElement());
                break;
            case 29:
                child = new NamedValue("fldSimple", new SimpleFieldElement());
                break;
            case 30:
                child = new NamedValue("hyperlink", new HyperlinkElement());
                break;
            case 31:
                child = new NamedValue("subDoc", new RelationshipIdData());
                break;
            // Reached by names absent from the table as well as by table entries 32 to 37, which
            // are attribute keys and not child names.
            default:
                throw new Exception(StringOps.concatText("Wrong element: ", localName));
        }

        // The child is appended before it is returned, so a caller filling it afterwards is
        // working on the object already held in the list.
        children.addItem(child);
        return child;
    }

    /**
     * Copies up to six link attributes into fields, visiting each attribute once. An attribute
     * that neither lookup matches is ignored, and a repeated attribute overwrites the earlier
     * value. For example, an attribute matching entry 35 with value "3" sets history to 3.
     */
    private void readAttributes(XmlReader reader) {
        // An attribute whose attrPrefix value is "xmlns" is skipped, so namespace declarations never
        // land in a field.
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix()))
                continue;
            boolean handled = true;
            // The first lookup uses attrLocalName. Only entries 32 to 37 are handled here; any other
            // match, or no match, leaves handled false and triggers the second lookup.
            switch (elementNames.indexOf(reader.attrLocalName())) {
                case 32:
                    target = reader.attrValue();
                    break;
                case 33:
                    tooltip = reader.attrValue();
                    break;
                case 34:
                    docLocation = reader.attrValue();
                    break;
                case 35:
                    // Stored as int, then turned back into text with IntValueConverter.format when
                    // written.
                    history = IntValueConverter.parse(reader.attrValue());
                    break;
                case 36:
                    anchor = reader.attrValue();
                    break;
                case 37:
                    relId = reader.attrValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            // Fall back to the normalized attribute key
            if (!handled)
                switch (elementNames.indexOf(getQualifiedName(reader))) {
                    case 32:
                        target = reader.attrValue();
                        break;
                    case 33:
                        tooltip = reader.attrValue();
                        break;
                    case 34:
                        docLocation = reader.attrValue();
                        break;
                    case 35:
                        history = IntValueConverter.parse(reader.attrValue());
                        break;
                    case 36:
                        anchor = reader.attrValue();
                        break;
                    case 37:
                        relId = reader.attrValue();
                        break;
                }
        }

        // Moves the reader from the last attribute back to the element node, so the isSelfClosing
        // check and the node walk in readContent start from the element itself.
        reader.returnToElement();
    }

    @Override
    protected void createChildren() {
        // history starts at 0, which writeContent treats as absent; children starts empty so
        // createChild and readContent can append.
        history = 0;
        children = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Captured before readAttributes moves the reader across the attributes; the loop below
        // stops at an end tag with this same local name.
        String name = reader.currentLocalName();
        readAttributes(reader);
        // When isSelfClosing is true, the method returns before any child is read and children is left
        // as it was.
        if (reader.isSelfClosing())
            return;

        partloop:
        for (; ; ) {
            // gotChild goes back to false on every pass of the outer loop. After a recognised
            // child or a non-1 node, the next step therefore uses nextNode again rather than hasReachedEnd.
            boolean gotChild = false;
            // After a skipped element the reader already stands on the next node
            while ((gotChild && !reader.hasReachedEnd() || reader.nextNode())
                    && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !StringOps.textEquals(reader.currentLocalName(), name))) {
                // Nodes whose currentNodeType is not 1 are not read as children. Control restarts the
                // outer loop and moves on with nextNode.
                if (reader.currentNodeType() != XmlReaderCore.ELEMENT)
                    continue partloop;
                // Each recognised name constructs its typed child directly from the reader and
                // appends it in reading order. The case numbers and types here must match
                // createChild and writeContent, or a later cast will fail.
                switch (elementNames.indexOf(reader.currentLocalName())) {
                    case 0:
                        children.addItem(new NamedValue("customXml", new CustomXmlRun(reader)));
                        break;
                    case 1:
                        children.addItem(new NamedValue("smartTag", new SmartTagRunElement(reader)));
                        break;
                    case 2:
                        children.addItem(new NamedValue("sdt", new SdtElement(reader)));
                        break;
                    case 3:
                        children.addItem(new NamedValue("r", new RunElementData(reader)));
                        break;
                    case 4:
                        children.addItem(new NamedValue("proofErr", new ProofErrElement(reader)));
                        break;
                    case 5:
                        children.addItem(new NamedValue("permStart", new PermStartElement(reader)));
                        break;
                    case 6:
                        children.addItem(new NamedValue("permEnd", new PermEndElement(reader)));
                        break;
                    case 7:
                        children.addItem(new NamedValue("bookmarkStart", new BookmarkStartElement(reader)));
                        break;
                    case 8:
                        children.addItem(new NamedValue("bookmarkEnd", new RangeEndElement(reader)));
                        break;
                    case 9:
                        children.addItem(new NamedValue("moveFromRangeStart", new MoveRangeStartElement(reader)));
                        break;
                    case 10:
                        children.addItem(new NamedValue("moveFromRangeEnd", new RangeEndElement(reader)));
                        break;
                    case 11:
                        children.addItem(new NamedValue("moveToRangeStart", new MoveRangeStartElement(reader)));
                        break;
                    case 12:
                        children.addItem(new NamedValue("moveToRangeEnd", new RangeEndElement(reader)));
                        break;
                    case 13:
                        children.addItem(new NamedValue("commentRangeStart", new RangeEndElement(reader)));
                        break;
                    case 14:
                        children.addItem(new NamedValue("commentRangeEnd", new RangeEndElement(reader)));
                        break;
                    case 15:
                        children.addItem(new NamedValue("customXmlInsRangeStart", new CustomXmlRangeStartElement(reader)));
                        break;
                    case 16:
                        children.addItem(new NamedValue("customXmlInsRangeEnd", new CustomXmlRangeEndElement(reader)));
                        break;
                    case 17:
                        children.addItem(new NamedValue("customXmlDelRangeStart", new CustomXmlRangeStartElement(reader)));
                        break;
                    case 18:
                        children.addItem(new NamedValue("customXmlDelRangeEnd", new CustomXmlRangeEndElement(reader)));
                        break;
                    case 19:
                        children.addItem(new NamedValue("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement(reader)));
                        break;
                    case 20:
                        children.addItem(new NamedValue("customXmlMoveFromRangeEnd", new CustomXmlRangeEndElement(reader)));
                        break;
                    case 21:
                        children.addItem(new NamedValue("customXmlMoveToRangeStart", new CustomXmlRangeStartElement(reader)));
                        break;
                    case 22:
                        children.addItem(new NamedValue("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement(reader)));
                        break;
                    case 23:
                        children.addItem(new NamedValue("ins", new ParagraphContentParser(reader)));
                        break;
                    case 24:
                        children.addItem(new NamedValue("del", new ParagraphContentParser(reader)));
                        break;
                    case 25:
                        children.addItem(new NamedValue("moveFrom", new ParagraphContentParser(reader)));
                        break;
                    case 26:
                        children.addItem(new NamedValue("moveTo", new ParagraphContentParser(reader)));
                        break;
                    case 27:
                        children.addItem(new NamedValue("oMathPara", new OMathParaElement(reader)));
                        break;
                    case 28:
                        children.addItem(new NamedValue("oMath", new MathElement(reader)));
                        break;
                    case 29:
                        children.addItem(new NamedValue("fldSimple", new SimpleFieldElement(reader)));
                        break;
                    case 30:
                        children.addItem(new NamedValue("hyperlink", new HyperlinkElement(reader)));
                        break;
                    case 31:
                        children.addItem(new NamedValue("subDoc", new RelationshipIdData(reader)));
                        break;
                    // Unknown element names, including the attribute keys at 32 to 37, are passed
                    // to skipSubtree and not kept. Their content is lost on a later write.
                    default:
                        reader.skipSubtree();
                        // Marks that skipSubtree already moved the reader forward. The while
                        // condition then checks hasReachedEnd instead of calling nextNode, and
                        // calls nextNode only when hasReachedEnd is true.
                        gotChild = true;
                        continue;
                }
                // After a recognised child, the outer loop restarts with gotChild false, so the
                // next step calls nextNode.
                continue partloop;
            }

            // The loop ends when nextNode or hasReachedEnd yields false, or on a node with currentNodeType equal to
            // 15 whose name matches the saved name.
            return;
        }
    }

    /**
     * Writes the start tag from prefix and name, then the attributes in a fixed order: tgtFrame,
     * tooltip, docLocation, history, anchor and r:id, each only when set. After that it writes
     * every child and closes the element. The prefix given to the children does not come from the
     * prefix argument.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (target != null)
            writer.writeAttribute("w:tgtFrame", target);
        if (tooltip != null)
            writer.writeAttribute("w:tooltip", tooltip);
        if (docLocation != null)
            writer.writeAttribute("w:docLocation", docLocation);
        // A history of 0 is never written; for example, a history of 2 is written as w:history
        // with the text from IntValueConverter.format(2).
        if (history != 0)
            writer.writeAttribute("w:history", IntValueConverter.format(history));
        if (anchor != null)
            writer.writeAttribute("w:anchor", anchor);
        if (relId != null) {
            // Before r:id is written, an r prefix for the relationships namespace is declared on
            // this element, unless the writer already resolves a prefix for that namespace from an
            // enclosing scope. Without this step, the r prefix in r:id could be left undeclared.
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                writer.writePrefixedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            writer.writeAttribute("r:id", relId);
        }

        // Children are written in list order, with each stored name used as the tag.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue child = (NamedValue) iterator.next();
                String childName;
                // The index comes from the stored name, so the cast matches the type that
                // createChild or readContent paired with that name. A name outside 0 to 31 matches
                // no case, and that child is not written.
                switch (elementNames.indexOf(child.getName())) {
                    case 0:
                        ((CustomXmlRun) child.getValue()).writeContent("w", writer, child.getName());
                        break;
                    case 1:
                        ((SmartTagRunElement) child.getValue()).writeContent("w", writer, child.getName());
                        break;
                    case 2:
                        ((SdtElement) child.getValue()).writeContent("w", writer, child.getName());
                        break;
                    case 3:
                        ((RunElementData) child.getValue()).writeContent("w", writer, child.getName());
                        break;
                    case 4:
                        ((ProofErrElement) child.getValue()).writeContent("w", writer, child.getName());
                        break;
                    case 5:
                        ((PermStartElement) child.getValue()).writeContent("w", writer, child.getName());
                        break;
                    case 6:
                        ((PermEndElement) child.getValue()).writeContent("w", writer, child.getName());
                        break;
                    case 7:
                        ((BookmarkStartElement) child.getValue()).writeContent("w", writer, child.getName());
                        break;
                    case 8:
                        childName = child.getName();
                        ((RangeEndElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 9:
                        childName = child.getName();
                        ((MoveRangeStartElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 10:
                        childName = child.getName();
                        ((RangeEndElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 11:
                        childName = child.getName();
                        ((MoveRangeStartElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 12:
                        childName = child.getName();
                        ((RangeEndElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 13:
                        childName = child.getName();
                        ((RangeEndElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 14:
                        childName = child.getName();
                        ((RangeEndElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 15:
                        childName = child.getName();
                        ((CustomXmlRangeStartElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 16:
                        childName = child.getName();
                        ((CustomXmlRangeEndElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 17:
                        childName = child.getName();
                        ((CustomXmlRangeStartElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 18:
                        childName = child.getName();
                        ((CustomXmlRangeEndElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 19:
                        childName = child.getName();
                        ((CustomXmlRangeStartElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 20:
                        childName = child.getName();
                        ((CustomXmlRangeEndElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 21:
                        childName = child.getName();
                        ((CustomXmlRangeStartElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 22:
                        childName = child.getName();
                        ((CustomXmlRangeEndElement) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 23:
                        childName = child.getName();
                        ((ParagraphContentParser) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 24:
                        childName = child.getName();
                        ((ParagraphContentParser) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 25:
                        childName = child.getName();
                        ((ParagraphContentParser) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 26:
                        childName = child.getName();
                        ((ParagraphContentParser) child.getValue()).writeContent("w", writer, childName);
                        break;
                    case 27:
                        ((OMathParaElement) child.getValue()).writeContent("m", writer, child.getName());
                        break;
                    case 28:
                        ((MathElement) child.getValue()).writeContent("m", writer, child.getName());
                        break;
                    case 29:
                        ((SimpleFieldElement) child.getValue()).writeContent("w", writer, child.getName());
                        break;
                    case 30:
                        ((HyperlinkElement) child.getValue()).writeContent("w", writer, child.getName());
                        break;
                    case 31:
                        ((RelationshipIdData) child.getValue()).writeContent("w", writer, child.getName());
                        break;
                }
            }
        } finally {
            // Runs in finally, so the iterator is disposed even when a child's writeContent
            // throws, but only if it implements IDisposable.
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Closes the element opened at the start, after all children have been written.
        writer.writeEndElement();
    }

    /**
     * Nothing to clear here; history and children get their starting values in createChildren.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // The anonymous factory calls back into this instance, so the children it creates go into
        // this element's own list.
        childFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String elementName) {
                return createChild(elementName);
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this delegate; it does not depend on the
                // instance.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_HyperlinkElementData.AddPContentInternal(System.String)";
            }
        };
    }
}
