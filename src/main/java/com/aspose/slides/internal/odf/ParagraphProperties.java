/*
 * Holds the paragraph formatting of an ODF style element. It reads the formatting from an
 * XmlReader and writes it back through an XmlWriter. Each attribute lands in its own field, and
 * each field kind has its own sentinel for absent. Child elements go into two lists: tab-stops,
 * drop-cap and background-image become typed NamedValue entries, and every other child becomes an
 * AnyElement. The propertyNames table drives all the paths: parseAttributes and readContent map
 * names to indices, createElement builds typed children from them, and writeContent chooses the
 * child writer by index. Both lists are created only in reset, so reset has to have run before
 * readContent, createElement or appendAnyElement add to them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

@SuppressWarnings({"UnnecessaryLocalVariable", "unused", "DuplicatedCode", "UnusedAssignment"})
public class ParagraphProperties extends ElementBase {
    // Positions in this table are the case labels used by every switch in the class: 0 to 2 are
    // child element names and 3 to 54 are attribute names. Inserting or reordering an entry shifts
    // every later index, so all switches must be renumbered with it. A name that matches no case
    // label goes to the default branch, or to no branch where a switch has none.
    private static final FormatNameTable propertyNames = new FormatNameTable("tab-stops", "drop-cap", "background-image", "fo:line-height", "style:line-height-at-least", "style:line-spacing", "style:font-independent-line-spacing", "fo:text-align", "fo:text-align-last", "style:justify-single-word", "fo:keep-together", "fo:widows", "fo:orphans", "style:tab-stop-distance", "fo:hyphenation-keep", "fo:hyphenation-ladder-count", "style:register-true", "fo:margin-left", "fo:margin-right", "fo:text-indent", "style:auto-text-indent", "fo:margin-top", "fo:margin-bottom", "fo:margin", "fo:break-before", "fo:break-after", "fo:background-color", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", "fo:border-right", "style:border-line-width", "style:border-line-width-top", "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", "fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right", "style:shadow", "fo:keep-with-next", "text:number-lines", "text:line-number", "style:text-autospace", "style:punctuation-wrap", "style:line-break", "style:vertical-align", "style:writing-mode", "style:writing-mode-automatic", "style:snap-to-layout-grid", "style:page-number", "style:background-transparency");

    //region instance fields

    private String lineHeight;
    // String-valued attributes are kept exactly as read, with no unit or range parsing. Null means
    // absent, and writeContent then omits the attribute.
    private String lineHeightAtLeast;
    private String lineSpacing;

    //(byte)0 - false, (byte)1 - true, (byte)-1 - null
    private byte fontIndependentLineSpacing;

    // 0 - null
    private int textAlign;


    // 0 - null
    private int textAlignLast;

    //(byte)0 - false, (byte)1 - true, (byte)-1 - null
    private byte justifySingleWord;

    // 0 - null
    private int keepTogether;

    // 4294967295 - null
    private long widows;

    // 4294967295 - null
    private long orphans;

    // Raw text like the length fields; this field has a setter but no getter.
    private String tabStopDistance;

    // 0 - null
    private int hyphenationKeep;

    // Kept as text rather than parsed as an integer, unlike widows and orphans, so whatever was
    // read is written back unchanged.
    private String hyphenationLadderCount;

    //(byte)0 - false, (byte)1 - true, (byte)-1 - null
    private byte registerTrue;

    // The side margins are independent of the margin shorthand. Neither parsing nor writing
    // derives one from the other, so both can appear in the output together.
    private String marginLeft;
    private String marginRight;
    private String textIndent;

    //(byte)0 - false, (byte)1 - true, (byte)-1 - null
    private byte autoTextIndent;

    private String marginTop;
    private String marginBottom;
    // The fo:margin shorthand. writeContent emits it after fo:margin-bottom when it is non-null.
    private String margin;

    // 0 - null
    private int breakBefore;

    // 0 - null
    private int breakAfter;

    private String backgroundColor;
    // The border shorthand and the per-side values are separate strings. Setting one does not
    // clear or update the others.
    private String border;
    private String borderTop;
    private String borderBottom;
    private String borderLeft;
    private String borderRight;
    // Line widths are stored and written without any check against the matching border fields.
    private String borderLineWidth;
    private String borderLineWidthTop;
    private String borderLineWidthBottom;
    private String borderLineWidthLeft;
    private String borderLineWidthRight;
    // The padding shorthand and per-side values are read and written independently. Only the four
    // sides have getters.
    private String padding;
    private String paddingTop;
    private String paddingBottom;
    private String paddingLeft;
    private String paddingRight;
    // Shadow text is stored verbatim and is written only when non-null.
    private String shadow;

    // 0 - null
    private int keepWithNext;

    // A plain boolean with no null state, so false and absent look the same. writeContent emits
    // text:number-lines only when this is true.
    private boolean numberLines;
    // reset sets this to 4294967295 for absent. Parsed values are masked into the unsigned 32-bit
    // range, the same way as widows and orphans.
    private long lineNumber;

    // 0 - null
    private int textAutospace;

    // 0 - null
    private int punctuationWrap;

    // 0 - null
    private int lineBreak;

    // 0 - null
    private int verticalAlign;

    // 0 - null
    private int writingMode;

    //(byte)0 - false, (byte)1 - true, (byte)-1 - null
    private byte writingModeAutomatic;

    //(byte)0 - false, (byte)1 - true, (byte)-1 - null
    private byte snapToLayoutGrid;

    // Page number text is kept raw and is not parsed as a number.
    private String pageNumber;
    private String backgroundTransparency;
    // Typed children (tab-stops, drop-cap, background-image) in the order they were read or
    // created. writeContent emits them in this same order.
    private List<NamedValue> elements;
    // Children whose local names are not entries 0 to 2 of propertyNames. They are written after
    // the typed children so that unknown content still round-trips.
    private List<AnyElement> anyElements;
    // Returned by getElementFactory; it forwards to createElement so outside code can add a typed
    // child by name.
    private NamedValue.CreateNamedValueDelegate elementFactory;
    // The anonymous instance built in initDelegates overrides only getDelegateId.
    private UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate anyElementSupplier;

    // Forwards each AnyElement it receives to appendAnyElement, which adds it to anyElements.
    private AnyElement.AnyElementAppender anyElementAppender;

    //endregion

    //region .ctor

    public ParagraphProperties() {
        initialize();
    }

    public ParagraphProperties(XmlReader reader) {
        // load is inherited from ElementBase and receives the reader that supplies this element's
        // content.
        load(reader);
    }

    //endregion

    //region instance methods

    private void appendAnyElement(AnyElement anyElement) {
        // Assumes reset has already created anyElements. It is reached only through
        // anyElementAppender.
        anyElements.addItem(anyElement);
    }

    // Walks every attribute of the current element and stores each one whose name is in
    // propertyNames, converting it according to the target field's kind. An attribute that neither
    // lookup recognizes is dropped here and is not kept for output.
    private void parseAttributes(XmlReader reader) {
        // isAttrParsed is reassigned on every pass. The loop ends when moveToNextAttribute reports
        // no further attribute, leaving the reader on the last attribute.
        for (boolean isAttrParsed; reader.moveToNextAttribute(); ) {
            // Namespace declarations carry the xmlns prefix and are not properties, so they are
            // skipped before any lookup.
            if (("xmlns").equals(reader.getPrefix())) {
                continue;
            }
            isAttrParsed = true;
            // The first lookup uses the bare local name. Only names stored unprefixed in the table
            // can match here; anything else goes to default, which clears isAttrParsed so the
            // second lookup runs.
            switch (propertyNames.indexOf(reader.getLocalName())) {
                case 3:
                    this.lineHeight = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 4:
                    this.lineHeightAtLeast = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 5:
                    this.lineSpacing = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 6:
                    // parseTriState supplies the byte stored in the field. writeContent later
                    // writes "true" only when that byte is 1.
                    this.fontIndependentLineSpacing = parseTriState(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 7:
                    // Enumerated attributes become int codes through per-attribute converters.
                    // Code 0 is reserved for absent, so only nonzero codes are written back.
                    this.textAlign = TextAlignConverter.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 8:
                    this.textAlignLast = TextAlignLastConverter.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 9:
                    this.justifySingleWord = parseTriState(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 10:
                    this.keepTogether = KeepTogetherConverter.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 11:
                    // parseInt yields a signed int, and the 0xffffffffL mask reinterprets it as
                    // unsigned 32-bit. For example, "2" stays 2, while "-1" becomes 4294967295,
                    // the value reset uses for absent, so writeContent leaves it out.
                    this.widows = (XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL);
                    isAttrParsed = true;
                    break;
                case 12:
                    this.orphans = (XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL);
                    isAttrParsed = true;
                    break;
                case 13:
                    this.tabStopDistance = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 14:
                    this.hyphenationKeep = HyphenationKeepConverter.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 15:
                    this.hyphenationLadderCount = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 16:
                    this.registerTrue = parseTriState(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 17:
                    this.marginLeft = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 18:
                    this.marginRight = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 19:
                    this.textIndent = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 20:
                    this.autoTextIndent = parseTriState(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 21:
                    this.marginTop = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 22:
                    this.marginBottom = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 23:
                    this.margin = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 24:
                    this.breakBefore = BreakBeforeConverter.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 25:
                    this.breakAfter = BreakAfterConverter.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 26:
                    this.backgroundColor = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 27:
                    this.border = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 28:
                    this.borderTop = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 29:
                    this.borderBottom = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 30:
                    this.borderLeft = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 31:
                    this.borderRight = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 32:
                    this.borderLineWidth = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 33:
                    this.borderLineWidthTop = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 34:
                    this.borderLineWidthBottom = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 35:
                    this.borderLineWidthLeft = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 36:
                    this.borderLineWidthRight = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 37:
                    this.padding = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 38:
                    this.paddingTop = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 39:
                    this.paddingBottom = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 40:
                    this.paddingLeft = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 41:
                    this.paddingRight = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 42:
                    this.shadow = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 43:
                    this.keepWithNext = KeepWithNextConverter.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 44:
                    // Parsed to a plain boolean. Only true is reproduced on write.
                    this.numberLines = XmlValueConverter.parseBoolean(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 45:
                    this.lineNumber = (XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL);
                    isAttrParsed = true;
                    break;
                case 46:
                    this.textAutospace = AutoTextSpaceConverter.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 47:
                    this.punctuationWrap = PunctuationWrapConverter.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 48:
                    this.lineBreak = LineBreakConverter.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 49:
                    this.verticalAlign = VerticalAlignConverter.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 50:
                    this.writingMode = WritingModeCodec.parse(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 51:
                    this.writingModeAutomatic = parseTriState(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 52:
                    this.snapToLayoutGrid = parseTriState(reader.getValue());
                    isAttrParsed = true;
                    break;
                case 53:
                    this.pageNumber = reader.getValue();
                    isAttrParsed = true;
                    break;
                case 54:
                    this.backgroundTransparency = reader.getValue();
                    isAttrParsed = true;
                    break;
                default:
                    isAttrParsed = false;
            }
            // Second lookup for attributes the local-name pass missed: the name is rebuilt with
            // getQualifiedName and looked up again, which lets prefixed entries such as
            // fo:line-height match. Its cases mirror the first switch, so a new attribute must be
            // added to both switches.
            if (!isAttrParsed) {
                // This switch has no default branch, so an attribute unknown under both names is
                // ignored and is absent from the written element.
                switch (propertyNames.indexOf(getQualifiedName(reader))) {
                    case 3:
                        this.lineHeight = reader.getValue();
                        break;
                    case 4:
                        this.lineHeightAtLeast = reader.getValue();
                        break;
                    case 5:
                        this.lineSpacing = reader.getValue();
                        break;
                    case 6:
                        this.fontIndependentLineSpacing = parseTriState(reader.getValue());
                        break;
                    case 7:
                        this.textAlign = TextAlignConverter.parse(reader.getValue());
                        break;
                    case 8:
                        this.textAlignLast = TextAlignLastConverter.parse(reader.getValue());
                        break;
                    case 9:
                        this.justifySingleWord = parseTriState(reader.getValue());
                        break;
                    case 10:
                        this.keepTogether = KeepTogetherConverter.parse(reader.getValue());
                        break;
                    case 11:
                        this.widows = (XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL);
                        break;
                    case 12:
                        this.orphans = (XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL);
                        break;
                    case 13:
                        this.tabStopDistance = reader.getValue();
                        break;
                    case 14:
                        this.hyphenationKeep = HyphenationKeepConverter.parse(reader.getValue());
                        break;
                    case 15:
                        this.hyphenationLadderCount = reader.getValue();
                        break;
                    case 16:
                        this.registerTrue = parseTriState(reader.getValue());
                        break;
                    case 17:
                        this.marginLeft = reader.getValue();
                        break;
                    case 18:
                        this.marginRight = reader.getValue();
                        break;
                    case 19:
                        this.textIndent = reader.getValue();
                        break;
                    case 20:
                        this.autoTextIndent = parseTriState(reader.getValue());
                        break;
                    case 21:
                        this.marginTop = reader.getValue();
                        break;
                    case 22:
                        this.marginBottom = reader.getValue();
                        break;
                    case 23:
                        this.margin = reader.getValue();
                        break;
                    case 24:
                        this.breakBefore = BreakBeforeConverter.parse(reader.getValue());
                        break;
                    case 25:
                        this.breakAfter = BreakAfterConverter.parse(reader.getValue());
                        break;
                    case 26:
                        this.backgroundColor = reader.getValue();
                        break;
                    case 27:
                        this.border = reader.getValue();
                        break;
                    case 28:
                        this.borderTop = reader.getValue();
                        break;
                    case 29:
                        this.borderBottom = reader.getValue();
                        break;
                    case 30:
                        this.borderLeft = reader.getValue();
                        break;
                    case 31:
                        this.borderRight = reader.getValue();
                        break;
                    case 32:
                        this.borderLineWidth = reader.getValue();
                        break;
                    case 33:
                        this.borderLineWidthTop = reader.getValue();
                        break;
                    case 34:
                        this.borderLineWidthBottom = reader.getValue();
                        break;
                    case 35:
                        this.borderLineWidthLeft = reader.getValue();
                        break;
                    case 36:
                        this.borderLineWidthRight = reader.getValue();
                        break;
                    case 37:
                        this.padding = reader.getValue();
                        break;
                    case 38:
                        this.paddingTop = reader.getValue();
                        break;
                    case 39:
                        this.paddingBottom = reader.getValue();
                        break;
                    case 40:
                        this.paddingLeft = reader.getValue();
                        break;
                    case 41:
                        this.paddingRight = reader.getValue();
                        break;
                    case 42:
                        this.shadow = reader.getValue();
                        break;
                    case 43:
                        this.keepWithNext = KeepWithNextConverter.parse(reader.getValue());
                        break;
                    case 44:
                        this.numberLines = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 45:
                        this.lineNumber = (XmlValueConverter.parseInt(reader.getValue()) & 0xffffffffL);
                        break;
                    case 46:
                        this.textAutospace = AutoTextSpaceConverter.parse(reader.getValue());
                        break;
                    case 47:
                        this.punctuationWrap = PunctuationWrapConverter.parse(reader.getValue());
                        break;
                    case 48:
                        this.lineBreak = LineBreakConverter.parse(reader.getValue());
                        break;
                    case 49:
                        this.verticalAlign = VerticalAlignConverter.parse(reader.getValue());
                        break;
                    case 50:
                        this.writingMode = WritingModeCodec.parse(reader.getValue());
                        break;
                    case 51:
                        this.writingModeAutomatic = parseTriState(reader.getValue());
                        break;
                    case 52:
                        this.snapToLayoutGrid = parseTriState(reader.getValue());
                        break;
                    case 53:
                        this.pageNumber = reader.getValue();
                        break;
                    case 54:
                        this.backgroundTransparency = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the owning element. readContent's
        // isEmptyElement check and node loop then start from the element itself.
        reader.moveToElement();
    }

    // Builds an empty typed child for indices 0 to 2, registers it in elements so writeContent
    // will emit it, and returns it for the caller to fill; elementFactory calls this. Any other
    // name throws. For example, createElement("fo:margin") fails even though that name is in the
    // table, because it sits at an attribute index.
    private NamedValue createElement(String name) {
        NamedValue namedValue;
        switch (propertyNames.indexOf(name)) {
            case 0:
                namedValue = new NamedValue("tab-stops", new TabStopsElement());
                break;
            case 1:
                namedValue = new NamedValue("drop-cap", new DropCapElement());
                break;
            case 2:
                namedValue = new NamedValue("background-image", new BackgroundImageElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        // The caller gets back the same NamedValue that was added, so any changes made to its
        // element show up when writeContent runs.
        elements.addItem(namedValue);
        return namedValue;
    }

    // Returns every non-string property to its absent sentinel and replaces both child lists with
    // new empty ones. String fields are not assigned here and keep their current values; on a new
    // object they start as null.
    @Override
    protected void reset() {
        this.fontIndependentLineSpacing = -1;
        this.textAlign = 0;
        this.textAlignLast = 0;
        this.justifySingleWord = -1;
        this.keepTogether = 0;
        // 4294967295 (0xffffffff) marks absent for widows, orphans and lineNumber. It is the
        // largest unsigned 32-bit value, so no masked input other than "-1" collides with it.
        this.widows = 4294967295L;
        this.orphans = 4294967295L;
        this.hyphenationKeep = 0;
        this.registerTrue = -1;
        this.autoTextIndent = -1;
        this.breakBefore = 0;
        this.breakAfter = 0;
        this.keepWithNext = 0;
        // For numberLines, false doubles as absent.
        this.numberLines = false;
        this.lineNumber = 4294967295L;
        this.textAutospace = 0;
        this.punctuationWrap = 0;
        this.lineBreak = 0;
        this.verticalAlign = 0;
        this.writingMode = 0;
        this.writingModeAutomatic = -1;
        this.snapToLayoutGrid = -1;
        // The new lists drop any children from an earlier read. readContent, createElement and
        // appendAnyElement all assume these lists are non-null.
        this.elements = new List<NamedValue>();
        this.anyElements = new List<AnyElement>();
    }

    // Reads the element the reader is on: first its attributes, then child nodes up to the
    // matching end tag. Only element nodes produce children; text, comments and other node types
    // are passed over.
    @Override
    protected void readContent(XmlReader reader) {
        // The element's qualified name is captured before parseAttributes moves the reader. It is
        // compared with each end tag's name to detect where this element closes.
        String localName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children and no end-element node. Entering the loop would
        // read past it into the parent's following content.
        if (reader.isEmptyElement()) {
            return;
        }
        // node type 15 is an end element, 1 is an element
        while (reader.readNextNode()) {
            // On the first end element whose name equals localName, the else branch returns and
            // leaves the reader on that end tag.
            if (reader.getNodeType() != 15 || !StringUtil.equals(reader.getName(), localName)) {
                if (reader.getNodeType() == 1) {
                    NamedValue namedValue;
                    // Children are matched by local name, so tab-stops under any prefix becomes a
                    // typed child. Each typed constructor is handed the same reader.
                    switch (propertyNames.indexOf(reader.getLocalName())) {
                        case 0:
                            namedValue = new NamedValue("tab-stops", new TabStopsElement(reader));
                            elements.addItem(namedValue);
                            break;
                        case 1:
                            namedValue = new NamedValue("drop-cap", new DropCapElement(reader));
                            elements.addItem(namedValue);
                            break;
                        case 2:
                            namedValue = new NamedValue("background-image", new BackgroundImageElement(reader));
                            elements.addItem(namedValue);
                            break;
                        default:
                            // Unrecognized children are captured as AnyElement so writeContent can
                            // reproduce them.
                            AnyElement anyElement = new AnyElement(reader);
                            anyElements.addItem(anyElement);
                            break;
                    }
                }
            } else {
                return;
            }
        }
    }

    // Writes one element with the given prefix and local name and a null namespace. It then writes
    // each present attribute in a fixed order following propertyNames, then the typed children
    // under the style prefix, then the captured unknown children, and closes the element. Output
    // attribute order does not depend on input order.
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (this.lineHeight != null) {
            writer.writeAttribute("fo:line-height", this.lineHeight);
        }
        if (this.lineHeightAtLeast != null) {
            writer.writeAttribute("style:line-height-at-least", this.lineHeightAtLeast);
        }
        if (this.lineSpacing != null) {
            writer.writeAttribute("style:line-spacing", this.lineSpacing);
        }
        // Tri-state fields are written only when they are not -1. A value of 1 becomes "true", and
        // any other value, including 0, becomes "false".
        if (this.fontIndependentLineSpacing != -1) {
            writer.writeAttribute("style:font-independent-line-spacing", this.fontIndependentLineSpacing == 1 ? "true" : "false");
        }
        // Enum codes of 0 are skipped. Other codes are turned back into text by the same converter
        // class that parsed them.
        if (this.textAlign != 0) {
            writer.writeAttribute("fo:text-align", TextAlignConverter.format(this.textAlign));
        }
        if (this.textAlignLast != 0) {
            writer.writeAttribute("fo:text-align-last", TextAlignLastConverter.format(this.textAlignLast));
        }
        if (this.justifySingleWord != -1) {
            writer.writeAttribute("style:justify-single-word", this.justifySingleWord == 1 ? "true" : "false");
        }
        if (this.keepTogether != 0) {
            writer.writeAttribute("fo:keep-together", KeepTogetherConverter.format(this.keepTogether));
        }
        // The mask keeps the comparison in the unsigned 32-bit range. For example, widows 2 writes
        // "2", while widows 4294967295 writes nothing.
        if ((this.widows & 0xffffffffL) != 4294967295L) {
            writer.writeAttribute("fo:widows", XmlValueConverter.formatUnsigned(this.widows));
        }
        if ((this.orphans & 0xffffffffL) != 4294967295L) {
            writer.writeAttribute("fo:orphans", XmlValueConverter.formatUnsigned(this.orphans));
        }
        if (this.tabStopDistance != null) {
            writer.writeAttribute("style:tab-stop-distance", this.tabStopDistance);
        }
        if (this.hyphenationKeep != 0) {
            writer.writeAttribute("fo:hyphenation-keep", HyphenationKeepConverter.format(this.hyphenationKeep));
        }
        if (this.hyphenationLadderCount != null) {
            writer.writeAttribute("fo:hyphenation-ladder-count", this.hyphenationLadderCount);
        }
        if (this.registerTrue != -1) {
            writer.writeAttribute("style:register-true", this.registerTrue == 1 ? "true" : "false");
        }
        if (this.marginLeft != null) {
            writer.writeAttribute("fo:margin-left", this.marginLeft);
        }
        if (this.marginRight != null) {
            writer.writeAttribute("fo:margin-right", this.marginRight);
        }
        if (this.textIndent != null) {
            writer.writeAttribute("fo:text-indent", this.textIndent);
        }
        if (this.autoTextIndent != -1) {
            writer.writeAttribute("style:auto-text-indent", this.autoTextIndent == 1 ? "true" : "false");
        }
        if (this.marginTop != null) {
            writer.writeAttribute("fo:margin-top", this.marginTop);
        }
        if (this.marginBottom != null) {
            writer.writeAttribute("fo:margin-bottom", this.marginBottom);
        }
        if (this.margin != null) {
            writer.writeAttribute("fo:margin", this.margin);
        }
        if (this.breakBefore != 0) {
            writer.writeAttribute("fo:break-before", BreakBeforeConverter.format(this.breakBefore));
        }
        if (this.breakAfter != 0) {
            writer.writeAttribute("fo:break-after", BreakAfterConverter.format(this.breakAfter));
        }
        if (this.backgroundColor != null) {
            writer.writeAttribute("fo:background-color", this.backgroundColor);
        }
        if (this.border != null) {
            writer.writeAttribute("fo:border", this.border);
        }
        if (this.borderTop != null) {
            writer.writeAttribute("fo:border-top", this.borderTop);
        }
        if (this.borderBottom != null) {
            writer.writeAttribute("fo:border-bottom", this.borderBottom);
        }
        if (this.borderLeft != null) {
            writer.writeAttribute("fo:border-left", this.borderLeft);
        }
        if (this.borderRight != null) {
            writer.writeAttribute("fo:border-right", this.borderRight);
        }
        if (this.borderLineWidth != null) {
            writer.writeAttribute("style:border-line-width", this.borderLineWidth);
        }
        if (this.borderLineWidthTop != null) {
            writer.writeAttribute("style:border-line-width-top", this.borderLineWidthTop);
        }
        if (this.borderLineWidthBottom != null) {
            writer.writeAttribute("style:border-line-width-bottom", this.borderLineWidthBottom);
        }
        if (this.borderLineWidthLeft != null) {
            writer.writeAttribute("style:border-line-width-left", this.borderLineWidthLeft);
        }
        if (this.borderLineWidthRight != null) {
            writer.writeAttribute("style:border-line-width-right", this.borderLineWidthRight);
        }
        if (this.padding != null) {
            writer.writeAttribute("fo:padding", this.padding);
        }
        if (this.paddingTop != null) {
            writer.writeAttribute("fo:padding-top", this.paddingTop);
        }
        if (this.paddingBottom != null) {
            writer.writeAttribute("fo:padding-bottom", this.paddingBottom);
        }
        if (this.paddingLeft != null) {
            writer.writeAttribute("fo:padding-left", this.paddingLeft);
        }
        if (this.paddingRight != null) {
            writer.writeAttribute("fo:padding-right", this.paddingRight);
        }
        if (this.shadow != null) {
            writer.writeAttribute("style:shadow", this.shadow);
        }
        if (this.keepWithNext != 0) {
            writer.writeAttribute("fo:keep-with-next", KeepWithNextConverter.format(this.keepWithNext));
        }
        // Only true is written, so an explicit false in the input is not reproduced.
        if (this.numberLines) {
            writer.writeAttribute("text:number-lines", this.numberLines ? "true" : "false");
        }
        if ((this.lineNumber & 0xffffffffL) != 4294967295L) {
            writer.writeAttribute("text:line-number", XmlValueConverter.formatUnsigned(this.lineNumber));
        }
        if (this.textAutospace != 0) {
            writer.writeAttribute("style:text-autospace", AutoTextSpaceConverter.format(this.textAutospace));
        }
        if (this.punctuationWrap != 0) {
            writer.writeAttribute("style:punctuation-wrap", PunctuationWrapConverter.format(this.punctuationWrap));
        }
        if (this.lineBreak != 0) {
            writer.writeAttribute("style:line-break", LineBreakConverter.format(this.lineBreak));
        }
        if (this.verticalAlign != 0) {
            writer.writeAttribute("style:vertical-align", VerticalAlignConverter.format(this.verticalAlign));
        }
        if (this.writingMode != 0) {
            writer.writeAttribute("style:writing-mode", WritingModeCodec.format(this.writingMode));
        }
        if (this.writingModeAutomatic != -1) {
            writer.writeAttribute("style:writing-mode-automatic", this.writingModeAutomatic == 1 ? "true" : "false");
        }
        if (this.snapToLayoutGrid != -1) {
            writer.writeAttribute("style:snap-to-layout-grid", this.snapToLayoutGrid == 1 ? "true" : "false");
        }
        if (this.pageNumber != null) {
            writer.writeAttribute("style:page-number", this.pageNumber);
        }
        if (this.backgroundTransparency != null) {
            writer.writeAttribute("style:background-transparency", this.backgroundTransparency);
        }
        // Typed children are dispatched on their stored name. Each cast matches the element type
        // that createElement and readContent place under that name, and a NamedValue with any
        // other name is skipped.
        Iterator elementIterator = this.elements.iterator();
        try {
            while (elementIterator.hasNext()) {
                NamedValue namedValue = (NamedValue) elementIterator.next();
                switch (propertyNames.indexOf(namedValue.getName())) {
                    case 0:
                        ((TabStopsElement) namedValue.getValue()).writeContent("style", writer, namedValue.getName());
                        break;
                    case 1:
                        ((DropCapElement) namedValue.getValue()).writeContent("style", writer, namedValue.getName());
                        break;
                    case 2:
                        ((BackgroundImageElement) namedValue.getValue()).writeContent("style", writer, namedValue.getName());
                        break;
                }
            }
        } finally {
            // An iterator that implements IDisposable is disposed even if a child's writeContent
            // throws partway through.
            if (TypeChecker.isInstanceOf(elementIterator, IDisposable.class)) {
                ((IDisposable) elementIterator).dispose();
            }
        }
        Iterator anyElementIterator = this.anyElements.iterator();
        try {
            // Unknown children are passed an empty prefix and an empty local name.
            while (anyElementIterator.hasNext()) {
                ((AnyElement) anyElementIterator.next()).writeContent("", writer, "");
            }
        } finally {
            if (TypeChecker.isInstanceOf(anyElementIterator, IDisposable.class)) {
                ((IDisposable) anyElementIterator).dispose();
            }
        }
        // Closes the element opened at the top. All attributes have to be written before the first
        // child, which is why the attribute block comes before both loops.
        writer.writeEndElement();
    }

    // Has nothing to create in advance: typed children exist only once they are read from XML or
    // added through createElement.
    @Override
    protected void createChildren() {
    }

    // Builds three delegate objects, each exposing an id string through getDelegateId.
    // elementFactory forwards to createElement and anyElementAppender forwards to
    // appendAnyElement.
    @Override
    protected void initDelegates() {
        this.elementFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AddStrictElementInternal(System.String)";
            }

            @Override
            public NamedValue invoke(String prefix) {
                // Forwards to createElement, so an unknown name throws here too.
                return ParagraphProperties.this.createElement(prefix);
            }
        };

        this.anyElementSupplier = new UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AddAnyElementInternal()";
            }
        };

        this.anyElementAppender = new AnyElement.AnyElementAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleParagraphPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }

            @Override
            public void append(AnyElement anyElement) {
                // Adds to anyElements, which reset must have created beforehand.
                appendAnyElement(anyElement);
            }
        };
    }

    //endregion

    //region delegates

    public final NamedValue.CreateNamedValueDelegate getElementFactory() {
        // Null until initDelegates has run, since that is the only place this field is assigned.
        return elementFactory;
    }

    //endregion

    //region properties

    public final String getLineHeightValue() {
        // Reads the same field as getLineHeight. Both return null when fo:line-height was not set.
        return this.lineHeight;
    }

    // Passing null omits fo:line-height on write.
    public final void setLineHeight(String value) {
        this.lineHeight = value;
    }

    public final byte getFontIndependentLineSpacing() {
        return this.fontIndependentLineSpacing;
    }

    // Takes the byte encoding directly: -1 clears the attribute, 1 writes "true", and any other
    // value writes "false".
    public final void setFontIndependentLineSpacing(byte value) {
        this.fontIndependentLineSpacing = value;
    }

    public final int getTextAlign() {
        return this.textAlign;
    }

    // Passing 0 clears fo:text-align. Any other code is later handed to TextAlignConverter.format.
    public final void setTextAlign(int value) {
        this.textAlign = value;
    }

    // Stored verbatim. Passing null omits style:tab-stop-distance.
    public final void setTabStopDistance(String value) {
        this.tabStopDistance = value;
    }

    public final String getMarginLeft() {
        return this.marginLeft;
    }

    // Stored verbatim, with no check that the value is a length.
    public final void setMarginLeft(String value) {
        this.marginLeft = value;
    }

    public final String getMarginTop() {
        return this.marginTop;
    }

    public final void setMarginTop(String value) {
        this.marginTop = value;
    }

    public final String getMarginRight() {
        return this.marginRight;
    }

    public final void setMarginRight(String value) {
        this.marginRight = value;
    }

    public final String getMarginBottom() {
        return this.marginBottom;
    }

    public final void setMarginBottom(String value) {
        this.marginBottom = value;
    }

    public final int getVerticalAlign() {
        return this.verticalAlign;
    }

    // 0 means absent, so setVerticalAlign(0) removes style:vertical-align from the output.
    public final void setVerticalAlign(int value) {
        this.verticalAlign = value;
    }

    // This field has a setter but no getter. Passing 0 omits style:writing-mode.
    public final void setWritingMode(int value) {
        this.writingMode = value;
    }

    // The border shorthand has a getter but no setter, while each per-side border field below has
    // both.
    public final String getBorder() {
        return this.border;
    }

    public final String getBorderTop() {
        return this.borderTop;
    }

    public final void setBorderTop(String value) {
        this.borderTop = value;
    }

    public final String getBorderBottom() {
        return this.borderBottom;
    }

    public final void setBorderBottom(String value) {
        this.borderBottom = value;
    }

    public final String getBorderLeft() {
        return this.borderLeft;
    }

    public final void setBorderLeft(String value) {
        this.borderLeft = value;
    }

    public final String getBorderRight() {
        return this.borderRight;
    }

    public final void setBorderRight(String value) {
        this.borderRight = value;
    }

    // The padding sides have getters but no setters, so they change only through parsing.
    public final String getPaddingTop() {
        return this.paddingTop;
    }

    public final String getPaddingBottom() {
        return this.paddingBottom;
    }

    public final String getPaddingLeft() {
        return this.paddingLeft;
    }

    public final String getPaddingRight() {
        return this.paddingRight;
    }

    public final String getTextIndent() {
        return this.textIndent;
    }

    public final void setTextIndent(String value) {
        this.textIndent = value;
    }

    public final int getPunctuationWrap() {
        return this.punctuationWrap;
    }

    // Takes an enum code. Passing 0 omits style:punctuation-wrap on write.
    public final void setPunctuationWrap(int value) {
        this.punctuationWrap = value;
    }

    //endregion

    /** fo:line-height: "normal", a length or a percentage; null when not given. */
    public final String getLineHeight() {
        return lineHeight;
    }
}
