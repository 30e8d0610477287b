/*
 * Reads and writes a section element whose attributes use the text: prefix, together with its
 * child elements, through an XmlReader and an XmlWriter. One name table gives every recognized
 * child element name and attribute name an index, and readContent, readAttributes, writeContent,
 * createSource and createContentElement all switch on those indices. Each index therefore ties one
 * name to one element class and, on output, to one namespace prefix. Reading fills the attribute
 * fields, an optional single source child and an ordered content list; writing emits the
 * attributes, then the source, then the content in list order. createChildren sets the values that
 * mark attributes as absent, and initDelegates exposes the two create methods as factories keyed
 * by element name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class OdfSection extends ElementBase {

    /**
     * Indices 0 and 1 are source elements, 2 to 36 are content elements and 37 to 42 are
     * attributes; every switch in this class uses these positions, so inserting or reordering an
     * entry shifts the meaning of each case below.
     */
    private static final FormatNameTable ElementNames = new FormatNameTable(
            "section-source", // 0 section-source
            "dde-source", // 1 dde-source
            "h", // 2 h
            "p", // 3 p
            "list", // 4 list
            "numbered-paragraph", // 5 numbered-paragraph
            "table", // 6 table
            "a", // 7 a
            "section", // 8 section
            "soft-page-break", // 9 soft-page-break
            "table-of-content", // 10 table-of-content
            "illustration-index", // 11 illustration-index
            "table-index", // 12 table-index
            "object-index", // 13 object-index
            "user-index", // 14 user-index
            "alphabetical-index", // 15 alphabetical-index
            "bibliography", // 16 bibliography
            "rect", // 17 rect
            "line", // 18 line
            "polyline", // 19 polyline
            "polygon", // 20 polygon
            "regular-polygon", // 21 regular-polygon
            "path", // 22 path
            "circle", // 23 circle
            "ellipse", // 24 ellipse
            "g", // 25 g
            "page-thumbnail", // 26 page-thumbnail
            "frame", // 27 frame
            "measure", // 28 measure
            "caption", // 29 caption
            "connector", // 30 connector
            "control", // 31 control
            "scene", // 32 scene
            "custom-shape", // 33 custom-shape
            "change", // 34 change
            "change-start", // 35 change-start
            "change-end", // 36 change-end
            "text:style-name", // 37 text:style-name
            "text:name", // 38 text:name
            "text:protected", // 39 text:protected
            "text:protection-key", // 40 text:protection-key
            "text:display", // 41 text:display
            "text:condition"); // 42 text:condition

    /**
     * The optional source child, either a section-source or a dde-source; null means the section
     * has none, and writeContent then writes no source element.
     */
    private ColorChoice source;
    /**
     * Child elements other than the source, kept in the order they were read or created; each
     * entry pairs the element name with its object, and that name later selects the cast and the
     * prefix in writeContent.
     */
    private List<ColorChoice> content;
    /**
     * Factory that routes a source element name to createSource; it is assigned in initDelegates.
     */
    private ColorChoice.ColorChoiceFactory sourceFactory;
    /**
     * Factory that routes a content element name to createContentElement; it is assigned in
     * initDelegates.
     */
    private ColorChoice.ColorChoiceFactory contentFactory;

    /**
     * Value of text:condition; null means the attribute is left out on write.
     */
    private String condition;
    /**
     * Parsed text:display value; 0 is the unset state from createChildren, and writeContent emits
     * the attribute only when the value is nonzero.
     */
    private int display;
    /**
     * Value of text:name; unlike the other attributes, writeContent writes it without a null
     * check.
     */
    private String name;
    /**
     * Value of text:protection-key; null means the attribute is left out.
     */
    private String protectionKey;
    /**
     * Tri-state text:protected flag: -1 means unset and is not written, 1 is written as "true",
     * and any other value is written as "false".
     */
    private byte protectedFlag;
    /**
     * Value of text:style-name; null means the attribute is left out.
     */
    private String styleName;

    /**
     * Creates a section without reading any XML; the setup is delegated to the base class's
     * initialize.
     */
    public OdfSection() {
        initialize();
    }

    /**
     * Creates a section and fills it from the reader through the base class's load, which for this
     * class ends up reading attributes and children as readContent does.
     */
    public OdfSection(XmlReader reader) {
        load(reader);
    }

    /**
     * Builds an empty child of the kind named by the argument, appends it to content and returns
     * it, so the caller can fill the new object in place.
     */
    private ColorChoice createContentElement(String name) {
        ColorChoice element;
        // For example, "p" has index 3, so this produces a ColorChoice named "p" that wraps a new
        // OdfTextElementParser; "table" has index 6 and wraps a TableElement.
        switch (ElementNames.indexOf(name)) {
            case 2:
                element = new ColorChoice("h",
                        new OdfTextParser());
                break;
            case 3:
                element = new ColorChoice("p",
                        new OdfTextElementParser());
                break;
            case 4:
                element = new ColorChoice("list", new
                        ListElement());
                break;
            case 5:
                element = new ColorChoice("numbered-paragraph",
                        new NumberedParagraphElement());
                break;
            case 6:
                element = new ColorChoice("table", new TableElement());
                break;
            case 7:
                element = new ColorChoice("a", new FrameElement());
                break;
            case 8:
                element = new ColorChoice("section", new OdfSection());
                break;
            case 9:
                element = new ColorChoice("soft-page-break",
                        new SoftPageBreakElement());
                break;
            case 10:
                element = new ColorChoice("table-of-content",
                        new TableOfContentElement());
                break;
            case 11:
                element = new ColorChoice("illustration-index",
                        new IllustrationIndexElement());
                break;
            case 12:
                element = new ColorChoice("table-index",
                        new TableIndexElement());
                break;
            case 13:
                element = new ColorChoice("object-index",
                        new ObjectIndexElement());
                break;
            case 14:
                element = new ColorChoice("user-index",
                        new UserIndex());
                break;
            case 15:
                element = new ColorChoice("alphabetical-index",
                        new AlphabeticalIndexElement());
                break;
            case 16:
                element = new ColorChoice("bibliography",
                        new SectionElement());
                break;
            case 17:
                element = new ColorChoice("rect",
                        new RectElement());
                break;
            case 18:
                element = new ColorChoice("line",
                        new OdfLineElement());
                break;
            case 19:
                element = new ColorChoice("polyline",
                        new PolylineElement());
                break;
            case 20:
                element = new ColorChoice("polygon",
                        new PolygonElement());
                break;
            case 21:
                element = new ColorChoice("regular-polygon",
                        new RegularPolygonElement());
                break;
            case 22:
                element = new ColorChoice("path",
                        new PathElement());
                break;
            case 23:
                element = new ColorChoice("circle",
                        new CircleElement());
                break;
            case 24:
                element = new ColorChoice("ellipse",
                        new OdfEllipse());
                break;
            case 25:
                element = new ColorChoice("g", new GroupShape2());
                break;
            case 26:
                element = new ColorChoice(
                        "page-thumbnail", new PageThumbnailElement());
                break;
            case 27:
                element = new ColorChoice(
                        "frame", new OdfDrawFrameElement());
                break;
            case 28:
                element = new ColorChoice("measure",
                        new MeasureElement2());
                break;
            case 29:
                element = new ColorChoice("caption",
                        new CaptionElement());
                break;
            case 30:
                element = new ColorChoice("connector",
                        new ConnectorElement2());
                break;
            case 31:
                element = new ColorChoice("control",
                        new ControlElement2());
                break;
            case 32:
                element = new ColorChoice("scene",
                        new SceneElement());
                break;
            case 33:
                element = new ColorChoice("custom-shape",
                        new DrawCustomShapeData());
                break;
            case 34:
                element = new ColorChoice("change",
                        new ChangeIdentifier());
                break;
            case 35:
                element = new ColorChoice("change-start",
                        new ChangeIdentifier());
                break;
            case 36:
                element = new ColorChoice("change-end",
                        new ChangeIdentifier());
                break;
            // Any name outside indices 2 to 36 ends up here, including the two source names and
            // the attribute names, and also any string missing from the table.
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringUtil.concat(
                                "Wrong element: ", name));
        }
        // Appending at the end keeps creation order, which is the order writeContent later emits.
        content.addItem(element);
        return element;
    }

    /**
     * Creates the single source child from its element name and stores it in source; only
     * "section-source" and "dde-source" are accepted.
     */
    private ColorChoice createSource(String name) {
        // A section holds at most one source, so a second call throws instead of replacing the
        // existing one.
        if (source != null) {
            throw new com.aspose.slides.exceptions.Exception(
                    "Source already is initialized.");
        }

        switch (ElementNames.indexOf(name)) {
            case 0:
                source = new ColorChoice("section-source",
                        new HyperlinkElement3());
                break;
            case 1:
                source = new ColorChoice("dde-source",
                        new DdeSourceElement());
                break;
            // Content element names and attribute names fall here as well, since only indices 0
            // and 1 are source elements.
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringUtil.concat(
                                "Wrong element: ", name));
        }
        return source;
    }

    /**
     * Walks every attribute of the current element and copies the recognized text: attributes into
     * their fields; attributes it does not recognize are ignored and leave their fields unchanged.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not section data, so they are
            // skipped before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean found = false;
            // The table stores these attribute names with the "text:" prefix, so this lookup on
            // the bare local name matches only when the local name itself equals one of those
            // prefixed strings.
            switch (ElementNames.indexOf(reader.getLocalName())) {
                case 37:
                    styleName = reader.getValue();
                    found = true;
                    break;
                case 38:
                    name = reader.getValue();
                    found = true;
                    break;
                case 39:
                    // parseTriState turns the attribute text into the byte form described at the
                    // protectedFlag field.
                    protectedFlag = parseTriState(reader.getValue());
                    found = true;
                    break;
                case 40:
                    protectionKey = reader.getValue();
                    found = true;
                    break;
                case 41:
                    // The display keyword is converted to the int code that
                    // TextDisplayValues.format turns back into text on write.
                    display = TextDisplayValues.parse(reader.getValue());
                    found = true;
                    break;
                case 42:
                    condition = reader.getValue();
                    found = true;
                    break;
                default:
                    break;
            }
            // found stays false only when the local-name lookup missed, so an attribute already
            // matched above is not assigned a second time.
            if (!found) {
                // Retry with the attribute name as resolved by the base class
                switch (ElementNames.indexOf(getQualifiedName(reader))) {
                    case 37:
                        styleName = reader.getValue();
                        break;
                    case 38:
                        name = reader.getValue();
                        break;
                    case 39:
                        protectedFlag = parseTriState(reader.getValue());
                        break;
                    case 40:
                        protectionKey = reader.getValue();
                        break;
                    case 41:
                        display = TextDisplayValues.parse(reader.getValue());
                        break;
                    case 42:
                        condition = reader.getValue();
                        break;
                    // An attribute that matches neither lookup is dropped without error.
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so that the getName,
        // isEmptyElement and read calls in readContent act on the element and not on an attribute.
        reader.moveToElement();
    }

    /**
     * Sets the values that mean "not present": protectedFlag -1 and display 0 keep those
     * attributes out of the output, and the string fields keep their default null.
     */
    @Override
    protected void createChildren() {
        protectedFlag = -1;
        display = 0;
        // content must exist before any child is added by readContent or createContentElement.
        content = new List();
    }

    @Override
    protected void reset() {
    }

    /**
     * Parses the section's attributes and then its children up to the end tag whose name matches
     * this element's name.
     */
    @Override
    
    protected void readContent(XmlReader reader) {
        // The element name is captured before readAttributes and the child reads move the reader,
        // so the loop can recognize this element's own end tag.
        String parentName = reader.getName();
        readAttributes(reader);
        // A self-closing section has no children and no end tag, so the method returns at once and
        // content stays empty.
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node, so no read() is needed then
        boolean moveNext = false;
        // Normally each pass calls read(); right after a skip() it enters without reading, unless
        // the reader then stands on an end element, in which case read() is called to move on.
        while ((moveNext && !reader.isEndElement()) || reader.read()) {
            moveNext = false;
            // Only an end element with the same qualified name as the section ends the loop; end
            // tags of other elements are passed over.
            if (reader.getNodeType() == 15 /* EndElement */ &&
                    com.aspose.slides.ms.System.StringUtil.equals(
                            reader.getName(), parentName)) {
                break;
            }
            // Text, whitespace, comments and other non-element nodes are ignored, so any text
            // placed directly inside the section is not kept.
            if (reader.getNodeType() != 1 /* Element */) {
                continue;
            }

            // Source children are stored apart from content; every other name goes to the nested
            // lookup below.
            switch (ElementNames.indexOf(reader.getLocalName())) {
                case 0:
                    // This assigns directly rather than calling createSource, so a later
                    // section-source or dde-source child replaces an earlier one without throwing.
                    source = new ColorChoice("section-source",
                            new HyperlinkElement3(reader));
                    break;
                case 1:
                    source = new ColorChoice("dde-source",
                            new DdeSourceElement(reader));
                    break;
                default:
                    ColorChoice element;
                    // The same index is looked up again to pick the content class, and each
                    // constructor receives the reader so that it parses its own element.
                    switch (ElementNames.indexOf(reader.getLocalName())) {
                        case 2:
                            element = new ColorChoice(
                                    "h", new OdfTextParser(reader));
                            break;
                        case 3:
                            element = new ColorChoice(
                                    "p", new OdfTextElementParser(reader));
                            break;
                        case 4:
                            element = new ColorChoice(
                                    "list", new ListElement(reader));
                            break;
                        case 5:
                            element = new ColorChoice("numbered-paragraph",
                                    new NumberedParagraphElement(reader));
                            break;
                        case 6:
                            element = new ColorChoice(
                                    "table", new TableElement(reader));
                            break;
                        case 7:
                            element = new ColorChoice("a",
                                    new FrameElement(reader));
                            break;
                        case 8:
                            // A nested section is parsed recursively by a new OdfSection that
                            // reads from the same reader.
                            element = new ColorChoice("section",
                                    new OdfSection(reader));
                            break;
                        case 9:
                            element = new ColorChoice("soft-page-break",
                                    new SoftPageBreakElement(reader));
                            break;
                        case 10:
                            element = new ColorChoice("table-of-content",
                                    new TableOfContentElement(reader));
                            break;
                        case 11:
                            element = new ColorChoice("illustration-index",
                                    new IllustrationIndexElement(reader));
                            break;
                        case 12:
                            element = new ColorChoice("table-index",
                                    new TableIndexElement(reader));
                            break;
                        case 13:
                            element = new ColorChoice("object-index",
                                    new ObjectIndexElement(reader));
                            break;
                        case 14:
                            element = new ColorChoice("user-index",
                                    new UserIndex(reader));
                            break;
                        case 15:
                            element = new ColorChoice("alphabetical-index",
                                    new AlphabeticalIndexElement(reader));
                            break;
                        case 16:
                            element = new ColorChoice("bibliography",
                                    new SectionElement(reader));
                            break;
                        case 17:
                            element = new ColorChoice(
                                    "rect", new RectElement(reader));
                            break;
                        case 18:
                            element = new ColorChoice("line",
                                    new OdfLineElement(reader));
                            break;
                        case 19:
                            element = new ColorChoice("polyline",
                                    new PolylineElement(reader));
                            break;
                        case 20:
                            element = new ColorChoice("polygon",
                                    new PolygonElement(reader));
                            break;
                        case 21:
                            element = new ColorChoice("regular-polygon",
                                    new RegularPolygonElement(reader));
                            break;
                        case 22:
                            element = new ColorChoice(
                                    "path", new PathElement(reader));
                            break;
                        case 23:
                            element = new ColorChoice("circle",
                                    new CircleElement(reader));
                            break;
                        case 24:
                            element = new ColorChoice("ellipse",
                                    new OdfEllipse(reader));
                            break;
                        case 25:
                            element = new ColorChoice("g",
                                    new GroupShape2(reader));
                            break;
                        case 26:
                            element = new ColorChoice("page-thumbnail",
                                    new PageThumbnailElement(reader));
                            break;
                        case 27:
                            element = new ColorChoice(
                                    "frame", new OdfDrawFrameElement(reader));
                            break;
                        case 28:
                            element = new ColorChoice("measure",
                                    new MeasureElement2(reader));
                            break;
                        case 29:
                            element = new ColorChoice("caption",
                                    new CaptionElement(reader));
                            break;
                        case 30:
                            element = new ColorChoice("connector",
                                    new ConnectorElement2(reader));
                            break;
                        case 31:
                            element = new ColorChoice("control",
                                    new ControlElement2(reader));
                            break;
                        case 32:
                            element = new ColorChoice("scene",
                                    new SceneElement(reader));
                            break;
                        case 33:
                            element = new ColorChoice("custom-shape",
                                    new DrawCustomShapeData(reader));
                            break;
                        case 34:
                            element = new ColorChoice("change",
                                    new ChangeIdentifier(reader));
                            break;
                        case 35:
                            element = new ColorChoice("change-start",
                                    new ChangeIdentifier(reader));
                            break;
                        case 36:
                            element = new ColorChoice("change-end",
                                    new ChangeIdentifier(reader));
                            break;
                        // Elements missing from the table, and the attribute-name entries if they
                        // ever appear as elements, are skipped with their whole subtree instead of
                        // causing an error.
                        default:
                            // moveNext is set before skip() because skip() already leaves the
                            // reader on the following node, and the loop condition must not read
                            // past that node.
                            moveNext = true;
                            reader.skip();
                            continue;
                    }
                    // Recognized children are appended in document order, the same order
                    // writeContent later writes them.
                    content.addItem(element);
                    continue;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        // The null namespace argument leaves the namespace to the writer, so the prefix supplied
        // by the caller is the one used.
        writer.writeStartElement(prefix, name, null);
        if (styleName != null) {
            writer.writeAttribute("text:style-name", styleName);
        }
        writer.writeAttribute("text:name", this.name);
        // For example, protectedFlag 1 writes text:protected="true", 0 writes "false", and -1 (the
        // value set by createChildren) writes nothing.
        if (protectedFlag != -1) {
            writer.writeAttribute("text:protected", protectedFlag == 1
                    ? "true" : "false");
        }
        if (protectionKey != null) {
            writer.writeAttribute("text:protection-key", protectionKey);
        }
        // display 0 is the unset code from createChildren and produces no attribute; any other
        // code is turned back into its keyword by TextDisplayValues.format.
        if (display != 0) {
            writer.writeAttribute("text:display",
                    TextDisplayValues.format(display));
        }
        if (condition != null) {
            writer.writeAttribute("text:condition", condition);
        }
        // The source element is written before any content child, whatever order the two had in
        // the input.
        if (source != null) {
            // section-source is written with the "text" prefix and dde-source with "office"; a
            // source whose name is neither is silently not written.
            switch (ElementNames.indexOf(source.getName())) {
                case 0:
                    ((HyperlinkElement3) source.getValue())
                            .writeContent("text", writer, source.getName());
                    break;
                case 1:
                    ((DdeSourceElement) source.getValue())
                            .writeContent("office", writer, source.getName());
                    break;
            }
        }

        // content can be empty, in which case only the start tag, the attributes, any source and
        // the end tag are written.
        Iterator iterator = content.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice element = (ColorChoice) iterator.next();
                // The stored name chooses both the class the value is cast to and the prefix:
                // "text" for paragraphs, lists, indexes, nested sections and change marks, "table"
                // for tables, "draw" for shapes, frames and links, and "dr3d" for scenes.
                switch (ElementNames.indexOf(element.getName())) {
                    case 2:
                        ((OdfTextParser) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 3:
                        ((OdfTextElementParser) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 4:
                        ((ListElement) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 5:
                        ((NumberedParagraphElement) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 6:
                        ((TableElement) element.getValue()).writeContent("table", writer, element.getName());
                        break;
                    case 7:
                        ((FrameElement) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 8:
                        ((OdfSection) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 9:
                        ((SoftPageBreakElement) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 10:
                        ((TableOfContentElement) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 11:
                        ((IllustrationIndexElement) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 12:
                        ((TableIndexElement) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 13:
                        ((ObjectIndexElement) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 14:
                        ((UserIndex) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 15:
                        ((AlphabeticalIndexElement) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 16:
                        ((SectionElement) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 17:
                        ((RectElement) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 18:
                        ((OdfLineElement) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 19:
                        ((PolylineElement) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 20:
                        ((PolygonElement) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 21:
                        ((RegularPolygonElement) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 22:
                        ((PathElement) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 23:
                        ((CircleElement) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 24:
                        ((OdfEllipse) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 25:
                        ((GroupShape2) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 26:
                        ((PageThumbnailElement) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 27:
                        ((OdfDrawFrameElement) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 28:
                        ((MeasureElement2) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 29:
                        ((CaptionElement) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 30:
                        ((ConnectorElement2) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 31:
                        ((ControlElement2) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    case 32:
                        ((SceneElement) element.getValue()).writeContent("dr3d", writer, element.getName());
                        break;
                    case 33:
                        ((DrawCustomShapeData) element.getValue()).writeContent("draw", writer, element.getName());
                        break;
                    // Indices 34, 35 and 36 all wrap a ChangeIdentifier and differ only in the
                    // element name they write.
                    case 34:
                        ((ChangeIdentifier) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 35:
                        ((ChangeIdentifier) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                    case 36:
                        ((ChangeIdentifier) element.getValue()).writeContent("text", writer, element.getName());
                        break;
                }
            }
        } finally {
            // The iterator is disposed in finally, so it is released even when a child's
            // writeContent throws.
            if (TypeChecker.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the element opened by writeStartElement, after every attribute and child has been
        // written.
        writer.writeEndElement();
    }

    /**
     * Builds the two factories that let other code create a source or a content child by element
     * name, with each call going to this instance.
     */
    @Override
    protected void initDelegates() {
        sourceFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String elementName) {
                // Goes through createSource, so a second call on a section that already has a
                // source throws rather than replacing it.
                return OdfSection.this.createSource(elementName);
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this factory; it does not change with the
                // instance or the element name passed in.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SectionElementData.AddSourceInternal(System.String)";
            }
        };
        contentFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String elementName) {
                // Goes through createContentElement, so every call appends the new child to this
                // section's content list.
                return OdfSection.this.createContentElement(elementName);
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for the content factory, distinct from the one
                // the source factory returns.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SectionElementData.AddContentElementsInternal(System.String)";
            }
        };
    }
}
