/*
 * Holds one hyperlink element of ODF-style text markup. Its link attributes live in fields, and
 * its mixed content is an ordered list of name/value pairs. readContent fills both from an
 * XmlReader: parseAttributes handles the nine known attributes, then the child nodes are walked,
 * giving one typed object per known element name and one "_TEXT" string per text-like node.
 * writeContent emits the same fields and list, so list order becomes output order. Every switch
 * keys on positions in the static ELEMENT_INDEX table, and createElement, reached through the
 * delegate made in initDelegates, appends empty children by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * An instance is built either empty, through the no-argument constructor, or from a reader
 * positioned on the element. Between reading and writing, the fields below hold everything this
 * class writes back, so any attribute or child that the switches here do not recognise is absent
 * from the output.
 */
public class HyperlinkElement2 extends ElementBase {
    /**
     * Integer code that XlinkTypeCodec gives for "simple", computed once when the class loads. It
     * is the default type set in createChildren and the one value writeContent leaves out, so a
     * link read with xlink:type="simple" is written back with no xlink:type attribute at all.
     */
    public static final int SIMPLE_TYPE = XlinkTypeCodec.parse("simple");

    /**
     * Assigned only in initDelegates and returned as is by getElementFactory, so it is null until
     * that hook has run. Each call through it goes to createElement and appends to this instance's
     * children.
     */
    private NamedValue.CreateNamedValueDelegate elementFactory;

    /**
     * Filled from the xlink:href attribute or by setHref. writeContent writes it on every call,
     * unlike the optional string attributes below, which are skipped while null.
     */
    private String href;
    /**
     * Integer code from XlinkTypeCodec.parse, or any value passed to setLinkType. writeContent
     * turns it back into text with XlinkTypeCodec.toXmlValue only when it differs from
     * SIMPLE_TYPE.
     */
    private int type;
    /**
     * Code from XlinkActuateCodec.parse. Zero is the default from createChildren and is the value
     * writeContent treats as absent.
     */
    private int actuate;
    /**
     * Code from ShowMapper.parse for xlink:show. As with actuate, zero means the attribute is left
     * out on write.
     */
    private int showMode;
    /**
     * This field and the four after it hold raw attribute text exactly as read, with no parsing.
     * Each stays null until its attribute is seen or a setter runs, and writeContent writes each
     * one only when it is not null.
     */
    private String targetFrameName;
    private String styleName;
    private String visitedStyleName;
    private String title;
    private String name;
    /**
     * Mixed content in document order. Each entry pairs a qualified name from ELEMENT_INDEX, or
     * "_TEXT", with a value: an element object for most names, a String for "text:sheet-name" and
     * "_TEXT". writeContent casts each value by its entry's name, so a name must only ever be
     * paired with the type its case expects.
     */
    private List<NamedValue> children;

    /**
     * Goes through the inherited initialize() and reads nothing, so no attribute has been parsed.
     * createChildren, overridden below, is where this class gives its field defaults.
     */
    public HyperlinkElement2() {
        initialize();
    }

    /**
     * Passes the reader to the inherited load(); readContent below is this class's override for
     * consuming the element. Because readContent records the reader's current local name as the
     * stop marker and reads attributes from the current node, the reader must be on this element's
     * start when the constructor runs.
     */
    public HyperlinkElement2(final XmlReader xmlTextReader) {
        load(xmlTextReader);
    }

    @Override
    protected void createChildren() {
        type = SIMPLE_TYPE;
        actuate = 0;
        showMode = 0;
        // A fresh empty list replaces any earlier one, so if this runs again every child added
        // before is dropped.
        children = new List<NamedValue>();
    }

    /**
     * Appends an empty child for the given qualified name and returns the new pair; the delegate
     * from initDelegates calls it. For example, "text:span" finds index 5 and adds a new
     * SpanElement, while "xlink:href" finds index 126, which has no case here, and throws "Wrong
     * element: xlink:href". The nine attribute names at 124 to 132 and any name not in the table
     * all throw.
     */
    private NamedValue createElement(String name)
    {
        NamedValue val = null;
        // Case numbers are positions in ELEMENT_INDEX and match the cases in readContent and
        // writeContent. Each case stores the table's own spelling as the pair name, which
        // writeContent later keys on.
        switch (ELEMENT_INDEX.indexOf(name))
        {
            case 0:
            // The class built for each name here must be the same class the matching case in
            // readContent builds and writeContent casts to; otherwise writing that child fails
            // with a ClassCastException at the cast.
            val = new NamedValue("office:event-listeners", new EventListenersElement());
            break;
            case 1:
            val = new NamedValue("text:s", new SpaceElement());
            break;
            case 2:
            val = new NamedValue("text:tab", new TabRefElement());
            break;
            case 3:
            val = new NamedValue("text:line-break", new LineBreakElement());
            break;
            case 4:
            val = new NamedValue("text:soft-page-break", new SoftPageBreakElement());
            break;
            case 5:
            val = new NamedValue("text:span", new SpanElement());
            break;
            case 6:
            // A hyperlink child is another HyperlinkElement2 with its own separate child list.
            val = new NamedValue("text:a", new HyperlinkElement2());
            break;
            case 7:
            val = new NamedValue("text:bookmark", new NamedTextField());
            break;
            case 8:
            val = new NamedValue("text:bookmark-start", new NamedSequenceDecl());
            break;
            case 9:
            val = new NamedValue("text:bookmark-end", new NamedDeclaration());
            break;
            case 10:
            val = new NamedValue("text:reference-mark", new ReferenceMarkElement());
            break;
            case 11:
            val = new NamedValue("text:reference-mark-start", new ReferenceMarkStartElement());
            break;
            case 12:
            val = new NamedValue("text:reference-mark-end", new ReferenceMarkEndElement());
            break;
            case 13:
            val = new NamedValue("text:note", new Note());
            break;
            case 14:
            val = new NamedValue("text:ruby", new RubyElement2());
            break;
            case 15:
            val = new NamedValue("office:annotation", new AnnotationElement2());
            break;
            case 16:
            val = new NamedValue("text:change-marks", new ChangeIdentifier());
            break;
            case 17:
            val = new NamedValue("draw:rect", new RectElement());
            break;
            case 18:
            val = new NamedValue("draw:line", new OdfLineElement());
            break;
            case 19:
            val = new NamedValue("draw:polyline", new PolylineElement());
            break;
            case 20:
            val = new NamedValue("draw:polygon", new PolygonElement());
            break;
            case 21:
            val = new NamedValue("draw:regular-polygon", new RegularPolygonElement());
            break;
            case 22:
            val = new NamedValue("draw:path", new PathElement());
            break;
            case 23:
            val = new NamedValue("draw:circle", new CircleElement());
            break;
            case 24:
            val = new NamedValue("draw:ellipse", new OdfEllipse());
            break;
            case 25:
            val = new NamedValue("draw:g", new GroupShape2());
            break;
            case 26:
            val = new NamedValue("draw:page-thumbnail", new PageThumbnailElement());
            break;
            case 27:
            val = new NamedValue("draw:frame", new OdfDrawFrameElement());
            break;
            case 28:
            val = new NamedValue("draw:measure", new MeasureElement2());
            break;
            case 29:
            val = new NamedValue("draw:caption", new CaptionElement());
            break;
            case 30:
            val = new NamedValue("draw:connector", new ConnectorElement2());
            break;
            case 31:
            val = new NamedValue("draw:control", new ControlElement2());
            break;
            case 32:
            val = new NamedValue("dr3d:scene", new SceneElement());
            break;
            case 33:
            val = new NamedValue("draw:custom-shape", new DrawCustomShapeData());
            break;
            case 34:
            val = new NamedValue("draw:a", new FrameElement());
            break;
            case 35:
            val = new NamedValue("text:date", new DateElement());
            break;
            case 36:
            val = new NamedValue("text:time", new TimeFieldContent());
            break;
            case 37:
            val = new NamedValue("text:page-number", new PageNumberElement());
            break;
            case 38:
            val = new NamedValue("text:page-continuation", new PageContinuationElement());
            break;
            case 39:
            val = new NamedValue("text:sender-firstname", new SenderFirstNameElement());
            break;
            case 40:
            val = new NamedValue("text:sender-lastname", new SenderLastNameElement());
            break;
            case 41:
            val = new NamedValue("text:sender-initials", new SenderInitialsElement());
            break;
            case 42:
            val = new NamedValue("text:sender-title", new ChartPartOptions());
            break;
            case 43:
            val = new NamedValue("text:sender-position", new SenderPositionElement());
            break;
            case 44:
            val = new NamedValue("text:sender-email", new SenderEmailElement());
            break;
            case 45:
            val = new NamedValue("text:sender-phone-private", new FixedTextElement());
            break;
            case 46:
            val = new NamedValue("text:sender-fax", new SenderFaxElement());
            break;
            case 47:
            val = new NamedValue("text:sender-company", new SenderCompanyElement());
            break;
            case 48:
            val = new NamedValue("text:sender-phone-work", new SenderPhoneWorkElement());
            break;
            case 49:
            val = new NamedValue("text:sender-street", new SenderStreetElement());
            break;
            case 50:
            val = new NamedValue("text:sender-city", new SenderCityElement());
            break;
            case 51:
            val = new NamedValue("text:sender-postal-code", new SenderPostalCodeElement());
            break;
            case 52:
            val = new NamedValue("text:sender-country", new SenderCountryElement());
            break;
            case 53:
            val = new NamedValue("text:sender-state-or-province", new SenderStateOrProvinceElement());
            break;
            case 54:
            val = new NamedValue("text:author-name", new FixedFieldElement());
            break;
            case 55:
            val = new NamedValue("text:author-initials", new AuthorInitialsElement());
            break;
            case 56:
            val = new NamedValue("text:chapter", new SectionVisibility());
            break;
            case 57:
            val = new NamedValue("text:file-name", new FieldDisplay());
            break;
            case 58:
            val = new NamedValue("text:template-name", new TemplateNameElement());
            break;
            case 59:
            // No element object exists for this name. The value is an empty String, which case 59
            // of writeContent hands to writeTextElement.
            val = new NamedValue("text:sheet-name", com.aspose.slides.ms.System.StringUtil.EMPTY);
            break;
            case 60:
            val = new NamedValue("text:variable-set", new TextVariableSet());
            break;
            case 61:
            val = new NamedValue("text:variable-get", new TextVariableGet());
            break;
            case 62:
            val = new NamedValue("text:variable-input", new TextVariableInput());
            break;
            case 63:
            val = new NamedValue("text:user-field-get", new ChapterField());
            break;
            case 64:
            val = new NamedValue("text:user-field-input", new DescribedField());
            break;
            case 65:
            val = new NamedValue("text:sequence", new SequenceElement());
            break;
            case 66:
            val = new NamedValue("text:expression", new CellValue2());
            break;
            case 67:
            val = new NamedValue("text:text-input", new DescriptionElement());
            break;
            case 68:
            // FixedAttributeElement is also used for "text:keywords" at index 78. The stored pair
            // name, not the value's class, decides which tag writeContent emits.
            val = new NamedValue("text:initial-creator", new FixedAttributeElement());
            break;
            case 69:
            // DateField here and TimeField in the next case are reused for the modification date
            // and time at indexes 82 and 81, where again only the pair name picks the tag.
            val = new NamedValue("text:creation-date", new DateField());
            break;
            case 70:
            val = new NamedValue("text:creation-time", new TimeField());
            break;
            case 71:
            val = new NamedValue("text:description", new FixedTextParser());
            break;
            case 72:
            val = new NamedValue("text:user-defined", new UserDefinedElement());
            break;
            case 73:
            val = new NamedValue("text:print-time", new PrintTimeElement());
            break;
            case 74:
            val = new NamedValue("text:print-date", new PrintDateElement());
            break;
            case 75:
            val = new NamedValue("text:printed-by", new PrintedByElement());
            break;
            case 76:
            val = new NamedValue("text:title", new TitleFieldElement());
            break;
            case 77:
            val = new NamedValue("text:subject", new FixedTextElement2());
            break;
            case 78:
            val = new NamedValue("text:keywords", new FixedAttributeElement());
            break;
            case 79:
            val = new NamedValue("text:editing-cycles", new FixedTextVariantParser());
            break;
            case 80:
            val = new NamedValue("text:editing-duration", new TimeField2());
            break;
            case 81:
            val = new NamedValue("text:modification-time", new TimeField());
            break;
            case 82:
            val = new NamedValue("text:modification-date", new DateField());
            break;
            case 83:
            val = new NamedValue("text:creator", new CreatorElement());
            break;
            case 84:
            val = new NamedValue("text:page-count", new PageCountElement());
            break;
            case 85:
            val = new NamedValue("text:paragraph-count", new ParagraphCountElement());
            break;
            case 86:
            val = new NamedValue("text:word-count", new TextWordCount());
            break;
            case 87:
            val = new NamedValue("text:character-count", new NumberingFormat());
            break;
            case 88:
            // The three count entries at 88, 89 and 90 all hold a NumberFormatStyle and differ
            // only in their pair name.
            val = new NamedValue("text:table-count", new NumberFormatStyle());
            break;
            case 89:
            val = new NamedValue("text:image-count", new NumberFormatStyle());
            break;
            case 90:
            val = new NamedValue("text:object-count", new NumberFormatStyle());
            break;
            case 91:
            val = new NamedValue("text:database-display", new DatabaseDisplayElement());
            break;
            case 92:
            val = new NamedValue("text:database-next", new DatabaseNextElement());
            break;
            case 93:
            val = new NamedValue("text:database-row-select", new DatabaseRowSelectElement());
            break;
            case 94:
            val = new NamedValue("text:database-row-number", new DatabaseRowNumberElement());
            break;
            case 95:
            val = new NamedValue("text:database-name", new DatabaseNameElement());
            break;
            case 96:
            val = new NamedValue("text:page-variable-set", new PageVariableSetElement());
            break;
            case 97:
            val = new NamedValue("text:page-variable-get", new PageVariableGetElement());
            break;
            case 98:
            val = new NamedValue("text:placeholder", new PlaceholderElement());
            break;
            case 99:
            val = new NamedValue("text:conditional-text", new ConditionalField());
            break;
            case 100:
            val = new NamedValue("text:hidden-text", new ConditionalValueElement());
            break;
            case 101:
            val = new NamedValue("text:reference-ref", new ReferenceRefElement());
            break;
            case 102:
            val = new NamedValue("text:bookmark-ref", new SequenceReference());
            break;
            case 103:
            val = new NamedValue("text:note-ref", new NoteReference());
            break;
            case 104:
            val = new NamedValue("text:sequence-ref", new SequenceRefElement());
            break;
            case 105:
            val = new NamedValue("text:script", new ScriptElement());
            break;
            case 106:
            val = new NamedValue("text:execute-macro", new EventListeners());
            break;
            case 107:
            val = new NamedValue("text:hidden-paragraph", new HiddenConditionElement());
            break;
            case 108:
            val = new NamedValue("text:dde-connection", new DdeConnectionElement());
            break;
            case 109:
            val = new NamedValue("text:measure", new OdfTextKindElement());
            break;
            case 110:
            val = new NamedValue("text:table-formula", new TableFormulaElement());
            break;
            case 111:
            val = new NamedValue("text:toc-mark-start", new TextTocMarkStart());
            break;
            case 112:
            val = new NamedValue("text:toc-mark-end", new TocMarkEndElement());
            break;
            case 113:
            val = new NamedValue("text:toc-mark", new TocMarkElement());
            break;
            case 114:
            val = new NamedValue("text:user-index-mark-start", new TextUserIndexMarkStart());
            break;
            case 115:
            val = new NamedValue("text:user-index-mark-end", new IndexEntryAnchor());
            break;
            case 116:
            val = new NamedValue("text:user-index-mark", new IndexMarkValue());
            break;
            case 117:
            val = new NamedValue("text:alphabetical-index-mark-start", new AlphabeticalIndexMarkStartElement());
            break;
            case 118:
            val = new NamedValue("text:alphabetical-index-mark-end", new TextIdElement());
            break;
            case 119:
            val = new NamedValue("text:alphabetical-index-mark", new IndexMarkElement());
            break;
            case 120:
            val = new NamedValue("text:bibliography-mark", new BibliographyMarkElement());
            break;
            case 121:
            val = new NamedValue("presentation:header", new PresentationHeaderElement());
            break;
            case 122:
            val = new NamedValue("presentation:footer", new PresentationFooterElement());
            break;
            case 123:
            val = new NamedValue("presentation:date-time", new PlainElement());
            break;
            case 133:
            // Index 133 is the text marker, not an element name. The empty String added here is
            // written raw by writeString in writeContent.
            val = new NamedValue("_TEXT", com.aspose.slides.ms.System.StringUtil.EMPTY);
            break;
            default:
            // Throws before the add below, so a failed lookup leaves children unchanged.
            throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }
        // Appended at the end, so a created child comes after every child already read or created,
        // in call order.
        children.addItem(val);
        return val;
    }

    /**
     * Copies the nine known attributes into fields. Each attribute is looked up at most twice:
     * first by its literal name, then, if that finds no attribute case, by getQualifiedName. A
     * later attribute that resolves to the same index overwrites an earlier one. For
     * xlink:show="new", the first lookup gives 130 and showMode becomes ShowMapper.parse("new").
     * Attributes matching neither lookup are dropped and so are not written back.
     */
    private void parseAttributes(XmlReader xmlTextReader)
    {
        // moveToNextAttribute moves the reader off the element node onto each attribute in turn,
        // which is why moveToElement is needed after the loop.
        while (xmlTextReader.moveToNextAttribute())
        {
            // Namespace declarations are skipped before any lookup, so they never reach either
            // switch and are not stored.
            if ("xmlns".equals(xmlTextReader.getPrefix())){
                continue;
            }
            // Stays true only when the first lookup hits one of the nine attribute cases; a miss
            // sends the attribute on to the second lookup.
            boolean flag = true;
            // ELEMENT_INDEX stores prefixed names such as "xlink:href", so this first lookup
            // reaches a case only when getName gives exactly one of those strings.
            switch (ELEMENT_INDEX.indexOf(xmlTextReader.getName()))
            {
                case 124:
                // Later writes use "office:name"; the value is kept verbatim, and an empty value
                // is still non-null and is written back.
                name = xmlTextReader.getValue();
                break;
                case 125:
                title = xmlTextReader.getValue();
                break;
                case 126:
                href = xmlTextReader.getValue();
                break;
                case 127:
                // Stored as an int code in the field setLinkType also writes. writeContent omits
                // it when it equals SIMPLE_TYPE, so "simple" read here is not written back.
                type = XlinkTypeCodec.parse(xmlTextReader.getValue());
                break;
                case 128:
                // Stored as an int code from XlinkActuateCodec. write treats 0 as unset, so a value
                // that parses to 0 will not be written back.
                actuate = XlinkActuateCodec.parse(xmlTextReader.getValue());
                break;
                case 129:
                targetFrameName = xmlTextReader.getValue();
                break;
                case 130:
                // Stored as a ShowMapper code. As with actuate, a value that parses to 0 is not
                // written back.
                showMode = ShowMapper.parse(xmlTextReader.getValue());
                break;
                case 131:
                styleName = xmlTextReader.getValue();
                break;
                case 132:
                visitedStyleName = xmlTextReader.getValue();
                break;
                default:
                // Reached by any name outside 124 to 132, including element names and "_TEXT",
                // none of which are attributes of this element.
                flag = false;
                break;
            }
            if (flag)
                continue;
            // Retry with the attribute name as normalized by the base class
            switch (ELEMENT_INDEX.indexOf(getQualifiedName(xmlTextReader)))
            {
                case 124: name = xmlTextReader.getValue(); break;
                case 125: title = xmlTextReader.getValue(); break;
                case 126: href = xmlTextReader.getValue(); break;
                case 127: type = XlinkTypeCodec.parse(xmlTextReader.getValue()); break;
                case 128: actuate = XlinkActuateCodec.parse(xmlTextReader.getValue()); break;
                case 129: targetFrameName = xmlTextReader.getValue(); break;
                case 130: showMode = ShowMapper.parse(xmlTextReader.getValue()); break;
                case 131: styleName = xmlTextReader.getValue(); break;
                case 132: visitedStyleName = xmlTextReader.getValue(); break;
                // A miss here too drops the attribute without recording it anywhere.
                default: break;
            }
        }
        // Returns the reader from the last attribute to the element node, so readContent's
        // isEmptyElement test and its first read() start from the element itself.
        xmlTextReader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader xmlTextReader)
    {
        // Captured before parseAttributes moves among attributes. It is the local name the loop
        // waits for in order to stop.
        String localName = xmlTextReader.getLocalName();
        parseAttributes(xmlTextReader);
        // A self-closing link has attributes but no content; reading on would consume nodes that
        // follow it.
        if (xmlTextReader.isEmptyElement())
            return;
        // flag marks that an unknown element was just skipped, which already moved the reader on
        boolean flag = false;
        // The first part decides whether to advance. After a skip the reader already stands on a
        // new node, so read() is bypassed unless the input has ended. The second part stops at a
        // node of type 15 whose local name equals the captured one. Only local names are compared;
        // the closing node's prefix is not checked.
        while ((flag && !xmlTextReader.isEof() || xmlTextReader.read()) && (xmlTextReader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.areEqual(xmlTextReader.getLocalName(), localName)))
        {
            // Cleared at the start of every pass, so only a skip in this same pass can bypass the
            // next read().
            flag = false;
            // Only nodes of this type are looked up by name; every other type goes to the else
            // branch.
            if (xmlTextReader.getNodeType() == 1)
            {
                // The key is rebuilt as prefix, colon and local name, so it matches only when the
                // document uses the same prefixes as ELEMENT_INDEX. For example, prefix "text" and
                // local name "span" give "text:span", index 5. Because the key always contains a
                // colon, "_TEXT" at 133 cannot be reached from here.
                switch (ELEMENT_INDEX.indexOf(com.aspose.slides.ms.System.StringUtil.concat(xmlTextReader.getPrefix(), ":", xmlTextReader.getLocalName())))
                {
                    case 0:
                    // Each case passes the same reader to the child's reader constructor, and the
                    // loop resumes from wherever that constructor leaves the reader. The pair name
                    // is the table name, which writeContent expects.
                    children.addItem(new NamedValue("office:event-listeners", new EventListenersElement(xmlTextReader)));
                    break;
                    case 1:
                    children.addItem(new NamedValue("text:s", new SpaceElement(xmlTextReader)));
                    break;
                    case 2:
                    children.addItem(new NamedValue("text:tab", new TabRefElement(xmlTextReader)));
                    break;
                    case 3:
                    children.addItem(new NamedValue("text:line-break", new LineBreakElement(xmlTextReader)));
                    break;
                    case 4:
                    children.addItem(new NamedValue("text:soft-page-break", new SoftPageBreakElement(xmlTextReader)));
                    break;
                    case 5:
                    children.addItem(new NamedValue("text:span", new SpanElement(xmlTextReader)));
                    break;
                    case 6:
                    // A nested link is read by a new HyperlinkElement2 using the same reader, so
                    // links can nest to any depth the input has.
                    children.addItem(new NamedValue("text:a", new HyperlinkElement2(xmlTextReader)));
                    break;
                    case 7:
                    children.addItem(new NamedValue("text:bookmark", new NamedTextField(xmlTextReader)));
                    break;
                    case 8:
                    children.addItem(new NamedValue("text:bookmark-start", new NamedSequenceDecl(xmlTextReader)));
                    break;
                    case 9:
                    children.addItem(new NamedValue("text:bookmark-end", new NamedDeclaration(xmlTextReader)));
                    break;
                    case 10:
                    children.addItem(new NamedValue("text:reference-mark", new ReferenceMarkElement(xmlTextReader)));
                    break;
                    case 11:
                    children.addItem(new NamedValue("text:reference-mark-start", new ReferenceMarkStartElement(xmlTextReader)));
                    break;
                    case 12:
                    children.addItem(new NamedValue("text:reference-mark-end", new ReferenceMarkEndElement(xmlTextReader)));
                    break;
                    case 13:
                    children.addItem(new NamedValue("text:note", new Note(xmlTextReader)));
                    break;
                    case 14:
                    children.addItem(new NamedValue("text:ruby", new RubyElement2(xmlTextReader)));
                    break;
                    case 15:
                    children.addItem(new NamedValue("office:annotation", new AnnotationElement2(xmlTextReader)));
                    break;
                    case 16:
                    children.addItem(new NamedValue("text:change-marks", new ChangeIdentifier(xmlTextReader)));
                    break;
                    case 17:
                    children.addItem(new NamedValue("draw:rect", new RectElement(xmlTextReader)));
                    break;
                    case 18:
                    children.addItem(new NamedValue("draw:line", new OdfLineElement(xmlTextReader)));
                    break;
                    case 19:
                    children.addItem(new NamedValue("draw:polyline", new PolylineElement(xmlTextReader)));
                    break;
                    case 20:
                    children.addItem(new NamedValue("draw:polygon", new PolygonElement(xmlTextReader)));
                    break;
                    case 21:
                    children.addItem(new NamedValue("draw:regular-polygon", new RegularPolygonElement(xmlTextReader)));
                    break;
                    case 22:
                    children.addItem(new NamedValue("draw:path", new PathElement(xmlTextReader)));
                    break;
                    case 23:
                    children.addItem(new NamedValue("draw:circle", new CircleElement(xmlTextReader)));
                    break;
                    case 24:
                    children.addItem(new NamedValue("draw:ellipse", new OdfEllipse(xmlTextReader)));
                    break;
                    case 25:
                    children.addItem(new NamedValue("draw:g", new GroupShape2(xmlTextReader)));
                    break;
                    case 26:
                    children.addItem(new NamedValue("draw:page-thumbnail", new PageThumbnailElement(xmlTextReader)));
                    break;
                    case 27:
                    children.addItem(new NamedValue("draw:frame", new OdfDrawFrameElement(xmlTextReader)));
                    break;
                    case 28:
                    children.addItem(new NamedValue("draw:measure", new MeasureElement2(xmlTextReader)));
                    break;
                    case 29:
                    children.addItem(new NamedValue("draw:caption", new CaptionElement(xmlTextReader)));
                    break;
                    case 30:
                    children.addItem(new NamedValue("draw:connector", new ConnectorElement2(xmlTextReader)));
                    break;
                    case 31:
                    children.addItem(new NamedValue("draw:control", new ControlElement2(xmlTextReader)));
                    break;
                    case 32:
                    children.addItem(new NamedValue("dr3d:scene", new SceneElement(xmlTextReader)));
                    break;
                    case 33:
                    children.addItem(new NamedValue("draw:custom-shape", new DrawCustomShapeData(xmlTextReader)));
                    break;
                    case 34:
                    children.addItem(new NamedValue("draw:a", new FrameElement(xmlTextReader)));
                    break;
                    case 35:
                    children.addItem(new NamedValue("text:date", new DateElement(xmlTextReader)));
                    break;
                    case 36:
                    children.addItem(new NamedValue("text:time", new TimeFieldContent(xmlTextReader)));
                    break;
                    case 37:
                    children.addItem(new NamedValue("text:page-number", new PageNumberElement(xmlTextReader)));
                    break;
                    case 38:
                    children.addItem(new NamedValue("text:page-continuation", new PageContinuationElement(xmlTextReader)));
                    break;
                    case 39:
                    children.addItem(new NamedValue("text:sender-firstname", new SenderFirstNameElement(xmlTextReader)));
                    break;
                    case 40:
                    children.addItem(new NamedValue("text:sender-lastname", new SenderLastNameElement(xmlTextReader)));
                    break;
                    case 41:
                    children.addItem(new NamedValue("text:sender-initials", new SenderInitialsElement(xmlTextReader)));
                    break;
                    case 42:
                    children.addItem(new NamedValue("text:sender-title", new ChartPartOptions(xmlTextReader)));
                    break;
                    case 43:
                    children.addItem(new NamedValue("text:sender-position", new SenderPositionElement(xmlTextReader)));
                    break;
                    case 44:
                    children.addItem(new NamedValue("text:sender-email", new SenderEmailElement(xmlTextReader)));
                    break;
                    case 45:
                    children.addItem(new NamedValue("text:sender-phone-private", new FixedTextElement(xmlTextReader)));
                    break;
                    case 46:
                    children.addItem(new NamedValue("text:sender-fax", new SenderFaxElement(xmlTextReader)));
                    break;
                    case 47:
                    children.addItem(new NamedValue("text:sender-company", new SenderCompanyElement(xmlTextReader)));
                    break;
                    case 48:
                    children.addItem(new NamedValue("text:sender-phone-work", new SenderPhoneWorkElement(xmlTextReader)));
                    break;
                    case 49:
                    children.addItem(new NamedValue("text:sender-street", new SenderStreetElement(xmlTextReader)));
                    break;
                    case 50:
                    children.addItem(new NamedValue("text:sender-city", new SenderCityElement(xmlTextReader)));
                    break;
                    case 51:
                    children.addItem(new NamedValue("text:sender-postal-code", new SenderPostalCodeElement(xmlTextReader)));
                    break;
                    case 52:
                    children.addItem(new NamedValue("text:sender-country", new SenderCountryElement(xmlTextReader)));
                    break;
                    case 53:
                    children.addItem(new NamedValue("text:sender-state-or-province", new SenderStateOrProvinceElement(xmlTextReader)));
                    break;
                    case 54:
                    children.addItem(new NamedValue("text:author-name", new FixedFieldElement(xmlTextReader)));
                    break;
                    case 55:
                    children.addItem(new NamedValue("text:author-initials", new AuthorInitialsElement(xmlTextReader)));
                    break;
                    case 56:
                    children.addItem(new NamedValue("text:chapter", new SectionVisibility(xmlTextReader)));
                    break;
                    case 57:
                    children.addItem(new NamedValue("text:file-name", new FieldDisplay(xmlTextReader)));
                    break;
                    case 58:
                    children.addItem(new NamedValue("text:template-name", new TemplateNameElement(xmlTextReader)));
                    break;
                    case 59:
                    // The child's value is taken from the single node right after its start tag
                    // and stored as a plain String, not as an element object. The reader is then
                    // left on that node. The next read() moves it to the child's end tag, which
                    // does not stop the loop because that local name is "sheet-name", not this
                    // element's name.
                    // A self-closing child has no such node and is stored as an empty string.
                    if (xmlTextReader.isEmptyElement())
                    {
                        children.addItem(new NamedValue("text:sheet-name", com.aspose.slides.ms.System.StringUtil.EMPTY));
                        break;
                    }
                    xmlTextReader.read();
                    children.addItem(new NamedValue("text:sheet-name", xmlTextReader.getValue()));
                    break;
                    case 60:
                    children.addItem(new NamedValue("text:variable-set", new TextVariableSet(xmlTextReader)));
                    break;
                    case 61:
                    children.addItem(new NamedValue("text:variable-get", new TextVariableGet(xmlTextReader)));
                    break;
                    case 62:
                    children.addItem(new NamedValue("text:variable-input", new TextVariableInput(xmlTextReader)));
                    break;
                    case 63:
                    children.addItem(new NamedValue("text:user-field-get", new ChapterField(xmlTextReader)));
                    break;
                    case 64:
                    children.addItem(new NamedValue("text:user-field-input", new DescribedField(xmlTextReader)));
                    break;
                    case 65:
                    children.addItem(new NamedValue("text:sequence", new SequenceElement(xmlTextReader)));
                    break;
                    case 66:
                    children.addItem(new NamedValue("text:expression", new CellValue2(xmlTextReader)));
                    break;
                    case 67:
                    children.addItem(new NamedValue("text:text-input", new DescriptionElement(xmlTextReader)));
                    break;
                    case 68:
                    children.addItem(new NamedValue("text:initial-creator", new FixedAttributeElement(xmlTextReader)));
                    break;
                    case 69:
                    children.addItem(new NamedValue("text:creation-date", new DateField(xmlTextReader)));
                    break;
                    case 70:
                    children.addItem(new NamedValue("text:creation-time", new TimeField(xmlTextReader)));
                    break;
                    case 71:
                    children.addItem(new NamedValue("text:description", new FixedTextParser(xmlTextReader)));
                    break;
                    case 72:
                    children.addItem(new NamedValue("text:user-defined", new UserDefinedElement(xmlTextReader)));
                    break;
                    case 73:
                    children.addItem(new NamedValue("text:print-time", new PrintTimeElement(xmlTextReader)));
                    break;
                    case 74:
                    children.addItem(new NamedValue("text:print-date", new PrintDateElement(xmlTextReader)));
                    break;
                    case 75:
                    children.addItem(new NamedValue("text:printed-by", new PrintedByElement(xmlTextReader)));
                    break;
                    case 76:
                    children.addItem(new NamedValue("text:title", new TitleFieldElement(xmlTextReader)));
                    break;
                    case 77:
                    children.addItem(new NamedValue("text:subject", new FixedTextElement2(xmlTextReader)));
                    break;
                    case 78:
                    children.addItem(new NamedValue("text:keywords", new FixedAttributeElement(xmlTextReader)));
                    break;
                    case 79:
                    children.addItem(new NamedValue("text:editing-cycles", new FixedTextVariantParser(xmlTextReader)));
                    break;
                    case 80:
                    children.addItem(new NamedValue("text:editing-duration", new TimeField2(xmlTextReader)));
                    break;
                    case 81:
                    children.addItem(new NamedValue("text:modification-time", new TimeField(xmlTextReader)));
                    break;
                    case 82:
                    children.addItem(new NamedValue("text:modification-date", new DateField(xmlTextReader)));
                    break;
                    case 83:
                    children.addItem(new NamedValue("text:creator", new CreatorElement(xmlTextReader)));
                    break;
                    case 84:
                    children.addItem(new NamedValue("text:page-count", new PageCountElement(xmlTextReader)));
                    break;
                    case 85:
                    children.addItem(new NamedValue("text:paragraph-count", new ParagraphCountElement(xmlTextReader)));
                    break;
                    case 86:
                    children.addItem(new NamedValue("text:word-count", new TextWordCount(xmlTextReader)));
                    break;
                    case 87:
                    children.addItem(new NamedValue("text:character-count", new NumberingFormat(xmlTextReader)));
                    break;
                    case 88:
                    children.addItem(new NamedValue("text:table-count", new NumberFormatStyle(xmlTextReader)));
                    break;
                    case 89:
                    children.addItem(new NamedValue("text:image-count", new NumberFormatStyle(xmlTextReader)));
                    break;
                    case 90:
                    children.addItem(new NamedValue("text:object-count", new NumberFormatStyle(xmlTextReader)));
                    break;
                    case 91:
                    children.addItem(new NamedValue("text:database-display", new DatabaseDisplayElement(xmlTextReader)));
                    break;
                    case 92:
                    children.addItem(new NamedValue("text:database-next", new DatabaseNextElement(xmlTextReader)));
                    break;
                    case 93:
                    children.addItem(new NamedValue("text:database-row-select", new DatabaseRowSelectElement(xmlTextReader)));
                    break;
                    case 94:
                    children.addItem(new NamedValue("text:database-row-number", new DatabaseRowNumberElement(xmlTextReader)));
                    break;
                    case 95:
                    children.addItem(new NamedValue("text:database-name", new DatabaseNameElement(xmlTextReader)));
                    break;
                    case 96:
                    children.addItem(new NamedValue("text:page-variable-set", new PageVariableSetElement(xmlTextReader)));
                    break;
                    case 97:
                    children.addItem(new NamedValue("text:page-variable-get", new PageVariableGetElement(xmlTextReader)));
                    break;
                    case 98:
                    children.addItem(new NamedValue("text:placeholder", new PlaceholderElement(xmlTextReader)));
                    break;
                    case 99:
                    children.addItem(new NamedValue("text:conditional-text", new ConditionalField(xmlTextReader)));
                    break;
                    case 100:
                    children.addItem(new NamedValue("text:hidden-text", new ConditionalValueElement(xmlTextReader)));
                    break;
                    case 101:
                    children.addItem(new NamedValue("text:reference-ref", new ReferenceRefElement(xmlTextReader)));
                    break;
                    case 102:
                    children.addItem(new NamedValue("text:bookmark-ref", new SequenceReference(xmlTextReader)));
                    break;
                    case 103:
                    children.addItem(new NamedValue("text:note-ref", new NoteReference(xmlTextReader)));
                    break;
                    case 104:
                    children.addItem(new NamedValue("text:sequence-ref", new SequenceRefElement(xmlTextReader)));
                    break;
                    case 105:
                    children.addItem(new NamedValue("text:script", new ScriptElement(xmlTextReader)));
                    break;
                    case 106:
                    children.addItem(new NamedValue("text:execute-macro", new EventListeners(xmlTextReader)));
                    break;
                    case 107:
                    children.addItem(new NamedValue("text:hidden-paragraph", new HiddenConditionElement(xmlTextReader)));
                    break;
                    case 108:
                    children.addItem(new NamedValue("text:dde-connection", new DdeConnectionElement(xmlTextReader)));
                    break;
                    case 109:
                    children.addItem(new NamedValue("text:measure", new OdfTextKindElement(xmlTextReader)));
                    break;
                    case 110:
                    children.addItem(new NamedValue("text:table-formula", new TableFormulaElement(xmlTextReader)));
                    break;
                    case 111:
                    children.addItem(new NamedValue("text:toc-mark-start", new TextTocMarkStart(xmlTextReader)));
                    break;
                    case 112:
                    children.addItem(new NamedValue("text:toc-mark-end", new TocMarkEndElement(xmlTextReader)));
                    break;
                    case 113:
                    children.addItem(new NamedValue("text:toc-mark", new TocMarkElement(xmlTextReader)));
                    break;
                    case 114:
                    children.addItem(new NamedValue("text:user-index-mark-start", new TextUserIndexMarkStart(xmlTextReader)));
                    break;
                    case 115:
                    children.addItem(new NamedValue("text:user-index-mark-end", new IndexEntryAnchor(xmlTextReader)));
                    break;
                    case 116:
                    children.addItem(new NamedValue("text:user-index-mark", new IndexMarkValue(xmlTextReader)));
                    break;
                    case 117:
                    children.addItem(new NamedValue("text:alphabetical-index-mark-start", new AlphabeticalIndexMarkStartElement(xmlTextReader)));
                    break;
                    case 118:
                    children.addItem(new NamedValue("text:alphabetical-index-mark-end", new TextIdElement(xmlTextReader)));
                    break;
                    case 119:
                    children.addItem(new NamedValue("text:alphabetical-index-mark", new IndexMarkElement(xmlTextReader)));
                    break;
                    case 120:
                    children.addItem(new NamedValue("text:bibliography-mark", new BibliographyMarkElement(xmlTextReader)));
                    break;
                    case 121:
                    children.addItem(new NamedValue("presentation:header", new PresentationHeaderElement(xmlTextReader)));
                    break;
                    case 122:
                    children.addItem(new NamedValue("presentation:footer", new PresentationFooterElement(xmlTextReader)));
                    break;
                    case 123:
                    children.addItem(new NamedValue("presentation:date-time", new PlainElement(xmlTextReader)));
                    break;
                    default:
                    // Unknown names, including attribute names, "_TEXT" and names with other
                    // prefixes, are skipped whole and not kept, so they are missing on write. The
                    // flag stops the next pass from reading past the node that skip() moved to.
                    xmlTextReader.skip();
                    flag = true;
                    break;
                }
            }
            else
                if (xmlTextReader.getNodeType() == 3 || xmlTextReader.getNodeType() == 13 || xmlTextReader.getNodeType() == 14)
                children.addItem(new NamedValue("_TEXT", xmlTextReader.getValue()));
        }
    }

    @Override
    protected void initDelegates()
    {
        // The anonymous delegate holds a reference to this instance, so every call through it
        // appends to this element's own children.
        elementFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                // Goes straight to createElement, so an unknown name throws from there and nothing
                // is appended.
                return HyperlinkElement2.this.createElement(name);
            }

            @Override
            public String getDelegateId() {
                // A constant identifier string; nothing in this class reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AElementData.AddMixedContentElementInternal(System.String)";
                        }
        };
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String refName)
    {
        // The start tag is opened before any attribute call, and every writeAttribute below
        // belongs to it until the first child is written.
        writer.writeStartElement(ns, refName, null);
        if (name != null)
            writer.writeAttribute("office:name", name);
        if (title != null)
            writer.writeAttribute("office:title", title);
        // Written without a null check, unlike the attributes around it. For a link read without
        // xlink:href and never given setHref, href is still null here.
        writer.writeAttribute("xlink:href", href);
        // Example: a type parsed from "simple" equals SIMPLE_TYPE and is left out, so only other
        // codes produce xlink:type.
        if (type != SIMPLE_TYPE)
            writer.writeAttribute("xlink:type", XlinkTypeCodec.toXmlValue(type));
        // Zero is the unset code from createChildren. Any other code is turned back into text by
        // XlinkActuateCodec.toXmlValue.
        if (actuate != 0)
            writer.writeAttribute("xlink:actuate", XlinkActuateCodec.toXmlValue(actuate));
        if (targetFrameName != null)
            writer.writeAttribute("office:target-frame-name", targetFrameName);
        // Same rule as actuate, using ShowMapper.toXmlValue for the text.
        if (showMode != 0)
            writer.writeAttribute("xlink:show", ShowMapper.toXmlValue(showMode));
        if (styleName != null)
            writer.writeAttribute("text:style-name", styleName);
        if (visitedStyleName != null)
            writer.writeAttribute("text:visited-style-name", visitedStyleName);

        // Walks the same list that readContent and createElement append to, so output order is
        // exactly append order.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext())
            {
                NamedValue element = (NamedValue) iterator.next();
                // Dispatch is by the stored pair name, not by the value's class. Each case casts
                // the value to the type its readContent case builds and writes it under the tag
                // that name gives.
                switch (ELEMENT_INDEX.indexOf(element.getName()))
                {
                    // Each case passes the two halves of the table name as prefix and local name;
                    // for example, "office:event-listeners" becomes "office" and
                    // "event-listeners".
                    case 0: ((EventListenersElement)element.getValue()).writeContent("office", writer, "event-listeners"); break;
                    case 1: ((SpaceElement)element.getValue()).writeContent("text", writer, "s"); break;
                    case 2: ((TabRefElement)element.getValue()).writeContent("text", writer, "tab"); break;
                    case 3: ((LineBreakElement)element.getValue()).writeContent("text", writer, "line-break"); break;
                    case 4: ((SoftPageBreakElement)element.getValue()).writeContent("text", writer, "soft-page-break"); break;
                    case 5: ((SpanElement)element.getValue()).writeContent("text", writer, "span"); break;
                    // A nested link writes itself through this same method with prefix "text" and
                    // name "a".
                    case 6: ((HyperlinkElement2)element.getValue()).writeContent("text", writer, "a"); break;
                    case 7: ((NamedTextField)element.getValue()).writeContent("text", writer, "bookmark"); break;
                    case 8: ((NamedSequenceDecl)element.getValue()).writeContent("text", writer, "bookmark-start"); break;
                    case 9: ((NamedDeclaration)element.getValue()).writeContent("text", writer, "bookmark-end"); break;
                    case 10: ((ReferenceMarkElement)element.getValue()).writeContent("text", writer, "reference-mark"); break;
                    case 11: ((ReferenceMarkStartElement)element.getValue()).writeContent("text", writer, "reference-mark-start"); break;
                    case 12: ((ReferenceMarkEndElement)element.getValue()).writeContent("text", writer, "reference-mark-end"); break;
                    case 13: ((Note)element.getValue()).writeContent("text", writer, "note"); break;
                    case 14: ((RubyElement2)element.getValue()).writeContent("text", writer, "ruby"); break;
                    case 15: ((AnnotationElement2)element.getValue()).writeContent("office", writer, "annotation"); break;
                    case 16: ((ChangeIdentifier)element.getValue()).writeContent("text", writer, "change-marks"); break;
                    case 17: ((RectElement)element.getValue()).writeContent("draw", writer, "rect"); break;
                    case 18: ((OdfLineElement)element.getValue()).writeContent("draw", writer, "line"); break;
                    case 19: ((PolylineElement)element.getValue()).writeContent("draw", writer, "polyline"); break;
                    case 20: ((PolygonElement)element.getValue()).writeContent("draw", writer, "polygon"); break;
                    case 21: ((RegularPolygonElement)element.getValue()).writeContent("draw", writer, "regular-polygon"); break;
                    case 22: ((PathElement)element.getValue()).writeContent("draw", writer, "path"); break;
                    case 23: ((CircleElement)element.getValue()).writeContent("draw", writer, "circle"); break;
                    case 24: ((OdfEllipse)element.getValue()).writeContent("draw", writer, "ellipse"); break;
                    case 25: ((GroupShape2)element.getValue()).writeContent("draw", writer, "g"); break;
                    case 26: ((PageThumbnailElement)element.getValue()).writeContent("draw", writer, "page-thumbnail"); break;
                    case 27: ((OdfDrawFrameElement)element.getValue()).writeContent("draw", writer, "frame"); break;
                    case 28: ((MeasureElement2)element.getValue()).writeContent("draw", writer, "measure"); break;
                    case 29: ((CaptionElement)element.getValue()).writeContent("draw", writer, "caption"); break;
                    case 30: ((ConnectorElement2)element.getValue()).writeContent("draw", writer, "connector"); break;
                    case 31: ((ControlElement2)element.getValue()).writeContent("draw", writer, "control"); break;
                    case 32: ((SceneElement)element.getValue()).writeContent("dr3d", writer, "scene"); break;
                    case 33: ((DrawCustomShapeData)element.getValue()).writeContent("draw", writer, "custom-shape"); break;
                    case 34: ((FrameElement)element.getValue()).writeContent("draw", writer, "a"); break;
                    case 35: ((DateElement)element.getValue()).writeContent("text", writer, "date"); break;
                    case 36: ((TimeFieldContent)element.getValue()).writeContent("text", writer, "time"); break;
                    case 37: ((PageNumberElement)element.getValue()).writeContent("text", writer, "page-number"); break;
                    case 38: ((PageContinuationElement)element.getValue()).writeContent("text", writer, "page-continuation"); break;
                    case 39: ((SenderFirstNameElement)element.getValue()).writeContent("text", writer, "sender-firstname"); break;
                    case 40: ((SenderLastNameElement)element.getValue()).writeContent("text", writer, "sender-lastname"); break;
                    case 41: ((SenderInitialsElement)element.getValue()).writeContent("text", writer, "sender-initials"); break;
                    case 42: ((ChartPartOptions)element.getValue()).writeContent("text", writer, "sender-title"); break;
                    case 43: ((SenderPositionElement)element.getValue()).writeContent("text", writer, "sender-position"); break;
                    case 44: ((SenderEmailElement)element.getValue()).writeContent("text", writer, "sender-email"); break;
                    case 45: ((FixedTextElement)element.getValue()).writeContent("text", writer, "sender-phone-private"); break;
                    case 46: ((SenderFaxElement)element.getValue()).writeContent("text", writer, "sender-fax"); break;
                    case 47: ((SenderCompanyElement)element.getValue()).writeContent("text", writer, "sender-company"); break;
                    case 48: ((SenderPhoneWorkElement)element.getValue()).writeContent("text", writer, "sender-phone-work"); break;
                    case 49: ((SenderStreetElement)element.getValue()).writeContent("text", writer, "sender-street"); break;
                    case 50: ((SenderCityElement)element.getValue()).writeContent("text", writer, "sender-city"); break;
                    case 51: ((SenderPostalCodeElement)element.getValue()).writeContent("text", writer, "sender-postal-code"); break;
                    case 52: ((SenderCountryElement)element.getValue()).writeContent("text", writer, "sender-country"); break;
                    case 53: ((SenderStateOrProvinceElement)element.getValue()).writeContent("text", writer, "sender-state-or-province"); break;
                    case 54: ((FixedFieldElement)element.getValue()).writeContent("text", writer, "author-name"); break;
                    case 55: ((AuthorInitialsElement)element.getValue()).writeContent("text", writer, "author-initials"); break;
                    case 56: ((SectionVisibility)element.getValue()).writeContent("text", writer, "chapter"); break;
                    case 57: ((FieldDisplay)element.getValue()).writeContent("text", writer, "file-name"); break;
                    case 58: ((TemplateNameElement)element.getValue()).writeContent("text", writer, "template-name"); break;
                    // The only element child stored as a String. writeTextElement, an inherited
                    // helper, writes it with a final argument of false.
                    case 59: writeTextElement("text", writer, "sheet-name", (String) element.getValue(), false); break;
                    case 60: ((TextVariableSet)element.getValue()).writeContent("text", writer, "variable-set"); break;
                    case 61: ((TextVariableGet)element.getValue()).writeContent("text", writer, "variable-get"); break;
                    case 62: ((TextVariableInput)element.getValue()).writeContent("text", writer, "variable-input"); break;
                    case 63: ((ChapterField)element.getValue()).writeContent("text", writer, "user-field-get"); break;
                    case 64: ((DescribedField)element.getValue()).writeContent("text", writer, "user-field-input"); break;
                    case 65: ((SequenceElement)element.getValue()).writeContent("text", writer, "sequence"); break;
                    case 66: ((CellValue2)element.getValue()).writeContent("text", writer, "expression"); break;
                    case 67: ((DescriptionElement)element.getValue()).writeContent("text", writer, "text-input"); break;
                    case 68: ((FixedAttributeElement)element.getValue()).writeContent("text", writer, "initial-creator"); break;
                    case 69: ((DateField)element.getValue()).writeContent("text", writer, "creation-date"); break;
                    case 70: ((TimeField)element.getValue()).writeContent("text", writer, "creation-time"); break;
                    case 71: ((FixedTextParser)element.getValue()).writeContent("text", writer, "description"); break;
                    case 72: ((UserDefinedElement)element.getValue()).writeContent("text", writer, "user-defined"); break;
                    case 73: ((PrintTimeElement)element.getValue()).writeContent("text", writer, "print-time"); break;
                    case 74: ((PrintDateElement)element.getValue()).writeContent("text", writer, "print-date"); break;
                    case 75: ((PrintedByElement)element.getValue()).writeContent("text", writer, "printed-by"); break;
                    case 76: ((TitleFieldElement)element.getValue()).writeContent("text", writer, "title"); break;
                    case 77: ((FixedTextElement2)element.getValue()).writeContent("text", writer, "subject"); break;
                    case 78: ((FixedAttributeElement)element.getValue()).writeContent("text", writer, "keywords"); break;
                    case 79: ((FixedTextVariantParser)element.getValue()).writeContent("text", writer, "editing-cycles"); break;
                    case 80: ((TimeField2)element.getValue()).writeContent("text", writer, "editing-duration"); break;
                    case 81: ((TimeField)element.getValue()).writeContent("text", writer, "modification-time"); break;
                    case 82: ((DateField)element.getValue()).writeContent("text", writer, "modification-date"); break;
                    case 83: ((CreatorElement)element.getValue()).writeContent("text", writer, "creator"); break;
                    case 84: ((PageCountElement)element.getValue()).writeContent("text", writer, "page-count"); break;
                    case 85: ((ParagraphCountElement)element.getValue()).writeContent("text", writer, "paragraph-count"); break;
                    case 86: ((TextWordCount)element.getValue()).writeContent("text", writer, "word-count"); break;
                    case 87: ((NumberingFormat)element.getValue()).writeContent("text", writer, "character-count"); break;
                    case 88: ((NumberFormatStyle)element.getValue()).writeContent("text", writer, "table-count"); break;
                    case 89: ((NumberFormatStyle)element.getValue()).writeContent("text", writer, "image-count"); break;
                    case 90: ((NumberFormatStyle)element.getValue()).writeContent("text", writer, "object-count"); break;
                    case 91: ((DatabaseDisplayElement)element.getValue()).writeContent("text", writer, "database-display"); break;
                    case 92: ((DatabaseNextElement)element.getValue()).writeContent("text", writer, "database-next"); break;
                    case 93: ((DatabaseRowSelectElement)element.getValue()).writeContent("text", writer, "database-row-select"); break;
                    case 94: ((DatabaseRowNumberElement)element.getValue()).writeContent("text", writer, "database-row-number"); break;
                    case 95: ((DatabaseNameElement)element.getValue()).writeContent("text", writer, "database-name"); break;
                    case 96: ((PageVariableSetElement)element.getValue()).writeContent("text", writer, "page-variable-set"); break;
                    case 97: ((PageVariableGetElement)element.getValue()).writeContent("text", writer, "page-variable-get"); break;
                    case 98: ((PlaceholderElement)element.getValue()).writeContent("text", writer, "placeholder"); break;
                    case 99: ((ConditionalField)element.getValue()).writeContent("text", writer, "conditional-text"); break;
                    case 100: ((ConditionalValueElement)element.getValue()).writeContent("text", writer, "hidden-text"); break;
                    case 101: ((ReferenceRefElement)element.getValue()).writeContent("text", writer, "reference-ref"); break;
                    case 102: ((SequenceReference)element.getValue()).writeContent("text", writer, "bookmark-ref"); break;
                    case 103: ((NoteReference)element.getValue()).writeContent("text", writer, "note-ref"); break;
                    case 104: ((SequenceRefElement)element.getValue()).writeContent("text", writer, "sequence-ref"); break;
                    case 105: ((ScriptElement)element.getValue()).writeContent("text", writer, "script"); break;
                    case 106: ((EventListeners)element.getValue()).writeContent("text", writer, "execute-macro"); break;
                    case 107: ((HiddenConditionElement)element.getValue()).writeContent("text", writer, "hidden-paragraph"); break;
                    case 108: ((DdeConnectionElement)element.getValue()).writeContent("text", writer, "dde-connection"); break;
                    case 109: ((OdfTextKindElement)element.getValue()).writeContent("text", writer, "measure"); break;
                    case 110: ((TableFormulaElement)element.getValue()).writeContent("text", writer, "table-formula"); break;
                    case 111: ((TextTocMarkStart)element.getValue()).writeContent("text", writer, "toc-mark-start"); break;
                    case 112: ((TocMarkEndElement)element.getValue()).writeContent("text", writer, "toc-mark-end"); break;
                    case 113: ((TocMarkElement)element.getValue()).writeContent("text", writer, "toc-mark"); break;
                    case 114: ((TextUserIndexMarkStart)element.getValue()).writeContent("text", writer, "user-index-mark-start"); break;
                    case 115: ((IndexEntryAnchor)element.getValue()).writeContent("text", writer, "user-index-mark-end"); break;
                    case 116: ((IndexMarkValue)element.getValue()).writeContent("text", writer, "user-index-mark"); break;
                    case 117: ((AlphabeticalIndexMarkStartElement)element.getValue()).writeContent("text", writer, "alphabetical-index-mark-start"); break;
                    case 118: ((TextIdElement)element.getValue()).writeContent("text", writer, "alphabetical-index-mark-end"); break;
                    case 119: ((IndexMarkElement)element.getValue()).writeContent("text", writer, "alphabetical-index-mark"); break;
                    case 120: ((BibliographyMarkElement)element.getValue()).writeContent("text", writer, "bibliography-mark"); break;
                    case 121: ((PresentationHeaderElement)element.getValue()).writeContent("presentation", writer, "header"); break;
                    case 122: ((PresentationFooterElement)element.getValue()).writeContent("presentation", writer, "footer"); break;
                    case 123: ((PlainElement)element.getValue()).writeContent("presentation", writer, "date-time"); break;
                    // Text content is written raw with writeString, with no element around it.
                    case 133: writer.writeString((String)element.getValue()); break;
                }
            }
        } finally {
            // dispose is called only when the iterator implements IDisposable. The finally block
            // runs it even if a cast above throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start, after all children, so nested output stays
        // balanced.
        writer.writeEndElement();
    }

    /**
     * Stores the code as given, with no check. writeContent turns it back into text with
     * XlinkTypeCodec.toXmlValue unless it equals SIMPLE_TYPE.
     */
    public final void setLinkType(int value)
    {
        type = value;
    }

    /**
     * Returns null if initDelegates has not run on this instance.
     */
    public final NamedValue.CreateNamedValueDelegate getElementFactory()
    {
        return elementFactory;
    }

    /**
     * Null when no xlink:href attribute was read and setHref was not called.
     */
    public final String getHref() {
        return href;
    }

    /**
     * Accepts null, and writeContent writes xlink:href whatever this holds.
     */
    public final void setHref(String value) {
        href = value;
    }

    /**
     * A null value makes writeContent leave text:style-name out.
     */
    public final void setStyleName(String value) {
        styleName = value;
    }

    /**
     * Gives the children as an array in list order. Values are element objects or Strings, as
     * described on the children field.
     */
    public final NamedValue[] getChildArray() {
        return children.toArray(new NamedValue[]{});
    }

    /**
     * Positions 0 to 123 are child element names, 124 to 132 the nine attribute names, and 133 the
     * "_TEXT" marker. A name's position is the case number used by every switch in this class, so
     * inserting or reordering a name shifts the cases in createElement, parseAttributes,
     * readContent and writeContent at once. It is declared last but used only from instance
     * methods.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable ELEMENT_INDEX = new com.aspose.slides.internal.util.FormatNameTable("office:event-listeners", "text:s", "text:tab", "text:line-break", "text:soft-page-break", "text:span", "text:a", "text:bookmark", "text:bookmark-start", "text:bookmark-end", "text:reference-mark", "text:reference-mark-start", "text:reference-mark-end", "text:note", "text:ruby", "office:annotation", "text:change-marks", "draw:rect", "draw:line", "draw:polyline", "draw:polygon", "draw:regular-polygon", "draw:path", "draw:circle", "draw:ellipse", "draw:g", "draw:page-thumbnail", "draw:frame", "draw:measure", "draw:caption", "draw:connector", "draw:control", "dr3d:scene", "draw:custom-shape", "draw:a", "text:date", "text:time", "text:page-number", "text:page-continuation", "text:sender-firstname", "text:sender-lastname", "text:sender-initials", "text:sender-title", "text:sender-position", "text:sender-email", "text:sender-phone-private", "text:sender-fax", "text:sender-company", "text:sender-phone-work", "text:sender-street", "text:sender-city", "text:sender-postal-code", "text:sender-country", "text:sender-state-or-province", "text:author-name", "text:author-initials", "text:chapter", "text:file-name", "text:template-name", "text:sheet-name", "text:variable-set", "text:variable-get", "text:variable-input", "text:user-field-get", "text:user-field-input", "text:sequence", "text:expression", "text:text-input", "text:initial-creator", "text:creation-date", "text:creation-time", "text:description", "text:user-defined", "text:print-time", "text:print-date", "text:printed-by", "text:title", "text:subject", "text:keywords", "text:editing-cycles", "text:editing-duration", "text:modification-time", "text:modification-date", "text:creator", "text:page-count", "text:paragraph-count", "text:word-count", "text:character-count", "text:table-count", "text:image-count", "text:object-count", "text:database-display", "text:database-next", "text:database-row-select", "text:database-row-number", "text:database-name", "text:page-variable-set", "text:page-variable-get", "text:placeholder", "text:conditional-text", "text:hidden-text", "text:reference-ref", "text:bookmark-ref", "text:note-ref", "text:sequence-ref", "text:script", "text:execute-macro", "text:hidden-paragraph", "text:dde-connection", "text:measure", "text:table-formula", "text:toc-mark-start", "text:toc-mark-end", "text:toc-mark", "text:user-index-mark-start", "text:user-index-mark-end", "text:user-index-mark", "text:alphabetical-index-mark-start", "text:alphabetical-index-mark-end", "text:alphabetical-index-mark", "text:bibliography-mark", "presentation:header", "presentation:footer", "presentation:date-time", "office:name", "office:title", "xlink:href", "xlink:type", "xlink:actuate", "office:target-frame-name", "xlink:show", "text:style-name", "text:visited-style-name", "_TEXT");
}
