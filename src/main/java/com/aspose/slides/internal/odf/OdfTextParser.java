/*
 * Reads and writes one element whose content mixes text runs with child elements, keeping both in
 * a single list in document order. readContent copies eight known attributes into fields, then
 * walks the child nodes: known children become list entries, text and whitespace nodes become
 * "_TEXT" string entries, and other nodes are skipped. writeContent emits the start tag and the
 * attributes held in fields, then replays the list, choosing how to write each entry by looking
 * its stored name up again. createElement, reached through the factory built in initDelegates,
 * appends an empty entry for a given name. One name table ties the three switches together by
 * position.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xml.ElementWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlConvertOps;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

/**
 * Holds one element's attributes in scalar and string fields and its mixed children in the
 * elements list. The work is done in the ElementBase hooks overridden below: reset, readContent,
 * writeContent, createChildren and initDelegates. Within this class the list is replaced only by
 * reset. Each readContent call appends after whatever the list already holds, so reading twice
 * into one object without a reset in between leaves the children of both reads in the list, and
 * writeContent writes them all.
 */
public class OdfTextParser extends ElementBase {
    /**
     * One table serves three roles. Positions 0 to 123 are child element names, 124 to 131 are the
     * attribute names read into fields, and 132 is the "_TEXT" key that marks text runs in the
     * list. Every switch in the class uses these positions as literal case labels. Inserting,
     * removing or reordering an entry therefore shifts every later case in createElement,
     * readAttributes, readContent and writeContent at once. A new name belongs at a position that
     * keeps all four in step.
     */
    private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("text:number", "text:s", "text:tab",
            "text:line-break", "text:soft-page-break", "text:span", "text:a", "text:bookmark", "text:bookmark-start",
            "text:bookmark-end", "text:reference-mark", "text:reference-mark-start", "text:reference-mark-end",
            "text:note", "text:ruby", "office:annotation", "text:change-marks", "draw:rect", "draw:line", "draw:polyline",
            "draw:polygon", "draw:regular-polygon", "draw:path", "draw:circle", "draw:ellipse", "draw:g",
            "draw:page-thumbnail", "draw:frame", "draw:measure", "draw:caption", "draw:connector", "draw:control",
            "dr3d:scene", "draw:custom-shape", "draw:a", "text:date", "text:time", "text:page-number", "text:page-continuation",
            "text:sender-firstname", "text:sender-lastname", "text:sender-initials", "text:sender-title",
            "text:sender-position", "text:sender-email", "text:sender-phone-private", "text:sender-fax", "text:sender-company",
            "text:sender-phone-work", "text:sender-street", "text:sender-city", "text:sender-postal-code",
            "text:sender-country", "text:sender-state-or-province", "text:author-name", "text:author-initials", "text:chapter",
            "text:file-name", "text:template-name", "text:sheet-name", "text:variable-set", "text:variable-get",
            "text:variable-input", "text:user-field-get", "text:user-field-input", "text:sequence", "text:expression",
            "text:text-input", "text:initial-creator", "text:creation-date", "text:creation-time", "text:description",
            "text:user-defined", "text:print-time", "text:print-date", "text:printed-by", "text:title", "text:subject",
            "text:keywords", "text:editing-cycles", "text:editing-duration", "text:modification-time", "text:modification-date",
            "text:creator", "text:page-count", "text:paragraph-count", "text:word-count", "text:character-count", "text:table-count",
            "text:image-count", "text:object-count", "text:database-display", "text:database-next", "text:database-row-select",
            "text:database-row-number", "text:database-name", "text:page-variable-set", "text:page-variable-get", "text:placeholder",
            "text:conditional-text", "text:hidden-text", "text:reference-ref", "text:bookmark-ref", "text:note-ref",
            "text:sequence-ref", "text:script", "text:execute-macro", "text:hidden-paragraph", "text:dde-connection",
            "text:measure", "text:table-formula", "text:toc-mark-start", "text:toc-mark-end", "text:toc-mark",
            "text:user-index-mark-start", "text:user-index-mark-end", "text:user-index-mark", "text:alphabetical-index-mark-start",
            "text:alphabetical-index-mark-end", "text:alphabetical-index-mark", "text:bibliography-mark", "presentation:header",
            "presentation:footer", "presentation:date-time", "text:outline-level", "text:restart-numbering",
            "text:start-value", "text:is-list-header", "text:style-name", "text:class-names", "text:cond-style-name", "text:id",
            "_TEXT");
    /**
     * Raw value of text:cond-style-name, or null when the attribute was absent. writeContent
     * writes the attribute only when this is non-null, so a missing attribute stays missing after
     * a read and write. reset does not touch it, so a value read earlier survives a reset.
     */
    private String condStyleName;
    /**
     * Raw value of text:id as read, or null. Null leaves the attribute out on write. The string is
     * stored as it stands: this class does no uniqueness check and no reformatting.
     */
    private String elementId;
    /**
     * Children in document order. Each entry is a ColorChoice pairing a table name with a value.
     * For positions 0, 59 and 132 the value is a String. For every other stored name it is an
     * object of the type chosen for that name in createElement and readContent, and writeContent
     * casts it to that type. reset creates this list, and both createElement and readContent call
     * addItem on it, so they rely on reset having run first.
     */
    private List<ColorChoice> elements;
    /**
     * Unsigned 32-bit number held in a long. readAttributes masks the parsed bits so the value
     * lies in 0 to 4294967295. reset does not assign it, so an object that never saw
     * text:outline-level keeps the Java default 0. writeContent writes this attribute in every
     * case, including that one.
     */
    private long outlineLevel;
    /**
     * Callback built in initDelegates that forwards a name to createElement on this instance. Code
     * that holds only a ColorChoice.ColorChoiceFactory can use it to append a new, empty child to
     * this object's list.
     */
    private ColorChoice.ColorChoiceFactory elementFactory;
    /**
     * Unsigned 32-bit number in a long, with 0xFFFFFFFF meaning unset. reset stores that marker,
     * and writeContent omits text:start-value whenever the low 32 bits are all ones. A document
     * that gives exactly 4294967295 as the start value is read into this field and then, matching
     * the marker, is not written back.
     */
    private long startValue;
    /**
     * False after reset; set from text:restart-numbering. writeContent writes the attribute only
     * when this is true, so restart-numbering="false" and an absent attribute both come out as no
     * attribute.
     */
    private boolean restartNumbering;
    /**
     * False after reset; set from text:is-list-header. It follows the same write rule as
     * restartNumbering: only a true value produces the attribute.
     */
    private boolean isListHeader;
    /**
     * Raw value of text:style-name, or null. It is written back verbatim when non-null. No lookup
     * of a style with this name happens in this class.
     */
    private String styleName;
    /**
     * Raw value of text:class-names, kept as one string. Nothing in this class splits it into
     * separate names, and it is written back as read.
     */
    private String classNames;

    /**
     * Builds an instance without reading anything, through the inherited initialize(). The
     * children list is created only in reset, so createElement and writeContent need the list to
     * exist before they run on an object built this way.
     */
    public OdfTextParser() {
        initialize();
    }

    /**
     * Builds an instance and fills it through the inherited load(reader). readContent takes the
     * element name from the reader's current node, so the reader should stand on the element whose
     * attributes and children belong to this object when this is called.
     */
    public OdfTextParser(XmlReader reader) {
        load(reader);
    }

    /**
     * Appends a new, empty child for a full table name such as "text:span" and returns the entry.
     * The name stored in the entry is rebuilt from a prefix and a local part rather than copied
     * from the argument, and it spells the table text. Example: "draw:g" is position 25, which
     * gives an entry named "draw:g" holding a new GroupShape2. Attribute names at positions 124 to
     * 131, and unknown names, reach default and throw. addItem comes after the switch, so nothing
     * is added to the list in that case.
     */
    private ColorChoice createElement(String elementName) {
        // This lookup decides the value type. writeContent later repeats the lookup on the stored
        // name to decide how the entry is written, so the two must resolve the same name to the
        // same position.
        int index = ELEMENT_NAMES.indexOf(elementName);
        ColorChoice element;
        switch (index) {
            // Index 0 stores StringOps.EMPTY_TEXT rather than an element object, and so do index 59 and index
            // 132. writeContent casts the values under these three names to String.
            case 0:
                element = new ColorChoice(StringOps.concatText("text:", "number"), StringOps.EMPTY_TEXT);
                break;
            case 1:
                // From here to position 123, each case pairs the name with a newly constructed
                // object. Its type is the one that readContent builds from the reader for the same
                // position and that writeContent casts to. If the three disagree for a name,
                // writing that entry fails with a ClassCastException.
                element = new ColorChoice(StringOps.concatText("text:", "s"), new SpaceElement());
                break;
            case 2:
                element = new ColorChoice(StringOps.concatText("text:", "tab"), new TabRefElement());
                break;
            case 3:
                element = new ColorChoice(StringOps.concatText("text:", "line-break"), new LineBreakElement());
                break;
            case 4:
                element = new ColorChoice(StringOps.concatText("text:", "soft-page-break"), new SoftPageBreakElement());
                break;
            case 5:
                element = new ColorChoice(StringOps.concatText("text:", "span"), new SpanElement());
                break;
            case 6:
                element = new ColorChoice(StringOps.concatText("text:", "a"), new HyperlinkElement2());
                break;
            case 7:
                element = new ColorChoice(StringOps.concatText("text:", "bookmark"), new NamedTextField());
                break;
            case 8:
                element = new ColorChoice(StringOps.concatText("text:", "bookmark-start"), new NamedSequenceDecl());
                break;
            case 9:
                element = new ColorChoice(StringOps.concatText("text:", "bookmark-end"), new NamedDeclaration());
                break;
            case 10:
                element = new ColorChoice(StringOps.concatText("text:", "reference-mark"), new ReferenceMarkElement());
                break;
            case 11:
                element = new ColorChoice(StringOps.concatText("text:", "reference-mark-start"),
                        new ReferenceMarkStartElement());
                break;
            case 12:
                element = new ColorChoice(StringOps.concatText("text:", "reference-mark-end"),
                        new ReferenceMarkEndElement());
                break;
            case 13:
                element = new ColorChoice(StringOps.concatText("text:", "note"), new Note());
                break;
            case 14:
                element = new ColorChoice(StringOps.concatText("text:", "ruby"), new RubyElement2());
                break;
            case 15:
                // office:annotation is the only child here with the "office" prefix. The prefix is
                // written into the stored name and also passed separately when writeContent writes
                // the entry.
                element = new ColorChoice(StringOps.concatText("office:", "annotation"), new AnnotationElement2());
                break;
            case 16:
                element = new ColorChoice(StringOps.concatText("text:", "change-marks"), new ChangeIdentifier());
                break;
            case 17:
                element = new ColorChoice(StringOps.concatText("draw:", "rect"), new RectElement());
                break;
            case 18:
                element = new ColorChoice(StringOps.concatText("draw:", "line"), new OdfLineElement());
                break;
            case 19:
                element = new ColorChoice(StringOps.concatText("draw:", "polyline"), new PolylineElement());
                break;
            case 20:
                element = new ColorChoice(StringOps.concatText("draw:", "polygon"), new PolygonElement());
                break;
            case 21:
                element = new ColorChoice(StringOps.concatText("draw:", "regular-polygon"),
                        new RegularPolygonElement());
                break;
            case 22:
                element = new ColorChoice(StringOps.concatText("draw:", "path"), new PathElement());
                break;
            case 23:
                element = new ColorChoice(StringOps.concatText("draw:", "circle"), new CircleElement());
                break;
            case 24:
                element = new ColorChoice(StringOps.concatText("draw:", "ellipse"), new OdfEllipse());
                break;
            case 25:
                element = new ColorChoice(StringOps.concatText("draw:", "g"), new GroupShape2());
                break;
            case 26:
                element = new ColorChoice(StringOps.concatText("draw:", "page-thumbnail"),
                        new PageThumbnailElement());
                break;
            case 27:
                element = new ColorChoice(StringOps.concatText("draw:", "frame"), new OdfDrawFrameElement());
                break;
            case 28:
                element = new ColorChoice(StringOps.concatText("draw:", "measure"), new MeasureElement2());
                break;
            case 29:
                element = new ColorChoice(StringOps.concatText("draw:", "caption"), new CaptionElement());
                break;
            case 30:
                element = new ColorChoice(StringOps.concatText("draw:", "connector"), new ConnectorElement2());
                break;
            case 31:
                element = new ColorChoice(StringOps.concatText("draw:", "control"), new ControlElement2());
                break;
            case 32:
                // dr3d:scene sits among the draw names but carries its own prefix. writeContent
                // passes "dr3d" for it, not "draw".
                element = new ColorChoice(StringOps.concatText("dr3d:", "scene"), new SceneElement());
                break;
            case 33:
                element = new ColorChoice(StringOps.concatText("draw:", "custom-shape"), new DrawCustomShapeData());
                break;
            case 34:
                element = new ColorChoice(StringOps.concatText("draw:", "a"), new FrameElement());
                break;
            case 35:
                element = new ColorChoice(StringOps.concatText("text:", "date"), new DateElement());
                break;
            case 36:
                element = new ColorChoice(StringOps.concatText("text:", "time"), new TimeFieldContent());
                break;
            case 37:
                element = new ColorChoice(StringOps.concatText("text:", "page-number"), new PageNumberElement());
                break;
            case 38:
                element = new ColorChoice(StringOps.concatText("text:", "page-continuation"), new PageContinuationElement());
                break;
            case 39:
                element = new ColorChoice(StringOps.concatText("text:", "sender-firstname"),
                        new SenderFirstNameElement());
                break;
            case 40:
                element = new ColorChoice(StringOps.concatText("text:", "sender-lastname"),
                        new SenderLastNameElement());
                break;
            case 41:
                element = new ColorChoice(StringOps.concatText("text:", "sender-initials"),
                        new SenderInitialsElement());
                break;
            case 42:
                // Type names do not always echo the element name: text:sender-title uses
                // ChartPartOptions here and in both other switches. A change of type for this name
                // has to be made in all three places.
                element = new ColorChoice(StringOps.concatText("text:", "sender-title"), new ChartPartOptions());
                break;
            case 43:
                element = new ColorChoice(StringOps.concatText("text:", "sender-position"),
                        new SenderPositionElement());
                break;
            case 44:
                element = new ColorChoice(StringOps.concatText("text:", "sender-email"), new SenderEmailElement());
                break;
            case 45:
                element = new ColorChoice(StringOps.concatText("text:", "sender-phone-private"),
                        new FixedTextElement());
                break;
            case 46:
                element = new ColorChoice(StringOps.concatText("text:", "sender-fax"), new SenderFaxElement());
                break;
            case 47:
                element = new ColorChoice(StringOps.concatText("text:", "sender-company"),
                        new SenderCompanyElement());
                break;
            case 48:
                element = new ColorChoice(StringOps.concatText("text:", "sender-phone-work"),
                        new SenderPhoneWorkElement());
                break;
            case 49:
                element = new ColorChoice(StringOps.concatText("text:", "sender-street"),
                        new SenderStreetElement());
                break;
            case 50:
                element = new ColorChoice(StringOps.concatText("text:", "sender-city"),
                        new SenderCityElement());
                break;
            case 51:
                element = new ColorChoice(StringOps.concatText("text:", "sender-postal-code"),
                        new SenderPostalCodeElement());
                break;
            case 52:
                element = new ColorChoice(StringOps.concatText("text:", "sender-country"),
                        new SenderCountryElement());
                break;
            case 53:
                element = new ColorChoice(StringOps.concatText("text:", "sender-state-or-province"),
                        new SenderStateOrProvinceElement());
                break;
            case 54:
                element = new ColorChoice(StringOps.concatText("text:", "author-name"), new FixedFieldElement());
                break;
            case 55:
                element = new ColorChoice(StringOps.concatText("text:", "author-initials"),
                        new AuthorInitialsElement());
                break;
            case 56:
                element = new ColorChoice(StringOps.concatText("text:", "chapter"), new SectionVisibility());
                break;
            case 57:
                element = new ColorChoice(StringOps.concatText("text:", "file-name"), new FieldDisplay());
                break;
            case 58:
                element = new ColorChoice(StringOps.concatText("text:", "template-name"),
                        new TemplateNameElement());
                break;
            case 59:
                element = new ColorChoice(StringOps.concatText("text:", "sheet-name"), StringOps.EMPTY_TEXT);
                break;
            case 60:
                element = new ColorChoice(StringOps.concatText("text:", "variable-set"), new TextVariableSet());
                break;
            case 61:
                element = new ColorChoice(StringOps.concatText("text:", "variable-get"), new TextVariableGet());
                break;
            case 62:
                element = new ColorChoice(StringOps.concatText("text:", "variable-input"),
                        new TextVariableInput());
                break;
            case 63:
                element = new ColorChoice(StringOps.concatText("text:", "user-field-get"), new ChapterField());
                break;
            case 64:
                element = new ColorChoice(StringOps.concatText("text:", "user-field-input"),
                        new DescribedField());
                break;
            case 65:
                element = new ColorChoice(StringOps.concatText("text:", "sequence"), new SequenceElement());
                break;
            case 66:
                element = new ColorChoice(StringOps.concatText("text:", "expression"), new CellValue2());
                break;
            case 67:
                element = new ColorChoice(StringOps.concatText("text:", "text-input"), new DescriptionElement());
                break;
            case 68:
                // FixedAttributeElement serves both text:initial-creator and text:keywords. The
                // two entries differ only in their stored names, and that name is what makes
                // writeContent emit one element name or the other.
                element = new ColorChoice(StringOps.concatText("text:", "initial-creator"),
                        new FixedAttributeElement());
                break;
            case 69:
                // DateField is shared by text:creation-date and text:modification-date, at
                // positions 69 and 82. The stored name keeps them apart on write.
                element = new ColorChoice(StringOps.concatText("text:", "creation-date"), new DateField());
                break;
            case 70:
                // TimeField is shared by text:creation-time and text:modification-time, at
                // positions 70 and 81. Only the stored name tells them apart on write.
                element = new ColorChoice(StringOps.concatText("text:", "creation-time"), new TimeField());
                break;
            case 71:
                element = new ColorChoice(StringOps.concatText("text:", "description"), new FixedTextParser());
                break;
            case 72:
                element = new ColorChoice(StringOps.concatText("text:", "user-defined"), new UserDefinedElement());
                break;
            case 73:
                element = new ColorChoice(StringOps.concatText("text:", "print-time"), new PrintTimeElement());
                break;
            case 74:
                element = new ColorChoice(StringOps.concatText("text:", "print-date"), new PrintDateElement());
                break;
            case 75:
                element = new ColorChoice(StringOps.concatText("text:", "printed-by"), new PrintedByElement());
                break;
            case 76:
                element = new ColorChoice(StringOps.concatText("text:", "title"), new FixedFieldContent());
                break;
            case 77:
                element = new ColorChoice(StringOps.concatText("text:", "subject"), new FixedTextElement2());
                break;
            case 78:
                element = new ColorChoice(StringOps.concatText("text:", "keywords"), new FixedAttributeElement());
                break;
            case 79:
                element = new ColorChoice(StringOps.concatText("text:", "editing-cycles"),
                        new FixedTextVariantParser());
                break;
            case 80:
                element = new ColorChoice(StringOps.concatText("text:", "editing-duration"), new TimeField2());
                break;
            case 81:
                element = new ColorChoice(StringOps.concatText("text:", "modification-time"),
                        new TimeField());
                break;
            case 82:
                element = new ColorChoice(StringOps.concatText("text:", "modification-date"),
                        new DateField());
                break;
            case 83:
                element = new ColorChoice(StringOps.concatText("text:", "creator"), new CreatorElement());
                break;
            case 84:
                element = new ColorChoice(StringOps.concatText("text:", "page-count"), new PageCountElement());
                break;
            case 85:
                element = new ColorChoice(StringOps.concatText("text:", "paragraph-count"),
                        new ParagraphCountElement());
                break;
            case 86:
                element = new ColorChoice(StringOps.concatText("text:", "word-count"), new TextWordCount());
                break;
            case 87:
                element = new ColorChoice(StringOps.concatText("text:", "character-count"), new NumberingFormat());
                break;
            case 88:
                // NumberFormatStyle is used for three names: text:table-count, text:image-count
                // and text:object-count, at positions 88 to 90. The value type alone cannot
                // recover which one an entry was.
                element = new ColorChoice(StringOps.concatText("text:", "table-count"), new NumberFormatStyle());
                break;
            case 89:
                element = new ColorChoice(StringOps.concatText("text:", "image-count"), new NumberFormatStyle());
                break;
            case 90:
                element = new ColorChoice(StringOps.concatText("text:", "object-count"),
                        new NumberFormatStyle());
                break;
            case 91:
                element = new ColorChoice(StringOps.concatText("text:", "database-display"),
                        new DatabaseDisplayElement());
                break;
            case 92:
                element = new ColorChoice(StringOps.concatText("text:", "database-next"),
                        new DatabaseNextElement());
                break;
            case 93:
                element = new ColorChoice(StringOps.concatText("text:", "database-row-select"),
                        new DatabaseRowSelectElement());
                break;
            case 94:
                element = new ColorChoice(StringOps.concatText("text:", "database-row-number"),
                        new DatabaseRowNumberElement());
                break;
            case 95:
                element = new ColorChoice(StringOps.concatText("text:", "database-name"),
                        new DatabaseNameElement());
                break;
            case 96:
                element = new ColorChoice(StringOps.concatText("text:", "page-variable-set"),
                        new PageVariableSetElement());
                break;
            case 97:
                element = new ColorChoice(StringOps.concatText("text:", "page-variable-get"),
                        new PageVariableGetElement());
                break;
            case 98:
                element = new ColorChoice(StringOps.concatText("text:", "placeholder"),
                        new PlaceholderElement());
                break;
            case 99:
                element = new ColorChoice(StringOps.concatText("text:", "conditional-text"),
                        new ConditionalField());
                break;
            case 100:
                element = new ColorChoice(StringOps.concatText("text:", "hidden-text"),
                        new ConditionalValueElement());
                break;
            case 101:
                element = new ColorChoice(StringOps.concatText("text:", "reference-ref"),
                        new ReferenceRefElement());
                break;
            case 102:
                element = new ColorChoice(StringOps.concatText("text:", "bookmark-ref"), new SequenceReference());
                break;
            case 103:
                element = new ColorChoice(StringOps.concatText("text:", "note-ref"), new NoteReference());
                break;
            case 104:
                element = new ColorChoice(StringOps.concatText("text:", "sequence-ref"),
                        new SequenceRefElement());
                break;
            case 105:
                element = new ColorChoice(StringOps.concatText("text:", "script"), new ScriptElement());
                break;
            case 106:
                element = new ColorChoice(StringOps.concatText("text:", "execute-macro"),
                        new EventListeners());
                break;
            case 107:
                element = new ColorChoice(StringOps.concatText("text:", "hidden-paragraph"),
                        new HiddenConditionElement());
                break;
            case 108:
                element = new ColorChoice(StringOps.concatText("text:", "dde-connection"),
                        new DdeConnectionElement());
                break;
            case 109:
                element = new ColorChoice(StringOps.concatText("text:", "measure"), new OdfTextKindElement());
                break;
            case 110:
                element = new ColorChoice(StringOps.concatText("text:", "table-formula"),
                        new TableFormulaElement());
                break;
            case 111:
                element = new ColorChoice(StringOps.concatText("text:", "toc-mark-start"),
                        new TextTocMarkStart());
                break;
            case 112:
                element = new ColorChoice(StringOps.concatText("text:", "toc-mark-end"), new TextTocMarkEnd());
                break;
            case 113:
                element = new ColorChoice(StringOps.concatText("text:", "toc-mark"),
                        new StringValueFieldContent());
                break;
            case 114:
                element = new ColorChoice(StringOps.concatText("text:", "user-index-mark-start"),
                        new TextUserIndexMarkStart());
                break;
            case 115:
                element = new ColorChoice(StringOps.concatText("text:", "user-index-mark-end"),
                        new IndexEntryAnchor());
                break;
            case 116:
                element = new ColorChoice(StringOps.concatText("text:", "user-index-mark"),
                        new IndexMarkValue());
                break;
            case 117:
                element = new ColorChoice(StringOps.concatText("text:", "alphabetical-index-mark-start"),
                        new AlphabeticalIndexMarkStartElement());
                break;
            case 118:
                element = new ColorChoice(StringOps.concatText("text:", "alphabetical-index-mark-end"),
                        new TextIdElement());
                break;
            case 119:
                element = new ColorChoice(StringOps.concatText("text:", "alphabetical-index-mark"),
                        new IndexMarkElement());
                break;
            case 120:
                element = new ColorChoice(StringOps.concatText("text:", "bibliography-mark"),
                        new BibliographyMarkElement());
                break;
            case 121:
                element = new ColorChoice(StringOps.concatText("presentation:", "header"),
                        new PresentationHeaderElement());
                break;
            case 122:
                element = new ColorChoice(StringOps.concatText("presentation:", "footer"),
                        new PresentationFooterElement());
                break;
            case 123:
                element = new ColorChoice(StringOps.concatText("presentation:", "date-time"), new PlainElement());
                break;
            // An entry created under "_TEXT" starts out holding an empty string. writeContent
            // passes that string to writeText, so an untouched entry of this kind writes no
            // characters.
            case 132:
                element = new ColorChoice("_TEXT", StringOps.EMPTY_TEXT);
                break;
            // Positions 124 to 131 end here, along with any name the table does not hold. The
            // message carries the name that was passed in, which helps trace the caller that
            // supplied it.
            default:
                throw new Exception(StringOps.concatText("Wrong element: ", elementName));

        }
        // The entry is appended at the end of the list before it is returned. A caller that also
        // added the returned entry to the list would have it written twice by writeContent.
        elements.addItem(element);
        return element;
    }

    /**
     * Copies the eight known attributes into fields and ignores all others, so unknown attributes
     * are not kept and are missing from the written element. Each name is tried twice: first by
     * attrLocalName() alone, then by getQualifiedName(reader) when the first try matched nothing.
     * Example: suppose text:style-name="P1" has the local name "style-name", which misses the
     * table, and getQualifiedName yields "text:style-name". Then the second switch sets styleName
     * to "P1". If the same attribute appears twice, the later value overwrites the earlier one.
     */
    private void readAttributes(XmlReader reader) {
        // Each call moves the reader to another attribute of the current element. The loop ends
        // when the call returns false, so an element without attributes leaves the fields as they
        // were.
        while (reader.nextAttribute()) {
            // Attributes whose attrPrefix is "xmlns" are passed over without a lookup, so they never
            // reach either switch and are not stored.
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }

            // Set only when the first switch stores a value. It keeps the second lookup from
            // assigning the same field again for this attribute.
            boolean handled = false;
            // The first lookup uses attrLocalName() as the key. It must spell one of the table entries
            // at 124 to 131 exactly, such as "text:style-name".
            switch (ELEMENT_NAMES.indexOf(reader.attrLocalName())) {
                case 124:
                    // Example: "3" gives 3. The mask keeps only the low 32 bits after widening to
                    // long. If readUInt32Bits returns its bits as an int of -1, the field holds
                    // 4294967295, not -1, so the value is always read as unsigned.
                    this.outlineLevel = XmlConvertOps.readUInt32Bits(reader.attrValue()) & 0xFFFFFFFFL;
                    handled = true;
                    break;
                case 125:
                    // The attribute text is converted by XmlConvertOps.readBoolean and stored
                    // directly. writeContent later writes the attribute only if the stored value
                    // is true.
                    this.restartNumbering = XmlConvertOps.readBoolean(reader.attrValue());
                    handled = true;
                    break;
                case 126:
                    // Parsed and masked like outlineLevel. A parsed 4294967295 equals the unset
                    // marker stored by reset, and writeContent cannot tell the two apart.
                    this.startValue = XmlConvertOps.readUInt32Bits(reader.attrValue()) & 0xFFFFFFFFL;
                    handled = true;
                    break;
                case 127:
                    this.isListHeader = XmlConvertOps.readBoolean(reader.attrValue());
                    handled = true;
                    break;
                case 128:
                    // The string is stored verbatim. No check is made here that a style of this
                    // name exists.
                    this.styleName = reader.attrValue();
                    handled = true;
                    break;
                case 129:
                    this.classNames = reader.attrValue();
                    handled = true;
                    break;
                case 130:
                    this.condStyleName = reader.attrValue();
                    handled = true;
                    break;
                case 131:
                    this.elementId = reader.attrValue();
                    handled = true;
                    break;
            }

            // An attribute already matched by its local name skips the qualified lookup below. One
            // not matched falls through to it.
            if (handled) {
                continue;
            }

            // Repeats the same eight assignments, keyed on the qualified name. Its default does
            // nothing, so an attribute matched by neither lookup is dropped without error.
            switch (ELEMENT_NAMES.indexOf(getQualifiedName(reader))) {
                case 124:
                    this.outlineLevel = XmlConvertOps.readUInt32Bits(reader.attrValue()) & 0xFFFFFFFFL;
                    break;
                case 125:
                    this.restartNumbering = XmlConvertOps.readBoolean(reader.attrValue());
                    break;
                case 126:
                    this.startValue = XmlConvertOps.readUInt32Bits(reader.attrValue()) & 0xFFFFFFFFL;
                    break;
                case 127:
                    this.isListHeader = XmlConvertOps.readBoolean(reader.attrValue());
                    break;
                case 128:
                    this.styleName = reader.attrValue();
                    break;
                case 129:
                    this.classNames = reader.attrValue();
                    break;
                case 130:
                    this.condStyleName = reader.attrValue();
                    break;
                case 131:
                    this.elementId = reader.attrValue();
                    break;
                default:
                    break;
            }
        }

        // Moves the reader off the last attribute and back onto the element itself. readContent
        // needs this before it asks isSelfClosing and starts calling nextNode to reach the
        // children.
        reader.returnToElement();
    }

    /**
     * Brings the flags and the list back to their empty state: no restart, start value unset, not
     * a list header, and no children. outlineLevel and the four string fields are not assigned
     * here. Any values they held before a reset survive it and are written again by writeContent.
     */
    @Override
    protected void reset() {
        this.restartNumbering = false;
        // 0xFFFFFFFF marks the start value as unset. writeContent writes text:start-value only
        // when the low 32 bits differ from it, so right after reset that attribute is left out.
        this.startValue = 0xFFFFFFFFL;
        this.isListHeader = false;
        // A new list rather than a cleared one. This drops every child read before. createElement
        // and readContent append to whichever list this field holds at the time they run.
        this.elements = new List<>();
    }

    /**
     * Reads the current element: its attributes first, then its children up to the matching end
     * node. Child elements become entries or are skipped, text and whitespace nodes become "_TEXT"
     * entries holding the node's value, and other node kinds are passed over. Example: with the
     * reader on <x:p a="1">Hi <text:span>x</text:span></x:p>, the list gains a "_TEXT" entry
     * holding "Hi " and then a "text:span" entry built from the reader.
     */
    @Override
    protected void readContent(XmlReader reader) {
        // Captured before readAttributes moves through the attributes. Only the local name is
        // kept, and the end test in the loop compares against it.
        String elementName = reader.currentLocalName();
        // Must run before isSelfClosing and the child loop, since it finishes with the reader
        // placed back on the element by returnToElement.
        readAttributes(reader);
        // A self-closing element has no children and no separate end node, so the list gains
        // nothing. Without this return, the loop would carry on reading past the element into the
        // nodes that follow it.
        if (reader.isSelfClosing()) {
            return;
        }

        // after skipping an unknown element the reader already stands on the next node
        boolean readNext = false;
        // When readNext is set, the reader is not advanced again, so the node the skip landed on
        // is examined next. If hasReachedEnd() holds at that point, the condition falls through to
        // nextNode() as usual. In every other case nextNode() advances the reader, and the loop ends when it
        // returns false.
        while ((readNext && !reader.hasReachedEnd()) || reader.nextNode()) {
            // Cleared at once so that only the node reached by a skip is examined without
            // advancing. Every later pass advances with nextNode again.
            readNext = false;
            // A kind-15 node whose currentLocalName matches the captured name ends the loop. Only the
            // currentLocalName part is compared, not the attrPrefix part. A kind-15 node with any other name
            // falls through and is passed over below.
            if (reader.currentNodeType() == XmlReaderCore.END_ELEMENT) {
                // Only an end node can end the loop, and only when it matches the captured name.
                // The end nodes of children handed to constructors or skipSubtree normally do not
                // reach this test. After the one-step reads of text:number and text:sheet-name,
                // their end node is met on the next pass, fails this match, and is passed over by
                // the branch below.
                if (StringOps.textEquals(reader.currentLocalName(), elementName)) {
                    // Breaking here leaves the reader on this element's own end node, so the
                    // caller resumes after the whole element.
                    break;
                }
            }

            // Start tags are the only nodes dispatched through the table. Every branch of the
            // switch below ends in continue, so an element node never reaches the text handling
            // after the if chain.
            if (reader.currentNodeType() == XmlReaderCore.ELEMENT) {
                // Declared once and shared by all cases. Each case points list at this.elements,
                // builds choice from the table name and the new value, then appends it.
                List<ColorChoice> list;
                ColorChoice choice;
                // The key joins attrPrefix and currentLocalName with a colon and must spell a table entry
                // exactly, such as "text:span". A child whose first part differs from the literal
                // text in the table falls to default and is skipped. Keys at 124 to 132 have no
                // case here and are skipped the same way.
                int index = ELEMENT_NAMES.indexOf(StringOps.concatText(reader.attrPrefix(), ":", reader.currentLocalName()));
                // Example: a child <draw:frame> gives the key "draw:frame", which is position 27.
                // An OdfDrawFrameElement is built from the reader and stored under "draw:frame",
                // and writeContent later writes it back with prefix "draw" and local name "frame".
                switch (index) {
                    // The value is taken from the node after one nextNode() step and stored as a plain
                    // String, not as an element object. This matches the String cast in
                    // writeContent.
                    case 0:
                        // After this step the loop's own nextNode moves on. For
                        // <text:number>5</text:number>, this stores "5", and the following pass
                        // lands on the text:number end node, which is then passed over.
                        reader.nextNode();
                        String number = reader.attrValue();
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "number"), number);
                        list.addItem(choice);
                        continue;
                    case 1:
                        // From here on, each case hands the reader to the constructor of the type
                        // chosen for the name and stores the result. The loop resumes from
                        // whatever node that constructor leaves current. If a constructor left the
                        // reader inside its own element, the remaining inner nodes would be read
                        // here as this element's children.
                        SpaceElement spaceElement = new SpaceElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "s"), spaceElement);
                        list.addItem(choice);
                        // Returns to the loop condition. Because readNext is false, the condition
                        // advances with nextNode.
                        continue;
                    case 2:
                        TabRefElement tabRefElement = new TabRefElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "tab"), tabRefElement);
                        list.addItem(choice);
                        continue;
                    case 3:
                        LineBreakElement lineBreakElement = new LineBreakElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "line-break"), lineBreakElement);
                        list.addItem(choice);
                        continue;
                    case 4:
                        SoftPageBreakElement softPageBreakElement = new SoftPageBreakElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "soft-page-break"), softPageBreakElement);
                        list.addItem(choice);
                        continue;
                    case 5:
                        SpanElement spanElement = new SpanElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "span"), spanElement);
                        list.addItem(choice);
                        continue;
                    case 6:
                        HyperlinkElement2 hyperlinkElement = new HyperlinkElement2(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "a"), hyperlinkElement);
                        list.addItem(choice);
                        continue;
                    case 7:
                        NamedTextField namedTextField = new NamedTextField(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "bookmark"), namedTextField);
                        list.addItem(choice);
                        continue;
                    case 8:
                        NamedSequenceDecl namedSequenceDecl = new NamedSequenceDecl(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "bookmark-start"), namedSequenceDecl);
                        list.addItem(choice);
                        continue;
                    case 9:
                        NamedDeclaration namedDeclaration = new NamedDeclaration(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "bookmark-end"), namedDeclaration);
                        list.addItem(choice);
                        continue;
                    case 10:
                        ReferenceMarkElement referenceMarkElement = new ReferenceMarkElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "reference-mark"), referenceMarkElement);
                        list.addItem(choice);
                        continue;
                    case 11:
                        ReferenceMarkStartElement referenceMarkStartElement = new ReferenceMarkStartElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "reference-mark-start"),
                                referenceMarkStartElement);
                        list.addItem(choice);
                        continue;
                    case 12:
                        ReferenceMarkEndElement referenceMarkEndElement = new ReferenceMarkEndElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "reference-mark-end"), referenceMarkEndElement);
                        list.addItem(choice);
                        continue;
                    case 13:
                        Note note = new Note(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "note"), note);
                        list.addItem(choice);
                        continue;
                    case 14:
                        RubyElement2 rubyElement = new RubyElement2(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "ruby"), rubyElement);
                        list.addItem(choice);
                        continue;
                    case 15:
                        AnnotationElement2 annotationElement = new AnnotationElement2(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("office:", "annotation"), annotationElement);
                        list.addItem(choice);
                        continue;
                    case 16:
                        ChangeIdentifier changeIdentifier = new ChangeIdentifier(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "change-marks"), changeIdentifier);
                        list.addItem(choice);
                        continue;
                    case 17:
                        RectElement rectElement = new RectElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "rect"), rectElement);
                        list.addItem(choice);
                        continue;
                    case 18:
                        OdfLineElement lineElement = new OdfLineElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "line"), lineElement);
                        list.addItem(choice);
                        continue;
                    case 19:
                        PolylineElement polylineElement = new PolylineElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "polyline"), polylineElement);
                        list.addItem(choice);
                        continue;
                    case 20:
                        PolygonElement polygonElement = new PolygonElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "polygon"), polygonElement);
                        list.addItem(choice);
                        continue;
                    case 21:
                        RegularPolygonElement regularPolygonElement = new RegularPolygonElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "regular-polygon"), regularPolygonElement);
                        list.addItem(choice);
                        continue;
                    case 22:
                        PathElement pathElement = new PathElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "path"), pathElement);
                        list.addItem(choice);
                        continue;
                    case 23:
                        CircleElement circleElement = new CircleElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "circle"), circleElement);
                        list.addItem(choice);
                        continue;
                    case 24:
                        OdfEllipse ellipse = new OdfEllipse(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "ellipse"), ellipse);
                        list.addItem(choice);
                        continue;
                    case 25:
                        GroupShape2 groupShape = new GroupShape2(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "g"), groupShape);
                        list.addItem(choice);
                        continue;
                    case 26:
                        PageThumbnailElement pageThumbnailElement = new PageThumbnailElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "page-thumbnail"), pageThumbnailElement);
                        list.addItem(choice);
                        continue;
                    case 27:
                        OdfDrawFrameElement drawFrameElement = new OdfDrawFrameElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "frame"), drawFrameElement);
                        list.addItem(choice);
                        continue;
                    case 28:
                        MeasureElement2 measureElement = new MeasureElement2(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "measure"), measureElement);
                        list.addItem(choice);
                        continue;
                    case 29:
                        CaptionElement captionElement = new CaptionElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "caption"), captionElement);
                        list.addItem(choice);
                        continue;
                    case 30:
                        ConnectorElement2 connectorElement = new ConnectorElement2(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "connector"), connectorElement);
                        list.addItem(choice);
                        continue;
                    case 31:
                        ControlElement2 controlElement = new ControlElement2(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "control"), controlElement);
                        list.addItem(choice);
                        continue;
                    case 32:
                        SceneElement sceneElement = new SceneElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("dr3d:", "scene"), sceneElement);
                        list.addItem(choice);
                        continue;
                    case 33:
                        DrawCustomShapeData customShapeData = new DrawCustomShapeData(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "custom-shape"), customShapeData);
                        list.addItem(choice);
                        continue;
                    case 34:
                        FrameElement frameElement = new FrameElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("draw:", "a"), frameElement);
                        list.addItem(choice);
                        continue;
                    case 35:
                        DateElement dateElement = new DateElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "date"), dateElement);
                        list.addItem(choice);
                        continue;
                    case 36:
                        TimeFieldContent timeFieldContent = new TimeFieldContent(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "time"), timeFieldContent);
                        list.addItem(choice);
                        continue;
                    case 37:
                        PageNumberElement pageNumberElement = new PageNumberElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "page-number"), pageNumberElement);
                        list.addItem(choice);
                        continue;
                    case 38:
                        PageContinuationElement pageContinuationElement = new PageContinuationElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "page-continuation"), pageContinuationElement);
                        list.addItem(choice);
                        continue;
                    case 39:
                        SenderFirstNameElement senderFirstNameElement = new SenderFirstNameElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-firstname"), senderFirstNameElement);
                        list.addItem(choice);
                        continue;
                    case 40:
                        SenderLastNameElement senderLastNameElement = new SenderLastNameElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-lastname"), senderLastNameElement);
                        list.addItem(choice);
                        continue;
                    case 41:
                        SenderInitialsElement senderInitialsElement = new SenderInitialsElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-initials"), senderInitialsElement);
                        list.addItem(choice);
                        continue;
                    case 42:
                        ChartPartOptions chartPartOptions = new ChartPartOptions(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-title"), chartPartOptions);
                        list.addItem(choice);
                        continue;
                    case 43:
                        SenderPositionElement senderPositionElement = new SenderPositionElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-position"), senderPositionElement);
                        list.addItem(choice);
                        continue;
                    case 44:
                        SenderEmailElement senderEmailElement = new SenderEmailElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-email"), senderEmailElement);
                        list.addItem(choice);
                        continue;
                    case 45:
                        FixedTextElement fixedTextElement = new FixedTextElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-phone-private"), fixedTextElement);
                        list.addItem(choice);
                        continue;
                    case 46:
                        SenderFaxElement senderFaxElement = new SenderFaxElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-fax"), senderFaxElement);
                        list.addItem(choice);
                        continue;
                    case 47:
                        SenderCompanyElement senderCompanyElement = new SenderCompanyElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-company"), senderCompanyElement);
                        list.addItem(choice);
                        continue;
                    case 48:
                        SenderPhoneWorkElement senderPhoneWorkElement = new SenderPhoneWorkElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-phone-work"), senderPhoneWorkElement);
                        list.addItem(choice);
                        continue;
                    case 49:
                        SenderStreetElement senderStreetElement = new SenderStreetElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-street"), senderStreetElement);
                        list.addItem(choice);
                        continue;
                    case 50:
                        SenderCityElement senderCityElement = new SenderCityElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-city"), senderCityElement);
                        list.addItem(choice);
                        continue;
                    case 51:
                        SenderPostalCodeElement senderPostalCodeElement = new SenderPostalCodeElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-postal-code"), senderPostalCodeElement);
                        list.addItem(choice);
                        continue;
                    case 52:
                        SenderCountryElement senderCountryElement = new SenderCountryElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-country"), senderCountryElement);
                        list.addItem(choice);
                        continue;
                    case 53:
                        SenderStateOrProvinceElement senderStateOrProvinceElement =
                                new SenderStateOrProvinceElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sender-state-or-province"),
                                senderStateOrProvinceElement);
                        list.addItem(choice);
                        continue;
                    case 54:
                        FixedFieldElement fixedFieldElement = new FixedFieldElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "author-name"), fixedFieldElement);
                        list.addItem(choice);
                        continue;
                    case 55:
                        AuthorInitialsElement authorInitialsElement = new AuthorInitialsElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "author-initials"), authorInitialsElement);
                        list.addItem(choice);
                        continue;
                    case 56:
                        SectionVisibility sectionVisibility = new SectionVisibility(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "chapter"), sectionVisibility);
                        list.addItem(choice);
                        continue;
                    case 57:
                        FieldDisplay fieldDisplay = new FieldDisplay(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "file-name"), fieldDisplay);
                        list.addItem(choice);
                        continue;
                    case 58:
                        TemplateNameElement templateNameElement = new TemplateNameElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "template-name"), templateNameElement);
                        list.addItem(choice);
                        continue;
                    // Index 59 is stored like index 0: one nextNode() step, then the node's value as a
                    // String. A self-closing sheet-name has no such node and is stored empty.
                    case 59:
                        String sheetName = StringOps.EMPTY_TEXT;
                        if (!reader.isSelfClosing()) {
                            reader.nextNode();
                            sheetName = reader.attrValue();
                        }
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sheet-name"), sheetName);
                        list.addItem(choice);
                        continue;
                    case 60:
                        TextVariableSet textVariableSet = new TextVariableSet(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "variable-set"), textVariableSet);
                        list.addItem(choice);
                        continue;
                    case 61:
                        TextVariableGet textVariableGet = new TextVariableGet(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "variable-get"), textVariableGet);
                        list.addItem(choice);
                        continue;
                    case 62:
                        TextVariableInput textVariableInput = new TextVariableInput(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "variable-input"), textVariableInput);
                        list.addItem(choice);
                        continue;
                    case 63:
                        ChapterField chapterField = new ChapterField(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "user-field-get"), chapterField);
                        list.addItem(choice);
                        continue;
                    case 64:
                        DescribedField describedField = new DescribedField(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "user-field-input"), describedField);
                        list.addItem(choice);
                        continue;
                    case 65:
                        SequenceElement sequenceElement = new SequenceElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sequence"), sequenceElement);
                        list.addItem(choice);
                        continue;
                    case 66:
                        CellValue2 cellValue = new CellValue2(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "expression"), cellValue);
                        list.addItem(choice);
                        continue;
                    case 67:
                        DescriptionElement descriptionElement = new DescriptionElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "text-input"), descriptionElement);
                        list.addItem(choice);
                        continue;
                    case 68:
                        FixedAttributeElement fixedAttributeElement = new FixedAttributeElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "initial-creator"), fixedAttributeElement);
                        list.addItem(choice);
                        continue;
                    case 69:
                        DateField dateField = new DateField(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "creation-date"), dateField);
                        list.addItem(choice);
                        continue;
                    case 70:
                        TimeField timeField = new TimeField(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "creation-time"), timeField);
                        list.addItem(choice);
                        continue;
                    case 71:
                        FixedTextParser fixedTextParser = new FixedTextParser(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "description"), fixedTextParser);
                        list.addItem(choice);
                        continue;
                    case 72:
                        UserDefinedElement userDefinedElement = new UserDefinedElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "user-defined"), userDefinedElement);
                        list.addItem(choice);
                        continue;
                    case 73:
                        PrintTimeElement printTimeElement = new PrintTimeElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "print-time"), printTimeElement);
                        list.addItem(choice);
                        continue;
                    case 74:
                        PrintDateElement printDateElement = new PrintDateElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "print-date"), printDateElement);
                        list.addItem(choice);
                        continue;
                    case 75:
                        PrintedByElement printedByElement = new PrintedByElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "printed-by"), printedByElement);
                        list.addItem(choice);
                        continue;
                    case 76:
                        FixedFieldContent fixedFieldContent = new FixedFieldContent(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "title"), fixedFieldContent);
                        list.addItem(choice);
                        continue;
                    case 77:
                        FixedTextElement2 fixedTextElement2 = new FixedTextElement2(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "subject"), fixedTextElement2);
                        list.addItem(choice);
                        continue;
                    case 78:
                        FixedAttributeElement keywordsElement = new FixedAttributeElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "keywords"), keywordsElement);
                        list.addItem(choice);
                        continue;
                    case 79:
                        FixedTextVariantParser fixedTextVariantParser = new FixedTextVariantParser(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "editing-cycles"), fixedTextVariantParser);
                        list.addItem(choice);
                        continue;
                    case 80:
                        TimeField2 timeField2 = new TimeField2(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "editing-duration"), timeField2);
                        list.addItem(choice);
                        continue;
                    case 81:
                        TimeField modificationTimeElement = new TimeField(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "modification-time"), modificationTimeElement);
                        list.addItem(choice);
                        continue;
                    case 82:
                        DateField modificationDateElement = new DateField(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "modification-date"), modificationDateElement);
                        list.addItem(choice);
                        continue;
                    case 83:
                        CreatorElement creatorElement = new CreatorElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "creator"), creatorElement);
                        list.addItem(choice);
                        continue;
                    case 84:
                        PageCountElement pageCountElement = new PageCountElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "page-count"), pageCountElement);
                        list.addItem(choice);
                        continue;
                    case 85:
                        ParagraphCountElement paragraphCountElement = new ParagraphCountElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "paragraph-count"), paragraphCountElement);
                        list.addItem(choice);
                        continue;
                    case 86:
                        TextWordCount textWordCount = new TextWordCount(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "word-count"), textWordCount);
                        list.addItem(choice);
                        continue;
                    case 87:
                        NumberingFormat numberingFormat = new NumberingFormat(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "character-count"), numberingFormat);
                        list.addItem(choice);
                        continue;
                    case 88:
                        NumberFormatStyle numberFormatStyle = new NumberFormatStyle(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "table-count"), numberFormatStyle);
                        list.addItem(choice);
                        continue;
                    case 89:
                        NumberFormatStyle imageCountElement = new NumberFormatStyle(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "image-count"), imageCountElement);
                        list.addItem(choice);
                        continue;
                    case 90:
                        NumberFormatStyle objectCountElement = new NumberFormatStyle(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "object-count"), objectCountElement);
                        list.addItem(choice);
                        continue;
                    case 91:
                        DatabaseDisplayElement databaseDisplayElement = new DatabaseDisplayElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "database-display"), databaseDisplayElement);
                        list.addItem(choice);
                        continue;
                    case 92:
                        DatabaseNextElement databaseNextElement = new DatabaseNextElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "database-next"), databaseNextElement);
                        list.addItem(choice);
                        continue;
                    case 93:
                        DatabaseRowSelectElement databaseRowSelectElement = new DatabaseRowSelectElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "database-row-select"), databaseRowSelectElement);
                        list.addItem(choice);
                        continue;
                    case 94:
                        DatabaseRowNumberElement databaseRowNumberElement = new DatabaseRowNumberElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "database-row-number"), databaseRowNumberElement);
                        list.addItem(choice);
                        continue;
                    case 95:
                        DatabaseNameElement databaseNameElement = new DatabaseNameElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "database-name"), databaseNameElement);
                        list.addItem(choice);
                        continue;
                    case 96:
                        PageVariableSetElement pageVariableSetElement = new PageVariableSetElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "page-variable-set"), pageVariableSetElement);
                        list.addItem(choice);
                        continue;
                    case 97:
                        PageVariableGetElement pageVariableGetElement = new PageVariableGetElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "page-variable-get"), pageVariableGetElement);
                        list.addItem(choice);
                        continue;
                    case 98:
                        PlaceholderElement placeholderElement = new PlaceholderElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "placeholder"), placeholderElement);
                        list.addItem(choice);
                        continue;
                    case 99:
                        ConditionalField conditionalField = new ConditionalField(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "conditional-text"), conditionalField);
                        list.addItem(choice);
                        continue;
                    case 100:
                        ConditionalValueElement conditionalValueElement = new ConditionalValueElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "hidden-text"), conditionalValueElement);
                        list.addItem(choice);
                        continue;
                    case 101:
                        ReferenceRefElement referenceRefElement = new ReferenceRefElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "reference-ref"), referenceRefElement);
                        list.addItem(choice);
                        continue;
                    case 102:
                        SequenceReference sequenceReference = new SequenceReference(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "bookmark-ref"), sequenceReference);
                        list.addItem(choice);
                        continue;
                    case 103:
                        NoteReference noteReference = new NoteReference(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "note-ref"), noteReference);
                        list.addItem(choice);
                        continue;
                    case 104:
                        SequenceRefElement sequenceRefElement = new SequenceRefElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "sequence-ref"), sequenceRefElement);
                        list.addItem(choice);
                        continue;
                    case 105:
                        ScriptElement scriptElement = new ScriptElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "script"), scriptElement);
                        list.addItem(choice);
                        continue;
                    case 106:
                        EventListeners eventListeners = new EventListeners(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "execute-macro"), eventListeners);
                        list.addItem(choice);
                        continue;
                    case 107:
                        HiddenConditionElement hiddenConditionElement = new HiddenConditionElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "hidden-paragraph"), hiddenConditionElement);
                        list.addItem(choice);
                        continue;
                    case 108:
                        DdeConnectionElement ddeConnectionElement = new DdeConnectionElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "dde-connection"), ddeConnectionElement);
                        list.addItem(choice);
                        continue;
                    case 109:
                        OdfTextKindElement textKindElement = new OdfTextKindElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "measure"), textKindElement);
                        list.addItem(choice);
                        continue;
                    case 110:
                        TableFormulaElement tableFormulaElement = new TableFormulaElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "table-formula"), tableFormulaElement);
                        list.addItem(choice);
                        continue;
                    case 111:
                        TextTocMarkStart tocMarkStart = new TextTocMarkStart(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "toc-mark-start"), tocMarkStart);
                        list.addItem(choice);
                        continue;
                    case 112:
                        TextTocMarkEnd tocMarkEnd = new TextTocMarkEnd(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "toc-mark-end"), tocMarkEnd);
                        list.addItem(choice);
                        continue;
                    case 113:
                        StringValueFieldContent stringValueFieldContent = new StringValueFieldContent(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "toc-mark"), stringValueFieldContent);
                        list.addItem(choice);
                        continue;
                    case 114:
                        TextUserIndexMarkStart userIndexMarkStart = new TextUserIndexMarkStart(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "user-index-mark-start"), userIndexMarkStart);
                        list.addItem(choice);
                        continue;
                    case 115:
                        IndexEntryAnchor indexEntryAnchor = new IndexEntryAnchor(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "user-index-mark-end"), indexEntryAnchor);
                        list.addItem(choice);
                        continue;
                    case 116:
                        IndexMarkValue indexMarkValue = new IndexMarkValue(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "user-index-mark"), indexMarkValue);
                        list.addItem(choice);
                        continue;
                    case 117:
                        AlphabeticalIndexMarkStartElement alphabeticalIndexMarkStartElement =
                                new AlphabeticalIndexMarkStartElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "alphabetical-index-mark-start"),
                                alphabeticalIndexMarkStartElement);
                        list.addItem(choice);
                        continue;
                    case 118:
                        TextIdElement textIdElement = new TextIdElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "alphabetical-index-mark-end"), textIdElement);
                        list.addItem(choice);
                        continue;
                    case 119:
                        IndexMarkElement indexMarkElement = new IndexMarkElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "alphabetical-index-mark"), indexMarkElement);
                        list.addItem(choice);
                        continue;
                    case 120:
                        BibliographyMarkElement bibliographyMarkElement = new BibliographyMarkElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("text:", "bibliography-mark"), bibliographyMarkElement);
                        list.addItem(choice);
                        continue;
                    case 121:
                        PresentationHeaderElement presentationHeaderElement = new PresentationHeaderElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("presentation:", "header"), presentationHeaderElement);
                        list.addItem(choice);
                        continue;
                    case 122:
                        PresentationFooterElement presentationFooterElement = new PresentationFooterElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("presentation:", "footer"), presentationFooterElement);
                        list.addItem(choice);
                        continue;
                    case 123:
                        // presentation:date-time is the last element position in the table. Keys
                        // from 124 onward reach the default below.
                        PlainElement plainElement = new PlainElement(reader);
                        list = this.elements;
                        choice = new ColorChoice(StringOps.concatText("presentation:", "date-time"), plainElement);
                        list.addItem(choice);
                        continue;
                    // Unknown child elements are skipped with skipSubtree() and not stored, so they
                    // are lost on save. The skip leaves the reader on the following node, so
                    // readNext stops the loop condition from advancing past that node.
                    default:
                        reader.skipSubtree();
                        readNext = true;
                        continue;

                }
            } else if (reader.currentNodeType() != XmlReaderCore.TEXT && reader.currentNodeType() != XmlReaderCore.WHITESPACE && reader.currentNodeType() != XmlReaderCore.SIGNIFICANT_WHITESPACE) {
                // Comments, processing instructions, end nodes with other names and any other kind
                // that is not text or whitespace are ignored and not stored.
                continue;
            }
            // For a text or whitespace node, attrValue gives the node's characters.
            // Whitespace-only nodes are kept too, so spacing between children is written back
            // unchanged through writeText.
            String text = reader.attrValue();
            List<ColorChoice> textList = this.elements;
            // Each text node becomes its own entry. Adjacent runs are not merged, and their order
            // among the element entries is kept.
            ColorChoice textChoice = new ColorChoice("_TEXT", text);
            // The list is not replaced during this method, so the run lands after every entry
            // added earlier in the same call.
            textList.addItem(textChoice);
        }

    }

    /**
     * Writes the element under the prefix and local name passed in, not under a name stored in
     * this object, so the caller decides the output name. The attributes held in fields are
     * written next, while the start tag is still open, and then every list entry in stored order.
     * The element is closed last.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        // The third argument is null, so no namespace is given here. Only the prefix and local
        // name supplied by the caller are passed to the writer.
        writer.writeStartElement(prefix, elementName, null);

        // Written unconditionally, unlike every other attribute. An object that never read
        // text:outline-level still writes it, with the text for 0.
        writer.writeAttribute("text:outline-level", XmlConvertOps.longText(this.outlineLevel));

        if (this.restartNumbering) {
            // Inside this branch restartNumbering is true, so the text written is always "true".
            writer.writeAttribute("text:restart-numbering", this.restartNumbering ? "true" : "false");
        }

        // Masking before the compare tests only the low 32 bits. Example: right after reset the
        // value is 0xFFFFFFFF and nothing is written. After reading "1", the value is 1 and
        // text:start-value is written with the text for 1.
        if ((this.startValue & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttribute("text:start-value", XmlConvertOps.longText(this.startValue));
        }

        // Same rule as restart-numbering: only a true value reaches this branch, so the written
        // text is "true".
        if (this.isListHeader) {
            writer.writeAttribute("text:is-list-header", this.isListHeader ? "true" : "false");
        }

        // The four string attributes share one rule: written verbatim when non-null, left out when
        // null. An empty string is non-null and is written as an empty attribute.
        if (this.styleName != null) {
            writer.writeAttribute("text:style-name", this.styleName);
        }

        if (this.classNames != null) {
            writer.writeAttribute("text:class-names", this.classNames);
        }

        if (this.condStyleName != null) {
            writer.writeAttribute("text:cond-style-name", this.condStyleName);
        }

        if (this.elementId != null) {
            writer.writeAttribute("text:id", this.elementId);
        }

        // Entries are written in list order, which for parsed content is document order. Text runs
        // and child elements therefore come out interleaved just as they were read.
        Iterator iterator = this.elements.iterator();
        // The finally block disposes an iterator that implements IDisposable even when writing a
        // child throws, for example a ClassCastException from a value whose type does not match
        // its name.
        try {
            while (iterator.hasNext()) {
                // The raw Iterator yields Object, hence the cast. The list is declared as
                // List<ColorChoice>, and each addItem in this class adds a ColorChoice.
                ColorChoice child = (ColorChoice) iterator.next();
                // The stored name is looked up again to pick how to write the entry. The value's
                // type plays no part in that choice, only in the cast that follows.
                int index = ELEMENT_NAMES.indexOf(child.getName());

                // There is no default. An entry whose name has no case below is passed over
                // without output and without an error.
                switch (index) {
                    case 0:
                        // Positions 0 and 59 hold plain strings and go through the inherited
                        // writeTextElement with prefix "text", the local name and the stored text.
                        // The last argument is false for both.
                        writeTextElement("text", writer, "number", (String) child.getValue(), false);
                        break;
                    // Object entries write themselves. Each receives the prefix and local name
                    // split from its table name, for example "text" and "s" for "text:s". A value
                    // of the wrong type for its name fails at this cast.
                    case 1:
                        ((SpaceElement) child.getValue()).writeContent("text", writer, "s");
                        break;
                    case 2:
                        ((TabRefElement) child.getValue()).writeContent("text", writer, "tab");
                        break;
                    case 3:
                        ((LineBreakElement) child.getValue()).writeContent("text", writer, "line-break");
                        break;
                    case 4:
                        ((SoftPageBreakElement) child.getValue()).writeContent("text", writer, "soft-page-break");
                        break;
                    case 5:
                        ((SpanElement) child.getValue()).writeContent("text", writer, "span");
                        break;
                    case 6:
                        ((HyperlinkElement2) child.getValue()).writeContent("text", writer, "a");
                        break;
                    case 7:
                        ((NamedTextField) child.getValue()).writeContent("text", writer, "bookmark");
                        break;
                    case 8:
                        ((NamedSequenceDecl) child.getValue()).writeContent("text", writer, "bookmark-start");
                        break;
                    case 9:
                        ((NamedDeclaration) child.getValue()).writeContent("text", writer, "bookmark-end");
                        break;
                    case 10:
                        ((ReferenceMarkElement) child.getValue()).writeContent("text", writer, "reference-mark");
                        break;
                    case 11:
                        ((ReferenceMarkStartElement) child.getValue()).writeContent("text", writer,
                                "reference-mark-start");
                        break;
                    case 12:
                        ((ReferenceMarkEndElement) child.getValue()).writeContent("text", writer, "reference-mark-end");
                        break;
                    case 13:
                        ((Note) child.getValue()).writeContent("text", writer, "note");
                        break;
                    case 14:
                        ((RubyElement2) child.getValue()).writeContent("text", writer, "ruby");
                        break;
                    // The prefix passed has to match the prefix in the table name.
                    // office:annotation is written with "office" here, not "text".
                    case 15:
                        ((AnnotationElement2) child.getValue()).writeContent("office", writer, "annotation");
                        break;
                    case 16:
                        ((ChangeIdentifier) child.getValue()).writeContent("text", writer, "change-marks");
                        break;
                    // Positions 17 to 34 are written with the "draw" prefix, except dr3d:scene at
                    // position 32, which gets "dr3d".
                    case 17:
                        ((RectElement) child.getValue()).writeContent("draw", writer, "rect");
                        break;
                    case 18:
                        ((OdfLineElement) child.getValue()).writeContent("draw", writer, "line");
                        break;
                    case 19:
                        ((PolylineElement) child.getValue()).writeContent("draw", writer, "polyline");
                        break;
                    case 20:
                        ((PolygonElement) child.getValue()).writeContent("draw", writer, "polygon");
                        break;
                    case 21:
                        ((RegularPolygonElement) child.getValue()).writeContent("draw", writer, "regular-polygon");
                        break;
                    case 22:
                        ((PathElement) child.getValue()).writeContent("draw", writer, "path");
                        break;
                    case 23:
                        ((CircleElement) child.getValue()).writeContent("draw", writer, "circle");
                        break;
                    case 24:
                        ((OdfEllipse) child.getValue()).writeContent("draw", writer, "ellipse");
                        break;
                    case 25:
                        ((GroupShape2) child.getValue()).writeContent("draw", writer, "g");
                        break;
                    case 26:
                        ((PageThumbnailElement) child.getValue()).writeContent("draw", writer, "page-thumbnail");
                        break;
                    case 27:
                        ((OdfDrawFrameElement) child.getValue()).writeContent("draw", writer, "frame");
                        break;
                    case 28:
                        ((MeasureElement2) child.getValue()).writeContent("draw", writer, "measure");
                        break;
                    case 29:
                        ((CaptionElement) child.getValue()).writeContent("draw", writer, "caption");
                        break;
                    case 30:
                        ((ConnectorElement2) child.getValue()).writeContent("draw", writer, "connector");
                        break;
                    case 31:
                        ((ControlElement2) child.getValue()).writeContent("draw", writer, "control");
                        break;
                    case 32:
                        ((SceneElement) child.getValue()).writeContent("dr3d", writer, "scene");
                        break;
                    case 33:
                        ((DrawCustomShapeData) child.getValue()).writeContent("draw", writer, "custom-shape");
                        break;
                    case 34:
                        ((FrameElement) child.getValue()).writeContent("draw", writer, "a");
                        break;
                    case 35:
                        ((DateElement) child.getValue()).writeContent("text", writer, "date");
                        break;
                    case 36:
                        ((TimeFieldContent) child.getValue()).writeContent("text", writer, "time");
                        break;
                    case 37:
                        ((PageNumberElement) child.getValue()).writeContent("text", writer, "page-number");
                        break;
                    case 38:
                        ((PageContinuationElement) child.getValue()).writeContent("text", writer, "page-continuation");
                        break;
                    case 39:
                        ((SenderFirstNameElement) child.getValue()).writeContent("text", writer, "sender-firstname");
                        break;
                    case 40:
                        ((SenderLastNameElement) child.getValue()).writeContent("text", writer, "sender-lastname");
                        break;
                    case 41:
                        ((SenderInitialsElement) child.getValue()).writeContent("text", writer, "sender-initials");
                        break;
                    case 42:
                        ((ChartPartOptions) child.getValue()).writeContent("text", writer, "sender-title");
                        break;
                    case 43:
                        ((SenderPositionElement) child.getValue()).writeContent("text", writer, "sender-position");
                        break;
                    case 44:
                        ((SenderEmailElement) child.getValue()).writeContent("text", writer, "sender-email");
                        break;
                    case 45:
                        ((FixedTextElement) child.getValue()).writeContent("text", writer, "sender-phone-private");
                        break;
                    case 46:
                        ((SenderFaxElement) child.getValue()).writeContent("text", writer, "sender-fax");
                        break;
                    case 47:
                        ((SenderCompanyElement) child.getValue()).writeContent("text", writer, "sender-company");
                        break;
                    case 48:
                        ((SenderPhoneWorkElement) child.getValue()).writeContent("text", writer, "sender-phone-work");
                        break;
                    case 49:
                        ((SenderStreetElement) child.getValue()).writeContent("text", writer, "sender-street");
                        break;
                    case 50:
                        ((SenderCityElement) child.getValue()).writeContent("text", writer, "sender-city");
                        break;
                    case 51:
                        ((SenderPostalCodeElement) child.getValue()).writeContent("text", writer, "sender-postal-code");
                        break;
                    case 52:
                        ((SenderCountryElement) child.getValue()).writeContent("text", writer, "sender-country");
                        break;
                    case 53:
                        ((SenderStateOrProvinceElement) child.getValue()).writeContent("text", writer,
                                "sender-state-or-province");
                        break;
                    case 54:
                        ((FixedFieldElement) child.getValue()).writeContent("text", writer, "author-name");
                        break;
                    case 55:
                        ((AuthorInitialsElement) child.getValue()).writeContent("text", writer, "author-initials");
                        break;
                    case 56:
                        ((SectionVisibility) child.getValue()).writeContent("text", writer, "chapter");
                        break;
                    case 57:
                        ((FieldDisplay) child.getValue()).writeContent("text", writer, "file-name");
                        break;
                    case 58:
                        ((TemplateNameElement) child.getValue()).writeContent("text", writer, "template-name");
                        break;
                    case 59:
                        // A self-closing sheet-name was stored with an empty string. It goes
                        // through the same call as one that held text.
                        writeTextElement("text", writer, "sheet-name", (String) child.getValue(), false);
                        break;
                    case 60:
                        ((TextVariableSet) child.getValue()).writeContent("text", writer, "variable-set");
                        break;
                    case 61:
                        ((TextVariableGet) child.getValue()).writeContent("text", writer, "variable-get");
                        break;
                    case 62:
                        ((TextVariableInput) child.getValue()).writeContent("text", writer, "variable-input");
                        break;
                    case 63:
                        ((ChapterField) child.getValue()).writeContent("text", writer, "user-field-get");
                        break;
                    case 64:
                        ((DescribedField) child.getValue()).writeContent("text", writer, "user-field-input");
                        break;
                    case 65:
                        ((SequenceElement) child.getValue()).writeContent("text", writer, "sequence");
                        break;
                    case 66:
                        ((CellValue2) child.getValue()).writeContent("text", writer, "expression");
                        break;
                    case 67:
                        ((DescriptionElement) child.getValue()).writeContent("text", writer, "text-input");
                        break;
                    case 68:
                        ((FixedAttributeElement) child.getValue()).writeContent("text", writer, "initial-creator");
                        break;
                    case 69:
                        ((DateField) child.getValue()).writeContent("text", writer, "creation-date");
                        break;
                    case 70:
                        ((TimeField) child.getValue()).writeContent("text", writer, "creation-time");
                        break;
                    case 71:
                        ((FixedTextParser) child.getValue()).writeContent("text", writer, "description");
                        break;
                    case 72:
                        ((UserDefinedElement) child.getValue()).writeContent("text", writer, "user-defined");
                        break;
                    case 73:
                        ((PrintTimeElement) child.getValue()).writeContent("text", writer, "print-time");
                        break;
                    case 74:
                        ((PrintDateElement) child.getValue()).writeContent("text", writer, "print-date");
                        break;
                    case 75:
                        ((PrintedByElement) child.getValue()).writeContent("text", writer, "printed-by");
                        break;
                    case 76:
                        ((FixedFieldContent) child.getValue()).writeContent("text", writer, "title");
                        break;
                    case 77:
                        ((FixedTextElement2) child.getValue()).writeContent("text", writer, "subject");
                        break;
                    case 78:
                        ((FixedAttributeElement) child.getValue()).writeContent("text", writer, "keywords");
                        break;
                    case 79:
                        ((FixedTextVariantParser) child.getValue()).writeContent("text", writer, "editing-cycles");
                        break;
                    case 80:
                        ((TimeField2) child.getValue()).writeContent("text", writer, "editing-duration");
                        break;
                    case 81:
                        ((TimeField) child.getValue()).writeContent("text", writer, "modification-time");
                        break;
                    case 82:
                        ((DateField) child.getValue()).writeContent("text", writer, "modification-date");
                        break;
                    case 83:
                        ((CreatorElement) child.getValue()).writeContent("text", writer, "creator");
                        break;
                    case 84:
                        ((PageCountElement) child.getValue()).writeContent("text", writer, "page-count");
                        break;
                    case 85:
                        ((ParagraphCountElement) child.getValue()).writeContent("text", writer, "paragraph-count");
                        break;
                    case 86:
                        ((TextWordCount) child.getValue()).writeContent("text", writer, "word-count");
                        break;
                    case 87:
                        ((NumberingFormat) child.getValue()).writeContent("text", writer, "character-count");
                        break;
                    case 88:
                        ((NumberFormatStyle) child.getValue()).writeContent("text", writer, "table-count");
                        break;
                    case 89:
                        ((NumberFormatStyle) child.getValue()).writeContent("text", writer, "image-count");
                        break;
                    case 90:
                        ((NumberFormatStyle) child.getValue()).writeContent("text", writer, "object-count");
                        break;
                    case 91:
                        ((DatabaseDisplayElement) child.getValue()).writeContent("text", writer, "database-display");
                        break;
                    case 92:
                        ((DatabaseNextElement) child.getValue()).writeContent("text", writer, "database-next");
                        break;
                    case 93:
                        ((DatabaseRowSelectElement) child.getValue()).writeContent("text", writer, "database-row-select");
                        break;
                    case 94:
                        ((DatabaseRowNumberElement) child.getValue()).writeContent("text", writer, "database-row-number");
                        break;
                    case 95:
                        ((DatabaseNameElement) child.getValue()).writeContent("text", writer, "database-name");
                        break;
                    case 96:
                        ((PageVariableSetElement) child.getValue()).writeContent("text", writer, "page-variable-set");
                        break;
                    case 97:
                        ((PageVariableGetElement) child.getValue()).writeContent("text", writer, "page-variable-get");
                        break;
                    case 98:
                        ((PlaceholderElement) child.getValue()).writeContent("text", writer, "placeholder");
                        break;
                    case 99:
                        ((ConditionalField) child.getValue()).writeContent("text", writer, "conditional-text");
                        break;
                    case 100:
                        ((ConditionalValueElement) child.getValue()).writeContent("text", writer, "hidden-text");
                        break;
                    case 101:
                        ((ReferenceRefElement) child.getValue()).writeContent("text", writer, "reference-ref");
                        break;
                    case 102:
                        ((SequenceReference) child.getValue()).writeContent("text", writer, "bookmark-ref");
                        break;
                    case 103:
                        ((NoteReference) child.getValue()).writeContent("text", writer, "note-ref");
                        break;
                    case 104:
                        ((SequenceRefElement) child.getValue()).writeContent("text", writer, "sequence-ref");
                        break;
                    case 105:
                        ((ScriptElement) child.getValue()).writeContent("text", writer, "script");
                        break;
                    case 106:
                        ((EventListeners) child.getValue()).writeContent("text", writer, "execute-macro");
                        break;
                    case 107:
                        ((HiddenConditionElement) child.getValue()).writeContent("text", writer, "hidden-paragraph");
                        break;
                    case 108:
                        ((DdeConnectionElement) child.getValue()).writeContent("text", writer, "dde-connection");
                        break;
                    case 109:
                        ((OdfTextKindElement) child.getValue()).writeContent("text", writer, "measure");
                        break;
                    case 110:
                        ((TableFormulaElement) child.getValue()).writeContent("text", writer, "table-formula");
                        break;
                    case 111:
                        ((TextTocMarkStart) child.getValue()).writeContent("text", writer, "toc-mark-start");
                        break;
                    case 112:
                        ((TextTocMarkEnd) child.getValue()).writeContent("text", writer, "toc-mark-end");
                        break;
                    case 113:
                        ((StringValueFieldContent) child.getValue()).writeContent("text", writer, "toc-mark");
                        break;
                    case 114:
                        ((TextUserIndexMarkStart) child.getValue()).writeContent("text", writer, "user-index-mark-start");
                        break;
                    case 115:
                        ((IndexEntryAnchor) child.getValue()).writeContent("text", writer, "user-index-mark-end");
                        break;
                    case 116:
                        ((IndexMarkValue) child.getValue()).writeContent("text", writer, "user-index-mark");
                        break;
                    case 117:
                        ((AlphabeticalIndexMarkStartElement) child.getValue()).writeContent("text", writer,
                                "alphabetical-index-mark-start");
                        break;
                    case 118:
                        ((TextIdElement) child.getValue()).writeContent("text", writer, "alphabetical-index-mark-end");
                        break;
                    case 119:
                        ((IndexMarkElement) child.getValue()).writeContent("text", writer, "alphabetical-index-mark");
                        break;
                    case 120:
                        ((BibliographyMarkElement) child.getValue()).writeContent("text", writer, "bibliography-mark");
                        break;
                    // The last three object entries, positions 121 to 123, use the "presentation"
                    // prefix, matching their names in the table.
                    case 121:
                        ((PresentationHeaderElement) child.getValue()).writeContent("presentation", writer, "header");
                        break;
                    case 122:
                        ((PresentationFooterElement) child.getValue()).writeContent("presentation", writer, "footer");
                        break;
                    case 123:
                        ((PlainElement) child.getValue()).writeContent("presentation", writer, "date-time");
                        break;
                    case 132:
                        // A "_TEXT" entry writes its string as character data at its place among
                        // the surrounding children. Whitespace runs kept by readContent come out
                        // the same way.
                        writer.writeText((String) child.getValue());
                        break;
                }
            }
        } finally {
            // TypeChecker.isInstance guards the cast, so an iterator that does not implement
            // IDisposable is left as it is.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the element opened at the top of the method, after all children. With an empty
        // list, the start and end calls still pair up around the attributes alone.
        writer.writeEndElement();
    }

    /**
     * Empty: no child objects are created up front. Children exist only as list entries added by
     * readContent or createElement.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Builds elementFactory as an inner class bound to this instance, so each invoke adds to this
     * object's list and to no other.
     */
    @Override
    protected void initDelegates() {
        this.elementFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                // Delegates straight to createElement, including its exception for any name
                // outside positions 0 to 123 and 132.
                return OdfTextParser.this.createElement(name);
            }

            @Override
            public String getDelegateId() {
                // The id is a constant. It is the same for every instance and does not depend on
                // the name later passed to invoke.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_HElementData.AddMixedContentElementInternal(System.String)";
            }
        };
    }
}
