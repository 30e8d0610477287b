/*
 * Reads and writes one text run element: its rsid attributes, an optional rPr child and an ordered
 * list of content children such as t, br, tab, fldChar or drawing. The static elementNames table
 * is shared by every step. Its indices are the case labels in readRsidAttributes (33 to 35),
 * readContent, createInnerContent and writeContent, so reordering the table breaks all four.
 * readContent wraps each recognised child in a NamedValue that holds the element name and its
 * parsed object, and appends it to innerContents; writeContent replays that list in order.
 * createInnerContent, reached through innerContentFactory, appends empty children the same way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RunElementData extends ElementBase2
{
    public RunElementData()
    {
        initialize();
    }

    public RunElementData(XmlReader reader)
    {
        load(reader);
    }

    // w:rsidR
    // w:rsidRPr
    // w:rsidDel
    private int rsidRPr;
    /**
     * rsidRPr, rsidR and rsidDel use 0 to mean absent: reset sets them to 0 and writeContent omits
     * any attribute whose field is 0, so a value of 0 that was read is not written back.
     */
    private int rsidR;
    private int rsidDel;

    /**
     * Null unless an rPr child was read. A second rPr child replaces the first, and writeContent
     * writes it before all inner content.
     */
    private RunPropertiesElementData runProperties;
    /**
     * Keeps the content children in document order. Each NamedValue name is the unprefixed element
     * name, such as "t", and writeContent looks it up in elementNames to choose the cast, so the
     * name and the stored object type must agree (for example "t" with FldDataElement). The list
     * is created by reset, so it must exist before readContent or createInnerContent add to it.
     */
    private List<NamedValue> innerContents;

    // region innerContent
    private RunPropertiesElementData.AddRPrDelegate addRPrDelegate;
    private RunPropertiesElementData.SetRPrDelegate setRPrDelegate;
    /**
     * Set in initDelegates; invoking it calls createInnerContent on this instance.
     */
    private NamedValue.CreateNamedValueDelegate innerContentFactory;

    /**
     * Maps an element name to a new empty object of the type readContent would parse for it, wraps
     * it in a NamedValue under that name and appends it. Example: "tab" has index 22 and yields a
     * StringElementData named "tab". Names without a case throw, including "rPr" at index 0 and
     * the rsid names at 33 to 35.
     */
    private NamedValue createInnerContent(String name)
    {
        NamedValue inner;
        // cases are indices into elementNames
        switch (elementNames.indexOf(name))
        {
            // Each case builds the same type that readContent parses for that index, so a created
            // item goes through the same writeContent case as a read one.
            case 2:
                inner = new NamedValue("t", new FldDataElement());
                break;
            case 3:
                inner = new NamedValue("delText", new FldDataElement());
                break;
            case 21:
                inner = new NamedValue("cr", new StringElementData());
                break;
            case 1:
                inner = new NamedValue("br", new BreakData());
                break;
            case 22:
                inner = new NamedValue("tab", new StringElementData());
                break;
            case 19:
                inner = new NamedValue("sym", new SymElement());
                break;
            case 27:
                inner = new NamedValue("footnoteReference", new FootnoteReferenceData());
                break;
            case 28:
                inner = new NamedValue("endnoteReference", new FootnoteReferenceData());
                break;
            case 29:
                inner = new NamedValue("commentReference", new CustomXmlRangeEndElement());
                break;
            case 4:
                inner = new NamedValue("instrText", new FldDataElement());
                break;
            case 5:
                inner = new NamedValue("delInstrText", new FldDataElement());
                break;
            case 25:
                inner = new NamedValue("fldChar", new FieldCharData());
                break;
            case 23:
                inner = new NamedValue("object", new ObjectData());
                break;
            case 24:
                inner = new NamedValue("pict", new PictData());
                break;
            case 26:
                inner = new NamedValue("ruby", new RubyElement());
                break;
            case 14:
                inner = new NamedValue("annotationRef", new StringElementData());
                break;
            case 15:
                inner = new NamedValue("footnoteRef", new StringElementData());
                break;
            case 16:
                inner = new NamedValue("endnoteRef", new StringElementData());
                break;
            case 17:
                inner = new NamedValue("separator", new StringElementData());
                break;
            case 18:
                inner = new NamedValue("continuationSeparator", new StringElementData());
                break;
            case 20:
                inner = new NamedValue("pgNum", new StringElementData());
                break;
            case 8:
                inner = new NamedValue("dayShort", new StringElementData());
                break;
            case 9:
                inner = new NamedValue("monthShort", new StringElementData());
                break;
            case 10:
                inner = new NamedValue("yearShort", new StringElementData());
                break;
            case 11:
                inner = new NamedValue("dayLong", new StringElementData());
                break;
            case 12:
                inner = new NamedValue("monthLong", new StringElementData());
                break;
            case 13:
                inner = new NamedValue("yearLong", new StringElementData());
                break;
            case 30:
                inner = new NamedValue("drawing", new DrawingElementData());
                break;
            case 31:
                inner = new NamedValue("ptab", new PtabData());
                break;
            case 32:
                inner = new NamedValue("lastRenderedPageBreak", new StringElementData());
                break;
            case 6:
                inner = new NamedValue("noBreakHyphen", new StringElementData());
                break;
            case 7:
                inner = new NamedValue("softHyphen", new StringElementData());
                break;
            default:
                // Any name outside the handled indices ends here, before the list is changed, so a
                // failed call adds nothing.
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        // Appending places the new item after the existing content, so it is written last.
        innerContents.addItem(inner);
        // Returning the item lets the caller fill in the empty object it holds.
        return inner;
    }
    // endregion

    private static final FormatNameTable elementNames = new FormatNameTable
    (
        "rPr",
        "br",
        "t",
        "delText",
        "instrText",
        "delInstrText",
        "noBreakHyphen",
        "softHyphen",
        "dayShort",
        "monthShort",
        "yearShort",
        "dayLong",
        "monthLong",
        "yearLong",
        "annotationRef",
        "footnoteRef",
        "endnoteRef",
        "separator",
        "continuationSeparator",
        "sym",
        "pgNum",
        "cr",
        "tab",
        "object",
        "pict",
        "fldChar",
        "ruby",
        "footnoteReference",
        "endnoteReference",
        "commentReference",
        "drawing",
        "ptab",
        "lastRenderedPageBreak",
        "w_RsidRPr",
        "w_RsidDel",
        "w_RsidR"
    );

    /**
     * Reads the three rsid fields from the attributes. Each name is matched against table entries
     * 33 to 35, first by local name and, if that misses, by the name getQualifiedName builds.
     * Namespace declarations are passed over, other attributes are ignored, and values go through
     * IntegerParser.parse.
     */
    private void readRsidAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations, not rsid values, so
            // they are never parsed as integers.
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            String attrName = xmlReader.getLocalName();
            boolean found = true;
            // Example: a local name equal to "w_RsidR" gives index 35 and sets rsidR; an unmatched
            // name sets found to false and falls through to the qualified-name lookup.
            switch (elementNames.indexOf(attrName))
            {
                case 33:
                    this.rsidRPr = IntegerParser.parse(xmlReader.getValue());
                    break;
                case 34:
                    this.rsidDel = IntegerParser.parse(xmlReader.getValue());
                    break;
                case 35:
                    this.rsidR = IntegerParser.parse(xmlReader.getValue());
                    break;
                default:
                    found = false;
                    break;
            }

            // The fallback repeats the same three assignments with the qualified name, so an
            // attribute matches whichever form the table entry uses.
            if (!found)
            {
                switch (elementNames.indexOf(getQualifiedName(xmlReader)))
                {
                    case 33:
                        this.rsidRPr = IntegerParser.parse(xmlReader.getValue());
                        break;
                    case 34:
                        this.rsidDel = IntegerParser.parse(xmlReader.getValue());
                        break;
                    case 35:
                        this.rsidR = IntegerParser.parse(xmlReader.getValue());
                        break;
                }
            }
        }

        // Moves the reader back from the attributes to the element, so that isEmptyElement in
        // readContent tests the element.
        xmlReader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // Zero is the absent value that writeContent tests for.
        this.rsidRPr = 0;
        this.rsidDel = 0;
        this.rsidR = 0;
        // A fresh list discards any content from an earlier load.
        this.innerContents = new List<NamedValue>();
    }

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        // The name is kept so that only this element's own end tag ends the loop; other end tags
        // fall through to the non-element check and are passed over.
        String sName = xmlReader.getName();

        readRsidAttributes(xmlReader);

        // A self-closing run has no children and no end tag, so reading on would consume its
        // siblings.
        if (xmlReader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // Each pass handles one node, and the loop ends on this element's end tag or when read
        // reports no more input.
        for (;;)
        {
            boolean canRead;
            // After a skip the reader already sits on the next node, which is reused unless
            // isEndOfElement is true. The recognised cases leave skipped false, so the loop reads
            // forward after each parsed child.
            if (skipped && !xmlReader.isEndOfElement())
                canRead = true;
            else
                canRead = xmlReader.read();
            // Cleared at once so that only the pass right after a skip reuses the current node.
            skipped = false;

            // node type 15 is an end element, 1 an element
            if (!canRead || (xmlReader.getNodeType() == 15 &&
                StringUtil.equals(xmlReader.getName(), sName)))
            {
                break;
            }

            // Text, whitespace and other non-element nodes directly inside the run are passed
            // over, so bare text outside a child element is not kept.
            if (xmlReader.getNodeType() != 1)
            {
                continue;
            }

            // Children are matched by getName, whereas the attributes try the local name first.
            String attrName = xmlReader.getName();
            switch (elementNames.indexOf(attrName))
            {
                case 0:
                    this.runProperties = new RunPropertiesElementData(xmlReader);
                    break;
                case 2:
                    // Each recognised child is parsed by its type's reader constructor and stored
                    // under a fixed unprefixed name, whatever prefix it carried in the source.
                    this.innerContents.addItem(new NamedValue("t", new FldDataElement(xmlReader)));
                    break;
                case 3:
                    this.innerContents.addItem(new NamedValue("delText", new FldDataElement(xmlReader)));
                    break;
                case 21:
                    this.innerContents.addItem(new NamedValue("cr", new StringElementData(xmlReader)));
                    break;
                case 1:
                    this.innerContents.addItem(new NamedValue("br", new BreakData(xmlReader)));
                    break;
                case 22:
                    this.innerContents.addItem(new NamedValue("tab", new StringElementData(xmlReader)));
                    break;
                case 19:
                    this.innerContents.addItem(new NamedValue("sym", new SymElement(xmlReader)));
                    break;
                case 27:
                    this.innerContents.addItem
                        (new NamedValue("footnoteReference", new FootnoteReferenceData(xmlReader)));
                    break;
                case 28:
                    this.innerContents.addItem(new NamedValue("endnoteReference", new FootnoteReferenceData(xmlReader)));
                    break;
                case 29:
                    this.innerContents.addItem
                        (new NamedValue("commentReference", new CustomXmlRangeEndElement(xmlReader)));
                    break;
                case 4:
                    this.innerContents.addItem(new NamedValue("instrText", new FldDataElement(xmlReader)));
                    break;
                case 5:
                    this.innerContents.addItem(new NamedValue("delInstrText", new FldDataElement(xmlReader)));
                    break;
                case 25:
                    this.innerContents.addItem(new NamedValue("fldChar", new FieldCharData(xmlReader)));
                    break;
                case 23:
                    this.innerContents.addItem(new NamedValue("object", new ObjectData(xmlReader)));
                    break;
                case 24:
                    this.innerContents.addItem(new NamedValue("pict", new PictData(xmlReader)));
                    break;
                case 26:
                    this.innerContents.addItem(new NamedValue("ruby", new RubyElement(xmlReader)));
                    break;
                case 14:
                    this.innerContents.addItem(new NamedValue("annotationRef", new StringElementData(xmlReader)));
                    break;
                case 15:
                    this.innerContents.addItem(new NamedValue("footnoteRef", new StringElementData(xmlReader)));
                    break;
                case 16:
                    this.innerContents.addItem(new NamedValue("endnoteRef", new StringElementData(xmlReader)));
                    break;
                case 17:
                    this.innerContents.addItem(new NamedValue("separator", new StringElementData(xmlReader)));
                    break;
                case 18:
                    this.innerContents.addItem
                        (new NamedValue("continuationSeparator", new StringElementData(xmlReader)));
                    break;
                case 20:
                    this.innerContents.addItem(new NamedValue("pgNum", new StringElementData(xmlReader)));
                    break;
                case 8:
                    this.innerContents.addItem(new NamedValue("dayShort", new StringElementData(xmlReader)));
                    break;
                case 9:
                    this.innerContents.addItem(new NamedValue("monthShort", new StringElementData(xmlReader)));
                    break;
                case 10:
                    this.innerContents.addItem(new NamedValue("yearShort", new StringElementData(xmlReader)));
                    break;
                case 11:
                    this.innerContents.addItem(new NamedValue("dayLong", new StringElementData(xmlReader)));
                    break;
                case 12:
                    this.innerContents.addItem(new NamedValue("monthLong", new StringElementData(xmlReader)));
                    break;
                case 13:
                    this.innerContents.addItem(new NamedValue("yearLong", new StringElementData(xmlReader)));
                    break;
                case 30:
                    this.innerContents.addItem(new NamedValue("drawing", new DrawingElementData(xmlReader)));
                    break;
                case 31:
                    this.innerContents.addItem(new NamedValue("ptab", new PtabData(xmlReader)));
                    break;
                case 32:
                    this.innerContents.addItem
                        (new NamedValue("lastRenderedPageBreak", new StringElementData(xmlReader)));
                    break;
                case 6:
                    this.innerContents.addItem(new NamedValue("noBreakHyphen", new StringElementData(xmlReader)));
                    break;
                case 7:
                    this.innerContents.addItem(new NamedValue("softHyphen", new StringElementData(xmlReader)));
                    break;
                // Unrecognised children are skipped whole and dropped, so writeContent does not
                // reproduce them; this includes any element whose name matches an rsid entry.
                default:
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Output order is the start tag, the rsid attributes in the order rsidRPr, rsidDel, rsidR,
     * then rPr, then the inner content in list order and the end tag. Child elements always use
     * prefix w, whatever prefix argument was passed.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Example: an rsidR of 0 writes nothing, while an rsidR of 255 writes w:rsidR="255"
        // through XmlConvert.toString.
        if (this.rsidRPr != 0)
            writer.writeAttribute("w:rsidRPr", XmlConvert.toString(this.rsidRPr));
        if (this.rsidDel != 0)
            writer.writeAttribute("w:rsidDel", XmlConvert.toString(this.rsidDel));
        if (this.rsidR != 0)
            writer.writeAttribute("w:rsidR", XmlConvert.toString(this.rsidR));

        // Written under the fixed name rPr, before any inner content.
        if (this.runProperties != null)
            this.runProperties.writeContent("w", writer, "rPr");

        // Walked through a plain Iterator so that the finally block can dispose it.
        Iterator iterator = this.innerContents.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue namedValue = (NamedValue)iterator.next();
                // The cast must match the object stored for that name, or a ClassCastException is
                // thrown. A name with no case here, such as "rPr", writes nothing.
                switch (elementNames.indexOf(namedValue.getName()))
                {
                    case 2:
                        ((FldDataElement)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 3:
                        ((FldDataElement)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 21:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 1:
                        ((BreakData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 22:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 19:
                        ((SymElement)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 27:
                        ((FootnoteReferenceData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 28:
                        ((FootnoteReferenceData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 29:
                        ((CustomXmlRangeEndElement)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 4:
                        ((FldDataElement)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 5:
                        ((FldDataElement)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 25:
                        ((FieldCharData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 23:
                        ((ObjectData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 24:
                        ((PictData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 26:
                        ((RubyElement)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 14:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 15:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 16:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 17:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 18:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 20:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 8:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 9:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 10:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 11:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 12:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 13:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 30:
                        ((DrawingElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 31:
                        ((PtabData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 32:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 6:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                    case 7:
                        ((StringElementData)namedValue.getValue()).writeContent("w", writer, namedValue.getName());
                        break;
                }
            }
        }
        finally
        {
            // Placed in finally so that an iterator that is IDisposable is released even when a
            // child's writeContent throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        // Closes the run after all children, so an empty list still yields a start and end tag
        // pair.
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Builds the delegate objects; of the three, only innerContentFactory does work beyond naming
     * itself.
     */
    @Override
    protected void initDelegates()
    {
        // These two delegates only supply a fixed identifier through getDelegateId.
        this.addRPrDelegate = new RunPropertiesElementData.AddRPrDelegate() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RElementData.AddRPrInternal()"; }
        };

        this.setRPrDelegate = new RunPropertiesElementData.SetRPrDelegate() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrElementData)"; }
        };

        // invoke forwards to createInnerContent of the enclosing run, so the items it creates land
        // in this instance's list.
        this.innerContentFactory = new NamedValue.CreateNamedValueDelegate()
        { @Override public NamedValue invoke(String param0) {
            return RunElementData.this.createInnerContent(param0); }

        @Override public String getDelegateId() { return
            "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RElementData.AddRunInnerContentInternal(System.String)";
        } };
    }
}
