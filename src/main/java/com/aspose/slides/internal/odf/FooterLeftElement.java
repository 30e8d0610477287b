/*
 * Reads and writes an XML element that holds text declaration blocks, an ordered run of text
 * content blocks, left, center and right region blocks, and one boolean style:display attribute.
 * readContent first reads the attribute through readAttributes. It then walks the child elements
 * until the matching end tag. Declaration and region children go into single fields, and text
 * content children go into the ordered contentElements list as name/object pairs. writeContent
 * emits them in a fixed order: declarations, then the list in stored order, then the regions. The
 * one static name table drives both directions, so its indices, the switch cases and
 * createContentElement must stay in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

/**
 * Each instance holds one parsed element; a declaration or region child that appears twice keeps
 * only the last one in its field, while content children all accumulate in the list.
 */
public class FooterLeftElement extends ElementBase
{
    // Index 25 ("style:display") is an attribute name, the others are child element names.
    private static final FormatNameTable elementNames = new FormatNameTable("tracked-changes",
    "variable-decls",
    "sequence-decls",
    "user-field-decls",
    "dde-connection-decls",
    "alphabetical-index-auto-mark-file",
    "h",
    "p",
    "list",
    "table",
    "section",
    "table-of-content",
    "illustration-index",
    "table-index",
    "object-index",
    "user-index",
    "alphabetical-index",
    "bibliography",
    "index-title",
    "change",
    "change-start",
    "change-end",
    "region-left",
    "region-center",
    "region-right",
    "style:display");

    /**
     * Node type numbers compared below follow XmlNodeType numbering: 1 is a start element and 15
     * an end element.
     */
    @Override
    protected void readContent(XmlReader reader)
    {
        // Set after an unknown child was skipped: the reader already stands on the next node.
        boolean empty = false;
        // The name is captured before readAttributes moves the reader onto attributes, because the
        // loop below stops on the end tag carrying this same local name.
        String elName = reader.getLocalName();

        // After this call the reader is back on the element node, so isEmptyElement answers for
        // the element rather than for its last attribute.
        this.readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would start
        // consuming nodes that follow it.
        if (reader.isEmptyElement())
            return;

        // The outer loop runs a single pass: the inner loop either breaks at the end tag or runs
        // out of input, and both reach the return below.
        for(;;)
        {
            // When empty is set, the node after a skipped child is examined without calling
            // read(), which would step past it; once at end of input the condition falls back to
            // read(), which returns false and ends the loop.
            while (empty && !reader.isEOF() || reader.read())
            {
                if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elName))
                    break;

                // Cleared before dispatch so the next turn calls read() again unless this child is
                // also skipped.
                empty = false;

                // Only start elements are dispatched; text, whitespace and comments between
                // children are passed over.
                if (reader.getNodeType() == 1)
                {
                    // Indices 0 to 5 fill single declaration fields, 6 to 21 append to
                    // contentElements, and 22 to 24 fill region fields; any other name goes to
                    // default. For example a child "table" gives index 9 and a TableElement entry
                    // named "table".
                    switch (elementNames.indexOf(reader.getLocalName()))
                    {
                    // Each child constructor is handed the reader to parse that child's subtree;
                    // the assignment replaces any earlier child of the same kind.
                    case 0: this.trackedChanges = new TrackedChangesElement(reader); break;
                    case 1: this.variableDecls = new VariableDeclsElement(reader); break;
                    case 2: this.sequenceDecls = new SequenceDeclsElement(reader); break;
                    case 3: this.userFieldDecls = new UserFieldDeclsElement(reader); break;
                    case 4: this.ddeConnectionDecls = new DdeConnectionDeclsElement(reader); break;
                    case 5: this.alphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement(reader); break;
                    // Entries keep document order, and the stored name is what writeContent later
                    // switches on to cast the value back.
                    case 6: this.contentElements.addItem(new NamedValue("h", new OdfTextParser(reader))); break;
                    case 7: this.contentElements.addItem(new NamedValue("p", new OdfTextElementParser(reader))); break;
                    case 8: this.contentElements.addItem(new NamedValue("list", new ListElement(reader))); break;
                    case 9: this.contentElements.addItem(new NamedValue("table", new TableElement(reader))); break;
                    case 10: this.contentElements.addItem(new NamedValue("section", new OdfSection(reader))); break;
                    case 11: this.contentElements.addItem(new NamedValue("table-of-content", new TableOfContentElement(reader))); break;
                    case 12: this.contentElements.addItem(new NamedValue("illustration-index", new IllustrationIndexElement(reader))); break;
                    case 13: this.contentElements.addItem(new NamedValue("table-index", new TableIndexElement(reader))); break;
                    case 14: this.contentElements.addItem(new NamedValue("object-index", new ObjectIndexElement(reader))); break;
                    case 15: this.contentElements.addItem(new NamedValue("user-index", new UserIndex(reader))); break;
                    case 16: this.contentElements.addItem(new NamedValue("alphabetical-index", new AlphabeticalIndexElement(reader))); break;
                    // The "bibliography" entry holds a SectionElement, so writeContent casts it to
                    // that same type.
                    case 17: this.contentElements.addItem(new NamedValue("bibliography", new SectionElement(reader))); break;
                    case 18: this.contentElements.addItem(new NamedValue("index-title", new IndexTitleElement(reader))); break;
                    // The three change markers share ChangeIdentifier; only the stored name tells
                    // them apart when written.
                    case 19: this.contentElements.addItem(new NamedValue("change", new ChangeIdentifier(reader))); break;
                    case 20: this.contentElements.addItem(new NamedValue("change-start", new ChangeIdentifier(reader))); break;
                    case 21: this.contentElements.addItem(new NamedValue("change-end", new ChangeIdentifier(reader))); break;
                    // The three regions share one type and differ only in which field receives
                    // them.
                    case 22: this.regionLeft = new RegionContentElement(reader); break;
                    case 23: this.regionCenter = new RegionContentElement(reader); break;
                    case 24: this.regionRight = new RegionContentElement(reader); break;
                    default:
                        // skip() leaves the reader on the node after the unknown child's subtree,
                        // which is why the flag is set so the loop does not read past that node.
                        reader.skip();
                        empty = true;
                        break;
                    }
                }
            }

            return;
        }
    }

    /**
     * Only an attribute matching table index 25 is kept, parsed with XmlConvert.toBoolean; every
     * other attribute is stepped over and dropped.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are never treated as data attributes.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean matched = true;
            // The name as written, for example "style:display", is tried first; getQualifiedName
            // is consulted only on a miss.
            if (elementNames.indexOf(reader.getName()) != 25)
                matched = false;
            else
                this.display = XmlConvert.toBoolean(reader.getValue());

            // Fall back to the qualified name when the raw name did not match.
            if (!matched && elementNames.indexOf(getQualifiedName(reader)) == 25)
                this.display = XmlConvert.toBoolean(reader.getValue());
        }

        // Returning to the element node is required so the isEmptyElement and read calls in
        // readContent act on the element, not on the last attribute.
        reader.moveToElement();
    }

    /**
     * Builds an instance without parsing, through initialize.
     */
    public FooterLeftElement()
    {
        initialize();
    }

    /**
     * Builds an instance from the element the reader stands on, through load.
     */
    public FooterLeftElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Factory for empty content children: it maps a qualified name to a fresh child object,
     * appends the pair to contentElements and returns it so the caller can fill it. Only names at
     * indices 6 to 21 are accepted; for example "list" gives index 8 and an empty ListElement,
     * while "region-left" or any declaration name throws.
     */
    private NamedValue createContentElement(String qName)
    {
        NamedValue n = null;
        switch (elementNames.indexOf(qName))
        {
        case 6:
            n = new NamedValue("h", new OdfTextParser());
            break;
        case 7:
            n = new NamedValue("p", new OdfTextElementParser());
            break;
        case 8:
            n = new NamedValue("list", new ListElement());
            break;
        case 9:
            n = new NamedValue("table", new TableElement());
            break;
        case 10:
            n = new NamedValue("section", new OdfSection());
            break;
        case 11:
            n = new NamedValue("table-of-content", new TableOfContentElement());
            break;
        case 12:
            n = new NamedValue("illustration-index", new IllustrationIndexElement());
            break;
        case 13:
            n = new NamedValue("table-index", new TableIndexElement());
            break;
        case 14:
            n = new NamedValue("object-index", new ObjectIndexElement());
            break;
        case 15:
            n = new NamedValue("user-index", new UserIndex());
            break;
        case 16:
            n = new NamedValue("alphabetical-index", new AlphabeticalIndexElement());
            break;
        case 17:
            n = new NamedValue("bibliography", new SectionElement());
            break;
        case 18:
            n = new NamedValue("index-title", new IndexTitleElement());
            break;
        case 19:
            n = new NamedValue("change", new ChangeIdentifier());
            break;
        case 20:
            n = new NamedValue("change-start", new ChangeIdentifier());
            break;
        case 21:
            n = new NamedValue("change-end", new ChangeIdentifier());
            break;
        default:
            // The message carries the rejected name; nothing has been appended when this throws.
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", qName));
        }

        // Because the entry is appended here, every created entry is also written by writeContent,
        // in creation order.
        this.contentElements.addItem(n);

        return n;
    }

    /**
     * prefix and localNmae name this element itself; the children use fixed prefixes: "table" for
     * tables, "style" for regions, and "text" for all others.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localNmae)
    {
        writer.writeStartElement(prefix, localNmae, null);

        // The attribute is written only when display is false, so the expression here always
        // produces "false"; a true value leaves the attribute out.
        if (!this.display)
            writer.writeAttributeString("style:display", this.display ? "true" : "false");

        // Declaration blocks come out in this fixed order regardless of the order in which they
        // were read.
        if (this.trackedChanges != null)
            this.trackedChanges.writeContent("text", writer, "tracked-changes");

        if (this.variableDecls != null)
            this.variableDecls.writeContent("text", writer, "variable-decls");

        if (this.sequenceDecls != null)
            this.sequenceDecls.writeContent("text", writer, "sequence-decls");

        if (this.userFieldDecls != null)
            this.userFieldDecls.writeContent("text", writer, "user-field-decls");

        if (this.ddeConnectionDecls != null)
            this.ddeConnectionDecls.writeContent("text", writer, "dde-connection-decls");

        if (this.alphabeticalIndexAutoMarkFile != null)
            this.alphabeticalIndexAutoMarkFile.writeContent("text", writer, "alphabetical-index-auto-mark-file");

        // The list is written in stored order; an entry whose name falls outside indices 6 to 21
        // matches no case and is not written.
        Iterator iterator = this.contentElements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                // Each cast matches the object type that readContent and createContentElement
                // store under that name; a different type under a name would raise
                // ClassCastException.
                NamedValue el = (NamedValue) iterator.next();
                switch (elementNames.indexOf(el.getName()))
                {
                case 6: ((OdfTextParser)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 7: ((OdfTextElementParser)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 8: ((ListElement)el.getValue()).writeContent("text", writer, el.getName()); break;
                // Tables are the one content child written with the "table" prefix.
                case 9: ((TableElement)el.getValue()).writeContent("table", writer, el.getName()); break;
                case 10: ((OdfSection)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 11: ((TableOfContentElement)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 12: ((IllustrationIndexElement)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 13: ((TableIndexElement)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 14: ((ObjectIndexElement)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 15: ((UserIndex)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 16: ((AlphabeticalIndexElement)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 17: ((SectionElement)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 18: ((IndexTitleElement)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 19: ((ChangeIdentifier)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 20: ((ChangeIdentifier)el.getValue()).writeContent("text", writer, el.getName()); break;
                case 21: ((ChangeIdentifier)el.getValue()).writeContent("text", writer, el.getName()); break;
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if a child's write throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Regions are written last, after all content, with the "style" prefix.
        if (this.regionLeft != null)
            this.regionLeft.writeContent("style", writer, "region-left");

        if (this.regionCenter != null)
            this.regionCenter.writeContent("style", writer, "region-center");

        if (this.regionRight != null)
            this.regionRight.writeContent("style", writer, "region-right");

        // Closes the element started at the top of this method.
        writer.writeEndElement();
    }

    /**
     * Nothing is cleared here; every field keeps its current value.
     */
    @Override
    protected void reset()
    {
    }

    // Value of the style:display attribute; written only when false.
    private boolean display;
    /**
     * The adder and setter fields hold delegate objects whose shown behavior is only returning a
     * fixed identifier string; contentElementsAdder is the one that also does work.
     */
    private TrackedChangesElement.TrackedChangesAdder trackedChangesAdder;
    private TrackedChangesElement.TrackedChangesSetter trackedChangesSetter;
    private TrackedChangesElement trackedChanges;
    private VariableDeclsElement.VariableDeclsAdder variableDeclsAdder;
    /**
     * Abstract delegate bases whose only requirement is an identifier string.
     */
    public abstract static class SetDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
    private VariableDeclsElement.VariableDeclsSetter variableDeclsSetter;
    private VariableDeclsElement variableDecls;
    private SequenceDeclsElement.SequenceDeclsAdder sequenceDeclsAdder;
    private SequenceDeclsElement.SequenceDeclsSetter sequenceDeclsSetter;
    private SequenceDeclsElement sequenceDecls;
    private UserFieldDeclsElement.UserFieldDeclsAdder userFieldDeclsAdder;
    private UserFieldDeclsElement.UserFieldDeclsSetter userFieldDeclsSetter;
    private UserFieldDeclsElement userFieldDecls;
    private DdeConnectionDeclsElement.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;
    private DdeConnectionDeclsElement.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;
    private DdeConnectionDeclsElement ddeConnectionDecls;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder alphabeticalIndexAutoMarkFileAdder;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexAutoMarkFileSetter;
    private AlphabeticalIndexAutoMarkFileElement alphabeticalIndexAutoMarkFile;
    private NamedValue.CreateNamedValueDelegate contentElementsAdder;
    /**
     * Ordered content children as name/object pairs; the name selects the cast when writing, so
     * each name must be paired with the object type used in readContent and createContentElement.
     */
    private List<NamedValue> contentElements;
    private RegionContentElement.RegionAdder regionLeftAdder;
    private RegionContentElement.RegionContentSetter regionLeftSetter;
    private RegionContentElement regionLeft;
    private RegionContentElement.RegionAdder regionCenterAdder;
    private RegionContentElement.RegionContentSetter regionCenterSetter;
    private RegionContentElement regionCenter;
    private RegionContentElement.RegionAdder regionRightAdder;
    private RegionContentElement.RegionContentSetter regionRightSetter;
    private RegionContentElement regionRight;

    /**
     * readContent appends to contentElements without a null check, so this list must exist before
     * any content is read; display starts true, the value for which writeContent emits no
     * attribute.
     */
    @Override
    protected void createChildren()
    {
        this.display = true;

        this.contentElements = new List<NamedValue>();
    }

    /**
     * Builds the delegate objects; each returns its own fixed identifier string from
     * getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        this.trackedChangesAdder =
            new TrackedChangesElement.TrackedChangesAdder()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddTrackedChangesInternal()"; }
            }

            ;

        this.trackedChangesSetter =
            new TrackedChangesElement.TrackedChangesSetter()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)"; }
            }

            ;

        this.variableDeclsAdder =
            new VariableDeclsElement.VariableDeclsAdder()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddVariableDeclsInternal()"; }
            }

            ;

        this.variableDeclsSetter =
            new VariableDeclsElement.VariableDeclsSetter()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)"; }
            }

            ;

        this.sequenceDeclsAdder =
            new SequenceDeclsElement.SequenceDeclsAdder()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddSequenceDeclsInternal()"; }
            }

            ;

        this.sequenceDeclsSetter =
            new SequenceDeclsElement.SequenceDeclsSetter()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)"; }
            }

            ;

        this.userFieldDeclsAdder =
            new UserFieldDeclsElement.UserFieldDeclsAdder()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddUserFieldDeclsInternal()"; }
            }

            ;

        this.userFieldDeclsSetter =
            new UserFieldDeclsElement.UserFieldDeclsSetter()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)"; }
            }

            ;

        this.ddeConnectionDeclsAdder =
            new DdeConnectionDeclsElement.DdeConnectionDeclsAdder()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddDdeConnectionDeclsInternal()"; }
            }

            ;

        this.ddeConnectionDeclsSetter =
            new DdeConnectionDeclsElement.DdeConnectionDeclsSetter()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)"; }
            }

            ;

        this.alphabeticalIndexAutoMarkFileAdder =
            new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddAlphabeticalIndexAutoMarkFileInternal()"; }
            }

            ;

        this.alphabeticalIndexAutoMarkFileSetter =
            new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)"; }
            }

            ;

        // The only delegate here with behavior: invoke passes the name to createContentElement, so
        // it appends a new empty entry, or throws for a name outside indices 6 to 21.
        this.contentElementsAdder =
            new NamedValue.CreateNamedValueDelegate()
            {
                @Override
                public NamedValue invoke(String text)
                {
                    return createContentElement(text);
                }

                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddContentElementsInternal(System.String)"; }
            }

            ;

        this.regionLeftAdder =
            new RegionContentElement.RegionAdder()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionLeftInternal()"; }
            }

            ;

        this.regionLeftSetter =
            new RegionContentElement.RegionContentSetter()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)"; }
            }

            ;

        this.regionCenterAdder =
            new RegionContentElement.RegionAdder()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionCenterInternal()"; }
            }

            ;

        this.regionCenterSetter =
            new RegionContentElement.RegionContentSetter()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)"; }
            }

            ;

        this.regionRightAdder =
            new RegionContentElement.RegionAdder()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionRightInternal()"; }
            }

            ;

        this.regionRightSetter =
            new RegionContentElement.RegionContentSetter()
            {
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)"; }
            }

            ;
    }
}
