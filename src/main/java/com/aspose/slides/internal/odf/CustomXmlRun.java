/*
 * Reads and writes a custom XML run element: two attributes, an optional customXmlPr properties
 * child, and an ordered list of named child values. readContent first takes the attributes through
 * parseAttributes. It then sends each child element, by its index in the shared name table, to a
 * type built straight from the reader. writeContent walks the same table the other way, casting
 * each stored value back to its type and writing it with the "w" or "m" prefix. The children list
 * is created in reset() and shared by readContent, createContent and writeContent, which
 * contentFactory reaches to add empty children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class CustomXmlRun extends ElementBase2
{
    /**
     * One table serves three lookups. Indexes 0 to 32 are child element names used by readContent,
     * createContent and writeContent, and 33 and 34 are matched by parseAttributes. Every switch
     * case depends on these positions, so inserting or reordering an entry shifts each case number
     * after it. For example, "r" is index 4, which is why case 4 builds RunElementData, and
     * "subDoc" is 32, the last child case.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("customXmlPr", "customXml", "smartTag", 
        "sdt", "r", "proofErr", "permStart", "permEnd", "bookmarkStart", "bookmarkEnd", "moveFromRangeStart", 
        "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd", "commentRangeStart", "commentRangeEnd", "customXmlInsRangeStart", 
        "customXmlInsRangeEnd", "customXmlDelRangeStart", "customXmlDelRangeEnd", "customXmlMoveFromRangeStart", 
        "customXmlMoveFromRangeEnd", "customXmlMoveToRangeStart", "customXmlMoveToRangeEnd", 
        "ins", "del", "moveFrom", "moveTo", "oMathPara", "oMath", "fldSimple", "hyperlink", "subDoc", 
        "w_Uri", "w_Element");
    
    /**
     * Built in initDelegates; it forwards a name to createContent so a caller can add an empty
     * child of the matching type without knowing the type.
     */
    private NamedValue.CreateNamedValueDelegate contentFactory;
    /**
     * Value of the attribute matched at table index 33; it is optional and written as w:uri only
     * when not null.
     */
    private String uri;
    /**
     * Set from a customXmlPr child while reading, and a second such child replaces the first. It
     * is not part of children and is written ahead of them when not null.
     */
    private CustomXmlPr customXmlPr;
    /**
     * Value of the attribute matched at table index 34; writeContent treats it as required and
     * writes it as w:element.
     */
    private String element;
    /**
     * Child values in document order, each paired with its element name, which writeContent later
     * uses to pick the cast and prefix. It is assigned only in reset(), so every method that adds
     * to or iterates it depends on reset having run first.
     */
    private List<NamedValue> children;
    /**
     * Built in initDelegates together with setCustomXmlPrHandler; both only report a delegate id
     * and carry no other behaviour in this class.
     */
    private CustomXmlPr.AddHandler addCustomXmlPrHandler;
    private CustomXmlPr.SetHandler setCustomXmlPrHandler;
    
    
    /**
     * For an instance built in code rather than read; it calls initialize() instead of
     * load(reader), and children are then added through contentFactory.
     */
    public CustomXmlRun() 
    {
        initialize();
    }
    
    public CustomXmlRun(XmlReader reader) 
    {
        load(reader);
    }
    
    
    /**
     * Creates an empty child of the type that matches name, appends it to children and returns the
     * pair so the caller can fill it. Only indexes 1 to 32 are accepted. "customXmlPr" at 0, the
     * attribute entries at 33 and 34, and any name with no case throw "Wrong element: " plus the
     * name before anything is added. Names are not checked for repeats, so each call appends a new
     * entry.
     */
    private NamedValue createContent(String name) 
    {
        NamedValue namedValue;
        switch (elementNames.indexOf(name)) 
        { 
            case 1: namedValue = new NamedValue("customXml", new CustomXmlRun()); break;
            case 2: namedValue = new NamedValue("smartTag", new SmartTagRunElement()); break;
            case 3: namedValue = new NamedValue("sdt", new SdtElement()); break;
            case 4: namedValue = new NamedValue("r", new RunElementData()); break;
            case 5: namedValue = new NamedValue("proofErr", new ProofErrElement()); break;
            case 6: namedValue = new NamedValue("permStart", new PermStartElement()); break;
            case 7: namedValue = new NamedValue("permEnd", new PermEndElement()); break;
            case 8: namedValue = new NamedValue("bookmarkStart", new BookmarkStartElement()); break;
            case 9: namedValue = new NamedValue("bookmarkEnd", new RangeEndElement()); break;
            case 10: namedValue = new NamedValue("moveFromRangeStart", new MoveRangeStartElement()); break;
            case 11: namedValue = new NamedValue("moveFromRangeEnd", new RangeEndElement()); break;
            case 12: namedValue = new NamedValue("moveToRangeStart", new MoveRangeStartElement()); break;
            case 13: namedValue = new NamedValue("moveToRangeEnd", new RangeEndElement()); break;
            case 14: namedValue = new NamedValue("commentRangeStart", new RangeEndElement()); break;
            case 15: namedValue = new NamedValue("commentRangeEnd", new RangeEndElement()); break;
            case 16: namedValue = new NamedValue("customXmlInsRangeStart", new CustomXmlRangeStartElement()); break;
            case 17: namedValue = new NamedValue("customXmlInsRangeEnd", new CustomXmlRangeEndElement()); break;
            case 18: namedValue = new NamedValue("customXmlDelRangeStart", new CustomXmlRangeStartElement()); break;
            case 19: namedValue = new NamedValue("customXmlDelRangeEnd", new CustomXmlRangeEndElement()); break;
            case 20: namedValue = new NamedValue("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement()); break;
            case 21: namedValue = new NamedValue("customXmlMoveFromRangeEnd", new CustomXmlRangeEndElement()); break;
            case 22: namedValue = new NamedValue("customXmlMoveToRangeStart", new CustomXmlRangeStartElement()); break;
            case 23: namedValue = new NamedValue("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement()); break;
            case 24: namedValue = new NamedValue("ins", new ParagraphContentParser()); break;
            case 25: namedValue = new NamedValue("del", new ParagraphContentParser()); break;
            case 26: namedValue = new NamedValue("moveFrom", new ParagraphContentParser()); break;
            case 27: namedValue = new NamedValue("moveTo", new ParagraphContentParser()); break;
            case 28: namedValue = new NamedValue("oMathPara", new OMathParaElement()); break;
            case 29: namedValue = new NamedValue("oMath", new MathElement()); break;
            case 30: namedValue = new NamedValue("fldSimple", new SimpleFieldElement()); break;
            case 31: namedValue = new NamedValue("hyperlink", new HyperlinkElement()); break;
            case 32: namedValue = new NamedValue("subDoc", new RelationshipIdData()); break;
            default: 
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringOps.concatText("Wrong element: ", name));
        }
        // Appended at the end, so a created child is written after every entry already in the
        // list.
        children.addItem(namedValue);
        return namedValue;
    }
    
    /**
     * Walks every attribute of the current element and stores the values matched at table indexes
     * 33 and 34; when a match repeats, the last value wins.
     */
    private void parseAttributes(XmlReader reader) 
    {
        while (reader.nextAttribute()) 
        {
            // Attributes whose attrPrefix() is "xmlns" never reach the name lookup.
            if ("xmlns".equals(reader.attrPrefix()))
                continue;
            boolean handled = true;
            switch (elementNames.indexOf(reader.attrLocalName())) 
            {
                case 34: element = reader.attrValue(); break;
                case 33: uri = reader.attrValue(); break;
                default: handled = false; break;
            }
            // Attributes that match by attrLocalName() skip the second lookup. Those matching neither
            // lookup are ignored.
            if (handled) continue;
            // fall back to the resolved attribute name
            switch (elementNames.indexOf(getQualifiedName(reader)))
            {
                case 34: element = reader.attrValue(); break;
                case 33: uri = reader.attrValue(); break;
            }
        }
        // Moves the reader from the last attribute back to the element node, so readContent's
        // isSelfClosing() check and child loop start from the element itself.
        reader.returnToElement();
    }
    
    @Override
    protected void reset() 
    {
        // Starts a fresh, empty child list; customXmlPr, uri and element are not cleared here.
        children = new List<NamedValue>();
    }
    
    @Override
    protected void readContent(XmlReader reader) 
    {
        // Captured before the attribute walk so the loop can recognise this element's own end tag.
        // For example, with startName "customXml" the loop ends at the closing </w:customXml>.
        String startName = reader.currentLocalName();
        parseAttributes(reader);
        // When isSelfClosing() is true after the attributes, no child content is read, and customXmlPr
        // and children stay as they were.
        if (reader.isSelfClosing())
            return;
        // after a skipped element the reader already stands on the next node
        boolean handled = false;
        // After a skipped element, the next node is taken from hasReachedEnd() instead of nextNode(), so the
        // node the skip landed on is not passed over. The loop stops once currentNodeType() returns 15 for
        // a node whose currentLocalName() matches startName.
        while ((handled && !reader.hasReachedEnd() || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), startName)))
        {
            handled = false;
            // Only nodes for which currentNodeType() returns 1 are dispatched. All other nodes are stepped
            // past without effect.
            if (reader.currentNodeType() != XmlReaderCore.ELEMENT)
                continue;
            // Each recognised child is built from the reader at its start tag and appended in
            // document order, so <w:r> (index 4) becomes an entry named "r" holding
            // RunElementData. A child element named "w_Uri" or "w_Element" (33, 34) has no case
            // here and is skipped like any unknown name.
            switch (elementNames.indexOf(reader.currentLocalName())) 
            { 
                // Kept apart from children; only the last customXmlPr child read survives.
                case 0: customXmlPr = new CustomXmlPr(reader); break;
                // A nested custom XML run recurses through the reader constructor, so any depth of
                // nesting is read by this same method.
                case 1: children.addItem(new NamedValue("customXml", new CustomXmlRun(reader))); break;
                case 2: children.addItem(new NamedValue("smartTag", new SmartTagRunElement(reader))); break;
                case 3: children.addItem(new NamedValue("sdt", new SdtElement(reader))); break;
                case 4: children.addItem(new NamedValue("r", new RunElementData(reader))); break;
                case 5: children.addItem(new NamedValue("proofErr", new ProofErrElement(reader))); break;
                case 6: children.addItem(new NamedValue("permStart", new PermStartElement(reader))); break;
                case 7: children.addItem(new NamedValue("permEnd", new PermEndElement(reader))); break;
                case 8: children.addItem(new NamedValue("bookmarkStart", new BookmarkStartElement(reader))); break;
                case 9: children.addItem(new NamedValue("bookmarkEnd", new RangeEndElement(reader))); break;
                case 10: children.addItem(new NamedValue("moveFromRangeStart", new MoveRangeStartElement(reader))); break;
                case 11: children.addItem(new NamedValue("moveFromRangeEnd", new RangeEndElement(reader))); break;
                case 12: children.addItem(new NamedValue("moveToRangeStart", new MoveRangeStartElement(reader))); break;
                case 13: children.addItem(new NamedValue("moveToRangeEnd", new RangeEndElement(reader))); break;
                case 14: children.addItem(new NamedValue("commentRangeStart", new RangeEndElement(reader))); break;
                case 15: children.addItem(new NamedValue("commentRangeEnd", new RangeEndElement(reader))); break;
                case 16: children.addItem(new NamedValue("customXmlInsRangeStart", new CustomXmlRangeStartElement(reader))); break;
                case 17: children.addItem(new NamedValue("customXmlInsRangeEnd", new CustomXmlRangeEndElement(reader))); break;
                case 18: children.addItem(new NamedValue("customXmlDelRangeStart", new CustomXmlRangeStartElement(reader))); break;
                case 19: children.addItem(new NamedValue("customXmlDelRangeEnd", new CustomXmlRangeEndElement(reader))); break;
                case 20: children.addItem(new NamedValue("customXmlMoveFromRangeStart", new CustomXmlRangeStartElement(reader))); break;
                case 21: children.addItem(new NamedValue("customXmlMoveFromRangeEnd", new CustomXmlRangeEndElement(reader))); break;
                case 22: children.addItem(new NamedValue("customXmlMoveToRangeStart", new CustomXmlRangeStartElement(reader))); break;
                case 23: children.addItem(new NamedValue("customXmlMoveToRangeEnd", new CustomXmlRangeEndElement(reader))); break;
                // All four revision containers (ins, del, moveFrom, moveTo) share
                // ParagraphContentParser and differ only by the name stored with them, which is
                // what writeContent later writes back.
                case 24: children.addItem(new NamedValue("ins", new ParagraphContentParser(reader))); break;
                case 25: children.addItem(new NamedValue("del", new ParagraphContentParser(reader))); break;
                case 26: children.addItem(new NamedValue("moveFrom", new ParagraphContentParser(reader))); break;
                case 27: children.addItem(new NamedValue("moveTo", new ParagraphContentParser(reader))); break;
                // Math content is read here with the other children but written with the "m"
                // prefix in writeContent.
                case 28: children.addItem(new NamedValue("oMathPara", new OMathParaElement(reader))); break;
                case 29: children.addItem(new NamedValue("oMath", new MathElement(reader))); break;
                case 30: children.addItem(new NamedValue("fldSimple", new SimpleFieldElement(reader))); break;
                case 31: children.addItem(new NamedValue("hyperlink", new HyperlinkElement(reader))); break;
                case 32: children.addItem(new NamedValue("subDoc", new RelationshipIdData(reader))); break;
                // Unrecognised child elements are skipped with skipSubtree() rather than rejected.
                // Setting handled tells the loop condition not to advance again.
                default:
                    // The whole subtree goes. For example, an unknown <w:foo> that wraps a <w:r>
                    // drops the inner run too, and it never reaches children.
                    reader.skipSubtree();
                    handled = true;
                    break;
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) 
    {
        // Output order is start tag with the caller's prefix and name, attributes, customXmlPr,
        // children in list order, then the end tag. Attributes have to come before any child
        // element to land on this start tag.
        writer.writeStartElement(prefix, name, null);
        if (uri != null) 
            writer.writeAttribute("w:uri", uri);
        // element is required. Unlike uri, its write has no null check, and the assertion reports
        // when it was never set.
        Debug.assertTrue(element != null, "Required property \"W_Element\" is uninitialized.");
        writer.writeAttribute("w:element", element);
        // Written ahead of every child, wherever customXmlPr appeared among the children in the
        // input.
        if (customXmlPr != null)
            customXmlPr.writeContent("w", writer, "customXmlPr");
        // Walks the entries in the order they were read or created, so the output keeps document
        // order.
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue entry = (NamedValue) iterator.next();
                String name2;
                ElementBase2 content;
                // The stored name picks both the cast and the prefix: indexes 28 and 29
                // (oMathPara, oMath) use "m", and every other case uses "w". Case order here
                // differs from table order, but each case depends only on its index. An entry
                // whose name maps to no case, such as "customXmlPr", is passed over with no
                // output. The cast must match the type stored for that name by readContent or
                // createContent, or a ClassCastException is thrown.
                switch (elementNames.indexOf(entry.getName())) 
                {
                    case 28:
                        content = ((OMathParaElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("m", writer, name2);
                        break;
                    case 6:
                        content = ((PermStartElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 26:
                        content = ((ParagraphContentParser) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 16:
                        content = ((CustomXmlRangeStartElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 18:
                        content = ((CustomXmlRangeStartElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 25:
                        content = ((ParagraphContentParser) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 32:
                        content = ((RelationshipIdData) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 7:
                        content = ((PermEndElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 22:
                        content = ((CustomXmlRangeStartElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 17:
                        content = ((CustomXmlRangeEndElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 20:
                        content = ((CustomXmlRangeStartElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 12:
                        content = ((MoveRangeStartElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 2:
                        content = ((SmartTagRunElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 14:
                        content = ((RangeEndElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 10:
                        content = ((MoveRangeStartElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 3:
                        content = ((SdtElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 27:
                        content = ((ParagraphContentParser) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 19:
                        content = ((CustomXmlRangeEndElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 11:
                        content = ((RangeEndElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 29:
                        content = ((MathElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("m", writer, name2);
                        break;
                    case 5:
                        content = ((ProofErrElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    // A nested run calls this same method, so its whole subtree is written
                    // recursively.
                    case 1:
                        content = ((CustomXmlRun) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 30:
                        content = ((SimpleFieldElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 4:
                        content = ((RunElementData) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 13:
                        content = ((RangeEndElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 8:
                        content = ((BookmarkStartElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 24:
                        content = ((ParagraphContentParser) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 9:
                        content = ((RangeEndElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 31:
                        content = ((HyperlinkElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 23:
                        content = ((CustomXmlRangeEndElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 21:
                        content = ((CustomXmlRangeEndElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                    case 15:
                        content = ((RangeEndElement) entry.getValue());
                        name2 = entry.getName();
                        content.writeContent("w", writer, name2);
                        break;
                }
            }
        }
        finally
        {
            // Runs even when a child write throws, so an iterator that is also IDisposable is
            // still disposed.
            if (Operators.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Closes the element opened at the start, under the caller's prefix and name.
        writer.writeEndElement();
    }
    
    @Override
    protected void createChildren()
    {
    }
    
    @Override
    protected void initDelegates() 
    {
        addCustomXmlPrHandler = new CustomXmlPr.AddHandler() 
        {
            @Override
            public String getDelegateId() 
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlRunElementData.AddCustomXmlPrInternal()";
            }
        };

        setCustomXmlPrHandler = new CustomXmlPr.SetHandler() 
        {
            @Override
            public String getDelegateId() 
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlRunElementData.SetCustomXmlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlPrElementData)";
            }
        };

        contentFactory = new NamedValue.CreateNamedValueDelegate() 
        {
            @Override
            public NamedValue invoke(String name) 
            {
                // The qualified this reaches the enclosing instance, so the new child lands in
                // that instance's children list.
                return CustomXmlRun.this.createContent(name);
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlRunElementData.AddPContentInternal(System.String)";
            }
        };
    }
}
