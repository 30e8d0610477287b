/*
 * Holds one parsed XML element and writes it back out: a boolean display flag from the
 * "style:display" attribute, six optional declaration children kept one per field, an ordered list
 * of body children such as headings, paragraphs, lists, tables, sections, indexes and change
 * marks, and three optional region children. readContent reads the attribute through
 * readContentElements, then dispatches each child element by its position in elementNames.
 * writeContent emits the same parts in a fixed order. Every switch depends on that table's
 * indices, so all of them must stay in step with it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

/**
 * All element-specific behavior sits in the five overrides below plus the private helpers
 * createContentElement and readContentElements.
 */
public class HeaderElement extends ElementBase {
    /**
     * Position in this table is the key used by every switch in the class: 0 to 5 are the single
     * declaration children, 6 to 21 the repeatable body children kept in contentElements, 22 to 24
     * the three regions, and 25 the display attribute name. Inserting or reordering a name shifts
     * every later index and breaks readContent, writeContent and createContentElement together;
     * for example, moving "p" away from index 7 would route paragraphs into another case.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable("tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "index-title", "change", "change-start", "change-end", "region-left", "region-center", "region-right", "style:display");

    /**
     * Builds an empty element through the inherited initialize rather than from XML.
     */
    public HeaderElement() {
        initialize();
    }

    /**
     * Fills this element from the reader's current element through the inherited load.
     */
    public HeaderElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Appends a new, empty body child for elementName and returns that same NamedValue, so the
     * caller fills an object that is already in contentElements. Only names at indices 6 to 21 are
     * accepted. For instance, "table" maps to index 9 and yields an empty TableElement, while
     * "tracked-changes" (index 0), "region-left" (index 22) or an unknown name reach the default
     * and throw.
     */
    private NamedValue createContentElement(String elementName) {
        NamedValue namedValue = null;
        switch (elementNames.indexOf(elementName)) {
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
                namedValue = new NamedValue("bibliography", new SectionElement());
                break;
            case 18:
                namedValue = new NamedValue("index-title", new IndexTitleElement());
                break;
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
                // The message carries the rejected name, for example "Wrong element: region-left".
                throw new Exception(StringUtil.concat("Wrong element: ", elementName));
        }
        // Reached only after a case matched, so a rejected name never leaves a partial entry in
        // the list.
        contentElements.addItem(namedValue);

        return namedValue;
    }

    /**
     * Reads attributes, not child elements: it walks the current element's attributes and sets
     * styleDisplay when one is named "style:display". Namespace declarations with the xmlns prefix
     * are passed over. Each name is tested first as the reader reports it and then in the form
     * getQualifiedName returns. The handled flag keeps the second test from re-parsing an
     * attribute the first test already matched. If the attribute appears twice, the later value
     * wins.
     */
    private void readContentElements(XmlReader reader) {

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = false;
            if (elementNames.indexOf(reader.getName()) == 25) {
                styleDisplay = XmlConvert.toBoolean(reader.getValue());
                handled = true;
            }

            if (!handled && elementNames.indexOf(getQualifiedName(reader)) == 25)
                styleDisplay = XmlConvert.toBoolean(reader.getValue());
        }

        // Moves the reader from the attribute list back to the element itself. readContent relies
        // on that position for its isEmptyElement test and for the read loop that follows.
        reader.moveToElement();
    }

    /**
     * Sets the defaults for a fresh element: an empty body list, and styleDisplay true, which
     * writeContent treats as the value it need not write. Both paths that add body children call
     * addItem on contentElements, so this list must exist before either runs.
     */
    @Override
    protected void createChildren() {
        contentElements = new List<NamedValue>();
        styleDisplay = true;
    }

    /**
     * Reads attributes first, then child nodes until the closing node of this element. A
     * self-closing element has attributes only, so the method returns before the loop. The loop
     * ends on a node of type 15 whose local name equals name, or when read returns false.
     */
    @Override
    protected void readContent(XmlReader reader) {
        // Kept so the loop can recognize the closing node of this same element.
        String name = reader.getLocalName();

        readContentElements(reader);
        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // If a skip has already reached the end of input, the test falls through to read(), which
        // returns false there and ends the loop.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.isEqual(reader.getLocalName(), name))) {
            skipped = false;
            // Only nodes of type 1 are dispatched; every other node type is passed by without a
            // lookup.
            if (reader.getNodeType() != 1)
                continue;

            // Cases 0 to 5 and 22 to 24 assign a single field, so a repeated child of that kind
            // replaces the earlier one. Cases 6 to 21 append to contentElements, which keeps every
            // occurrence in document order.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    trackedChanges = new TrackedChangesElement(reader);
                    break;
                case 1:
                    variableDecls = new VariableDeclsElement(reader);
                    break;
                case 2:
                    sequenceDecls = new SequenceDeclsElement(reader);
                    break;
                case 3:
                    userFieldDecls = new UserFieldDeclsElement(reader);
                    break;
                case 4:
                    ddeConnectionDecls = new DdeConnectionDeclsElement(reader);
                    break;
                case 5:
                    alphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement(reader);
                    break;
                // Each body child is built directly from the reader and wrapped with its element
                // name, the same name writeContent later looks up to choose the cast.
                case 6:
                    contentElements.addItem(new NamedValue("h", new OdfTextParser(reader)));
                    break;
                case 7:
                    contentElements.addItem(new NamedValue("p", new OdfTextElementParser(reader)));
                    break;
                case 8:
                    contentElements.addItem(new NamedValue("list", new ListElement(reader)));
                    break;
                case 9:
                    contentElements.addItem(new NamedValue("table", new TableElement(reader)));
                    break;
                case 10:
                    contentElements.addItem(new NamedValue("section", new OdfSection(reader)));
                    break;
                case 11:
                    contentElements.addItem(new NamedValue("table-of-content", new TableOfContentElement(reader)));
                    break;
                case 12:
                    contentElements.addItem(new NamedValue("illustration-index", new IllustrationIndexElement(reader)));
                    break;
                case 13:
                    contentElements.addItem(new NamedValue("table-index", new TableIndexElement(reader)));
                    break;
                case 14:
                    contentElements.addItem(new NamedValue("object-index", new ObjectIndexElement(reader)));
                    break;
                case 15:
                    contentElements.addItem(new NamedValue("user-index", new UserIndex(reader)));
                    break;
                case 16:
                    contentElements.addItem(new NamedValue("alphabetical-index", new AlphabeticalIndexElement(reader)));
                    break;
                // A bibliography is parsed by SectionElement, but its NamedValue keeps the name
                // "bibliography", so it is written back under that name.
                case 17:
                    contentElements.addItem(new NamedValue("bibliography", new SectionElement(reader)));
                    break;
                case 18:
                    contentElements.addItem(new NamedValue("index-title", new IndexTitleElement(reader)));
                    break;
                case 19:
                    contentElements.addItem(new NamedValue("change", new ChangeIdentifier(reader)));
                    break;
                case 20:
                    contentElements.addItem(new NamedValue("change-start", new ChangeIdentifier(reader)));
                    break;
                case 21:
                    contentElements.addItem(new NamedValue("change-end", new ChangeIdentifier(reader)));
                    break;
                case 22:
                    regionLeft = new RegionContentElement(reader);
                    break;
                case 23:
                    regionCenter = new RegionContentElement(reader);
                    break;
                case 24:
                    regionRight = new RegionContentElement(reader);
                    break;
                // Unknown names land here, and so does "style:display" (index 25) when it appears
                // as an element name. The whole subtree is skipped and not stored, so it is absent
                // on write.
                default:

                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Writes the element named aname in namespace ns. Output order is fixed rather than the order
     * read: the six declaration children, then the body children in list order, then the regions.
     * A region-left that came before a paragraph in the input is therefore written after it. Parts
     * that are null are omitted.
     */
    @Override
    public void writeContent(String ns, XmlWriter writer, String aname) {

        writer.writeStartElement(ns, aname, null); //writeStartElement


        // Written only when false, so the ternary always yields "false" here; a true value, the
        // default from createChildren, is left implicit.
        if (!styleDisplay)
            writer.writeAttributeString("style:display", (styleDisplay ? "true" : "false")); //WriteAttributeString


        // Every declaration child is written under the "text" namespace with its fixed element
        // name.
        if (trackedChanges != null)
            trackedChanges.writeContent("text", writer, "tracked-changes");
        if (variableDecls != null)
            variableDecls.writeContent("text", writer, "variable-decls");
        if (sequenceDecls != null)
            sequenceDecls.writeContent("text", writer, "sequence-decls");
        if (userFieldDecls != null)
            userFieldDecls.writeContent("text", writer, "user-field-decls");
        if (ddeConnectionDecls != null)
            ddeConnectionDecls.writeContent("text", writer, "dde-connection-decls");
        if (alphabeticalIndexAutoMarkFile != null)
            alphabeticalIndexAutoMarkFile.writeContent("text", writer, "alphabetical-index-auto-mark-file");


        // Iterated in insertion order, which is document order for children that were read and
        // call order for ones made by createContentElement.
        Iterator iterator = contentElements.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue obj = (NamedValue) iterator.next();
                // The stored name selects the cast back to the concrete type and is also passed as
                // the element name. The switch has no default, so an entry named outside 6 to 21
                // would be dropped silently. Both paths that add entries use only those names.
                switch (elementNames.indexOf(obj.getName())) {
                    case 6:
                        ((OdfTextParser) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 7:
                        ((OdfTextElementParser) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 8:
                        ((ListElement) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    // Tables are the only body children written under the "table" namespace; every
                    // other case uses "text".
                    case 9:
                        ((TableElement) obj.getValue()).writeContent("table", writer, obj.getName());
                        break;
                    case 10:
                        ((OdfSection) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 11:
                        ((TableOfContentElement) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 12:
                        ((IllustrationIndexElement) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 13:
                        ((TableIndexElement) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 14:
                        ((ObjectIndexElement) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 15:
                        ((UserIndex) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 16:
                        ((AlphabeticalIndexElement) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 17:
                        ((SectionElement) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 18:
                        ((IndexTitleElement) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 19:
                        ((ChangeIdentifier) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 20:
                        ((ChangeIdentifier) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;
                    case 21:
                        ((ChangeIdentifier) obj.getValue()).writeContent("text", writer, obj.getName());
                        break;

                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if a child's write throws.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Regions go last and use the "style" namespace.
        if (regionLeft != null)
            regionLeft.writeContent("style", writer, "region-left");
        if (regionCenter != null)
            regionCenter.writeContent("style", writer, "region-center");
        if (regionRight != null)
            regionRight.writeContent("style", writer, "region-right");

        writer.writeEndElement(); //WriteEndElement
    }

    /**
     * Left empty: this override clears no fields, so parsed children and styleDisplay stay as they
     * are.
     */
    @Override
    protected void reset() {
    }

    /**
     * Creates one delegate object for each add or set field below, and each reports a fixed id
     * string from getDelegateId. Only addContentElements has an invoke body here. It forwards to
     * createContentElement, so a call with an unsupported name throws the same way.
     */
    @Override
    protected void initDelegates() {
        // The adders and setters for declaration and region children override only getDelegateId
        // here; any other behavior comes from their own types.
        addTrackedChanges = new TrackedChangesElement.TrackedChangesAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddTrackedChangesInternal()";
            }
        };
        setTrackedChanges = new TrackedChangesElement.TrackedChangesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }
        };
        addVariableDecls = new VariableDeclsElement.VariableDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddVariableDeclsInternal()";
            }
        };
        variableDeclsSetter = new VariableDeclsElement.VariableDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        addSequenceDecls = new SequenceDeclsElement.SequenceDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddSequenceDeclsInternal()";
            }
        };
        setSequenceDecls = new SequenceDeclsElement.SequenceDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        addUserFieldDecls = new UserFieldDeclsElement.UserFieldDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddUserFieldDeclsInternal()";
            }
        };
        setUserFieldDecls = new UserFieldDeclsElement.UserFieldDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        addDdeConnectionDecls = new DdeConnectionDeclsElement.DdeConnectionDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        setDdeConnectionDecls = new DdeConnectionDeclsElement.DdeConnectionDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        addAlphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        setAlphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        addContentElements = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String elementName) {
                // HeaderElement.this is needed because the call is made from inside the anonymous
                // class.
                return HeaderElement.this.createContentElement(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddContentElementsInternal(System.String)";
            }
        };
        addRegionLeft = new RegionContentElement.RegionAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionLeftInternal()";
            }
        };
        setRegionLeft = new RegionContentElement.RegionContentSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        addRegionCenter = new RegionContentElement.RegionAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionCenterInternal()";
            }
        };
        setRegionCenter = new RegionContentElement.RegionContentSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        addRegionRight = new RegionContentElement.RegionAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.AddRegionRightInternal()";
            }
        };
        setRegionRight = new RegionContentElement.RegionContentSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
    }

    /**
     * Each of the six declaration fields follows one pattern. Only readContent sets it, the last
     * occurrence in the input wins, and writeContent writes it only when it is non-null.
     */
    private TrackedChangesElement trackedChanges;

    /**
     * Delegates built in initDelegates; nothing in this class calls them.
     */
    private TrackedChangesElement.TrackedChangesAdder addTrackedChanges;

    private TrackedChangesElement.TrackedChangesSetter setTrackedChanges;

    private VariableDeclsElement variableDecls;

    private VariableDeclsElement.VariableDeclsAdder addVariableDecls;

    private VariableDeclsElement.VariableDeclsSetter variableDeclsSetter;

    private SequenceDeclsElement sequenceDecls;

    private SequenceDeclsElement.SequenceDeclsAdder addSequenceDecls;

    private SequenceDeclsElement.SequenceDeclsSetter setSequenceDecls;

    private UserFieldDeclsElement userFieldDecls;

    private UserFieldDeclsElement.UserFieldDeclsAdder addUserFieldDecls;

    private UserFieldDeclsElement.UserFieldDeclsSetter setUserFieldDecls;

    private DdeConnectionDeclsElement ddeConnectionDecls;

    private DdeConnectionDeclsElement.DdeConnectionDeclsAdder addDdeConnectionDecls;

    private DdeConnectionDeclsElement.DdeConnectionDeclsSetter setDdeConnectionDecls;

    private AlphabeticalIndexAutoMarkFileElement alphabeticalIndexAutoMarkFile;

    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder addAlphabeticalIndexAutoMarkFile;

    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter setAlphabeticalIndexAutoMarkFile;

    /**
     * Body children in order. Each NamedValue pairs an element name from indices 6 to 21 with the
     * object that parses and writes that child. The list is created in createChildren.
     */
    private List<NamedValue> contentElements;

    /**
     * Delegate form of createContentElement, built in initDelegates.
     */
    private NamedValue.CreateNamedValueDelegate addContentElements;

    /**
     * Region children from indices 22 to 24 are written last under the "style" namespace. A
     * repeated region in the input replaces the earlier one.
     */
    private RegionContentElement regionLeft;

    private RegionContentElement.RegionAdder addRegionLeft;

    private RegionContentElement.RegionContentSetter setRegionLeft;

    private RegionContentElement regionCenter;

    private RegionContentElement.RegionAdder addRegionCenter;

    private RegionContentElement.RegionContentSetter setRegionCenter;

    private RegionContentElement regionRight;

    private RegionContentElement.RegionAdder addRegionRight;

    private RegionContentElement.RegionContentSetter setRegionRight;

    /**
     * Value of the style:display attribute. It starts true in createChildren and is written out
     * only when false.
     */
    private boolean styleDisplay;


}
