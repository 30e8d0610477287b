/*
 * Reads, holds and writes one text box element: seven optional attribute strings plus an ordered
 * list of children, each stored as a ColorChoice that pairs its local name with a typed element
 * object. readContent hands the reader to readAttributes first, then walks the child nodes. It
 * builds a typed object for each of the 35 known names, skips unknown subtrees, and stops at the
 * end tag whose name matches the opening one. writeContent emits the start tag, the non-null
 * attributes in a fixed order, each child in list order, then the end tag. createElement, reached
 * through the factory that initDelegates builds, appends an empty child of a named kind. The
 * shared elementNames table drives every dispatch, so its index order must stay in step with every
 * switch here.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

/**
 * Content and attributes of a text box element.
 */
public class TextBoxContent extends ElementBase {
    // Child element names (indices 0-34) followed by attribute names (indices 35-41).
    private static final FormatNameTable elementNames = new FormatNameTable("h", "p", "list",
            "numbered-paragraph", "table", "a", "section", "soft-page-break", "table-of-content",
            "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography",
            "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g",
            "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene",
            "custom-shape", "change", "change-start", "change-end",
            "draw:chain-next-name", "draw:corner-radius", "fo:min-height", "fo:min-width", "fo:max-height",
            "fo:max-width", "text:id");

    /**
     * Initializes a new instance of the TextBoxContent class.
     */
    public TextBoxContent() {
        super();
        // This path reads no XML, so every attribute field stays null and the child list gets no
        // entries from here.
        initialize();
    }

    /**
     * Initializes a new instance of the TextBoxContent class.
     *
     * @param reader The XML reader to read the state from.
     */
    public TextBoxContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super();
        // Unlike the no-argument constructor, this one calls load(reader) directly and does not
        // call initialize() itself.
        load(reader);
    }

    /// <summary>
    /// Creates the content element for the given name and adds it to the children.
    /// </summary>
    private ColorChoice createElement(String elementName) {
        ColorChoice result;
        // Example: createElement("circle") gets index 21 and an empty CircleElement. "text:id"
        // gets index 41, which has no case in this switch and falls to the default throw, so
        // attribute names can never be added as children.
        switch (elementNames.indexOf(elementName)) {
            case 0:
                // Each case pairs the name with the same element type that readContent uses for
                // that index, which is what lets writeContent's casts succeed on children from
                // either source.
                result = new ColorChoice("h", new OdfTextParser());
                break;
            case 1:
                result = new ColorChoice("p", new OdfTextElementParser());
                break;
            case 2:
                result = new ColorChoice("list", new ListElement());
                break;
            case 3:
                result = new ColorChoice("numbered-paragraph", new NumberedParagraphElement());
                break;
            case 4:
                result = new ColorChoice("table", new TableElement());
                break;
            case 5:
                // The "a" entry is built from FrameElement, and writeContent later writes it with
                // the "draw" prefix string.
                result = new ColorChoice("a", new FrameElement());
                break;
            case 6:
                result = new ColorChoice("section", new OdfSection());
                break;
            case 7:
                result = new ColorChoice("soft-page-break", new SoftPageBreakElement());
                break;
            case 8:
                result = new ColorChoice("table-of-content", new TableOfContentElement());
                break;
            case 9:
                result = new ColorChoice("illustration-index", new IllustrationIndexElement());
                break;
            case 10:
                result = new ColorChoice("table-index", new TableIndexElement());
                break;
            case 11:
                result = new ColorChoice("object-index", new ObjectIndexElement());
                break;
            case 12:
                result = new ColorChoice("user-index", new UserIndex());
                break;
            case 13:
                result = new ColorChoice("alphabetical-index", new AlphabeticalIndexElement());
                break;
            case 14:
                // The bibliography entry uses SectionElement, but its stored name stays
                // "bibliography", so writeContent still routes it through case 14.
                result = new ColorChoice("bibliography", new SectionElement());
                break;
            case 15:
                result = new ColorChoice("rect", new RectElement());
                break;
            case 16:
                result = new ColorChoice("line", new OdfLineElement());
                break;
            case 17:
                result = new ColorChoice("polyline", new PolylineElement());
                break;
            case 18:
                result = new ColorChoice("polygon", new PolygonElement());
                break;
            case 19:
                result = new ColorChoice("regular-polygon", new RegularPolygonElement());
                break;
            case 20:
                result = new ColorChoice("path", new PathElement());
                break;
            case 21:
                result = new ColorChoice("circle", new CircleElement());
                break;
            case 22:
                result = new ColorChoice("ellipse", new OdfEllipse());
                break;
            case 23:
                result = new ColorChoice("g", new GroupShape2());
                break;
            case 24:
                result = new ColorChoice("page-thumbnail", new PageThumbnailElement());
                break;
            case 25:
                result = new ColorChoice("frame", new OdfDrawFrameElement());
                break;
            case 26:
                result = new ColorChoice("measure", new MeasureElement2());
                break;
            case 27:
                result = new ColorChoice("caption", new CaptionElement());
                break;
            case 28:
                result = new ColorChoice("connector", new ConnectorElement2());
                break;
            case 29:
                result = new ColorChoice("control", new ControlElement2());
                break;
            case 30:
                result = new ColorChoice("scene", new SceneElement());
                break;
            case 31:
                result = new ColorChoice("custom-shape", new DrawCustomShapeData());
                break;
            case 32:
                // The three change names all map to ChangeIdentifier; only the name string kept in
                // the ColorChoice tells them apart when they are written back.
                result = new ColorChoice("change", new ChangeIdentifier());
                break;
            case 33:
                result = new ColorChoice("change-start", new ChangeIdentifier());
                break;
            case 34:
                result = new ColorChoice("change-end", new ChangeIdentifier());
                break;
            default:
                // For example createElement("span") throws with the message "Wrong element: span";
                // no child is created or stored.
                throw new com.aspose.slides.exceptions.Exception(StringOps.concatText("Wrong element: ", elementName));
        }

        // The new child is added before it is returned, so the caller gets an entry that is
        // already in children and will be written by writeContent(). When the default case throws,
        // nothing is added.
        children.addItem(result);
        // Because the entry is already in the list, changes the caller makes to its value object
        // appear in the next writeContent output.
        return result;
    }

    /**
     * Copies recognised attributes of the current element into the seven string fields. Matching
     * only assigns, so an attribute that appears twice keeps its last value.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Loop through all of the attributes.
        boolean skip;
        // Each nextAttribute() call moves the reader onto the next attribute, which is why
        // returnToElement() is needed once the loop ends.
        while (reader.nextAttribute()) {
            // skip xmlns:
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }

            // skip is true only when attrLocalName() matched indices 35-41. Otherwise the name is looked
            // up a second time through getQualifiedName(reader), and both lookups land in
            // the same fields.
            skip = true;
            // elementNames holds child names too, so a local name that happens to equal a child
            // name such as "p" gets an index below 35 and reaches the default, where it matches
            // nothing here.
            switch (elementNames.indexOf(reader.attrLocalName())) {
                case 35:
                    chainNextName = reader.attrValue();
                    break;
                case 36:
                    cornerRadius = reader.attrValue();
                    break;
                case 37:
                    minHeight = reader.attrValue();
                    break;
                case 38:
                    minWidth = reader.attrValue();
                    break;
                case 39:
                    maxHeight = reader.attrValue();
                    break;
                case 40:
                    maxWidth = reader.attrValue();
                    break;
                case 41:
                    textId = reader.attrValue();
                    break;
                default:
                    skip = false;
                    break;
            }

            // This second lookup runs only after the first one missed.
            if (!skip) {
                // A name still outside 35-41 here matches no case, and that attribute is dropped
                // without error.
                switch (elementNames.indexOf(getQualifiedName(reader))) {
                    case 35:
                        chainNextName = reader.attrValue();
                        break;
                    case 36:
                        cornerRadius = reader.attrValue();
                        break;
                    case 37:
                        minHeight = reader.attrValue();
                        break;
                    case 38:
                        minWidth = reader.attrValue();
                        break;
                    case 39:
                        maxHeight = reader.attrValue();
                        break;
                    case 40:
                        maxWidth = reader.attrValue();
                        break;
                    case 41:
                        textId = reader.attrValue();
                        break;
                }
            }
        }

        // Moves the reader off the last attribute so readContent's isSelfClosing() check and its
        // nextNode() calls start from the element node.
        reader.returnToElement();
    }

    /**
     * Each attribute field stays null unless its attribute was read. writeContent() leaves out any null
     * field, so attributes absent on input stay absent on output.
     */
    private String textId;

    /**
     * Ordered child entries. Every ColorChoice name here comes from elementNames 0-34, because
     * createElement and readContent only add such names; writeContent relies on this to choose the
     * cast.
     */
    private List<ColorChoice> children;

    /**
     * Built in initDelegates(); it wraps createElement so outside code can add children of a named
     * kind.
     */
    private ColorChoice.ColorChoiceFactory factory;

    /**
     * Attribute values are kept as the raw strings read from the XML; none of the seven is parsed
     * or converted.
     */
    private String chainNextName;

    /**
     * Written back as "fo:min-height".
     */
    private String minHeight;

    private String cornerRadius;

    private String minWidth;

    private String maxHeight;

    private String maxWidth;

    /// <summary>
    /// Initializes the child list.
    /// </summary>
    @Override
    protected void reset() {
        // A fresh empty list; createElement, readContent, writeContent and getChildren all
        // dereference children, so this must have run before any of them.
        this.children = new List<ColorChoice>();
    }

    /// <summary>
    /// Read substructures.
    /// </summary>
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The tag name is taken before readAttributes moves the reader. The case 15 branch below
        // returns only on a node whose currentLocalName() equals it.
        String elementName = reader.currentLocalName();

        // Attributes are read before the isSelfClosing() check, so a box that returns early with no
        // children still keeps them.
        readAttributes(reader);

        // When isSelfClosing() is true, no child is read and children stays as reset() left it.
        if (reader.isSelfClosing()) {
            return;
        }

        // After skipping an unknown element the reader already stands on the next node.
        boolean skip = false;
        // skip starts false, so the first pass always calls nextNode(). After skipSubtree() handles an
        // unknown child, skip is true and the loop goes on without calling nextNode() while hasReachedEnd()
        // is false. Calling nextNode() there would step past the node skipSubtree() left the reader on.
        while (skip && !reader.hasReachedEnd() || reader.nextNode()) {
            // Cleared at the start of every pass, so only a skip made in this pass can suppress
            // the next nextNode() call.
            skip = false;
            // Node types other than element and end element, such as text between children, match
            // no case and are ignored.
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    List<ColorChoice> items;
                    ColorChoice item;
                    // Each known child is built straight from the reader. For example, a rect
                    // child gets index 15 and a RectElement constructed from the reader while it
                    // stands on that node.
                    switch (elementNames.indexOf(reader.currentLocalName())) {
                        case 0:
                            items = this.children;
                            item = new ColorChoice("h", new OdfTextParser(reader));
                            break;
                        case 1:
                            items = this.children;
                            item = new ColorChoice("p", new OdfTextElementParser(reader));
                            break;
                        case 2:
                            items = this.children;
                            item = new ColorChoice("list", new ListElement(reader));
                            break;
                        case 3:
                            items = this.children;
                            item = new ColorChoice("numbered-paragraph", new NumberedParagraphElement(reader));
                            break;
                        case 4:
                            items = this.children;
                            item = new ColorChoice("table", new TableElement(reader));
                            break;
                        case 5:
                            items = this.children;
                            item = new ColorChoice("a", new FrameElement(reader));
                            break;
                        case 6:
                            items = this.children;
                            item = new ColorChoice("section", new OdfSection(reader));
                            break;
                        case 7:
                            items = this.children;
                            item = new ColorChoice("soft-page-break", new SoftPageBreakElement(reader));
                            break;
                        case 8:
                            items = this.children;
                            item = new ColorChoice("table-of-content", new TableOfContentElement(reader));
                            break;
                        case 9:
                            items = this.children;
                            item = new ColorChoice("illustration-index", new IllustrationIndexElement(reader));
                            break;
                        case 10:
                            items = this.children;
                            item = new ColorChoice("table-index", new TableIndexElement(reader));
                            break;
                        case 11:
                            items = this.children;
                            item = new ColorChoice("object-index", new ObjectIndexElement(reader));
                            break;
                        case 12:
                            items = this.children;
                            item = new ColorChoice("user-index", new UserIndex(reader));
                            break;
                        case 13:
                            items = this.children;
                            item = new ColorChoice("alphabetical-index", new AlphabeticalIndexElement(reader));
                            break;
                        case 14:
                            items = this.children;
                            item = new ColorChoice("bibliography", new SectionElement(reader));
                            break;
                        case 15:
                            items = this.children;
                            item = new ColorChoice("rect", new RectElement(reader));
                            break;
                        case 16:
                            items = this.children;
                            item = new ColorChoice("line", new OdfLineElement(reader));
                            break;
                        case 17:
                            items = this.children;
                            item = new ColorChoice("polyline", new PolylineElement(reader));
                            break;
                        case 18:
                            items = this.children;
                            item = new ColorChoice("polygon", new PolygonElement(reader));
                            break;
                        case 19:
                            items = this.children;
                            item = new ColorChoice("regular-polygon", new RegularPolygonElement(reader));
                            break;
                        case 20:
                            items = this.children;
                            item = new ColorChoice("path", new PathElement(reader));
                            break;
                        case 21:
                            items = this.children;
                            item = new ColorChoice("circle", new CircleElement(reader));
                            break;
                        case 22:
                            items = this.children;
                            item = new ColorChoice("ellipse", new OdfEllipse(reader));
                            break;
                        case 23:
                            items = this.children;
                            item = new ColorChoice("g", new GroupShape2(reader));
                            break;
                        case 24:
                            items = this.children;
                            item = new ColorChoice("page-thumbnail", new PageThumbnailElement(reader));
                            break;
                        case 25:
                            items = this.children;
                            item = new ColorChoice("frame", new OdfDrawFrameElement(reader));
                            break;
                        case 26:
                            items = this.children;
                            item = new ColorChoice("measure", new MeasureElement2(reader));
                            break;
                        case 27:
                            items = this.children;
                            item = new ColorChoice("caption", new CaptionElement(reader));
                            break;
                        case 28:
                            items = this.children;
                            item = new ColorChoice("connector", new ConnectorElement2(reader));
                            break;
                        case 29:
                            items = this.children;
                            item = new ColorChoice("control", new ControlElement2(reader));
                            break;
                        case 30:
                            items = this.children;
                            item = new ColorChoice("scene", new SceneElement(reader));
                            break;
                        case 31:
                            items = this.children;
                            item = new ColorChoice("custom-shape", new DrawCustomShapeData(reader));
                            break;
                        case 32:
                            items = this.children;
                            item = new ColorChoice("change", new ChangeIdentifier(reader));
                            break;
                        case 33:
                            items = this.children;
                            item = new ColorChoice("change-start", new ChangeIdentifier(reader));
                            break;
                        case 34:
                            items = this.children;
                            item = new ColorChoice("change-end", new ChangeIdentifier(reader));
                            break;

                        // Unknown children go to skipSubtree() and are not stored. The continue
                        // returns to the while loop and skips addItem, and skip tells the loop
                        // condition not to advance again.
                        default:
                            skip = true;
                            reader.skipSubtree();
                            continue;
                    }

                    // Every case targets this.children, so the list keeps document order, and an
                    // item is appended only after its constructor has returned.
                    items.addItem(item);
                    break;
                // Only an end element whose local name equals the box's own name stops reading.
                case XmlReaderCore.END_ELEMENT:
                    // A case 15 node whose currentLocalName() differs from elementName is passed over and
                    // reading continues.
                    if (StringOps.textEquals(reader.currentLocalName(), elementName)) {
                        // If nextNode() returns false before this tag is seen, the loop ends
                        // instead and the method returns without it.
                        return;
                    }

                    break;
            }
        }
    }

    /// <summary>
    /// Write to the output stream.
    /// </summary>
    @Override
    public void writeContent(String tagName, com.aspose.slides.internal.xml.XmlWriter nWriter, String ns) {
        // The attributes below must come between this call and the first child write.
        nWriter.writeStartElement(tagName, ns, null);

        String attrTempStr;
        // Attributes are written in this fixed order whatever their input order. For example,
        // input with text:id before fo:min-width is written with fo:min-width first and text:id
        // last.
        if ((attrTempStr = chainNextName) != null) {
            nWriter.writeAttribute("draw:chain-next-name", attrTempStr);
        }
        if ((attrTempStr = cornerRadius) != null) {
            nWriter.writeAttribute("draw:corner-radius", attrTempStr);
        }
        if ((attrTempStr = minHeight) != null) {
            nWriter.writeAttribute("fo:min-height", attrTempStr);
        }
        if ((attrTempStr = minWidth) != null) {
            nWriter.writeAttribute("fo:min-width", attrTempStr);
        }
        if ((attrTempStr = maxHeight) != null) {
            nWriter.writeAttribute("fo:max-height", attrTempStr);
        }
        if ((attrTempStr = maxWidth) != null) {
            nWriter.writeAttribute("fo:max-width", attrTempStr);
        }
        // Only non-null fields produce output, so an empty string read from the input is still
        // written as an empty attribute.
        if ((attrTempStr = textId) != null) {
            nWriter.writeAttribute("text:id", attrTempStr);
        }

        // Children are written in list order: read children in document order, then any added
        // later through createElement.
        Iterator<ColorChoice> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice choice = iterator.next();
                // The index of the stored name picks both the cast and the prefix string. Indices
                // 0-3, 6-14 and 32-34 pass "text", 4 passes "table", 5, 15-29 and 31 pass "draw",
                // and 30 passes "dr3d". A name outside 0-34 matches no case and is not written.
                switch (elementNames.indexOf(choice.getName())) {
                    case 0:
                        ((OdfTextParser) choice.getValue()).writeContent("text", nWriter, choice.getName());
                        break;
                    case 1:
                        ((OdfTextElementParser) choice.getValue()).writeContent("text", nWriter, choice.getName());
                        break;
                    case 2:
                        ((ListElement) choice.getValue()).writeContent("text", nWriter, choice.getName());
                        break;
                    case 3:
                        ((NumberedParagraphElement) choice.getValue()).writeContent("text", nWriter,
                                choice.getName());
                        break;
                    case 4:
                        ((TableElement) choice.getValue()).writeContent("table", nWriter, choice.getName());
                        break;
                    case 5:
                        ((FrameElement) choice.getValue()).writeContent("draw", nWriter, choice.getName());
                        break;
                    case 6:
                        ((OdfSection) choice.getValue()).writeContent("text", nWriter, choice.getName());
                        break;
                    case 7:
                        ((SoftPageBreakElement) choice.getValue()).writeContent("text", nWriter, choice.getName());
                        break;
                    case 8:
                        ((TableOfContentElement) choice.getValue()).writeContent("text", nWriter,
                                choice.getName());
                        break;
                    case 9:
                        ((IllustrationIndexElement) choice.getValue()).writeContent("text", nWriter,
                                choice.getName());
                        break;
                    case 10:
                        ((TableIndexElement) choice.getValue()).writeContent("text", nWriter, choice.getName());
                        break;
                    case 11:
                        ((ObjectIndexElement) choice.getValue()).writeContent("text", nWriter,
                                choice.getName());
                        break;
                    case 12:
                        ((UserIndex) choice.getValue()).writeContent("text", nWriter, choice.getName());
                        break;
                    case 13:
                        ((AlphabeticalIndexElement) choice.getValue()).writeContent("text", nWriter,
                                choice.getName());
                        break;
                    case 14:
                        ((SectionElement) choice.getValue()).writeContent("text", nWriter, choice.getName());
                        break;
                    case 15:
                        ((RectElement) choice.getValue()).writeContent("draw", nWriter, choice.getName());
                        break;
                    case 16:
                        ((OdfLineElement) choice.getValue()).writeContent("draw", nWriter, choice.getName());
                        break;
                    case 17:
                        ((PolylineElement) choice.getValue()).writeContent("draw", nWriter, choice.getName());
                        break;
                    case 18:
                        ((PolygonElement) choice.getValue()).writeContent("draw", nWriter, choice.getName());
                        break;
                    case 19:
                        ((RegularPolygonElement) choice.getValue()).writeContent("draw", nWriter,
                                choice.getName());
                        break;
                    case 20:
                        ((PathElement) choice.getValue()).writeContent("draw", nWriter, choice.getName());
                        break;
                    case 21:
                        ((CircleElement) choice.getValue()).writeContent("draw", nWriter, choice.getName());
                        break;
                    case 22:
                        ((OdfEllipse) choice.getValue()).writeContent("draw", nWriter, choice.getName());
                        break;
                    case 23:
                        ((GroupShape2) choice.getValue()).writeContent("draw", nWriter, choice.getName());
                        break;
                    case 24:
                        ((PageThumbnailElement) choice.getValue()).writeContent("draw", nWriter,
                                choice.getName());
                        break;
                    case 25:
                        ((OdfDrawFrameElement) choice.getValue()).writeContent("draw", nWriter,
                                choice.getName());
                        break;
                    case 26:
                        ((MeasureElement2) choice.getValue()).writeContent("draw", nWriter, choice.getName());
                        break;
                    case 27:
                        ((CaptionElement) choice.getValue()).writeContent("draw", nWriter,
                                choice.getName());
                        break;
                    case 28:
                        ((ConnectorElement2) choice.getValue()).writeContent("draw", nWriter,
                                choice.getName());
                        break;
                    case 29:
                        ((ControlElement2) choice.getValue()).writeContent("draw", nWriter, choice.getName());
                        break;
                    case 30:
                        ((SceneElement) choice.getValue()).writeContent("dr3d", nWriter, choice.getName());
                        break;
                    case 31:
                        ((DrawCustomShapeData) choice.getValue()).writeContent("draw", nWriter,
                                choice.getName());
                        break;
                    case 32:
                        ((ChangeIdentifier) choice.getValue()).writeContent("text", nWriter,
                                choice.getName());
                        break;
                    case 33:
                        ((ChangeIdentifier) choice.getValue()).writeContent("text", nWriter,
                                choice.getName());
                        break;
                    case 34:
                        ((ChangeIdentifier) choice.getValue()).writeContent("text", nWriter,
                                choice.getName());
                        break;
                }
            }
        } finally {
            // Runs even when a child's write throws, so a disposable iterator is still disposed.
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the element opened at the top; every attribute and child write falls between the
        // two calls.
        nWriter.writeEndElement();
    }

    /// <summary>
    /// Reset the instance to default state.
    /// </summary>
    @Override
    protected void createChildren() {
    }

    /// <summary>
    /// Initialize function field.
    /// </summary>
    @Override
    protected void initDelegates() {
        // The anonymous factory captures this instance, so each invoke() adds its new child to
        // this box's own list.
        this.factory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String value) {
                // Any exception from createElement, such as the one for an unknown name, passes
                // straight out of invoke().
                return TextBoxContent.this.createElement(value);
            }

            @Override
            public String getDelegateId() {
                // A fixed identifier string; it does not depend on the instance or on the name
                // passed to invoke().
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_TextBoxElementData.AddContentElementsInternal(System.String)";
            }
        };
    }

    /// <summary>
    /// Delegate to create ColorChoice members.
    /// </summary>
    public final ColorChoice.ColorChoiceFactory getFactory() {
        // Returns null until initDelegates() has run, since the field is only assigned there.
        return factory;
    }

    /// <summary>
    /// Returns the child elements as an array.
    /// </summary>
    public final ColorChoice[] getChildren() {
        // Builds the array from the current children in list order; a box with no children gives a
        // zero-length array.
        return children.toArray(new ColorChoice[0]);
    }
}
