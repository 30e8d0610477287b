/*
 * Reads and writes one XML footer element. Parsing fills six optional declaration children, an
 * ordered list of content children, three region children and a display flag, and writing emits
 * them back in a fixed grouping. A static name table maps each known child and attribute name to
 * an index, and readContent, writeContent and createElement all switch on that index, so the three
 * must stay in step with the table's order. reset sets the display flag to true and creates the
 * content list that readContent and createElement append to, so it must run before either.
 * initDelegates builds adapter objects that carry fixed identifier strings, one of which routes
 * factory calls to createElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.ElementWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlUtil;

import java.util.Iterator;

public class FooterElement extends ElementBase {
    /**
     * Single-valued declaration children, each holding the last matching element read, so a
     * duplicate in the input replaces the earlier one; writeContent emits each only when it is
     * non-null.
     */
    private TrackedChangesElement trackedChanges;
    private VariableDeclsElement variableDecls;
    private SequenceDeclsElement sequenceDecls;
    private UserFieldDeclsElement userFieldDecls;
    private DdeConnectionDeclsElement ddeConnectionDecls;
    private AlphabeticalIndexAutoMarkFileElement alphabeticalIndexAutoMarkFile;
    /**
     * Content children from table indexes 6 to 21, each paired with its element name, in the order
     * they were read or created; writeContent later switches on that stored name to choose the
     * cast and the namespace.
     */
    private List<ColorChoice> contentElements;
    /**
     * Set from the style:display attribute. reset makes it true, and writeContent writes the
     * attribute only when it is false.
     */
    private boolean styleDisplay;
    /**
     * Region children from table indexes 22 to 24. They are parsed like the declaration children
     * but always written after the content list, and createElement rejects their names.
     */
    private RegionContentElement regionLeft;
    private RegionContentElement regionCenter;
    private RegionContentElement regionRight;
    /**
     * The position in this table is the dispatch key: 0 to 5 are declaration children, 6 to 21
     * content children, 22 to 24 regions and 25 the display attribute. Inserting or reordering an
     * entry shifts the meaning of every case label in this class.
     */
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

    public FooterElement() {
        initialize();
    }

    public FooterElement(XmlReader re) {
        load(re);
    }

    /**
     * Creates an empty child for a content name, wraps it with that name, appends it to
     * contentElements and returns it. For example, "p" looks up index 7 and yields an
     * OdfTextElementParser. Only names at indexes 6 to 21 are accepted; declaration names, region
     * names, style:display and unknown names all reach the default and throw with the name in the
     * message.
     */
    private ColorChoice createElement(String name) {
        ColorChoice retVal;

        switch (elementNames.indexOf(name)) {
            case 6:
                retVal = new ColorChoice("h", new OdfTextParser());
                break;

            case 7:
                retVal = new ColorChoice("p", new OdfTextElementParser());
                break;

            case 8:
                retVal = new ColorChoice("list", new ListElement());
                break;

            case 9:
                retVal = new ColorChoice("table", new TableElement());
                break;

            case 10:
                retVal = new ColorChoice("section", new OdfSection());
                break;

            case 11:
                retVal = new ColorChoice("table-of-content", new TableOfContentElement());
                break;

            case 12:
                retVal = new ColorChoice("illustration-index", new IllustrationIndexElement());
                break;

            case 13:
                retVal = new ColorChoice("table-index", new TableIndexElement());
                break;

            case 14:
                retVal = new ColorChoice("object-index", new ObjectIndexElement());
                break;

            case 15:
                retVal = new ColorChoice("user-index", new UserIndex());
                break;

            case 16:
                retVal = new ColorChoice("alphabetical-index", new AlphabeticalIndexElement());
                break;

            case 17:
                retVal = new ColorChoice("bibliography", new SectionElement());
                break;

            case 18:
                retVal = new ColorChoice("index-title", new IndexTitleElement());
                break;

            case 19:
                retVal = new ColorChoice("change", new ChangeIdentifier());
                break;

            case 20:
                retVal = new ColorChoice("change-start", new ChangeIdentifier());
                break;

            case 21:
                retVal = new ColorChoice("change-end", new ChangeIdentifier());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        // Appending here rather than in the caller keeps every factory-created child in the list
        // that writeContent walks. contentElements must already exist, so reset must have run.
        contentElements.addItem(retVal);
        return retVal;
    }

    /**
     * Scans every attribute of the current element for the display flag. It then moves the reader
     * back to the element so the caller's empty-element test and child reading start from the
     * element, not from the last attribute.
     */
    private void readDisplayAttribute(XmlReader re) {
        while (re.moveToNextAttribute()) {
            // Only an attribute named exactly xmlns is passed over; other attributes go through
            // both lookups.
            if ("xmlns".equals(re.getAttributeName())) {
                continue;
            }

            // parsed records whether the local-name lookup already matched, so the qualified-name
            // lookup below runs only as a fallback and the value is not parsed twice.
            boolean parsed = true;

            // index 25 is "style:display"
            if (elementNames.indexOf(re.getAttributeLocalName()) != 25) {
                parsed = false;
            } else {
                styleDisplay = XmlUtil.parseBoolean(re.getAttributeValue());
            }

            // The table stores the prefixed form style:display, so this fallback compares the name
            // from getQualifiedName against it. If several attributes match, the last one read
            // sets the flag.
            if (!parsed && elementNames.indexOf(getQualifiedName(re)) == 25) {
                styleDisplay = XmlUtil.parseBoolean(re.getAttributeValue());
            }
        }

        re.moveToElement();
    }

    @Override
    protected void reset() {
        // Sets the defaults: display on and a fresh empty content list, which drops any children
        // from earlier use. contentElements is assigned only here, so readContent and
        // createElement would hit a null list if this had not run.
        styleDisplay = true;
        contentElements = new List<ColorChoice>();
    }

    /**
     * Reads the display attribute, then walks nodes until the end tag that matches the owner's
     * name, dispatching each start element by its table index. Indexes 0 to 5 and 22 to 24 fill
     * single fields, indexes 6 to 21 append to contentElements, and anything else is skipped with
     * its subtree.
     */
    @Override
    protected void readContent(XmlReader re) {
        // The owner's name is captured before any reading because the loop stops at the first end
        // element that carries this same name.
        String ownerElementName = re.getElementName();

        readDisplayAttribute(re);

        // A self-closing footer has no children and no end tag, so reading further would consume
        // nodes that lie beyond it.
        if (re.isEmptyElement()) {
            return;
        }

        // skip is true only right after re.skip(), which has already moved the reader forward. The
        // loop condition then tests the current node instead of calling readNext, which would pass
        // over the node that follows the skipped subtree.
        boolean skip = false;

        // node type 15 is an end element, 1 is an element
        while ((skip && !re.isEof() || re.readNext()) && ((re.getNodeType()) != 15 || !StringUtil.equals(re.getElementName(), ownerElementName))) {
            // Cleared on every pass so that only the iteration directly after a skip avoids
            // advancing the reader.
            skip = false;

            // Every node other than a start element is ignored, including text, whitespace and
            // child end tags.
            if (re.getNodeType() != 1) {
                continue;
            }

            // Each reader-taking constructor receives the reader while it is on the child's start
            // element. A second occurrence of a single-valued child or region replaces the first.
            switch (elementNames.indexOf(re.getElementName())) {
                case 0:
                    trackedChanges = new TrackedChangesElement(re);
                    break;

                case 1:
                    variableDecls = new VariableDeclsElement(re);
                    break;

                case 2:
                    sequenceDecls = new SequenceDeclsElement(re);
                    break;

                case 3:
                    userFieldDecls = new UserFieldDeclsElement(re);
                    break;

                case 4:
                    ddeConnectionDecls = new DdeConnectionDeclsElement(re);
                    break;

                case 5:
                    alphabeticalIndexAutoMarkFile = new AlphabeticalIndexAutoMarkFileElement(re);
                    break;

                case 6:
                    contentElements.addItem(new ColorChoice("h", new OdfTextParser(re)));
                    break;

                case 7:
                    contentElements.addItem(new ColorChoice("p", new OdfTextElementParser(re)));
                    break;

                case 8:
                    contentElements.addItem(new ColorChoice("list", new ListElement(re)));
                    break;

                case 9:
                    contentElements.addItem(new ColorChoice("table", new TableElement(re)));
                    break;

                case 10:
                    contentElements.addItem(new ColorChoice("section", new OdfSection(re)));
                    break;

                case 11:
                    contentElements.addItem(new ColorChoice("table-of-content", new TableOfContentElement(re)));
                    break;

                case 12:
                    contentElements.addItem(new ColorChoice("illustration-index", new IllustrationIndexElement(re)));
                    break;

                case 13:
                    contentElements.addItem(new ColorChoice("table-index", new TableIndexElement(re)));
                    break;

                case 14:
                    contentElements.addItem(new ColorChoice("object-index", new ObjectIndexElement(re)));
                    break;

                case 15:
                    contentElements.addItem(new ColorChoice("user-index", new UserIndex(re)));
                    break;

                case 16:
                    contentElements.addItem(new ColorChoice("alphabetical-index", new AlphabeticalIndexElement(re)));
                    break;

                case 17:
                    contentElements.addItem(new ColorChoice("bibliography", new SectionElement(re)));
                    break;

                case 18:
                    contentElements.addItem(new ColorChoice("index-title", new IndexTitleElement(re)));
                    break;

                case 19:
                    contentElements.addItem(new ColorChoice("change", new ChangeIdentifier(re)));
                    break;

                case 20:
                    contentElements.addItem(new ColorChoice("change-start", new ChangeIdentifier(re)));
                    break;

                case 21:
                    contentElements.addItem(new ColorChoice("change-end", new ChangeIdentifier(re)));
                    break;

                case 22:
                    regionLeft = new RegionContentElement(re);
                    break;

                case 23:
                    regionCenter = new RegionContentElement(re);
                    break;

                case 24:
                    regionRight = new RegionContentElement(re);
                    break;

                // Unrecognized names fall here, including an element whose name happens to match
                // style:display at index 25; the whole subtree is skipped and the flag tells the
                // loop not to read again.
                default:
                    re.skip();
                    skip = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter stream, String name) {
        stream.writeStartElement(ns, name, null);
        // This branch runs only when styleDisplay is false, so the attribute is always written as
        // false. True is the default set by reset and is left implicit.
        if (!styleDisplay) {
            stream.writeAttribute("style:display", (styleDisplay ? "true" : "false"));
        }

        // Declaration children always use the text namespace and their fixed table names, written
        // in table order 0 to 5.
        if (trackedChanges != null) {
            trackedChanges.writeContent("text", stream, "tracked-changes");
        }

        if (variableDecls != null) {
            variableDecls.writeContent("text", stream, "variable-decls");
        }

        if (sequenceDecls != null) {
            sequenceDecls.writeContent("text", stream, "sequence-decls");
        }

        if (userFieldDecls != null) {
            userFieldDecls.writeContent("text", stream, "user-field-decls");
        }

        if (ddeConnectionDecls != null) {
            ddeConnectionDecls.writeContent("text", stream, "dde-connection-decls");
        }

        if (alphabeticalIndexAutoMarkFile != null) {
            alphabeticalIndexAutoMarkFile.writeContent("text", stream, "alphabetical-index-auto-mark-file");
        }

        // Each item is dispatched on its stored name, and its value is cast to the type that
        // createElement or readContent created for that index. The switch has no default, but both
        // producers add only names from indexes 6 to 21, so each item matches a case.
        Iterator iterator = contentElements.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice item = (ColorChoice) iterator.next();
                switch (elementNames.indexOf(item.getName())) {
                    case 6:
                        ((OdfTextParser) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 7:
                        ((OdfTextElementParser) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 8:
                        ((ListElement) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    // Tables are the only content kind written in the table namespace; all other
                    // content children use the text namespace.
                    case 9:
                        ((TableElement) item.getValue()).writeContent("table", stream, item.getName());
                        break;

                    case 10:
                        ((OdfSection) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 11:
                        ((TableOfContentElement) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 12:
                        ((IllustrationIndexElement) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 13:
                        ((TableIndexElement) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 14:
                        ((ObjectIndexElement) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 15:
                        ((UserIndex) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 16:
                        ((AlphabeticalIndexElement) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 17:
                        ((SectionElement) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 18:
                        ((IndexTitleElement) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    // The three change markers share one type and differ only in the element name
                    // that is passed through.
                    case 19:
                        ((ChangeIdentifier) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 20:
                        ((ChangeIdentifier) item.getValue()).writeContent("text", stream, item.getName());
                        break;

                    case 21:
                        ((ChangeIdentifier) item.getValue()).writeContent("text", stream, item.getName());
                        break;
                }
            }
        } finally {
            // The iterator is disposed in finally, and only when it implements IDisposable, so it
            // is released even when a child writer throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Regions are written last and in the style namespace, always in the order left, center,
        // right.
        if (regionLeft != null) {
            regionLeft.writeContent("style", stream, "region-left");
        }

        if (regionCenter != null) {
            regionCenter.writeContent("style", stream, "region-center");
        }

        if (regionRight != null) {
            regionRight.writeContent("style", stream, "region-right");
        }

        stream.writeEndElement();

    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        trackedChangesAdder = new TrackedChangesElement.TrackedChangesAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddTrackedChangesInternal()";
            }
        };

        trackedChangesSetter = new TrackedChangesElement.TrackedChangesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }
        };

        variableDeclsAdder = new VariableDeclsElement.VariableDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddVariableDeclsInternal()";
            }
        };

        variableDeclsSetter = new VariableDeclsElement.VariableDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };

        sequenceDeclsAdder = new SequenceDeclsElement.SequenceDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddSequenceDeclsInternal()";
            }
        };

        sequenceDeclsSetter = new SequenceDeclsElement.SequenceDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };

        userFieldDeclsAdder = new UserFieldDeclsElement.UserFieldDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddUserFieldDeclsInternal()";
            }
        };

        userFieldDeclsSetter = new UserFieldDeclsElement.UserFieldDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };

        ddeConnectionDeclsAdder = new DdeConnectionDeclsElement.DdeConnectionDeclsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddDdeConnectionDeclsInternal()";
            }
        };

        ddeConnectionDeclsSetter = new DdeConnectionDeclsElement.DdeConnectionDeclsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };

        alphabeticalIndexAutoMarkFileAdder = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };

        alphabeticalIndexAutoMarkFileSetter = new AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };

        // invoke routes to createElement, so a name outside indexes 6 to 21 throws from there, and
        // every child the factory creates lands in contentElements.
        contentElementsFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return FooterElement.this.createElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddContentElementsInternal(System.String)";
            }
        };

        regionLeftAdder = new RegionContentElement.RegionAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionLeftInternal()";
            }
        };

        regionLeftSetter = new RegionContentElement.RegionContentSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };

        regionCenterAdder = new RegionContentElement.RegionAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionCenterInternal()";
            }
        };

        regionCenterSetter = new RegionContentElement.RegionContentSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };

        regionRightAdder = new RegionContentElement.RegionAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.AddRegionRightInternal()";
            }
        };

        regionRightSetter = new RegionContentElement.RegionContentSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
    }

    /**
     * Adapter fields filled by initDelegates: an adder and a setter for each declaration child and
     * region, plus the factory for the content list. They stay null until initDelegates runs.
     */
    private TrackedChangesElement.TrackedChangesAdder trackedChangesAdder;
    private TrackedChangesElement.TrackedChangesSetter trackedChangesSetter;
    private VariableDeclsElement.VariableDeclsAdder variableDeclsAdder;
    private VariableDeclsElement.VariableDeclsSetter variableDeclsSetter;
    private SequenceDeclsElement.SequenceDeclsAdder sequenceDeclsAdder;
    private SequenceDeclsElement.SequenceDeclsSetter sequenceDeclsSetter;
    private UserFieldDeclsElement.UserFieldDeclsAdder userFieldDeclsAdder;
    private UserFieldDeclsElement.UserFieldDeclsSetter userFieldDeclsSetter;
    private DdeConnectionDeclsElement.DdeConnectionDeclsAdder ddeConnectionDeclsAdder;
    private DdeConnectionDeclsElement.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileAdder alphabeticalIndexAutoMarkFileAdder;
    private AlphabeticalIndexAutoMarkFileElement.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexAutoMarkFileSetter;
    private ColorChoice.ColorChoiceFactory contentElementsFactory;
    private RegionContentElement.RegionAdder regionLeftAdder;
    private RegionContentElement.RegionContentSetter regionLeftSetter;
    private RegionContentElement.RegionAdder regionCenterAdder;
    private RegionContentElement.RegionContentSetter regionCenterSetter;
    private RegionContentElement.RegionAdder regionRightAdder;
    private RegionContentElement.RegionContentSetter regionRightSetter;
}
