/*
 * Holds an ordered, mixed list of ODF inline children (text spans and links, fields, bookmark and
 * index marks, drawing shapes, presentation fields and plain character data) as name/value pairs.
 * It can fill that list from an XmlReader and write it back through an XmlWriter. One static name
 * table gives every supported qualified name a fixed index, and createElement, readContent and
 * writeContent all switch on that index, so the table order and the three sets of case labels must
 * stay in step. readContent adds one entry per recognised child element or text-like node and
 * skips unknown elements, while createElement adds a default-built entry through the factory set
 * up in initDelegates. The list is allocated in createChildren, so that hook must run before any
 * of the others touch it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Subclass of ElementBase that overrides its construction and read/write hooks; per-instance state
 * is the elements list and the factory, and the static name table is shared by every instance.
 */
public class OdfTextParser2 extends ElementBase {
    /**
     * Maps a full "prefix:local" string to its position: "text:s" is index 0,
     * "presentation:date-time" is 122, and the last entry, "_TEXT" at 123, marks character data.
     * Each switch in this class uses these positions as case labels, so inserting, removing or
     * reordering an entry shifts every later index and breaks all three switches unless they are
     * renumbered together. Entries keep their namespace prefix, so "text:a" (5) and "draw:a" (33)
     * are separate entries told apart by prefix alone.
     */
    private static final FormatNameTable ElementNameTable =
            new FormatNameTable("text:s", "text:tab", "text:line-break", "text:soft-page-break", "text:span", "text:a",
                    "text:bookmark", "text:bookmark-start", "text:bookmark-end", "text:reference-mark",
                    "text:reference-mark-start", "text:reference-mark-end", "text:note", "text:ruby", "office:annotation",
                    "text:change-marks", "draw:rect", "draw:line", "draw:polyline", "draw:polygon", "draw:regular-polygon",
                    "draw:path", "draw:circle", "draw:ellipse", "draw:g", "draw:page-thumbnail", "draw:frame",
                    "draw:measure", "draw:caption", "draw:connector", "draw:control", "dr3d:scene",
                    "draw:custom-shape", "draw:a", "text:date", "text:time", "text:page-number",
                    "text:page-continuation", "text:sender-firstname", "text:sender-lastname", "text:sender-initials",
                    "text:sender-title", "text:sender-position", "text:sender-email", "text:sender-phone-private",
                    "text:sender-fax", "text:sender-company", "text:sender-phone-work", "text:sender-street",
                    "text:sender-city", "text:sender-postal-code", "text:sender-country",
                    "text:sender-state-or-province", "text:author-name", "text:author-initials", "text:chapter",
                    "text:file-name", "text:template-name", "text:sheet-name", "text:variable-set",
                    "text:variable-get", "text:variable-input", "text:user-field-get", "text:user-field-input",
                    "text:sequence", "text:expression", "text:text-input", "text:initial-creator", "text:creation-date",
                    "text:creation-time", "text:description", "text:user-defined", "text:print-time", "text:print-date",
                    "text:printed-by", "text:title", "text:subject", "text:keywords", "text:editing-cycles",
                    "text:editing-duration", "text:modification-time", "text:modification-date", "text:creator",
                    "text:page-count", "text:paragraph-count", "text:word-count", "text:character-count",
                    "text:table-count", "text:image-count", "text:object-count", "text:database-display",
                    "text:database-next", "text:database-row-select", "text:database-row-number", "text:database-name",
                    "text:page-variable-set", "text:page-variable-get", "text:placeholder", "text:conditional-text",
                    "text:hidden-text", "text:reference-ref", "text:bookmark-ref", "text:note-ref", "text:sequence-ref",
                    "text:script", "text:execute-macro", "text:hidden-paragraph", "text:dde-connection", "text:measure",
                    "text:table-formula", "text:toc-mark-start", "text:toc-mark-end", "text:toc-mark",
                    "text:user-index-mark-start", "text:user-index-mark-end", "text:user-index-mark",
                    "text:alphabetical-index-mark-start", "text:alphabetical-index-mark-end",
                    "text:alphabetical-index-mark", "text:bibliography-mark", "presentation:header",
                    "presentation:footer", "presentation:date-time", "_TEXT");
    /**
     * Children in document order. Each pair holds the canonical qualified name from the table and
     * either an element object or, for "text:sheet-name" and "_TEXT", a String. It is assigned
     * only in createChildren, so it stays null until that hook has run. Its order is the order
     * writeContent emits, so text and elements come out interleaved exactly as they were read or
     * added.
     */
    private List<ColorChoice> elements;
    /**
     * Set in initDelegates. Invoking it with a qualified name goes through createElement, which
     * appends an empty entry and returns it, or throws for a name the table does not hold.
     */
    private ColorChoice.ColorChoiceFactory contentFactory;

    /**
     * Hands setup to the inherited initialize. Entries can then be added through createElement,
     * which appends to the list that createChildren allocates.
     */
    public OdfTextParser2() {
        initialize();
    }

    /**
     * Hands the reader to the inherited load. The child parsing this class does sits in
     * readContent, which expects the reader on this element's own start node, because the local
     * name it captures first is what ends its child loop.
     */
    public OdfTextParser2(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates a default-built entry for a qualified name, appends it and returns it. The stored
     * name is rebuilt from its prefix and local parts and equals the table entry, so writeContent
     * later resolves it to the same index. For example, "text:tab" gives index 1 and an entry
     * named "text:tab" that holds a new TabRefElement. A name missing from the table throws before
     * anything is appended, so a failed call leaves the list unchanged.
     */
    private ColorChoice createElement(String elementName) {
        ColorChoice result;
        // Cases 0 to 122 pair one table name with one element class and call its no-argument
        // constructor. readContent and writeContent use the same name-to-class pairing, and
        // writeContent's cast depends on it.
        switch (ElementNameTable.indexOf(elementName)) {
            case 0:
                // The stored name, "text:" joined with "s", is the exact string at table index 0.
                // That equality is what lets writeContent find this case again.
                result = new ColorChoice(StringExtensions.concat("text:", "s"), new SpaceElement());
                break;
            case 1:
                result = new ColorChoice(StringExtensions.concat("text:", "tab"), new TabRefElement());
                break;
            case 2:
                result = new ColorChoice(StringExtensions.concat("text:", "line-break"), new LineBreakElement());
                break;
            case 3:
                result = new ColorChoice(StringExtensions.concat("text:", "soft-page-break"), new SoftPageBreakElement());
                break;
            case 4:
                result = new ColorChoice(StringExtensions.concat("text:", "span"), new SpanElement());
                break;
            case 5:
                result = new ColorChoice(StringExtensions.concat("text:", "a"), new HyperlinkElement2());
                break;
            case 6:
                result = new ColorChoice(StringExtensions.concat("text:", "bookmark"), new NamedTextField());
                break;
            case 7:
                result = new ColorChoice(StringExtensions.concat("text:", "bookmark-start"), new NamedSequenceDecl());
                break;
            case 8:
                result = new ColorChoice(StringExtensions.concat("text:", "bookmark-end"), new NamedDeclaration());
                break;
            case 9:
                result = new ColorChoice(StringExtensions.concat("text:", "reference-mark"), new ReferenceMarkElement());
                break;
            case 10:
                result = new ColorChoice(StringExtensions.concat("text:", "reference-mark-start"), new ReferenceMarkStartElement());
                break;
            case 11:
                result = new ColorChoice(StringExtensions.concat("text:", "reference-mark-end"), new ReferenceMarkEndElement());
                break;
            case 12:
                result = new ColorChoice(StringExtensions.concat("text:", "note"), new Note());
                break;
            case 13:
                result = new ColorChoice(StringExtensions.concat("text:", "ruby"), new RubyElement2());
                break;
            case 14:
                // Index 14 uses the office: prefix, unlike the text: entries around it;
                // writeContent passes "office" back as the prefix for this index, so the namespace
                // is kept on output.
                result = new ColorChoice(StringExtensions.concat("office:", "annotation"), new AnnotationElement2());
                break;
            case 15:
                result = new ColorChoice(StringExtensions.concat("text:", "change-marks"), new ChangeIdentifier());
                break;
            case 16:
                // Indexes 16 to 33, apart from 31, use the draw: prefix; the stored name keeps it,
                // and writeContent writes these cases with prefix "draw".
                result = new ColorChoice(StringExtensions.concat("draw:", "rect"), new RectElement());
                break;
            case 17:
                result = new ColorChoice(StringExtensions.concat("draw:", "line"), new OdfLineElement());
                break;
            case 18:
                result = new ColorChoice(StringExtensions.concat("draw:", "polyline"), new PolylineElement());
                break;
            case 19:
                result = new ColorChoice(StringExtensions.concat("draw:", "polygon"), new PolygonElement());
                break;
            case 20:
                result = new ColorChoice(StringExtensions.concat("draw:", "regular-polygon"), new RegularPolygonElement());
                break;
            case 21:
                result = new ColorChoice(StringExtensions.concat("draw:", "path"), new PathElement());
                break;
            case 22:
                result = new ColorChoice(StringExtensions.concat("draw:", "circle"), new CircleElement());
                break;
            case 23:
                result = new ColorChoice(StringExtensions.concat("draw:", "ellipse"), new OdfEllipse());
                break;
            case 24:
                result = new ColorChoice(StringExtensions.concat("draw:", "g"), new GroupShape2());
                break;
            case 25:
                result = new ColorChoice(StringExtensions.concat("draw:", "page-thumbnail"), new PageThumbnailElement());
                break;
            case 26:
                result = new ColorChoice(StringExtensions.concat("draw:", "frame"), new OdfDrawFrameElement());
                break;
            case 27:
                result = new ColorChoice(StringExtensions.concat("draw:", "measure"), new MeasureElement2());
                break;
            case 28:
                result = new ColorChoice(StringExtensions.concat("draw:", "caption"), new CaptionElement());
                break;
            case 29:
                result = new ColorChoice(StringExtensions.concat("draw:", "connector"), new ConnectorElement2());
                break;
            case 30:
                result = new ColorChoice(StringExtensions.concat("draw:", "control"), new ControlElement2());
                break;
            case 31:
                // Index 31 is the only entry with the dr3d: prefix, and writeContent writes it
                // back with prefix "dr3d".
                result = new ColorChoice(StringExtensions.concat("dr3d:", "scene"), new SceneElement());
                break;
            case 32:
                result = new ColorChoice(StringExtensions.concat("draw:", "custom-shape"), new DrawCustomShapeData());
                break;
            case 33:
                // This is "draw:a", a different table entry from "text:a" at index 5, with its own
                // class; only the prefix separates the two names.
                result = new ColorChoice(StringExtensions.concat("draw:", "a"), new FrameElement());
                break;
            case 34:
                // From index 34 through 119 every entry uses the text: prefix; they are field and
                // mark names, each bound to the class shown in its case.
                result = new ColorChoice(StringExtensions.concat("text:", "date"), new DateElement());
                break;
            case 35:
                result = new ColorChoice(StringExtensions.concat("text:", "time"), new TimeFieldContent());
                break;
            case 36:
                result = new ColorChoice(StringExtensions.concat("text:", "page-number"), new PageNumberElement());
                break;
            case 37:
                result = new ColorChoice(StringExtensions.concat("text:", "page-continuation"), new PageContinuationElement());
                break;
            case 38:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-firstname"), new SenderFirstNameElement());
                break;
            case 39:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-lastname"), new SenderLastNameElement());
                break;
            case 40:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-initials"), new SenderInitialsElement());
                break;
            case 41:
                // The class bound to index 41 must match the cast in writeContent case 41; the
                // pairing is by index, not by any resemblance between the class and tag names.
                result = new ColorChoice(StringExtensions.concat("text:", "sender-title"), new ChartPartOptions());
                break;
            case 42:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-position"), new SenderPositionElement());
                break;
            case 43:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-email"), new SenderEmailElement());
                break;
            case 44:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-phone-private"), new FixedTextElement());
                break;
            case 45:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-fax"), new SenderFaxElement());
                break;
            case 46:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-company"), new SenderCompanyElement());
                break;
            case 47:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-phone-work"), new SenderPhoneWorkElement());
                break;
            case 48:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-street"), new SenderStreetElement());
                break;
            case 49:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-city"), new SenderCityElement());
                break;
            case 50:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-postal-code"), new SenderPostalCodeElement());
                break;
            case 51:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-country"), new SenderCountryElement());
                break;
            case 52:
                result = new ColorChoice(StringExtensions.concat("text:", "sender-state-or-province"), new SenderStateOrProvinceElement());
                break;
            case 53:
                result = new ColorChoice(StringExtensions.concat("text:", "author-name"), new FixedFieldElement());
                break;
            case 54:
                result = new ColorChoice(StringExtensions.concat("text:", "author-initials"), new AuthorInitialsElement());
                break;
            case 55:
                result = new ColorChoice(StringExtensions.concat("text:", "chapter"), new SectionVisibility());
                break;
            case 56:
                result = new ColorChoice(StringExtensions.concat("text:", "file-name"), new FieldDisplay());
                break;
            case 57:
                result = new ColorChoice(StringExtensions.concat("text:", "template-name"), new TemplateNameElement());
                break;
            case 58:
                // Index 58 holds no element object: the value is a String, here the empty string,
                // and writeContent passes it to writeTextElement instead of calling a child
                // writeContent.
                result = new ColorChoice(StringExtensions.concat("text:", "sheet-name"), StringExtensions.EMPTY);
                break;
            case 59:
                result = new ColorChoice(StringExtensions.concat("text:", "variable-set"), new TextVariableSet());
                break;
            case 60:
                result = new ColorChoice(StringExtensions.concat("text:", "variable-get"), new TextVariableGet());
                break;
            case 61:
                result = new ColorChoice(StringExtensions.concat("text:", "variable-input"), new TextVariableInput());
                break;
            case 62:
                result = new ColorChoice(StringExtensions.concat("text:", "user-field-get"), new ChapterField());
                break;
            case 63:
                result = new ColorChoice(StringExtensions.concat("text:", "user-field-input"), new DescribedField());
                break;
            case 64:
                result = new ColorChoice(StringExtensions.concat("text:", "sequence"), new SequenceElement());
                break;
            case 65:
                result = new ColorChoice(StringExtensions.concat("text:", "expression"), new CellValue2());
                break;
            case 66:
                result = new ColorChoice(StringExtensions.concat("text:", "text-input"), new DescriptionElement());
                break;
            case 67:
                // FixedAttributeElement also backs "text:keywords" at index 77; the two entries
                // differ only in their stored name, which alone decides the tag written later.
                result = new ColorChoice(StringExtensions.concat("text:", "initial-creator"), new FixedAttributeElement());
                break;
            case 68:
                // DateField is shared with "text:modification-date" at index 81, and TimeField is
                // likewise shared by indexes 69 and 80; the stored name keeps them apart.
                result = new ColorChoice(StringExtensions.concat("text:", "creation-date"), new DateField());
                break;
            case 69:
                result = new ColorChoice(StringExtensions.concat("text:", "creation-time"), new TimeField());
                break;
            case 70:
                result = new ColorChoice(StringExtensions.concat("text:", "description"), new FixedTextParser());
                break;
            case 71:
                result = new ColorChoice(StringExtensions.concat("text:", "user-defined"), new UserDefinedElement());
                break;
            case 72:
                result = new ColorChoice(StringExtensions.concat("text:", "print-time"), new PrintTimeElement());
                break;
            case 73:
                result = new ColorChoice(StringExtensions.concat("text:", "print-date"), new PrintDateElement());
                break;
            case 74:
                result = new ColorChoice(StringExtensions.concat("text:", "printed-by"), new PrintedByElement());
                break;
            case 75:
                result = new ColorChoice(StringExtensions.concat("text:", "title"), new FixedFieldContent());
                break;
            case 76:
                result = new ColorChoice(StringExtensions.concat("text:", "subject"), new FixedTextElement2());
                break;
            case 77:
                // Same class as index 67; a value created here is written with the keywords tag
                // only because the stored name says "text:keywords".
                result = new ColorChoice(StringExtensions.concat("text:", "keywords"), new FixedAttributeElement());
                break;
            case 78:
                result = new ColorChoice(StringExtensions.concat("text:", "editing-cycles"), new FixedTextVariantParser());
                break;
            case 79:
                result = new ColorChoice(StringExtensions.concat("text:", "editing-duration"), new TimeField2());
                break;
            case 80:
                result = new ColorChoice(StringExtensions.concat("text:", "modification-time"), new TimeField());
                break;
            case 81:
                result = new ColorChoice(StringExtensions.concat("text:", "modification-date"), new DateField());
                break;
            case 82:
                result = new ColorChoice(StringExtensions.concat("text:", "creator"), new CreatorElement());
                break;
            case 83:
                result = new ColorChoice(StringExtensions.concat("text:", "page-count"), new PageCountElement());
                break;
            case 84:
                result = new ColorChoice(StringExtensions.concat("text:", "paragraph-count"), new ParagraphCountElement());
                break;
            case 85:
                result = new ColorChoice(StringExtensions.concat("text:", "word-count"), new TextWordCount());
                break;
            case 86:
                result = new ColorChoice(StringExtensions.concat("text:", "character-count"), new NumberingFormat());
                break;
            case 87:
                // NumberFormatStyle is used for indexes 87, 88 and 89, so the table-count,
                // image-count and object-count entries can be told apart only by their stored
                // names.
                result = new ColorChoice(StringExtensions.concat("text:", "table-count"), new NumberFormatStyle());
                break;
            case 88:
                result = new ColorChoice(StringExtensions.concat("text:", "image-count"), new NumberFormatStyle());
                break;
            case 89:
                result = new ColorChoice(StringExtensions.concat("text:", "object-count"), new NumberFormatStyle());
                break;
            case 90:
                result = new ColorChoice(StringExtensions.concat("text:", "database-display"), new DatabaseDisplayElement());
                break;
            case 91:
                result = new ColorChoice(StringExtensions.concat("text:", "database-next"), new DatabaseNextElement());
                break;
            case 92:
                result = new ColorChoice(StringExtensions.concat("text:", "database-row-select"), new DatabaseRowSelectElement());
                break;
            case 93:
                result = new ColorChoice(StringExtensions.concat("text:", "database-row-number"), new DatabaseRowNumberElement());
                break;
            case 94:
                result = new ColorChoice(StringExtensions.concat("text:", "database-name"), new DatabaseNameElement());
                break;
            case 95:
                result = new ColorChoice(StringExtensions.concat("text:", "page-variable-set"), new PageVariableSetElement());
                break;
            case 96:
                result = new ColorChoice(StringExtensions.concat("text:", "page-variable-get"), new PageVariableGetElement());
                break;
            case 97:
                result = new ColorChoice(StringExtensions.concat("text:", "placeholder"), new PlaceholderElement());
                break;
            case 98:
                result = new ColorChoice(StringExtensions.concat("text:", "conditional-text"), new ConditionalField());
                break;
            case 99:
                result = new ColorChoice(StringExtensions.concat("text:", "hidden-text"), new ConditionalValueElement());
                break;
            case 100:
                result = new ColorChoice(StringExtensions.concat("text:", "reference-ref"), new ReferenceRefElement());
                break;
            case 101:
                result = new ColorChoice(StringExtensions.concat("text:", "bookmark-ref"), new SequenceReference());
                break;
            case 102:
                result = new ColorChoice(StringExtensions.concat("text:", "note-ref"), new NoteReference());
                break;
            case 103:
                result = new ColorChoice(StringExtensions.concat("text:", "sequence-ref"), new SequenceRefElement());
                break;
            case 104:
                result = new ColorChoice(StringExtensions.concat("text:", "script"), new ScriptElement());
                break;
            case 105:
                result = new ColorChoice(StringExtensions.concat("text:", "execute-macro"), new EventListeners());
                break;
            case 106:
                result = new ColorChoice(StringExtensions.concat("text:", "hidden-paragraph"), new HiddenConditionElement());
                break;
            case 107:
                result = new ColorChoice(StringExtensions.concat("text:", "dde-connection"), new DdeConnectionElement());
                break;
            case 108:
                result = new ColorChoice(StringExtensions.concat("text:", "measure"), new OdfTextKindElement());
                break;
            case 109:
                result = new ColorChoice(StringExtensions.concat("text:", "table-formula"), new TableFormulaElement());
                break;
            case 110:
                result = new ColorChoice(StringExtensions.concat("text:", "toc-mark-start"), new TextTocMarkStart());
                break;
            case 111:
                result = new ColorChoice(StringExtensions.concat("text:", "toc-mark-end"), new TextTocMarkEnd());
                break;
            case 112:
                result = new ColorChoice(StringExtensions.concat("text:", "toc-mark"), new StringValueFieldContent());
                break;
            case 113:
                result = new ColorChoice(StringExtensions.concat("text:", "user-index-mark-start"), new TextUserIndexMarkStart());
                break;
            case 114:
                result = new ColorChoice(StringExtensions.concat("text:", "user-index-mark-end"), new IndexEntryAnchor());
                break;
            case 115:
                result = new ColorChoice(StringExtensions.concat("text:", "user-index-mark"), new IndexMarkValue());
                break;
            case 116:
                result = new ColorChoice(StringExtensions.concat("text:", "alphabetical-index-mark-start"), new AlphabeticalIndexMarkStartElement());
                break;
            case 117:
                result = new ColorChoice(StringExtensions.concat("text:", "alphabetical-index-mark-end"), new TextIdElement());
                break;
            case 118:
                result = new ColorChoice(StringExtensions.concat("text:", "alphabetical-index-mark"), new IndexMarkElement());
                break;
            case 119:
                result = new ColorChoice(StringExtensions.concat("text:", "bibliography-mark"), new BibliographyMarkElement());
                break;
            case 120:
                // Indexes 120 to 122 use the presentation: prefix, which writeContent passes back
                // as "presentation".
                result = new ColorChoice(StringExtensions.concat("presentation:", "header"), new PresentationHeaderElement());
                break;
            case 121:
                result = new ColorChoice(StringExtensions.concat("presentation:", "footer"), new PresentationFooterElement());
                break;
            case 122:
                result = new ColorChoice(StringExtensions.concat("presentation:", "date-time"), new PlainElement());
                break;
            case 123:
                // The "_TEXT" entry has no namespace prefix, so no element read from XML can
                // resolve to it. Here it carries the empty string, which writeContent would emit
                // as empty character data.
                result = new ColorChoice("_TEXT", StringExtensions.EMPTY);
                break;
            default:
                // Any index without a case, including whatever the table returns for a name it
                // does not hold, throws with the name in the message, e.g. "Wrong element:
                // text:p". Nothing is appended on this path.
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
        }
        // Appending at the end means each created entry follows whatever readContent or earlier
        // calls added, and writeContent writes it last.
        elements.addItem(result);
        return result;
    }

    /**
     * Reads nothing, so this element keeps no attributes of its own; writeContent also writes its
     * start tag with no attributes.
     */
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void createChildren() {
        // Allocates the empty list that createElement and readContent append to and writeContent
        // iterates. Running this again replaces the list and drops any existing entries.
        elements = new List();
    }

    /**
     * Walks the children of the current element up to the node that ends it. Each recognised child
     * element becomes an entry built by its class's reader constructor, each node of types 3, 13
     * or 14 becomes a "_TEXT" entry, and unknown elements are skipped together with their
     * subtrees. Entries are appended, so any entries already in the list stay ahead of the new
     * ones.
     */
    @Override
    protected void readContent(XmlReader reader) {
        // Captured while the reader is still on this element's start node, before anything moves
        // it; a later node of type 15 with this same local name ends the loop.
        String baseName = reader.getLocalName();
        // Called at the point where the start node's attributes would be readable; it does nothing
        // here.
        readAttributes(reader);
        // If the element is self-closing or the reader is already on an end tag, there is no
        // content to read and the list stays as it is.
        if (reader.isEmptyElement() || reader.isEndElement()) return;
        // One-step flag: 0 means the loop must advance to reach the next node, and 1 means the
        // default branch's skip has already moved the reader onto a node that has not been looked
        // at yet.
        int pos = 0;
        // When pos is 0 the left side is false, so advance() fetches the next node. The loop also
        // ends when advance() returns false at the end of input, in which case reading stops
        // without meeting the ending node.
        while ((pos != 0 && !reader.isEmptyElement()) || reader.advance()) {
            // Only the local name is compared, so the prefix of the ending node is not checked.
            // This test runs before any dispatch, so the ending node itself never becomes an
            // entry.
            if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getLocalName(), baseName)) break;
            // Cleared on every pass so that a skip suppresses at most one advance; the default
            // branch sets it again when it skips.
            pos = 0;
            // Nodes of type 1 are looked up by qualified name. Nodes of any type other than 1, 3,
            // 13 or 14, or of type 15 with a different local name, are passed over without an
            // entry.
            if (reader.getNodeType() == 1) {
                ColorChoice choice;
                // The key is prefix, colon and local name: prefix "draw" with local "frame" gives
                // "draw:frame", index 26. Because a colon is always inserted, an element with an
                // empty prefix yields something like ":frame", which matches nothing and falls to
                // default, and "_TEXT" can never be produced here.
                switch (ElementNameTable.indexOf(StringExtensions.concat(reader.getPrefix(), ":", reader.getLocalName()))) {
                    case 0: {
                        // Each child class is given the reader positioned on the child's own start
                        // node and builds itself from there; the loop then continues from wherever
                        // that constructor leaves the reader.
                        choice = new ColorChoice(StringExtensions.concat("text:", "s"), new SpaceElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 1: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "tab"), new TabRefElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 2: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "line-break"), new LineBreakElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 3: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "soft-page-break"), new SoftPageBreakElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 4: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "span"), new SpanElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 5: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "a"), new HyperlinkElement2(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 6: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "bookmark"), new NamedTextField(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 7: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "bookmark-start"), new NamedSequenceDecl(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 8: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "bookmark-end"), new NamedDeclaration(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 9: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "reference-mark"), new ReferenceMarkElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 10: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "reference-mark-start"), new ReferenceMarkStartElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 11: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "reference-mark-end"), new ReferenceMarkEndElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 12: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "note"), new Note(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 13: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "ruby"), new RubyElement2(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 14: {
                        // Read with the office: prefix to match table entry 14; an "annotation"
                        // element under any other prefix does not reach this case.
                        choice = new ColorChoice(StringExtensions.concat("office:", "annotation"), new AnnotationElement2(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 15: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "change-marks"), new ChangeIdentifier(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 16: {
                        // Shape entries from 16 to 33 are built from the reader the same way as
                        // the text entries; their stored names keep the draw: or dr3d: prefix for
                        // writing.
                        choice = new ColorChoice(StringExtensions.concat("draw:", "rect"), new RectElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 17: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "line"), new OdfLineElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 18: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "polyline"), new PolylineElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 19: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "polygon"), new PolygonElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 20: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "regular-polygon"), new RegularPolygonElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 21: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "path"), new PathElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 22: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "circle"), new CircleElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 23: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "ellipse"), new OdfEllipse(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 24: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "g"), new GroupShape2(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 25: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "page-thumbnail"), new PageThumbnailElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 26: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "frame"), new OdfDrawFrameElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 27: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "measure"), new MeasureElement2(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 28: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "caption"), new CaptionElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 29: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "connector"), new ConnectorElement2(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 30: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "control"), new ControlElement2(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 31: {
                        // Only an element whose prefix is exactly "dr3d" and local name is "scene"
                        // resolves to index 31.
                        choice = new ColorChoice(StringExtensions.concat("dr3d:", "scene"), new SceneElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 32: {
                        choice = new ColorChoice(StringExtensions.concat("draw:", "custom-shape"), new DrawCustomShapeData(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 33: {
                        // Reached only for prefix "draw"; a "text:a" element instead resolves to
                        // index 5 and gets a HyperlinkElement2.
                        choice = new ColorChoice(StringExtensions.concat("draw:", "a"), new FrameElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 34: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "date"), new DateElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 35: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "time"), new TimeFieldContent(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 36: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "page-number"), new PageNumberElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 37: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "page-continuation"), new PageContinuationElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 38: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-firstname"), new SenderFirstNameElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 39: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-lastname"), new SenderLastNameElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 40: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-initials"), new SenderInitialsElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 41: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-title"), new ChartPartOptions(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 42: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-position"), new SenderPositionElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 43: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-email"), new SenderEmailElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 44: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-phone-private"), new FixedTextElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 45: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-fax"), new SenderFaxElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 46: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-company"), new SenderCompanyElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 47: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-phone-work"), new SenderPhoneWorkElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 48: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-street"), new SenderStreetElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 49: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-city"), new SenderCityElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 50: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-postal-code"), new SenderPostalCodeElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 51: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-country"), new SenderCountryElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 52: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sender-state-or-province"), new SenderStateOrProvinceElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 53: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "author-name"), new FixedFieldElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 54: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "author-initials"), new AuthorInitialsElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 55: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "chapter"), new SectionVisibility(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 56: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "file-name"), new FieldDisplay(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 57: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "template-name"), new TemplateNameElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 58: {
                        // Moves one node forward from the sheet-name start node, and whatever node
                        // comes next supplies the value; for a sheet-name element whose content is
                        // Sheet1, the string is "Sheet1".
                        reader.advance();
                        String sheetNameValue = reader.getValue();
                        // Kept as a String, not an element object, which is why writeContent casts
                        // this index to String. The next pass advances on to the sheet-name ending
                        // node, which stops the loop only if this element's own local name is also
                        // "sheet-name".
                        choice = new ColorChoice(StringExtensions.concat("text:", "sheet-name"), sheetNameValue);
                        elements.addItem(choice);
                        break;
                    }
                    case 59: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "variable-set"), new TextVariableSet(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 60: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "variable-get"), new TextVariableGet(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 61: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "variable-input"), new TextVariableInput(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 62: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "user-field-get"), new ChapterField(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 63: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "user-field-input"), new DescribedField(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 64: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sequence"), new SequenceElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 65: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "expression"), new CellValue2(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 66: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "text-input"), new DescriptionElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 67: {
                        // Same class as case 77; it is the stored "text:initial-creator" name, not
                        // the object, that later picks the tag.
                        choice = new ColorChoice(StringExtensions.concat("text:", "initial-creator"), new FixedAttributeElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 68: {
                        // DateField here and at 81, and TimeField at 69 and 80, each serve two
                        // tags; keep name and class in step with the other two switches if either
                        // changes.
                        choice = new ColorChoice(StringExtensions.concat("text:", "creation-date"), new DateField(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 69: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "creation-time"), new TimeField(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 70: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "description"), new FixedTextParser(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 71: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "user-defined"), new UserDefinedElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 72: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "print-time"), new PrintTimeElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 73: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "print-date"), new PrintDateElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 74: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "printed-by"), new PrintedByElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 75: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "title"), new FixedFieldContent(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 76: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "subject"), new FixedTextElement2(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 77: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "keywords"), new FixedAttributeElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 78: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "editing-cycles"), new FixedTextVariantParser(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 79: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "editing-duration"), new TimeField2(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 80: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "modification-time"), new TimeField(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 81: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "modification-date"), new DateField(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 82: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "creator"), new CreatorElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 83: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "page-count"), new PageCountElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 84: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "paragraph-count"), new ParagraphCountElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 85: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "word-count"), new TextWordCount(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 86: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "character-count"), new NumberingFormat(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 87: {
                        // Cases 87 to 89 build the same class from the reader; only the stored
                        // name differs between them.
                        choice = new ColorChoice(StringExtensions.concat("text:", "table-count"), new NumberFormatStyle(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 88: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "image-count"), new NumberFormatStyle(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 89: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "object-count"), new NumberFormatStyle(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 90: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "database-display"), new DatabaseDisplayElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 91: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "database-next"), new DatabaseNextElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 92: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "database-row-select"), new DatabaseRowSelectElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 93: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "database-row-number"), new DatabaseRowNumberElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 94: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "database-name"), new DatabaseNameElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 95: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "page-variable-set"), new PageVariableSetElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 96: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "page-variable-get"), new PageVariableGetElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 97: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "placeholder"), new PlaceholderElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 98: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "conditional-text"), new ConditionalField(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 99: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "hidden-text"), new ConditionalValueElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 100: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "reference-ref"), new ReferenceRefElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 101: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "bookmark-ref"), new SequenceReference(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 102: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "note-ref"), new NoteReference(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 103: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "sequence-ref"), new SequenceRefElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 104: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "script"), new ScriptElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 105: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "execute-macro"), new EventListeners(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 106: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "hidden-paragraph"), new HiddenConditionElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 107: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "dde-connection"), new DdeConnectionElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 108: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "measure"), new OdfTextKindElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 109: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "table-formula"), new TableFormulaElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 110: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "toc-mark-start"), new TextTocMarkStart(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 111: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "toc-mark-end"), new TextTocMarkEnd(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 112: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "toc-mark"), new StringValueFieldContent(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 113: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "user-index-mark-start"), new TextUserIndexMarkStart(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 114: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "user-index-mark-end"), new IndexEntryAnchor(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 115: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "user-index-mark"), new IndexMarkValue(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 116: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "alphabetical-index-mark-start"), new AlphabeticalIndexMarkStartElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 117: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "alphabetical-index-mark-end"), new TextIdElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 118: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "alphabetical-index-mark"), new IndexMarkElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 119: {
                        choice = new ColorChoice(StringExtensions.concat("text:", "bibliography-mark"), new BibliographyMarkElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 120: {
                        // Presentation header, footer and date-time fields are looked up with the
                        // "presentation" prefix and stored under it.
                        choice = new ColorChoice(StringExtensions.concat("presentation:", "header"), new PresentationHeaderElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 121: {
                        choice = new ColorChoice(StringExtensions.concat("presentation:", "footer"), new PresentationFooterElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    case 122: {
                        choice = new ColorChoice(StringExtensions.concat("presentation:", "date-time"), new PlainElement(reader));
                        elements.addItem(choice);
                        break;
                    }
                    default: {
                        // Discards the unknown element with all its descendants, so such children
                        // leave no entry and are absent when the list is written back.
                        reader.skip();
                        // skip already moved the reader to the next node, so the next check must not advance it again
                        pos = 1;
                        break;
                    }
                }
            } else if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                // The value of a node of type 3, 13 or 14 is kept as is, placed in the list
                // between the element entries around it, so the mix of text and elements keeps its
                // order.
                String _TEXT = reader.getValue();
                // "_TEXT" resolves to index 123, which writeContent writes back with writeText.
                ColorChoice choice = new ColorChoice("_TEXT", _TEXT);
                elements.addItem(choice);
            }
        }
    }

    /**
     * Writes one element named prefix:name and, inside it, every entry in list order. The case
     * supplies each child's prefix and local name; the stored name only selects the case. For a
     * list of "_TEXT" "A", "text:tab" and "_TEXT" "B" with prefix "text" and name "p", the output
     * is the p start tag, text A, the element TabRefElement writes, text B, then the end tag.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        // The namespace argument is null, so only the given prefix is passed; no attributes are
        // written for this element.
        writer.writeStartElement(prefix, name, null);
        // The list's iteration order becomes the order of children in the output.
        Iterator iterator = elements.iterator();
        // The try/finally only releases the iterator; if a child write throws, the exception
        // propagates and the writeEndElement after the block is not reached.
        try {
            while (iterator.hasNext()) {
                // Every entry added to this private list in this class is a ColorChoice, from
                // createElement or readContent, so this cast holds for all of them.
                ColorChoice item = (ColorChoice) iterator.next();
                // A stored name the table does not hold matches no case and writes nothing,
                // because this switch has no default.
                switch (ElementNameTable.indexOf(item.getName())) {
                    // Cases 0 to 122 cast the value to the class that createElement and
                    // readContent pair with that index; a value of any other type throws
                    // ClassCastException, so all three switches must change together.
                    case 0:
                        ((SpaceElement) item.getValue()).writeContent("text", writer, "s");
                        break;
                    case 1:
                        ((TabRefElement) item.getValue()).writeContent("text", writer, "tab");
                        break;
                    case 2:
                        ((LineBreakElement) item.getValue()).writeContent("text", writer, "line-break");
                        break;
                    case 3:
                        ((SoftPageBreakElement) item.getValue()).writeContent("text", writer, "soft-page-break");
                        break;
                    case 4:
                        ((SpanElement) item.getValue()).writeContent("text", writer, "span");
                        break;
                    case 5:
                        ((HyperlinkElement2) item.getValue()).writeContent("text", writer, "a");
                        break;
                    case 6:
                        ((NamedTextField) item.getValue()).writeContent("text", writer, "bookmark");
                        break;
                    case 7:
                        ((NamedSequenceDecl) item.getValue()).writeContent("text", writer, "bookmark-start");
                        break;
                    case 8:
                        ((NamedDeclaration) item.getValue()).writeContent("text", writer, "bookmark-end");
                        break;
                    case 9:
                        ((ReferenceMarkElement) item.getValue()).writeContent("text", writer, "reference-mark");
                        break;
                    case 10:
                        ((ReferenceMarkStartElement) item.getValue()).writeContent("text", writer, "reference-mark-start");
                        break;
                    case 11:
                        ((ReferenceMarkEndElement) item.getValue()).writeContent("text", writer, "reference-mark-end");
                        break;
                    case 12:
                        ((Note) item.getValue()).writeContent("text", writer, "note");
                        break;
                    case 13:
                        ((RubyElement2) item.getValue()).writeContent("text", writer, "ruby");
                        break;
                    // Written with prefix "office", matching how index 14 was read and stored.
                    case 14:
                        ((AnnotationElement2) item.getValue()).writeContent("office", writer, "annotation");
                        break;
                    case 15:
                        ((ChangeIdentifier) item.getValue()).writeContent("text", writer, "change-marks");
                        break;
                    // Cases 16 to 33, apart from 31, write with prefix "draw"; case 31 writes with
                    // "dr3d".
                    case 16:
                        ((RectElement) item.getValue()).writeContent("draw", writer, "rect");
                        break;
                    case 17:
                        ((OdfLineElement) item.getValue()).writeContent("draw", writer, "line");
                        break;
                    case 18:
                        ((PolylineElement) item.getValue()).writeContent("draw", writer, "polyline");
                        break;
                    case 19:
                        ((PolygonElement) item.getValue()).writeContent("draw", writer, "polygon");
                        break;
                    case 20:
                        ((RegularPolygonElement) item.getValue()).writeContent("draw", writer, "regular-polygon");
                        break;
                    case 21:
                        ((PathElement) item.getValue()).writeContent("draw", writer, "path");
                        break;
                    case 22:
                        ((CircleElement) item.getValue()).writeContent("draw", writer, "circle");
                        break;
                    case 23:
                        ((OdfEllipse) item.getValue()).writeContent("draw", writer, "ellipse");
                        break;
                    case 24:
                        ((GroupShape2) item.getValue()).writeContent("draw", writer, "g");
                        break;
                    case 25:
                        ((PageThumbnailElement) item.getValue()).writeContent("draw", writer, "page-thumbnail");
                        break;
                    case 26:
                        ((OdfDrawFrameElement) item.getValue()).writeContent("draw", writer, "frame");
                        break;
                    case 27:
                        ((MeasureElement2) item.getValue()).writeContent("draw", writer, "measure");
                        break;
                    case 28:
                        ((CaptionElement) item.getValue()).writeContent("draw", writer, "caption");
                        break;
                    case 29:
                        ((ConnectorElement2) item.getValue()).writeContent("draw", writer, "connector");
                        break;
                    case 30:
                        ((ControlElement2) item.getValue()).writeContent("draw", writer, "control");
                        break;
                    case 31:
                        ((SceneElement) item.getValue()).writeContent("dr3d", writer, "scene");
                        break;
                    case 32:
                        ((DrawCustomShapeData) item.getValue()).writeContent("draw", writer, "custom-shape");
                        break;
                    // Local name "a" under prefix "draw"; index 5 writes the same local name under
                    // "text".
                    case 33:
                        ((FrameElement) item.getValue()).writeContent("draw", writer, "a");
                        break;
                    case 34:
                        ((DateElement) item.getValue()).writeContent("text", writer, "date");
                        break;
                    case 35:
                        ((TimeFieldContent) item.getValue()).writeContent("text", writer, "time");
                        break;
                    case 36:
                        ((PageNumberElement) item.getValue()).writeContent("text", writer, "page-number");
                        break;
                    case 37:
                        ((PageContinuationElement) item.getValue()).writeContent("text", writer, "page-continuation");
                        break;
                    case 38:
                        ((SenderFirstNameElement) item.getValue()).writeContent("text", writer, "sender-firstname");
                        break;
                    case 39:
                        ((SenderLastNameElement) item.getValue()).writeContent("text", writer, "sender-lastname");
                        break;
                    case 40:
                        ((SenderInitialsElement) item.getValue()).writeContent("text", writer, "sender-initials");
                        break;
                    case 41:
                        ((ChartPartOptions) item.getValue()).writeContent("text", writer, "sender-title");
                        break;
                    case 42:
                        ((SenderPositionElement) item.getValue()).writeContent("text", writer, "sender-position");
                        break;
                    case 43:
                        ((SenderEmailElement) item.getValue()).writeContent("text", writer, "sender-email");
                        break;
                    case 44:
                        ((FixedTextElement) item.getValue()).writeContent("text", writer, "sender-phone-private");
                        break;
                    case 45:
                        ((SenderFaxElement) item.getValue()).writeContent("text", writer, "sender-fax");
                        break;
                    case 46:
                        ((SenderCompanyElement) item.getValue()).writeContent("text", writer, "sender-company");
                        break;
                    case 47:
                        ((SenderPhoneWorkElement) item.getValue()).writeContent("text", writer, "sender-phone-work");
                        break;
                    case 48:
                        ((SenderStreetElement) item.getValue()).writeContent("text", writer, "sender-street");
                        break;
                    case 49:
                        ((SenderCityElement) item.getValue()).writeContent("text", writer, "sender-city");
                        break;
                    case 50:
                        ((SenderPostalCodeElement) item.getValue()).writeContent("text", writer, "sender-postal-code");
                        break;
                    case 51:
                        ((SenderCountryElement) item.getValue()).writeContent("text", writer, "sender-country");
                        break;
                    case 52:
                        ((SenderStateOrProvinceElement) item.getValue()).writeContent("text", writer, "sender-state-or-province");
                        break;
                    case 53:
                        ((FixedFieldElement) item.getValue()).writeContent("text", writer, "author-name");
                        break;
                    case 54:
                        ((AuthorInitialsElement) item.getValue()).writeContent("text", writer, "author-initials");
                        break;
                    case 55:
                        ((SectionVisibility) item.getValue()).writeContent("text", writer, "chapter");
                        break;
                    case 56:
                        ((FieldDisplay) item.getValue()).writeContent("text", writer, "file-name");
                        break;
                    case 57:
                        ((TemplateNameElement) item.getValue()).writeContent("text", writer, "template-name");
                        break;
                    case 58:
                        // The value here is a String, either the node text captured by readContent
                        // or the empty string from createElement, and it goes to the inherited
                        // writeTextElement with the sheet-name tag.
                        writeTextElement("text", writer, "sheet-name", (String) item.getValue(), false);
                        break;
                    case 59:
                        ((TextVariableSet) item.getValue()).writeContent("text", writer, "variable-set");
                        break;
                    case 60:
                        ((TextVariableGet) item.getValue()).writeContent("text", writer, "variable-get");
                        break;
                    case 61:
                        ((TextVariableInput) item.getValue()).writeContent("text", writer, "variable-input");
                        break;
                    case 62:
                        ((ChapterField) item.getValue()).writeContent("text", writer, "user-field-get");
                        break;
                    case 63:
                        ((DescribedField) item.getValue()).writeContent("text", writer, "user-field-input");
                        break;
                    case 64:
                        ((SequenceElement) item.getValue()).writeContent("text", writer, "sequence");
                        break;
                    case 65:
                        ((CellValue2) item.getValue()).writeContent("text", writer, "expression");
                        break;
                    case 66:
                        ((DescriptionElement) item.getValue()).writeContent("text", writer, "text-input");
                        break;
                    // Same class as case 77; the tag comes from this case, so an initial-creator
                    // entry and a keywords entry never swap tags as long as their stored names are
                    // right.
                    case 67:
                        ((FixedAttributeElement) item.getValue()).writeContent("text", writer, "initial-creator");
                        break;
                    case 68:
                        ((DateField) item.getValue()).writeContent("text", writer, "creation-date");
                        break;
                    case 69:
                        ((TimeField) item.getValue()).writeContent("text", writer, "creation-time");
                        break;
                    case 70:
                        ((FixedTextParser) item.getValue()).writeContent("text", writer, "description");
                        break;
                    case 71:
                        ((UserDefinedElement) item.getValue()).writeContent("text", writer, "user-defined");
                        break;
                    case 72:
                        ((PrintTimeElement) item.getValue()).writeContent("text", writer, "print-time");
                        break;
                    case 73:
                        ((PrintDateElement) item.getValue()).writeContent("text", writer, "print-date");
                        break;
                    case 74:
                        ((PrintedByElement) item.getValue()).writeContent("text", writer, "printed-by");
                        break;
                    case 75:
                        ((FixedFieldContent) item.getValue()).writeContent("text", writer, "title");
                        break;
                    case 76:
                        ((FixedTextElement2) item.getValue()).writeContent("text", writer, "subject");
                        break;
                    case 77:
                        ((FixedAttributeElement) item.getValue()).writeContent("text", writer, "keywords");
                        break;
                    case 78:
                        ((FixedTextVariantParser) item.getValue()).writeContent("text", writer, "editing-cycles");
                        break;
                    case 79:
                        ((TimeField2) item.getValue()).writeContent("text", writer, "editing-duration");
                        break;
                    case 80:
                        ((TimeField) item.getValue()).writeContent("text", writer, "modification-time");
                        break;
                    case 81:
                        ((DateField) item.getValue()).writeContent("text", writer, "modification-date");
                        break;
                    case 82:
                        ((CreatorElement) item.getValue()).writeContent("text", writer, "creator");
                        break;
                    case 83:
                        ((PageCountElement) item.getValue()).writeContent("text", writer, "page-count");
                        break;
                    case 84:
                        ((ParagraphCountElement) item.getValue()).writeContent("text", writer, "paragraph-count");
                        break;
                    case 85:
                        ((TextWordCount) item.getValue()).writeContent("text", writer, "word-count");
                        break;
                    case 86:
                        ((NumberingFormat) item.getValue()).writeContent("text", writer, "character-count");
                        break;
                    // Cases 87, 88 and 89 all cast to NumberFormatStyle and differ only in the tag
                    // passed.
                    case 87:
                        ((NumberFormatStyle) item.getValue()).writeContent("text", writer, "table-count");
                        break;
                    case 88:
                        ((NumberFormatStyle) item.getValue()).writeContent("text", writer, "image-count");
                        break;
                    case 89:
                        ((NumberFormatStyle) item.getValue()).writeContent("text", writer, "object-count");
                        break;
                    case 90:
                        ((DatabaseDisplayElement) item.getValue()).writeContent("text", writer, "database-display");
                        break;
                    case 91:
                        ((DatabaseNextElement) item.getValue()).writeContent("text", writer, "database-next");
                        break;
                    case 92:
                        ((DatabaseRowSelectElement) item.getValue()).writeContent("text", writer, "database-row-select");
                        break;
                    case 93:
                        ((DatabaseRowNumberElement) item.getValue()).writeContent("text", writer, "database-row-number");
                        break;
                    case 94:
                        ((DatabaseNameElement) item.getValue()).writeContent("text", writer, "database-name");
                        break;
                    case 95:
                        ((PageVariableSetElement) item.getValue()).writeContent("text", writer, "page-variable-set");
                        break;
                    case 96:
                        ((PageVariableGetElement) item.getValue()).writeContent("text", writer, "page-variable-get");
                        break;
                    case 97:
                        ((PlaceholderElement) item.getValue()).writeContent("text", writer, "placeholder");
                        break;
                    case 98:
                        ((ConditionalField) item.getValue()).writeContent("text", writer, "conditional-text");
                        break;
                    case 99:
                        ((ConditionalValueElement) item.getValue()).writeContent("text", writer, "hidden-text");
                        break;
                    case 100:
                        ((ReferenceRefElement) item.getValue()).writeContent("text", writer, "reference-ref");
                        break;
                    case 101:
                        ((SequenceReference) item.getValue()).writeContent("text", writer, "bookmark-ref");
                        break;
                    case 102:
                        ((NoteReference) item.getValue()).writeContent("text", writer, "note-ref");
                        break;
                    case 103:
                        ((SequenceRefElement) item.getValue()).writeContent("text", writer, "sequence-ref");
                        break;
                    case 104:
                        ((ScriptElement) item.getValue()).writeContent("text", writer, "script");
                        break;
                    case 105:
                        ((EventListeners) item.getValue()).writeContent("text", writer, "execute-macro");
                        break;
                    case 106:
                        ((HiddenConditionElement) item.getValue()).writeContent("text", writer, "hidden-paragraph");
                        break;
                    case 107:
                        ((DdeConnectionElement) item.getValue()).writeContent("text", writer, "dde-connection");
                        break;
                    case 108:
                        ((OdfTextKindElement) item.getValue()).writeContent("text", writer, "measure");
                        break;
                    case 109:
                        ((TableFormulaElement) item.getValue()).writeContent("text", writer, "table-formula");
                        break;
                    case 110:
                        ((TextTocMarkStart) item.getValue()).writeContent("text", writer, "toc-mark-start");
                        break;
                    case 111:
                        ((TextTocMarkEnd) item.getValue()).writeContent("text", writer, "toc-mark-end");
                        break;
                    case 112:
                        ((StringValueFieldContent) item.getValue()).writeContent("text", writer, "toc-mark");
                        break;
                    case 113:
                        ((TextUserIndexMarkStart) item.getValue()).writeContent("text", writer, "user-index-mark-start");
                        break;
                    case 114:
                        ((IndexEntryAnchor) item.getValue()).writeContent("text", writer, "user-index-mark-end");
                        break;
                    case 115:
                        ((IndexMarkValue) item.getValue()).writeContent("text", writer, "user-index-mark");
                        break;
                    case 116:
                        ((AlphabeticalIndexMarkStartElement) item.getValue()).writeContent("text", writer, "alphabetical-index-mark-start");
                        break;
                    case 117:
                        ((TextIdElement) item.getValue()).writeContent("text", writer, "alphabetical-index-mark-end");
                        break;
                    case 118:
                        ((IndexMarkElement) item.getValue()).writeContent("text", writer, "alphabetical-index-mark");
                        break;
                    case 119:
                        ((BibliographyMarkElement) item.getValue()).writeContent("text", writer, "bibliography-mark");
                        break;
                    // Cases 120 to 122 write with prefix "presentation".
                    case 120:
                        ((PresentationHeaderElement) item.getValue()).writeContent("presentation", writer, "header");
                        break;
                    case 121:
                        ((PresentationFooterElement) item.getValue()).writeContent("presentation", writer, "footer");
                        break;
                    case 122:
                        ((PlainElement) item.getValue()).writeContent("presentation", writer, "date-time");
                        break;
                    case 123:
                        // "_TEXT" values go out as character data through writeText, in the same
                        // place they held among the element entries.
                        writer.writeText((String) item.getValue());
                        break;
                }
            }
        } finally {
            // Releases the iterator only if it implements IDisposable; this runs even when a child
            // write throws.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }

        }
        // Closes the element opened at the top of this method. It sits after the finally, so it
        // runs only when every entry was written without an exception.
        writer.writeEndElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Builds the factory as an anonymous ColorChoiceFactory bound to this instance. Its invoke
        // goes through createElement, which appends to elements, so the list must already exist
        // when the factory is called.
        contentFactory =
                new ColorChoice.ColorChoiceFactory() {
                    @Override
                    public ColorChoice invoke(String name) {
                        // OdfTextParser2.this selects the outer instance, so entries land in this
                        // parser's own list, and unknown names throw from createElement.
                        return OdfTextParser2.this.createElement(name);
                    }

                    @Override
                    public String getDelegateId() {
                        // Returns a fixed identifier string for this delegate; this class does
                        // nothing with the text beyond returning it.
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RubyBaseElementData.AddMixedContentElementInternal(System.String)";
                    }
                };
    }
}
