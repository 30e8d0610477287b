/*
 * Parses and rewrites a header-or-footer style element whose content is text declarations, a mixed
 * run of block-level children, and optional left, center and right regions. readContent runs
 * readAttributes and then walks the children. It stores declarations and regions in single fields
 * and appends every block child, wrapped in a NamedValue, to contentElements in document order.
 * writeContent emits the same parts back in a fixed order. The tagNames table drives the reading,
 * creating and writing switches, so they stay consistent only while its indices line up.
 * initDelegates wires the addContentElements callback to createChildElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class HeaderLeftElementParser extends com.aspose.slides.internal.odf.ElementBase {
    /**
     * Lookup table whose positions drive every switch in this class: 0–5 are declaration children,
     * 6–21 block content kept in contentElements, 22–24 the three regions, and 25 the only
     * attribute read. Inserting or reordering a name shifts every case label after it, so the
     * switches in readContent, createChildElement, readAttributes and writeContent must change
     * together.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable tagNames = new com.aspose.slides.internal.util.FormatNameTable(new String[]{"tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "index-title", "change", "change-start", "change-end", "region-left", "region-center", "region-right", "style:display"});
    /**
     * Adder and setter callback fields for the declaration and region children; initDelegates
     * fills each with an object that only reports its identifier string.
     */
    private VariableDeclsElement.SetterDelegate setVariableDecls;
    private AlphabeticalIndexAutoMarkFileElement alphabeticalIndexAutoMarkFile;
    /**
     * Ordered block children as name/parser pairs. The stored name, not the parser type, selects
     * the cast in writeContent, so a pair whose name falls outside indices 6–21 is passed over on
     * output.
     */
    private List<NamedValue> contentElements;
    private SequenceDeclsElement.AdderDelegate addSequenceDecls;
    private RegionContentElement regionLeft;
    private SequenceDeclsElement.SetterDelegate setSequenceDecls;
    private UserFieldDeclsElement.AdderDelegate addUserFieldDecls;
    /**
     * Mirrors the style:display attribute; createChildren sets it to true and only a false value
     * is written back out.
     */
    private boolean display;
    private RegionContentElement.AdderDelegate addRegionLeft;
    private RegionContentElement regionCenter;
    private UserFieldDeclsElement.SetterDelegate setUserFieldDecls;
    private DdeConnectionDeclsElement.AdderDelegate addDdeConnectionDecls;
    private VariableDeclsElement variableDecls;
    private RegionContentElement regionRight;
    private TrackedChangesElement trackedChanges;
    private RegionContentElement.SetterDelegate setRegionLeft;
    private SequenceDeclsElement sequenceDecls;
    private TrackedChangesElement.AdderDelegate addTrackedChanges;
    private RegionContentElement.AdderDelegate addRegionCenter;
    private UserFieldDeclsElement userFieldDecls;
    private RegionContentElement.SetterDelegate setRegionCenter;
    private RegionContentElement.AdderDelegate addRegionRight;
    private DdeConnectionDeclsElement.SetterDelegate setDdeConnectionDecls;
    private RegionContentElement.SetterDelegate setRegionRight;
    private AlphabeticalIndexAutoMarkFileElement.AdderDelegate addAlphabeticalIndexAutoMarkFile;
    private TrackedChangesElement.SetterDelegate setTrackedChanges;
    private AlphabeticalIndexAutoMarkFileElement.SetterDelegate setAlphabeticalIndexAutoMarkFile;
    private DdeConnectionDeclsElement ddeConnectionDecls;
    private VariableDeclsElement.AdderDelegate addVariableDecls;
    /**
     * The one delegate here that does work: its invoke forwards the element name to
     * createChildElement.
     */
    private NamedValue.CreateNamedValueDelegate addContentElements;


    /**
     * Creates an instance without reading XML, going through the base class initialize rather than
     * load.
     */
    public HeaderLeftElementParser() {
        initialize();
    }

    /**
     * Builds the instance from the element the reader is positioned on, through the base class
     * load.
     */
    public HeaderLeftElementParser(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Creates a blank parser for a block child by name, appends it to contentElements and returns
     * the pair so the caller can fill it. For example "table" is index 9 and yields a new
     * TableElement stored under "table", which writeContent later writes with the "table" prefix.
     */
    private NamedValue createChildElement(String elementName) {
        NamedValue namedValue;
        switch (tagNames.indexOf(elementName)) {
            // Cases 6–21 mirror readContent's block branches, creating the same parser type under
            // the same name but without a reader, so the child starts unfilled.
            case 6:
                namedValue = new NamedValue("h", new OdfTextParser());
                break;
            case 7:
                namedValue = new NamedValue("p", new OdfTextElementParser());
                break;
            case 8:
                namedValue = new NamedValue("list", new ListElement());
                break;
            case 9:
                namedValue = new NamedValue("table", new TableElement());
                break;
            case 10:
                namedValue = new NamedValue("section", new OdfSection());
                break;
            case 11:
                namedValue = new NamedValue("table-of-content", new TableOfContentElement());
                break;
            case 12:
                namedValue = new NamedValue("illustration-index", new IllustrationIndexElement());
                break;
            case 13:
                namedValue = new NamedValue("table-index", new TableIndexElement());
                break;
            case 14:
                namedValue = new NamedValue("object-index", new ObjectIndexElement());
                break;
            case 15:
                namedValue = new NamedValue("user-index", new UserIndex());
                break;
            case 16:
                namedValue = new NamedValue("alphabetical-index", new AlphabeticalIndexElement());
                break;
            case 17:
                // A bibliography is held by a SectionElement but keeps the name "bibliography",
                // which is what writeContent uses to pick its cast and output name.
                namedValue = new NamedValue("bibliography", new SectionElement());
                break;
            case 18:
                namedValue = new NamedValue("index-title", new IndexTitleElement());
                break;
            // All three change markers share ChangeIdentifier; only the stored name tells them
            // apart on output.
            case 19:
                namedValue = new NamedValue("change", new ChangeIdentifier());
                break;
            case 20:
                namedValue = new NamedValue("change-start", new ChangeIdentifier());
                break;
            case 21:
                namedValue = new NamedValue("change-end", new ChangeIdentifier());
                break;
            default:
                // Declaration names (0–5), region names (22–24), the display attribute name and
                // names missing from the table all end here.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", elementName));
        }

        // Appending here makes creation order the output order, since writeContent walks the list
        // front to back.
        this.contentElements.addItem(namedValue);
        return namedValue;
    }

    /**
     * Reads the current element's attributes, ignoring namespace declarations, and picks up
     * style:display as a boolean. An attribute whose reader-given name misses the table is looked
     * up again under the name getQualifiedName builds for it.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            // True when the first lookup matched; false sends the attribute on to the second
            // lookup.
            boolean elementEnd = true;
            switch (tagNames.indexOf(xmlReader.getName())) {
                case 25:
                    this.display = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                default:
                    elementEnd = false;
                    break;
            }
            if (!elementEnd) {
                // Second lookup by qualified name; an attribute that misses here too is ignored.
                switch (tagNames.indexOf(getQualifiedName(xmlReader))) {
                    case 25:
                        this.display = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so readContent's
        // isEmptyElement check and child loop start from the element itself.
        xmlReader.moveToElement();
    }

    /**
     * Sets the defaults before any reading: display true, so an absent attribute means shown, and
     * an empty content list. readContent and createChildElement append to that list, so it must
     * exist before either runs.
     */
    @Override
    protected void createChildren() {
        this.display = true;
        this.contentElements = new List<NamedValue>();
    }

    /**
     * Consumes the element the reader is on: attributes first, then, unless the element is
     * self-closing, each child up to the closing tag. Declarations (indices 0–5) and regions
     * (22–24) fill single fields, so a repeated one replaces the earlier one. Block children
     * (6–21) are appended to contentElements in document order.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // Kept so the loop can recognise this element's own closing tag rather than stopping at a
        // nested child's.
        String rootElementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children, so contentElements stays empty and every
        // declaration and region field stays null.
        if (xmlReader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // The loop ends when the reader runs out of input or reaches a node of type 15 whose local
        // name equals rootElementName; after a skip, reaching end of file also ends it without
        // another read.
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15
                        || !com.aspose.slides.ms.System.StringUtil.equals(xmlReader.getLocalName(), rootElementName))) {
            skipped = false;
            // Only nodes of type 1 are dispatched; all other node kinds are passed over.
            if (xmlReader.getNodeType() != 1)
                continue;
            switch (tagNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // Each child constructor receives the reader on the child's start tag and
                    // parses that child from there.
                    this.trackedChanges = new TrackedChangesElement(xmlReader);
                    break;
                case 1:
                    this.variableDecls = new VariableDeclsElement(xmlReader);
                    break;
                case 2:
                    this.sequenceDecls = new SequenceDeclsElement(xmlReader);
                    break;
                case 3:
                    this.userFieldDecls = new UserFieldDeclsElement(xmlReader);
                    break;
                case 4:
                    this.ddeConnectionDecls = new DdeConnectionDeclsElement(xmlReader);
                    break;
                case 5:
                    this.alphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement(xmlReader);
                    break;
                case 6:
                    OdfTextParser odfTextParser = new OdfTextParser(xmlReader);
                    this.contentElements.addItem(new NamedValue("h", odfTextParser));
                    break;
                case 7:
                    OdfTextElementParser odfTextElementParser = new OdfTextElementParser(xmlReader);
                    this.contentElements.addItem(new NamedValue("p", odfTextElementParser));
                    break;
                case 8:
                    ListElement listElement = new ListElement(xmlReader);
                    this.contentElements.addItem(new NamedValue("list", listElement));
                    break;
                case 9:
                    TableElement tableElement = new TableElement(xmlReader);
                    this.contentElements.addItem(new NamedValue("table", tableElement));
                    break;
                case 10:
                    OdfSection odfSection = new OdfSection(xmlReader);
                    this.contentElements.addItem(new NamedValue("section", odfSection));
                    break;
                case 11:
                    TableOfContentElement tableOfContentElement = new TableOfContentElement(xmlReader);
                    this.contentElements.addItem(new NamedValue("table-of-content", tableOfContentElement));
                    break;
                case 12:
                    IllustrationIndexElement illustrationIndexElement = new IllustrationIndexElement(xmlReader);
                    this.contentElements.addItem(new NamedValue("illustration-index", illustrationIndexElement));
                    break;
                case 13:
                    TableIndexElement tableIndexElement = new TableIndexElement(xmlReader);
                    this.contentElements.addItem(new NamedValue("table-index", tableIndexElement));
                    break;
                case 14:
                    ObjectIndexElement objectIndexElement = new ObjectIndexElement(xmlReader);
                    this.contentElements.addItem(new NamedValue("object-index", objectIndexElement));
                    break;
                case 15:
                    UserIndex userIndex = new UserIndex(xmlReader);
                    this.contentElements.addItem(new NamedValue("user-index", userIndex));
                    break;
                case 16:
                    AlphabeticalIndexElement alphabeticalIndexElement = new AlphabeticalIndexElement(xmlReader);
                    this.contentElements.addItem(new NamedValue("alphabetical-index", alphabeticalIndexElement));
                    break;
                case 17:
                    SectionElement sectionElement = new SectionElement(xmlReader);
                    this.contentElements.addItem(new NamedValue("bibliography", sectionElement));
                    break;
                case 18:
                    IndexTitleElement indexTitleElement = new IndexTitleElement(xmlReader);
                    this.contentElements.addItem(new NamedValue("index-title", indexTitleElement));
                    break;
                case 19:
                    ChangeIdentifier changeIdentifier = new ChangeIdentifier(xmlReader);
                    this.contentElements.addItem(new NamedValue("change", changeIdentifier));
                    break;
                case 20:
                    ChangeIdentifier changeIdentifier2 = new ChangeIdentifier(xmlReader);
                    this.contentElements.addItem(new NamedValue("change-start", changeIdentifier2));
                    break;
                case 21:
                    ChangeIdentifier changeIdentifier3 = new ChangeIdentifier(xmlReader);
                    this.contentElements.addItem(new NamedValue("change-end", changeIdentifier3));
                    break;
                // The three regions live outside contentElements and are written after all block
                // content, whatever their position in the input.
                case 22:
                    this.regionLeft = new RegionContentElement(xmlReader);
                    break;
                case 23:
                    this.regionCenter = new RegionContentElement(xmlReader);
                    break;
                case 24:
                    this.regionRight = new RegionContentElement(xmlReader);
                    break;
                default:
                    // Any name not matched above is skipped together with its whole subtree.
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Writes the element under the given prefix and name, then its parts in a fixed order: display
     * attribute, the six declaration fields, the block children in list order, the three regions,
     * and the end tag. Null fields are left out, so an instance with nothing read or created
     * writes just an empty element.
     */
    @Override
    public void writeContent(String namespacePrefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);
        // The attribute is written only when display is false, so the value written is always
        // "false" and the default true is implied by its absence.
        if (!this.display)
            writer.writeAttribute("style:display", this.display ? "true" : "false");
        // Declarations go out with the "text" prefix in table order (0–5), before any content.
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

        // Each pair is dispatched on its stored name and cast to the type that name was created
        // with in createChildElement or readContent; a value of another type under that name would
        // fail the cast.
        Iterator iterator = this.contentElements.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue namedValue = (NamedValue) iterator.next();
                switch (tagNames.indexOf(namedValue.getName())) {
                    case 6:
                        ((OdfTextParser) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 7:
                        ((OdfTextElementParser) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 8:
                        ((ListElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    // Tables are the only block child written with the "table" prefix; every other
                    // block child uses "text".
                    case 9:
                        ((TableElement) namedValue.getValue()).writeContent("table", writer, namedValue.getName());
                        break;
                    case 10:
                        ((OdfSection) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 11:
                        ((TableOfContentElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 12:
                        ((IllustrationIndexElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 13:
                        ((TableIndexElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 14:
                        ((ObjectIndexElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 15:
                        ((UserIndex) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 16:
                        ((AlphabeticalIndexElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 17:
                        ((SectionElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 18:
                        ((IndexTitleElement) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 19:
                        ((ChangeIdentifier) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 20:
                        ((ChangeIdentifier) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 21:
                        ((ChangeIdentifier) namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                }
            }
        } finally {
            // Disposes the iterator when it supports IDisposable, even if a child's write throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Regions use the "style" prefix and come last, after every block child.
        if (this.regionLeft != null)
            this.regionLeft.writeContent("style", writer, "region-left");
        if (this.regionCenter != null)
            this.regionCenter.writeContent("style", writer, "region-center");
        if (this.regionRight != null)
            this.regionRight.writeContent("style", writer, "region-right");

        writer.writeEndElement();
    }

    /**
     * Left empty, so reset clears none of this class's fields.
     */
    @Override
    protected void reset() {
    }

    /**
     * Builds one adder and one setter object for each declaration field and region, each answering
     * only with its identifier string, plus addContentElements, whose invoke creates a content
     * child through createChildElement.
     */
    @Override
    protected void initDelegates() {
        this.addTrackedChanges = new TrackedChangesElement.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddTrackedChangesInternal()";
            }
        };

        this.setTrackedChanges = new TrackedChangesElement.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }
        };

        this.addVariableDecls = new VariableDeclsElement.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddVariableDeclsInternal()";
            }
        };

        this.setVariableDecls = new VariableDeclsElement.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };

        this.addSequenceDecls = new SequenceDeclsElement.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddSequenceDeclsInternal()";
            }
        };

        this.setSequenceDecls = new SequenceDeclsElement.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };

        this.addUserFieldDecls = new UserFieldDeclsElement.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddUserFieldDeclsInternal()";
            }
        };

        this.setUserFieldDecls = new UserFieldDeclsElement.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };

        this.addDdeConnectionDecls = new DdeConnectionDeclsElement.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddDdeConnectionDeclsInternal()";
            }
        };

        this.setDdeConnectionDecls = new DdeConnectionDeclsElement.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };

        this.addAlphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };

        this.setAlphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };

        // invoke depends on contentElements already existing, since createChildElement appends to
        // it.
        this.addContentElements = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String value) {
                return createChildElement(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddContentElementsInternal(System.String)";
            }
        };

        this.addRegionLeft = new RegionContentElement.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionLeftInternal()";
            }
        };

        this.setRegionLeft = new RegionContentElement.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };

        this.addRegionCenter = new RegionContentElement.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionCenterInternal()";
            }
        };

        this.setRegionCenter = new RegionContentElement.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };

        this.addRegionRight = new RegionContentElement.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionRightInternal()";
            }
        };

        this.setRegionRight = new RegionContentElement.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
    }

    /**
     * Base for setter callbacks of this element type; a subclass supplies only the identifier
     * string.
     */
    public static abstract class SetterDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Base for adder callbacks of this element type; a subclass supplies only the identifier
     * string.
     */
    public static abstract class AdderDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
}
