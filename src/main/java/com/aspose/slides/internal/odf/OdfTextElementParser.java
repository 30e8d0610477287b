/*
 * Reads and writes an OpenDocument text element whose content mixes character data with child
 * elements such as spans, fields, index marks and drawing shapes. readContent first reads four
 * attributes (style name, class names, conditional style name, id), then turns each known child
 * element into a typed object stored as a NamedValue under its qualified name and each text node
 * into a "_TEXT" entry, skipping elements it does not know. createElement, reached through the
 * factory delegate, appends an empty child chosen by name. writeContent emits the element, its
 * non-null attributes and then the children in list order. All of these lookups share
 * ELEMENT_NAMES, whose positions are the switch case labels.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Extends ElementBase and overrides its createChildren, readContent, writeContent, reset and
 * initDelegates hooks. The object does not remember its own tag: writeContent takes prefix and
 * name from the caller, and readContent keeps only the local name long enough to recognise where
 * its own content ends. Children live in a single ordered list of NamedValue entries, and that
 * list's order is the document order used when writing back.
 */
public class OdfTextElementParser extends ElementBase {
    /**
     * Abstract delegate type that subclasses turn into a concrete callback by returning an
     * identifier string; it declares no invoke method of its own.
     */
    public abstract static class ElementFactory extends com.aspose.slides.ms.System.Delegate {
        /**
         * Subclasses return a fixed identifier string for the delegate, in the same way the
         * anonymous factory built in initDelegates does for its own delegate type.
         */
        public abstract String getDelegateId();
    }

    /**
     * Abstract delegate type with the same shape as ElementFactory: a subclass only has to supply
     * the identifier string.
     */
    public abstract static class ContentHandler extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Abstract delegate type that declares no abstract members, so a subclass compiles without
     * adding anything.
     */
    public abstract static class AttributeHandler extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * Holds 128 names whose positions are the case labels of every switch in the class. Positions
     * 0–33 are inline items, marks, notes and drawing shapes; 34–119 are text fields and index
     * marks; 120–122 are the presentation header, footer and date-time; 123–126 are the four
     * attributes handled by readAttributes; 127 is the "_TEXT" key for character data. Inserting
     * or reordering an entry shifts every later index, so the cases in createElement,
     * readAttributes, readContent and writeContent would then pair names with the wrong types
     * unless all of them are renumbered together.
     */
    private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("text:s", "text:tab",
            "text:line-break", "text:soft-page-break", "text:span", "text:a", "text:bookmark",
            "text:bookmark-start", "text:bookmark-end", "text:reference-mark", "text:reference-mark-start",
            "text:reference-mark-end", "text:note", "text:ruby", "office:annotation", "text:change-marks", "draw:rect",
            "draw:line", "draw:polyline", "draw:polygon", "draw:regular-polygon", "draw:path", "draw:circle",
            "draw:ellipse", "draw:g", "draw:page-thumbnail", "draw:frame", "draw:measure", "draw:caption",
            "draw:connector", "draw:control", "dr3d:scene", "draw:custom-shape", "draw:a",

            "text:date", "text:time", "text:page-number", "text:page-continuation", "text:sender-firstname",
            "text:sender-lastname", "text:sender-initials", "text:sender-title", "text:sender-position",
            "text:sender-email", "text:sender-phone-private", "text:sender-fax", "text:sender-company",
            "text:sender-phone-work", "text:sender-street", "text:sender-city", "text:sender-postal-code",
            "text:sender-country", "text:sender-state-or-province", "text:author-name", "text:author-initials",
            "text:chapter", "text:file-name", "text:template-name", "text:sheet-name", "text:variable-set",
            "text:variable-get", "text:variable-input", "text:user-field-get", "text:user-field-input",
            "text:sequence", "text:expression", "text:text-input", "text:initial-creator", "text:creation-date",
            "text:creation-time", "text:description", "text:user-defined", "text:print-time", "text:print-date",
            "text:printed-by", "text:title", "text:subject", "text:keywords", "text:editing-cycles",
            "text:editing-duration", "text:modification-time", "text:modification-date", "text:creator",
            "text:page-count", "text:paragraph-count", "text:word-count", "text:character-count", "text:table-count",
            "text:image-count", "text:object-count", "text:database-display", "text:database-next",
            "text:database-row-select", "text:database-row-number", "text:database-name", "text:page-variable-set",
            "text:page-variable-get", "text:placeholder", "text:conditional-text", "text:hidden-text",
            "text:reference-ref", "text:bookmark-ref", "text:note-ref", "text:sequence-ref", "text:script",
            "text:execute-macro", "text:hidden-paragraph", "text:dde-connection", "text:measure", "text:table-formula",
            "text:toc-mark-start", "text:toc-mark-end", "text:toc-mark", "text:user-index-mark-start",
            "text:user-index-mark-end", "text:user-index-mark", "text:alphabetical-index-mark-start",
            "text:alphabetical-index-mark-end", "text:alphabetical-index-mark", "text:bibliography-mark",

            "presentation:header", "presentation:footer", "presentation:date-time",

            "text:style-name", "text:class-names", "text:cond-style-name", "text:id", "_TEXT");

    /**
     * Value of the text:style-name attribute, or null when the attribute was absent and
     * setStyleName was never called. writeContent writes the attribute only when this is non-null.
     */
    private String styleName;
    /**
     * Value of the text:cond-style-name attribute. It is assigned only in readAttributes, so an
     * object built without a reader keeps it null and never writes the attribute.
     */
    private String condStyleName;
    /**
     * Value of the text:class-names attribute. As with condStyleName, readAttributes is the only
     * place that sets it, and null means the attribute is left out on output.
     */
    private String classNames;
    /**
     * Value of the text:id attribute, read by readAttributes and exposed through getId. There is
     * no setter, so it changes only when content is read.
     */
    private String id;
    /**
     * Ordered child entries, each pairing a qualified name from ELEMENT_NAMES with either a typed
     * element object or a String (for "text:sheet-name" and "_TEXT"). It stays null until
     * createChildren runs, so every method that adds to or walks the list depends on that having
     * happened first.
     */
    private com.aspose.slides.Collections.Generic.List<NamedValue> children;
    /**
     * Callback handed out by getFactory that forwards a name to createElement. It is null until
     * initDelegates has run.
     */
    private NamedValue.CreateNamedValueDelegate factory;

    /**
     * Builds an instance without a reader through ElementBase.initialize. No XML is read here, so
     * the four attribute fields start out null and any children must be added through
     * createElement.
     */
    public OdfTextElementParser() {
        initialize();
    }

    /**
     * Passes the reader to ElementBase.load. The parsing specific to this class lives in
     * readContent, which expects the reader to stand on the element whose attributes and content
     * are to be collected.
     */
    public OdfTextElementParser(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates an empty child entry for the given qualified element name and adds it to the children.
     * 
     * @param name
     *            qualified name of the element.
     * @return The created entry.
     */
    private NamedValue createElement(String name) {
        // Every listed case assigns a new entry and the default case throws, so element is never
        // null when it reaches the add at the end.
        NamedValue element = null;
        // The argument must be the full qualified name as it appears in ELEMENT_NAMES. For example
        // "text:span" selects case 4 and "draw:a" selects case 33, while the bare local name
        // "span" is not among the table's entries.
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 0:
                // The stored name is rebuilt from prefix and local part and equals the table entry
                // "text:s". writeContent later looks that stored name up again and lands on case
                // 0, so an entry created here is written back with the matching type and tag.
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "s"),
                        new SpaceElement());
                break;
            case 1:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "tab"),
                        new TabRefElement());
                break;
            case 2:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "line-break"),
                        new LineBreakElement());
                break;
            case 3:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "soft-page-break"),
                        new SoftPageBreakElement());
                break;
            case 4:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "span"),
                        new SpanElement());
                break;
            case 5:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "a"),
                        new HyperlinkElement2());
                break;
            case 6:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "bookmark"),
                        new NamedTextField());
                break;
            case 7:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "bookmark-start"),
                        new NamedSequenceDecl());
                break;
            case 8:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "bookmark-end"),
                        new NamedDeclaration());
                break;
            case 9:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "reference-mark"),
                        new ReferenceMarkElement());
                break;
            case 10:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "reference-mark-start"),
                        new ReferenceMarkStartElement());
                break;
            case 11:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "reference-mark-end"),
                        new ReferenceMarkEndElement());
                break;
            case 12:
                // The entry name "text:note" and the Note type are paired the same way in
                // readContent and writeContent. Keeping all three switches aligned is what lets a
                // Note created here survive the cast when written.
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "note"), new Note());
                break;
            case 13:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "ruby"),
                        new RubyElement2());
                break;
            case 14:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("office:", "annotation"),
                        new AnnotationElement2());
                break;
            case 15:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "change-marks"),
                        new ChangeIdentifier());
                break;
            // Cases 16–33 are drawing shapes embedded in the text flow. Apart from "dr3d:scene" at
            // case 31, they carry the "draw:" prefix, and writeContent passes that prefix back
            // when the shape writes itself.
            case 16:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "rect"),
                        new RectElement());
                break;
            case 17:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "line"),
                        new OdfLineElement());
                break;
            case 18:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "polyline"),
                        new PolylineElement());
                break;
            case 19:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "polygon"),
                        new PolygonElement());
                break;
            case 20:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "regular-polygon"),
                        new RegularPolygonElement());
                break;
            case 21:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "path"),
                        new PathElement());
                break;
            case 22:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "circle"),
                        new CircleElement());
                break;
            case 23:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "ellipse"),
                        new OdfEllipse());
                break;
            case 24:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "g"),
                        new GroupShape2());
                break;
            case 25:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "page-thumbnail"),
                        new PageThumbnailElement());
                break;
            case 26:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "frame"),
                        new OdfDrawFrameElement());
                break;
            case 27:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "measure"),
                        new MeasureElement2());
                break;
            case 28:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "caption"),
                        new CaptionElement());
                break;
            case 29:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "connector"),
                        new ConnectorElement2());
                break;
            case 30:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "control"),
                        new ControlElement2());
                break;
            case 31:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("dr3d:", "scene"),
                        new SceneElement());
                break;
            case 32:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "custom-shape"),
                        new DrawCustomShapeData());
                break;
            case 33:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "a"),
                        new FrameElement());
                break;
            // From case 34 up to 119 the entries are text fields and index marks. Each one gets a
            // freshly constructed, empty object, and its content is filled in later by whoever
            // uses the returned entry.
            case 34:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "date"),
                        new DateElement());
                break;
            case 35:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "time"),
                        new TimeFieldContent());
                break;
            case 36:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "page-number"),
                        new PageNumberElement());
                break;
            case 37:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "page-continuation"),
                        new PageContinuationElement());
                break;
            case 38:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-firstname"),
                        new SenderFirstNameElement());
                break;
            case 39:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-lastname"),
                        new SenderLastNameElement());
                break;
            case 40:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-initials"),
                        new SenderInitialsElement());
                break;
            // The object kept for sender-title is a ChartPartOptions, a type whose name does not
            // follow the tag. readContent builds the same type and writeContent casts back to it,
            // so changing the type here alone would make writeContent throw ClassCastException for
            // entries created by this method.
            case 41:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-title"),
                        new ChartPartOptions());
                break;
            case 42:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-position"),
                        new SenderPositionElement());
                break;
            case 43:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-email"),
                        new SenderEmailElement());
                break;
            case 44:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-phone-private"),
                        new FixedTextElement());
                break;
            case 45:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-fax"),
                        new SenderFaxElement());
                break;
            case 46:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-company"),
                        new SenderCompanyElement());
                break;
            case 47:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-phone-work"),
                        new SenderPhoneWorkElement());
                break;
            case 48:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-street"),
                        new SenderStreetElement());
                break;
            case 49:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-city"),
                        new SenderCityElement());
                break;
            case 50:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-postal-code"),
                        new SenderPostalCodeElement());
                break;
            case 51:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-country"),
                        new SenderCountryElement());
                break;
            case 52:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-state-or-province"),
                        new SenderStateOrProvinceElement());
                break;
            case 53:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "author-name"),
                        new FixedFieldElement());
                break;
            case 54:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "author-initials"),
                        new AuthorInitialsElement());
                break;
            case 55:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "chapter"),
                        new SectionVisibility());
                break;
            case 56:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "file-name"),
                        new FieldDisplay());
                break;
            case 57:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "template-name"),
                        new TemplateNameElement());
                break;
            // sheet-name holds a String, here the empty string, rather than an element object.
            // writeContent casts the value to String and hands it to writeTextElement, so anything
            // stored under this name must stay a String.
            case 58:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sheet-name"),
                        com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;
            case 59:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "variable-set"),
                        new TextVariableSet());
                break;
            case 60:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "variable-get"),
                        new TextVariableGet());
                break;
            case 61:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "variable-input"),
                        new TextVariableInput());
                break;
            case 62:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "user-field-get"),
                        new ChapterField());
                break;
            case 63:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "user-field-input"),
                        new DescribedField());
                break;
            case 64:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sequence"),
                        new SequenceElement());
                break;
            case 65:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "expression"),
                        new CellValue2());
                break;
            case 66:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "text-input"),
                        new DescriptionElement());
                break;
            case 67:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "initial-creator"),
                        new FixedAttributeElement());
                break;
            // DateField serves creation-date here and modification-date at case 81. In the same
            // way, TimeField serves creation-time and modification-time, and FixedAttributeElement
            // serves initial-creator and keywords. Because the type is shared, only the entry's
            // stored name tells writeContent which tag to emit, so the name built here must match
            // the case exactly.
            case 68:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "creation-date"),
                        new DateField());
                break;
            case 69:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "creation-time"),
                        new TimeField());
                break;
            case 70:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "description"),
                        new FixedTextParser());
                break;
            case 71:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "user-defined"),
                        new UserDefinedElement());
                break;
            case 72:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "print-time"),
                        new PrintTimeElement());
                break;
            case 73:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "print-date"),
                        new PrintDateElement());
                break;
            case 74:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "printed-by"),
                        new PrintedByElement());
                break;
            case 75:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "title"),
                        new FixedFieldContent());
                break;
            case 76:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "subject"),
                        new FixedTextElement2());
                break;
            case 77:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "keywords"),
                        new FixedAttributeElement());
                break;
            case 78:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "editing-cycles"),
                        new FixedTextVariantParser());
                break;
            case 79:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "editing-duration"),
                        new TimeField2());
                break;
            case 80:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "modification-time"),
                        new TimeField());
                break;
            case 81:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "modification-date"),
                        new DateField());
                break;
            case 82:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "creator"),
                        new CreatorElement());
                break;
            case 83:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "page-count"),
                        new PageCountElement());
                break;
            case 84:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "paragraph-count"),
                        new ParagraphCountElement());
                break;
            case 85:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "word-count"),
                        new TextWordCount());
                break;
            case 86:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "character-count"),
                        new NumberingFormat());
                break;
            // NumberFormatStyle is shared by table-count, image-count and object-count at cases
            // 87–89. Three entries with the same value type are told apart only by the name string
            // passed to NamedValue.
            case 87:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "table-count"),
                        new NumberFormatStyle());
                break;
            case 88:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "image-count"),
                        new NumberFormatStyle());
                break;
            case 89:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "object-count"),
                        new NumberFormatStyle());
                break;
            case 90:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "database-display"),
                        new DatabaseDisplayElement());
                break;
            case 91:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "database-next"),
                        new DatabaseNextElement());
                break;
            case 92:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "database-row-select"),
                        new DatabaseRowSelectElement());
                break;
            case 93:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "database-row-number"),
                        new DatabaseRowNumberElement());
                break;
            case 94:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "database-name"),
                        new DatabaseNameElement());
                break;
            case 95:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "page-variable-set"),
                        new PageVariableSetElement());
                break;
            case 96:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "page-variable-get"),
                        new PageVariableGetElement());
                break;
            case 97:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "placeholder"),
                        new PlaceholderElement());
                break;
            case 98:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "conditional-text"),
                        new ConditionalField());
                break;
            case 99:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "hidden-text"),
                        new ConditionalValueElement());
                break;
            case 100:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "reference-ref"),
                        new ReferenceRefElement());
                break;
            case 101:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "bookmark-ref"),
                        new SequenceReference());
                break;
            case 102:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "note-ref"),
                        new NoteReference());
                break;
            case 103:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sequence-ref"),
                        new SequenceRefElement());
                break;
            case 104:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "script"),
                        new ScriptElement());
                break;
            case 105:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "execute-macro"),
                        new EventListeners());
                break;
            case 106:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "hidden-paragraph"),
                        new HiddenConditionElement());
                break;
            case 107:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "dde-connection"),
                        new DdeConnectionElement());
                break;
            case 108:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "measure"),
                        new OdfTextKindElement());
                break;
            case 109:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "table-formula"),
                        new TableFormulaElement());
                break;
            case 110:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "toc-mark-start"),
                        new TextTocMarkStart());
                break;
            case 111:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "toc-mark-end"),
                        new TextTocMarkEnd());
                break;
            case 112:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "toc-mark"),
                        new StringValueFieldContent());
                break;
            case 113:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "user-index-mark-start"),
                        new TextUserIndexMarkStart());
                break;
            case 114:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "user-index-mark-end"),
                        new IndexEntryAnchor());
                break;
            case 115:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "user-index-mark"),
                        new IndexMarkValue());
                break;
            case 116:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "alphabetical-index-mark-start"),
                        new AlphabeticalIndexMarkStartElement());
                break;
            case 117:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "alphabetical-index-mark-end"),
                        new TextIdElement());
                break;
            case 118:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "alphabetical-index-mark"),
                        new IndexMarkElement());
                break;
            case 119:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "bibliography-mark"),
                        new BibliographyMarkElement());
                break;
            // Cases 120–122 use the "presentation:" prefix. date-time gets a PlainElement, a type
            // shared with no other name in this switch.
            case 120:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("presentation:", "header"),
                        new PresentationHeaderElement());
                break;
            case 121:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("presentation:", "footer"),
                        new PresentationFooterElement());
                break;
            case 122:
                element = new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("presentation:", "date-time"),
                        new PlainElement());
                break;
            // "_TEXT" has no prefix and starts as an empty string. It is the only key past 122
            // that this method accepts: the attribute names at 123–126 have no case here, so
            // asking for "text:id" as an element throws.
            case 127: // "_TEXT"
                element = new NamedValue("_TEXT", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;
            default:
                // Unknown names, and the four attribute names, throw with the name appended. For
                // example "text:p" gives the message "Wrong element: text:p". Nothing is added to
                // children in that case, because the add below is never reached.
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }
        // The entry goes to the end of the list, so children created this way are written in
        // creation order after any read from XML. There is no check for an existing entry with the
        // same name: each call adds a separate child.
        children.addItem(element);
        return element;
    }

    /**
     * Reads the style name, class names, conditional style name and id attributes.
     * 
     * @param reader
     *            XML reader positioned on the element.
     */
    private void readAttributes(XmlReader reader) {
        // Walks the attributes of the current element in order. A later assignment overwrites an
        // earlier one, so if two attributes map to the same field, the one read last is kept.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations, marked by the "xmlns" prefix, are passed over without a
            // lookup. They set no field and are not written back by writeContent, which emits only
            // the four attribute fields.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            // doContinue records whether the lookup by local name already set a field. It starts
            // true, and only the default branch clears it, which is what triggers the second
            // lookup below.
            boolean doContinue = true;
            // Cases 123–126 are the positions of text:style-name, text:class-names,
            // text:cond-style-name and text:id in ELEMENT_NAMES. Any other index, including the
            // element names at 0–122 and "_TEXT" at 127, counts as no match.
            switch (ELEMENT_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 123:
                    styleName = reader.getValue();
                    break;
                case 124:
                    classNames = reader.getValue();
                    break;
                case 125:
                    condStyleName = reader.getValue();
                    break;
                case 126:
                    id = reader.getValue();
                    break;
                default:
                    doContinue = false;
                    break;
            }
            // The second lookup runs only for attributes the first one missed. It writes to the
            // same four fields, so an attribute recognised by either lookup ends up in the same
            // place.
            if (!doContinue) {
                // Retry the lookup with the name given by readElementName.
                switch (ELEMENT_NAMES.indexOf(getQualifiedName(reader))) {
                    case 123:
                        styleName = reader.getValue();
                        break;
                    case 124:
                        classNames = reader.getValue();
                        break;
                    case 125:
                        condStyleName = reader.getValue();
                        break;
                    case 126:
                        id = reader.getValue();
                        break;
                    // An attribute that matches neither lookup is dropped. It is stored nowhere,
                    // and writeContent, which writes only the four fields, does not reproduce it.
                    default:
                        break;
                }
            }
        }
        // Moves the reader off the last attribute and back onto the element node, so that the
        // isEmptyElement test and the node walk in readContent start from the element itself.
        reader.moveToElement();
    }

    /**
     * Returns the entries in list order as a NamedValue array sized to the current number of
     * children. It fails if children has not yet been created.
     */
    public final NamedValue[] getChildren() {
        return children.toArray(new NamedValue[0]);
    }

    @Override
    protected void createChildren() {
        // Installs a fresh, empty list. Any children held before are no longer reachable from this
        // object, and writeContent will emit only what is added afterwards.
        children = new com.aspose.slides.Collections.Generic.List<>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Only the local name is kept. It is captured before readAttributes moves the reader
        // across the attributes, and it is the value the end-of-content test compares against.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An element written in self-closing form has no content to collect, so the method returns
        // with the attribute fields set and no children added.
        if (reader.isEmptyElement())
            return;

        // skip is true only for the loop turn that follows a child element the default branch
        // passed over with skipElement.
        boolean skip = false;
        // Each turn moves the reader and handles one node. When skip is false, only moveToNextNode
        // is called, and a false result returns from the method, keeping the children read so far.
        // When skip is true, readNextNode is called first: moveToNextNode follows only if
        // readNextNode returned true, and if it returned false the turn handles the node the
        // reader is already on.
        while (true) {
            // After a skipped element the reader already stands on the next node.
            if (!(skip && !reader.readNextNode() || reader.moveToNextNode()))
                return;
            // Clearing skip right after the move keeps the readNextNode path limited to the single
            // turn after a skipped element.
            skip = false;

            // The loop ends at the node of type 15 whose local name equals elementName, so the
            // match ignores prefixes. Any other type-15 node matches none of the branches below
            // and is passed over.
            if (reader.getNodeType() == 15
                    && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), elementName)) {
                break;
            } else if (reader.getNodeType() == 1) {
                // The key is the prefix from getAttributePrefix, a colon and the local name. For
                // example, prefix "text" with local name "span" gives "text:span", index 4, while
                // "draw" with "a" gives "draw:a", index 33. Two children with the same local name
                // thus map to different types depending on their prefix.
                switch (ELEMENT_NAMES.indexOf(com.aspose.slides.ms.System.StringUtil.concat(reader.getAttributePrefix(),
                        ":", reader.getLocalName()))) {
                    // Each known child is built by handing the reader, positioned on the child, to
                    // the type's constructor. The name and type pairs here mirror createElement
                    // and writeContent one for one, so a child read here round-trips under the
                    // same tag.
                    case 0:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "s"),
                                new SpaceElement(reader)));
                        break;
                    case 1:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "tab"),
                                new TabRefElement(reader)));
                        break;
                    case 2:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "line-break"),
                                        new LineBreakElement(reader)));
                        break;
                    case 3:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "soft-page-break"),
                                        new SoftPageBreakElement(reader)));
                        break;
                    case 4:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "span"),
                                new SpanElement(reader)));
                        break;
                    case 5:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "a"),
                                new HyperlinkElement2(reader)));
                        break;
                    case 6:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "bookmark"),
                                        new NamedTextField(reader)));
                        break;
                    case 7:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "bookmark-start"),
                                        new NamedSequenceDecl(reader)));
                        break;
                    case 8:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "bookmark-end"),
                                        new NamedDeclaration(reader)));
                        break;
                    case 9:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "reference-mark"),
                                        new ReferenceMarkElement(reader)));
                        break;
                    case 10:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "reference-mark-start"),
                                new ReferenceMarkStartElement(reader)));
                        break;
                    case 11:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "reference-mark-end"),
                                        new ReferenceMarkEndElement(reader)));
                        break;
                    case 12:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "note"),
                                        new Note(reader)));
                        break;
                    case 13:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "ruby"),
                                        new RubyElement2(reader)));
                        break;
                    case 14:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("office:", "annotation"),
                                        new AnnotationElement2(reader)));
                        break;
                    case 15:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "change-marks"),
                                        new ChangeIdentifier(reader)));
                        break;
                    case 16:
                        // The drawing shapes from case 16 onward are read with the same reader and
                        // appended to the same list as text, so the shapes and the text around
                        // them keep their relative order.
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "rect"),
                                new RectElement(reader)));
                        break;
                    case 17:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "line"),
                                new OdfLineElement(reader)));
                        break;
                    case 18:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "polyline"),
                                        new PolylineElement(reader)));
                        break;
                    case 19:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "polygon"),
                                        new PolygonElement(reader)));
                        break;
                    case 20:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("draw:", "regular-polygon"),
                                new RegularPolygonElement(reader)));
                        break;
                    case 21:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "path"),
                                new PathElement(reader)));
                        break;
                    case 22:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "circle"),
                                new CircleElement(reader)));
                        break;
                    case 23:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "ellipse"),
                                        new OdfEllipse(reader)));
                        break;
                    case 24:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "g"),
                                new GroupShape2(reader)));
                        break;
                    case 25:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("draw:", "page-thumbnail"),
                                new PageThumbnailElement(reader)));
                        break;
                    case 26:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "frame"),
                                new OdfDrawFrameElement(reader)));
                        break;
                    case 27:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "measure"),
                                        new MeasureElement2(reader)));
                        break;
                    case 28:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "caption"),
                                new CaptionElement(reader)));
                        break;
                    case 29:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "connector"),
                                        new ConnectorElement2(reader)));
                        break;
                    case 30:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "control"),
                                new ControlElement2(reader)));
                        break;
                    case 31:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("dr3d:", "scene"),
                                new SceneElement(reader)));
                        break;
                    case 32:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "custom-shape"),
                                        new DrawCustomShapeData(reader)));
                        break;
                    case 33:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("draw:", "a"),
                                new FrameElement(reader)));
                        break;
                    case 34:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "date"),
                                new DateElement(reader)));
                        break;
                    case 35:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "time"),
                                new TimeFieldContent(reader)));
                        break;
                    case 36:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "page-number"),
                                        new PageNumberElement(reader)));
                        break;
                    case 37:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "page-continuation"),
                                new PageContinuationElement(reader)));
                        break;
                    case 38:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-firstname"),
                                new SenderFirstNameElement(reader)));
                        break;
                    case 39:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-lastname"),
                                new SenderLastNameElement(reader)));
                        break;
                    case 40:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-initials"),
                                new SenderInitialsElement(reader)));
                        break;
                    case 41:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-title"),
                                new ChartPartOptions(reader)));
                        break;
                    case 42:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-position"),
                                new SenderPositionElement(reader)));
                        break;
                    case 43:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-email"),
                                new SenderEmailElement(reader)));
                        break;
                    case 44:
                        children.addItem(
                                new NamedValue(
                                        com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-phone-private"),
                                        new FixedTextElement(reader)));
                        break;
                    case 45:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-fax"),
                                new SenderFaxElement(reader)));
                        break;
                    case 46:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-company"),
                                new SenderCompanyElement(reader)));
                        break;
                    case 47:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-phone-work"),
                                new SenderPhoneWorkElement(reader)));
                        break;
                    case 48:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-street"),
                                new SenderStreetElement(reader)));
                        break;
                    case 49:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-city"),
                                new SenderCityElement(reader)));
                        break;
                    case 50:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-postal-code"),
                                        new SenderPostalCodeElement(reader)));
                        break;
                    case 51:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-country"),
                                        new SenderCountryElement(reader)));
                        break;
                    case 52:
                        children.addItem(
                                new NamedValue(
                                        com.aspose.slides.ms.System.StringUtil.concat("text:", "sender-state-or-province"),
                                        new SenderStateOrProvinceElement(reader)));
                        break;
                    case 53:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "author-name"),
                                        new FixedFieldElement(reader)));
                        break;
                    case 54:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "author-initials"),
                                        new AuthorInitialsElement(reader)));
                        break;
                    case 55:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "chapter"),
                                new SectionVisibility(reader)));
                        break;
                    case 56:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "file-name"),
                                new FieldDisplay(reader)));
                        break;
                    case 57:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "template-name"),
                                        new TemplateNameElement(reader)));
                        break;
                    case 58:
                        // "text:sheet-name" is kept as a plain string and not parsed into an
                        // element object. The reader is advanced once and the value of the node it
                        // lands on is taken as the sheet name. The closing tag of the sheet-name
                        // is met on the next loop turn. There its local name differs from
                        // elementName, unless the parent is also named "sheet-name", so it is
                        // ignored. A self-closing sheet-name has no such node and is stored empty.
                        String sheetName = com.aspose.slides.ms.System.StringUtil.EMPTY;
                        if (!reader.isEmptyElement()) {
                            reader.moveToNextNode();
                            sheetName = reader.getValue();
                        }
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sheet-name"),
                                sheetName));
                        break;
                    case 59:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "variable-set"),
                                        new TextVariableSet(reader)));
                        break;
                    case 60:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "variable-get"),
                                        new TextVariableGet(reader)));
                        break;
                    case 61:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "variable-input"),
                                        new TextVariableInput(reader)));
                        break;
                    case 62:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "user-field-get"),
                                        new ChapterField(reader)));
                        break;
                    case 63:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "user-field-input"),
                                        new DescribedField(reader)));
                        break;
                    case 64:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sequence"),
                                new SequenceElement(reader)));
                        break;
                    case 65:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "expression"),
                                        new CellValue2(reader)));
                        break;
                    case 66:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "text-input"),
                                        new DescriptionElement(reader)));
                        break;
                    case 67:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "initial-creator"),
                                        new FixedAttributeElement(reader)));
                        break;
                    case 68:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "creation-date"),
                                        new DateField(reader)));
                        break;
                    case 69:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "creation-time"),
                                        new TimeField(reader)));
                        break;
                    case 70:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "description"),
                                        new FixedTextParser(reader)));
                        break;
                    case 71:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "user-defined"),
                                        new UserDefinedElement(reader)));
                        break;
                    case 72:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "print-time"),
                                        new PrintTimeElement(reader)));
                        break;
                    case 73:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "print-date"),
                                        new PrintDateElement(reader)));
                        break;
                    case 74:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "printed-by"),
                                        new PrintedByElement(reader)));
                        break;
                    case 75:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "title"),
                                new FixedFieldContent(reader)));
                        break;
                    case 76:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "subject"),
                                new FixedTextElement2(reader)));
                        break;
                    case 77:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "keywords"),
                                new FixedAttributeElement(reader)));
                        break;
                    case 78:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "editing-cycles"),
                                        new FixedTextVariantParser(reader)));
                        break;
                    case 79:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "editing-duration"),
                                        new TimeField2(reader)));
                        break;
                    case 80:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "modification-time"),
                                        new TimeField(reader)));
                        break;
                    case 81:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "modification-date"),
                                        new DateField(reader)));
                        break;
                    case 82:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "creator"),
                                new CreatorElement(reader)));
                        break;
                    case 83:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "page-count"),
                                new PageCountElement(reader)));
                        break;
                    case 84:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "paragraph-count"),
                                        new ParagraphCountElement(reader)));
                        break;
                    case 85:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "word-count"),
                                new TextWordCount(reader)));
                        break;
                    case 86:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "character-count"),
                                        new NumberingFormat(reader)));
                        break;
                    case 87:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "table-count"),
                                        new NumberFormatStyle(reader)));
                        break;
                    // image-count is read into NumberFormatStyle, the same type used for
                    // table-count and object-count. The entry name fixed here is what later picks
                    // the tag on output.
                    case 88:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "image-count"),
                                        new NumberFormatStyle(reader)));
                        break;
                    case 89:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "object-count"),
                                        new NumberFormatStyle(reader)));
                        break;
                    case 90:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "database-display"),
                                new DatabaseDisplayElement(reader)));
                        break;
                    case 91:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "database-next"),
                                new DatabaseNextElement(reader)));
                        break;
                    case 92:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "database-row-select"),
                                        new DatabaseRowSelectElement(reader)));
                        break;
                    case 93:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "database-row-number"),
                                new DatabaseRowNumberElement(reader)));
                        break;
                    case 94:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "database-name"),
                                        new DatabaseNameElement(reader)));
                        break;
                    case 95:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "page-variable-set"),
                                new PageVariableSetElement(reader)));
                        break;
                    case 96:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "page-variable-get"),
                                new PageVariableGetElement(reader)));
                        break;
                    case 97:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "placeholder"),
                                        new PlaceholderElement(reader)));
                        break;
                    case 98:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "conditional-text"),
                                new ConditionalField(reader)));
                        break;
                    case 99:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "hidden-text"),
                                        new ConditionalValueElement(reader)));
                        break;
                    case 100:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "reference-ref"),
                                        new ReferenceRefElement(reader)));
                        break;
                    case 101:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "bookmark-ref"),
                                        new SequenceReference(reader)));
                        break;
                    case 102:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "note-ref"),
                                new NoteReference(reader)));
                        break;
                    case 103:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "sequence-ref"),
                                        new SequenceRefElement(reader)));
                        break;
                    case 104:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "script"),
                                new ScriptElement(reader)));
                        break;
                    case 105:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "execute-macro"),
                                        new EventListeners(reader)));
                        break;
                    case 106:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "hidden-paragraph"),
                                        new HiddenConditionElement(reader)));
                        break;
                    case 107:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "dde-connection"),
                                        new DdeConnectionElement(reader)));
                        break;
                    // "text:measure" (case 108) and "draw:measure" (case 27) share a local name
                    // but map to OdfTextKindElement and MeasureElement2, because the lookup key
                    // includes the prefix.
                    case 108:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "measure"),
                                new OdfTextKindElement(reader)));
                        break;
                    case 109:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "table-formula"),
                                        new TableFormulaElement(reader)));
                        break;
                    case 110:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "toc-mark-start"),
                                        new TextTocMarkStart(reader)));
                        break;
                    case 111:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "toc-mark-end"),
                                new TextTocMarkEnd(reader)));
                        break;
                    case 112:
                        children.addItem(new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "toc-mark"),
                                new StringValueFieldContent(reader)));
                        break;
                    case 113:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "user-index-mark-start"),
                                new TextUserIndexMarkStart(reader)));
                        break;
                    case 114:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "user-index-mark-end"),
                                new IndexEntryAnchor(reader)));
                        break;
                    case 115:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "user-index-mark"),
                                        new IndexMarkValue(reader)));
                        break;
                    case 116:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "alphabetical-index-mark-start"),
                                new AlphabeticalIndexMarkStartElement(reader)));
                        break;
                    case 117:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "alphabetical-index-mark-end"),
                                new TextIdElement(reader)));
                        break;
                    case 118:
                        children.addItem(new NamedValue(
                                com.aspose.slides.ms.System.StringUtil.concat("text:", "alphabetical-index-mark"),
                                new IndexMarkElement(reader)));
                        break;
                    case 119:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("text:", "bibliography-mark"),
                                        new BibliographyMarkElement(reader)));
                        break;
                    case 120:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("presentation:", "header"),
                                        new PresentationHeaderElement(reader)));
                        break;
                    case 121:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("presentation:", "footer"),
                                        new PresentationFooterElement(reader)));
                        break;
                    // The presentation date-time child is read into a PlainElement and stored
                    // under its full "presentation:" name, so writeContent can pass the prefix
                    // back when writing it.
                    case 122:
                        children.addItem(
                                new NamedValue(com.aspose.slides.ms.System.StringUtil.concat("presentation:", "date-time"),
                                        new PlainElement(reader)));
                        break;
                    default:
                        // An element that is not in the table, or whose index is one of 123–127,
                        // is skipped together with its content and nothing is stored for it. It is
                        // therefore missing from a later writeContent. Setting skip tells the next
                        // turn that skipElement has already moved the reader.
                        reader.skipElement();
                        skip = true;
                        break;
                }
            } else if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14) {
                // Nodes of types 3, 13 and 14 become "_TEXT" entries holding the node's value
                // unchanged. Each such node adds its own entry, so two text nodes in a row give
                // two entries, which writeContent emits back to back with writeString. Node types
                // handled by no branch add nothing.
                String content = reader.getValue();
                children.addItem(new NamedValue("_TEXT", content));
            }
        }
    }

    /**
     * Style name of the element
     */
    public final void setStyleName(String styleName) {
        // Passing null removes text:style-name from the next writeContent, since that method
        // writes the attribute only when the field is non-null.
        this.styleName = styleName;
    }

    /** Sets the style name of the element (text:style-name), as setStyleName does (the name the bullet writer uses). */
    public final void addStyleProperties(String styleName) {
        // Does nothing beyond setStyleName. A style name set earlier, including one read from the
        // text:style-name attribute, is replaced.
        setStyleName(styleName);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        // The element is opened with the prefix and local name given by the caller and a null
        // namespace argument. Because the tag is not stored on the object, the same instance can
        // be written under whatever name its parent chooses.
        writer.writeStartElement(prefix, name, null);
        // Attributes go out in a fixed order: style name, class names, conditional style name, id,
        // each only when non-null. An empty string is not null and is still written as an
        // attribute with an empty value.
        if (styleName != null)
            writer.writeAttributeString("text:style-name", styleName);

        if (classNames != null)
            writer.writeAttributeString("text:class-names", classNames);

        if (condStyleName != null)
            writer.writeAttributeString("text:cond-style-name", condStyleName);

        if (id != null)
            writer.writeAttributeString("text:id", id);

        // A raw Iterator over children, used so the finally block can dispose it. Each element is
        // cast to NamedValue, which holds because the class only ever adds NamedValue entries.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue child = (NamedValue) iterator.next();
                // Dispatch goes by the entry's stored name, not by the runtime type of its value.
                // That is why the shared types, such as DateField or NumberFormatStyle, are still
                // written under the right tag.
                switch (ELEMENT_NAMES.indexOf(child.getName())) {
                    // Each typed child writes itself, receiving its prefix and local name from
                    // this case rather than from the stored entry name. For example, case 0 casts
                    // to SpaceElement and writes it as text:s. A value of another type stored
                    // under this name would fail the cast with ClassCastException.
                    case 0:
                        ((SpaceElement) child.getValue()).writeContent("text", writer, "s");
                        break;
                    case 1:
                        ((TabRefElement) child.getValue()).writeContent("text", writer, "tab");
                        break;
                    case 2:
                        ((LineBreakElement) child.getValue()).writeContent("text", writer, "line-break");
                        break;
                    case 3:
                        ((SoftPageBreakElement) child.getValue()).writeContent("text", writer, "soft-page-break");
                        break;
                    case 4:
                        ((SpanElement) child.getValue()).writeContent("text", writer, "span");
                        break;
                    case 5:
                        ((HyperlinkElement2) child.getValue()).writeContent("text", writer, "a");
                        break;
                    case 6:
                        ((NamedTextField) child.getValue()).writeContent("text", writer, "bookmark");
                        break;
                    case 7:
                        ((NamedSequenceDecl) child.getValue()).writeContent("text", writer, "bookmark-start");
                        break;
                    case 8:
                        ((NamedDeclaration) child.getValue()).writeContent("text", writer, "bookmark-end");
                        break;
                    case 9:
                        ((ReferenceMarkElement) child.getValue()).writeContent("text", writer, "reference-mark");
                        break;
                    case 10:
                        ((ReferenceMarkStartElement) child.getValue()).writeContent("text", writer,
                                "reference-mark-start");
                        break;
                    case 11:
                        ((ReferenceMarkEndElement) child.getValue()).writeContent("text", writer, "reference-mark-end");
                        break;
                    case 12:
                        ((Note) child.getValue()).writeContent("text", writer, "note");
                        break;
                    case 13:
                        ((RubyElement2) child.getValue()).writeContent("text", writer, "ruby");
                        break;
                    // The annotation is the only entry in the first range written with the
                    // "office" prefix, matching the "office:annotation" name it was stored under.
                    case 14:
                        ((AnnotationElement2) child.getValue()).writeContent("office", writer, "annotation");
                        break;
                    case 15:
                        ((ChangeIdentifier) child.getValue()).writeContent("text", writer, "change-marks");
                        break;
                    // The shapes in cases 16–33 are written with the "draw" prefix, except the
                    // scene at case 31, which uses "dr3d".
                    case 16:
                        ((RectElement) child.getValue()).writeContent("draw", writer, "rect");
                        break;
                    case 17:
                        ((OdfLineElement) child.getValue()).writeContent("draw", writer, "line");
                        break;
                    case 18:
                        ((PolylineElement) child.getValue()).writeContent("draw", writer, "polyline");
                        break;
                    case 19:
                        ((PolygonElement) child.getValue()).writeContent("draw", writer, "polygon");
                        break;
                    case 20:
                        ((RegularPolygonElement) child.getValue()).writeContent("draw", writer, "regular-polygon");
                        break;
                    case 21:
                        ((PathElement) child.getValue()).writeContent("draw", writer, "path");
                        break;
                    case 22:
                        ((CircleElement) child.getValue()).writeContent("draw", writer, "circle");
                        break;
                    case 23:
                        ((OdfEllipse) child.getValue()).writeContent("draw", writer, "ellipse");
                        break;
                    case 24:
                        ((GroupShape2) child.getValue()).writeContent("draw", writer, "g");
                        break;
                    case 25:
                        ((PageThumbnailElement) child.getValue()).writeContent("draw", writer, "page-thumbnail");
                        break;
                    case 26:
                        ((OdfDrawFrameElement) child.getValue()).writeContent("draw", writer, "frame");
                        break;
                    case 27:
                        ((MeasureElement2) child.getValue()).writeContent("draw", writer, "measure");
                        break;
                    case 28:
                        ((CaptionElement) child.getValue()).writeContent("draw", writer, "caption");
                        break;
                    case 29:
                        ((ConnectorElement2) child.getValue()).writeContent("draw", writer, "connector");
                        break;
                    case 30:
                        ((ControlElement2) child.getValue()).writeContent("draw", writer, "control");
                        break;
                    case 31:
                        ((SceneElement) child.getValue()).writeContent("dr3d", writer, "scene");
                        break;
                    case 32:
                        ((DrawCustomShapeData) child.getValue()).writeContent("draw", writer, "custom-shape");
                        break;
                    // draw:a is written through FrameElement, while the text:a of case 5 goes
                    // through HyperlinkElement2. The two are kept apart only by the prefix in
                    // their stored names.
                    case 33:
                        ((FrameElement) child.getValue()).writeContent("draw", writer, "a");
                        break;
                    case 34:
                        ((DateElement) child.getValue()).writeContent("text", writer, "date");
                        break;
                    case 35:
                        ((TimeFieldContent) child.getValue()).writeContent("text", writer, "time");
                        break;
                    case 36:
                        ((PageNumberElement) child.getValue()).writeContent("text", writer, "page-number");
                        break;
                    case 37:
                        ((PageContinuationElement) child.getValue()).writeContent("text", writer, "page-continuation");
                        break;
                    case 38:
                        ((SenderFirstNameElement) child.getValue()).writeContent("text", writer, "sender-firstname");
                        break;
                    case 39:
                        ((SenderLastNameElement) child.getValue()).writeContent("text", writer, "sender-lastname");
                        break;
                    case 40:
                        ((SenderInitialsElement) child.getValue()).writeContent("text", writer, "sender-initials");
                        break;
                    // The cast to ChartPartOptions must agree with the type created for
                    // sender-title in createElement and readContent. A mismatch in any one of the
                    // three places throws here rather than earlier.
                    case 41:
                        ((ChartPartOptions) child.getValue()).writeContent("text", writer, "sender-title");
                        break;
                    case 42:
                        ((SenderPositionElement) child.getValue()).writeContent("text", writer, "sender-position");
                        break;
                    case 43:
                        ((SenderEmailElement) child.getValue()).writeContent("text", writer, "sender-email");
                        break;
                    case 44:
                        ((FixedTextElement) child.getValue()).writeContent("text", writer, "sender-phone-private");
                        break;
                    case 45:
                        ((SenderFaxElement) child.getValue()).writeContent("text", writer, "sender-fax");
                        break;
                    case 46:
                        ((SenderCompanyElement) child.getValue()).writeContent("text", writer, "sender-company");
                        break;
                    case 47:
                        ((SenderPhoneWorkElement) child.getValue()).writeContent("text", writer, "sender-phone-work");
                        break;
                    case 48:
                        ((SenderStreetElement) child.getValue()).writeContent("text", writer, "sender-street");
                        break;
                    case 49:
                        ((SenderCityElement) child.getValue()).writeContent("text", writer, "sender-city");
                        break;
                    case 50:
                        ((SenderPostalCodeElement) child.getValue()).writeContent("text", writer, "sender-postal-code");
                        break;
                    case 51:
                        ((SenderCountryElement) child.getValue()).writeContent("text", writer, "sender-country");
                        break;
                    case 52:
                        ((SenderStateOrProvinceElement) child.getValue()).writeContent("text", writer,
                                "sender-state-or-province");
                        break;
                    case 53:
                        ((FixedFieldElement) child.getValue()).writeContent("text", writer, "author-name");
                        break;
                    case 54:
                        ((AuthorInitialsElement) child.getValue()).writeContent("text", writer, "author-initials");
                        break;
                    case 55:
                        ((SectionVisibility) child.getValue()).writeContent("text", writer, "chapter");
                        break;
                    case 56:
                        ((FieldDisplay) child.getValue()).writeContent("text", writer, "file-name");
                        break;
                    case 57:
                        ((TemplateNameElement) child.getValue()).writeContent("text", writer, "template-name");
                        break;
                    // sheet-name is the one field entry written through writeTextElement from the
                    // base class instead of an element's own writeContent. It passes the stored
                    // String and false, which is why this entry's value must stay a String.
                    case 58:
                        writeTextElement("text", writer, "sheet-name", (String) child.getValue(), false);
                        break;
                    case 59:
                        ((TextVariableSet) child.getValue()).writeContent("text", writer, "variable-set");
                        break;
                    case 60:
                        ((TextVariableGet) child.getValue()).writeContent("text", writer, "variable-get");
                        break;
                    case 61:
                        ((TextVariableInput) child.getValue()).writeContent("text", writer, "variable-input");
                        break;
                    case 62:
                        ((ChapterField) child.getValue()).writeContent("text", writer, "user-field-get");
                        break;
                    case 63:
                        ((DescribedField) child.getValue()).writeContent("text", writer, "user-field-input");
                        break;
                    case 64:
                        ((SequenceElement) child.getValue()).writeContent("text", writer, "sequence");
                        break;
                    case 65:
                        ((CellValue2) child.getValue()).writeContent("text", writer, "expression");
                        break;
                    case 66:
                        ((DescriptionElement) child.getValue()).writeContent("text", writer, "text-input");
                        break;
                    case 67:
                        ((FixedAttributeElement) child.getValue()).writeContent("text", writer, "initial-creator");
                        break;
                    case 68:
                        ((DateField) child.getValue()).writeContent("text", writer, "creation-date");
                        break;
                    case 69:
                        ((TimeField) child.getValue()).writeContent("text", writer, "creation-time");
                        break;
                    case 70:
                        ((FixedTextParser) child.getValue()).writeContent("text", writer, "description");
                        break;
                    case 71:
                        ((UserDefinedElement) child.getValue()).writeContent("text", writer, "user-defined");
                        break;
                    case 72:
                        ((PrintTimeElement) child.getValue()).writeContent("text", writer, "print-time");
                        break;
                    case 73:
                        ((PrintDateElement) child.getValue()).writeContent("text", writer, "print-date");
                        break;
                    case 74:
                        ((PrintedByElement) child.getValue()).writeContent("text", writer, "printed-by");
                        break;
                    case 75:
                        ((FixedFieldContent) child.getValue()).writeContent("text", writer, "title");
                        break;
                    case 76:
                        ((FixedTextElement2) child.getValue()).writeContent("text", writer, "subject");
                        break;
                    case 77:
                        ((FixedAttributeElement) child.getValue()).writeContent("text", writer, "keywords");
                        break;
                    case 78:
                        ((FixedTextVariantParser) child.getValue()).writeContent("text", writer, "editing-cycles");
                        break;
                    case 79:
                        ((TimeField2) child.getValue()).writeContent("text", writer, "editing-duration");
                        break;
                    case 80:
                        ((TimeField) child.getValue()).writeContent("text", writer, "modification-time");
                        break;
                    case 81:
                        ((DateField) child.getValue()).writeContent("text", writer, "modification-date");
                        break;
                    case 82:
                        ((CreatorElement) child.getValue()).writeContent("text", writer, "creator");
                        break;
                    case 83:
                        ((PageCountElement) child.getValue()).writeContent("text", writer, "page-count");
                        break;
                    case 84:
                        ((ParagraphCountElement) child.getValue()).writeContent("text", writer, "paragraph-count");
                        break;
                    case 85:
                        ((TextWordCount) child.getValue()).writeContent("text", writer, "word-count");
                        break;
                    case 86:
                        ((NumberingFormat) child.getValue()).writeContent("text", writer, "character-count");
                        break;
                    // The three count entries at cases 87–89 all cast to NumberFormatStyle. The
                    // literal tag passed in each case, not the object, decides whether it appears
                    // as table-count, image-count or object-count.
                    case 87:
                        ((NumberFormatStyle) child.getValue()).writeContent("text", writer, "table-count");
                        break;
                    case 88:
                        ((NumberFormatStyle) child.getValue()).writeContent("text", writer, "image-count");
                        break;
                    case 89:
                        ((NumberFormatStyle) child.getValue()).writeContent("text", writer, "object-count");
                        break;
                    case 90:
                        ((DatabaseDisplayElement) child.getValue()).writeContent("text", writer, "database-display");
                        break;
                    case 91:
                        ((DatabaseNextElement) child.getValue()).writeContent("text", writer, "database-next");
                        break;
                    case 92:
                        ((DatabaseRowSelectElement) child.getValue()).writeContent("text", writer, "database-row-select");
                        break;
                    case 93:
                        ((DatabaseRowNumberElement) child.getValue()).writeContent("text", writer,
                                "database-row-number");
                        break;
                    case 94:
                        ((DatabaseNameElement) child.getValue()).writeContent("text", writer, "database-name");
                        break;
                    case 95:
                        ((PageVariableSetElement) child.getValue()).writeContent("text", writer, "page-variable-set");
                        break;
                    case 96:
                        ((PageVariableGetElement) child.getValue()).writeContent("text", writer, "page-variable-get");
                        break;
                    case 97:
                        ((PlaceholderElement) child.getValue()).writeContent("text", writer, "placeholder");
                        break;
                    case 98:
                        ((ConditionalField) child.getValue()).writeContent("text", writer, "conditional-text");
                        break;
                    case 99:
                        ((ConditionalValueElement) child.getValue()).writeContent("text", writer, "hidden-text");
                        break;
                    case 100:
                        ((ReferenceRefElement) child.getValue()).writeContent("text", writer, "reference-ref");
                        break;
                    case 101:
                        ((SequenceReference) child.getValue()).writeContent("text", writer, "bookmark-ref");
                        break;
                    case 102:
                        ((NoteReference) child.getValue()).writeContent("text", writer, "note-ref");
                        break;
                    case 103:
                        ((SequenceRefElement) child.getValue()).writeContent("text", writer, "sequence-ref");
                        break;
                    case 104:
                        ((ScriptElement) child.getValue()).writeContent("text", writer, "script");
                        break;
                    case 105:
                        ((EventListeners) child.getValue()).writeContent("text", writer, "execute-macro");
                        break;
                    case 106:
                        ((HiddenConditionElement) child.getValue()).writeContent("text", writer, "hidden-paragraph");
                        break;
                    case 107:
                        ((DdeConnectionElement) child.getValue()).writeContent("text", writer, "dde-connection");
                        break;
                    // text:measure is written through OdfTextKindElement with the "text" prefix,
                    // keeping it distinct from draw:measure at case 27, which uses
                    // MeasureElement2.
                    case 108:
                        ((OdfTextKindElement) child.getValue()).writeContent("text", writer, "measure");
                        break;
                    case 109:
                        ((TableFormulaElement) child.getValue()).writeContent("text", writer, "table-formula");
                        break;
                    case 110:
                        ((TextTocMarkStart) child.getValue()).writeContent("text", writer, "toc-mark-start");
                        break;
                    case 111:
                        ((TextTocMarkEnd) child.getValue()).writeContent("text", writer, "toc-mark-end");
                        break;
                    case 112:
                        ((StringValueFieldContent) child.getValue()).writeContent("text", writer, "toc-mark");
                        break;
                    case 113:
                        ((TextUserIndexMarkStart) child.getValue()).writeContent("text", writer,
                                "user-index-mark-start");
                        break;
                    case 114:
                        ((IndexEntryAnchor) child.getValue()).writeContent("text", writer, "user-index-mark-end");
                        break;
                    case 115:
                        ((IndexMarkValue) child.getValue()).writeContent("text", writer, "user-index-mark");
                        break;
                    case 116:
                        ((AlphabeticalIndexMarkStartElement) child.getValue()).writeContent("text", writer,
                                "alphabetical-index-mark-start");
                        break;
                    case 117:
                        ((TextIdElement) child.getValue()).writeContent("text", writer, "alphabetical-index-mark-end");
                        break;
                    case 118:
                        ((IndexMarkElement) child.getValue()).writeContent("text", writer, "alphabetical-index-mark");
                        break;
                    case 119:
                        ((BibliographyMarkElement) child.getValue()).writeContent("text", writer, "bibliography-mark");
                        break;
                    // The presentation cases pass "presentation" as the prefix and the bare local
                    // names header, footer and date-time, matching the names stored at read time.
                    case 120:
                        ((PresentationHeaderElement) child.getValue()).writeContent("presentation", writer, "header");
                        break;
                    case 121:
                        ((PresentationFooterElement) child.getValue()).writeContent("presentation", writer, "footer");
                        break;
                    case 122:
                        ((PlainElement) child.getValue()).writeContent("presentation", writer, "date-time");
                        break;
                    // Character data is written as text through writeString. For example, an entry
                    // holding "Total" followed by a text:s entry comes out as the string and then
                    // the space element, in list order.
                    case 127: // "_TEXT"
                        writer.writeString((String) child.getValue());
                        break;
                    // An entry whose name is not at positions 0–122 or 127, such as one added
                    // under "text:id", is passed over, so it stays in the list but produces no
                    // output.
                    default:
                        break;
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the check runs
            // even if a child's writeContent or a cast throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start. It is reached only when every child was written
        // without an exception, since it comes after the finally block rather than inside it.
        writer.writeEndElement();
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initDelegates() {
        // Installs the callback that getFactory hands out. Each call replaces the previous
        // delegate object, and the new one stays bound to this instance.
        factory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                // Forwards to createElement on the enclosing instance, so a caller holding the
                // delegate appends children to this object's list and gets the same exception for
                // unknown names.
                return OdfTextElementParser.this.createElement(name);
            }

            @Override
            public String getDelegateId() {
                // Returns a constant identifier string for this delegate. It does not depend on
                // the name passed to invoke.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData.AddMixedContentElementInternal(System.String)";
            }
        };
    }

    /**
     * Returns the delegate made by initDelegates, or null if that method has not run. Each invoke
     * call adds one child to this object.
     */
    public final NamedValue.CreateNamedValueDelegate getFactory() {
        return factory;
    }

    /**
     * Style name of the element
     */
    public final String getStyleName() {
        // Returns the value read from text:style-name or given to setStyleName/addStyleProperties,
        // whichever happened last, or null if neither happened.
        return styleName;
    }

    /**
     * Identifier of the element
     */
    public final String getId() {
        // Returns the text:id attribute value from the last readAttributes call that saw it, or
        // null. There is no way to set it other than reading content.
        return id;
    }

    /** The children in document order, as getChildren (the name callers use). */
    public final NamedValue[] getChildArray() {
        // Returns the same result as getChildren, an array of the entries in list order. It fails
        // the same way when children has not been created.
        return getChildren();
    }
}
