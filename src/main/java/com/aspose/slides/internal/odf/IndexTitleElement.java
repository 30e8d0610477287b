/*
 * Models an element holding a style name, a name, a tri-state protected flag, a protection key and
 * an ordered mix of child elements. readContent reads the four attributes, then wraps each
 * recognized child in a ColorChoice that pairs its tag name with a parsed object and appends it to
 * items. createElement does the same for fresh, empty children and is reached through the factory
 * set up in initDelegates. writeContent writes the attributes back and walks items in order,
 * casting each value by its stored name and picking a namespace prefix for it. All three methods
 * share the elementNames table, so one index fixes both the child type and the attribute meaning.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

import java.util.Iterator;

public class IndexTitleElement extends ElementBase
{
    // Child element names (indices 0-35) followed by attribute names (indices 36-39).
    private static final FormatNameTable elementNames = new FormatNameTable(
                    "h",
                    "p",
                    "list",
                    "numbered-paragraph",
                    "table",
                    "a",
                    "section",
                    "soft-page-break",
                    "table-of-content",
                    "illustration-index",
                    "table-index",
                    "object-index",
                    "user-index",
                    "alphabetical-index",
                    "bibliography",
                    "rect",
                    "line",
                    "polyline",
                    "polygon",
                    "regular-polygon",
                    "path",
                    "circle",
                    "ellipse",
                    "g",
                    "page-thumbnail",
                    "frame",
                    "measure",
                    "caption",
                    "connector",
                    "control",
                    "scene",
                    "custom-shape",
                    "change",
                    "change-start",
                    "change-end",

                    "index-title",
                    "text:style-name",
                    "text:name",
                    "text:protected",
                    "text:protection-key");


    public IndexTitleElement() { initialize(); }


    /**
     * Parses the element from the reader through load. Nested index-title children are built with
     * this constructor, so parsing recurses.
     */
    public IndexTitleElement(XmlReader reader) { load(reader); }


    /**
     * Value of text:style-name; it is written only when non-null.
     */
    private String styleName;
    /**
     * Tri-state text:protected. createChildren sets it to -1, which means absent; on write, 1
     * gives "true" and any other value gives "false".
     */
    private byte protectedFlag;
    /**
     * Value of text:name; writeContent writes it on every call, even when it is null.
     */
    private String textName;
    /**
     * Value of text:protection-key; it is left out of the output while null.
     */
    private String protectionKey;
    /**
     * Children in document or insertion order. Each ColorChoice keeps the tag name that later
     * picks the cast and prefix on write. createChildren creates the list, and createElement and
     * readContent both append to it.
     */
    private List<ColorChoice> items;
    /**
     * Factory whose invoke forwards to createElement on this instance; it is assigned in
     * initDelegates.
     */
    private ColorChoice.ColorChoiceFactory elementFactory;


    /**
     * Maps a tag name to a new, empty child of the matching type, appends it to items and returns
     * it so the caller can fill it in place. Only indices 0-35 are valid. The attribute names at
     * 36-39 and unknown names reach the default branch, which throws with the name in the message
     * and appends nothing. For example, "polygon" resolves to 18 and yields a ColorChoice over a
     * new PolygonElement.
     */
    private ColorChoice createElement(String name)
    {
        ColorChoice element;
        switch(elementNames.indexOf(name))
        {
            case 0: element = new ColorChoice("h", new OdfTextParser());break;
            case 1: element = new ColorChoice("p", new OdfTextElementParser());break;
            case 2: element = new ColorChoice("list", new ListElement());break;
            case 3: element = new ColorChoice("numbered-paragraph", new NumberedParagraphElement());break;
            case 4: element = new ColorChoice("table", new TableElement());break;
            case 5: element = new ColorChoice("a", new FrameElement());break;
            case 6: element = new ColorChoice("section", new OdfSection());break;
            case 7: element = new ColorChoice("soft-page-break", new SoftPageBreakElement());break;
            case 8: element = new ColorChoice("table-of-content", new TableOfContentElement());break;
            case 9: element = new ColorChoice("illustration-index", new IllustrationIndexElement());break;
            case 10: element = new ColorChoice("table-index", new TableIndexElement());break;
            case 11: element = new ColorChoice("object-index", new ObjectIndexElement());break;
            case 12: element = new ColorChoice("user-index", new UserIndex());break;
            case 13: element = new ColorChoice("alphabetical-index", new AlphabeticalIndexElement());break;
            case 14: element = new ColorChoice("bibliography", new BibliographyElement());break;
            case 15: element = new ColorChoice("rect", new RectElement());break;
            case 16: element = new ColorChoice("line", new OdfLineElement());break;
            case 17: element = new ColorChoice("polyline", new PolylineElement());break;
            case 18: element = new ColorChoice("polygon", new PolygonElement());break;
            case 19: element = new ColorChoice("regular-polygon", new RegularPolygonElement());break;
            case 20: element = new ColorChoice("path", new PathElement());break;
            case 21: element = new ColorChoice("circle", new CircleElement());break;
            case 22: element = new ColorChoice("ellipse", new OdfEllipse());break;
            case 23: element = new ColorChoice("g", new GroupShape2());break;
            case 24: element = new ColorChoice("page-thumbnail", new PageThumbnailElement());break;
            case 25: element = new ColorChoice("frame", new OdfDrawFrameElement());break;
            case 26: element = new ColorChoice("measure", new MeasureElement2());break;
            case 27: element = new ColorChoice("caption", new CaptionElement());break;
            case 28: element = new ColorChoice("connector", new ConnectorElement2());break;
            case 29: element = new ColorChoice("control", new ControlElement2());break;
            case 30: element = new ColorChoice("scene", new SceneElement());break;
            case 31: element = new ColorChoice("custom-shape", new DrawCustomShapeData());break;
            // Indices 32-34 all create a ChangeIdentifier, so only the stored name tells them
            // apart when written.
            case 32: element = new ColorChoice("change", new ChangeIdentifier());break;
            case 33: element = new ColorChoice("change-start", new ChangeIdentifier());break;
            case 34: element = new ColorChoice("change-end", new ChangeIdentifier());break;
            // An index-title can hold another index-title, so the element type nests inside
            // itself.
            case 35: element = new ColorChoice("index-title", new IndexTitleElement());break;
            default: throw new com.aspose.slides.exceptions.Exception(StringHelper.combine("Wrong element: ", name));
        }
        items.addItem(element);
        return element;
    }


    /**
     * The local name is tried first. If it gives none of 36-39, for example a local name that maps
     * to a child index such as 1, the code falls through to the getQualifiedName lookup instead of
     * misreading it. Attributes named exactly xmlns are skipped. moveToElement then puts the
     * reader back on the element, so isEmptyElement and readNext in readContent work from the
     * element and not from its last attribute.
     */
    private void parseAttributes(XmlReader reader)
    {
        while(reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            boolean consumed = true;
            switch(elementNames.indexOf(reader.getAttributeLocalName()))
            {
                case 36: styleName = reader.getAttributeValue(); break;
                case 37: textName = reader.getAttributeValue(); break;
                // writeContent later reads the stored byte as 1 for true and -1 for absent.
                case 38: protectedFlag = parseTriState(reader.getAttributeValue()); break;
                case 39: protectionKey = reader.getAttributeValue(); break;
                default: consumed = false; break;
            }
            if (consumed) continue;
            switch(elementNames.indexOf(getQualifiedName(reader)))
            {
                case 36: styleName = reader.getAttributeValue(); break;
                case 37: textName = reader.getAttributeValue(); break;
                case 38: protectedFlag = parseTriState(reader.getAttributeValue()); break;
                case 39: protectionKey = reader.getAttributeValue(); break;
            }
        }
        reader.moveToElement();
    }


    @Override
    protected void createChildren()
    {
        // The -1 marker keeps text:protected out of the output unless it was read. The list must
        // exist before any child is appended.
        protectedFlag = -1;
        items = new List<ColorChoice>();
    }


    @Override
    protected void readContent(XmlReader reader)
    {
        // The name is kept so the loop can stop at a type-15 node that carries this same name.
        String elementName = reader.getElementName();
        parseAttributes(reader);
        // A self-closing element has no children; its attributes have already been taken.
        if (reader.isEmptyElement()) return;
        // Set when skipNode has already moved the reader onto the following node.
        boolean next = false;
        // After a skip, next is true and the reader already sits on a new node. That node is
        // handled in place unless isEndOfElement reports true, in which case readNext advances.
        // Reading also ends when readNext returns false.
        while((next && !reader.isEndOfElement()) || reader.readNext())
        {
            next = false;
            if (reader.getNodeType() == 15 && StringHelper.isEqual(reader.getElementName(), elementName)) return;
            // Only type-1 nodes are dispatched, so any character content directly inside this
            // element is dropped.
            if (reader.getNodeType() != 1) continue;
            // Each recognized child is built from the reader at its start tag and appended to
            // items in document order. The stored literal tag name is what writeContent later
            // switches on.
            switch(elementNames.indexOf(reader.getElementName()))
            {
                case 0: items.addItem(new ColorChoice("h", new OdfTextParser(reader))); break;
                case 1: items.addItem(new ColorChoice("p", new OdfTextElementParser(reader))); break;
                case 2: items.addItem(new ColorChoice("list", new ListElement(reader))); break;
                case 3: items.addItem(new ColorChoice("numbered-paragraph", new NumberedParagraphElement(reader))); break;
                case 4: items.addItem(new ColorChoice("table", new TableElement(reader))); break;
                case 5: items.addItem(new ColorChoice("a", new FrameElement(reader))); break;
                case 6: items.addItem(new ColorChoice("section", new OdfSection(reader))); break;
                case 7: items.addItem(new ColorChoice("soft-page-break", new SoftPageBreakElement(reader))); break;
                case 8: items.addItem(new ColorChoice("table-of-content", new TableOfContentElement(reader))); break;
                case 9: items.addItem(new ColorChoice("illustration-index", new IllustrationIndexElement(reader))); break;
                case 10: items.addItem(new ColorChoice("table-index", new TableIndexElement(reader))); break;
                case 11: items.addItem(new ColorChoice("object-index", new ObjectIndexElement(reader))); break;
                case 12: items.addItem(new ColorChoice("user-index", new UserIndex(reader))); break;
                case 13: items.addItem(new ColorChoice("alphabetical-index", new AlphabeticalIndexElement(reader))); break;
                case 14: items.addItem(new ColorChoice("bibliography", new BibliographyElement(reader))); break;
                case 15: items.addItem(new ColorChoice("rect", new RectElement(reader))); break;
                case 16: items.addItem(new ColorChoice("line", new OdfLineElement(reader))); break;
                case 17: items.addItem(new ColorChoice("polyline", new PolylineElement(reader))); break;
                case 18: items.addItem(new ColorChoice("polygon", new PolygonElement(reader))); break;
                case 19: items.addItem(new ColorChoice("regular-polygon", new RegularPolygonElement(reader))); break;
                case 20: items.addItem(new ColorChoice("path", new PathElement(reader))); break;
                case 21: items.addItem(new ColorChoice("circle", new CircleElement(reader))); break;
                case 22: items.addItem(new ColorChoice("ellipse", new OdfEllipse(reader))); break;
                case 23: items.addItem(new ColorChoice("g", new GroupShape2(reader))); break;
                case 24: items.addItem(new ColorChoice("page-thumbnail", new PageThumbnailElement(reader))); break;
                case 25: items.addItem(new ColorChoice("frame", new OdfDrawFrameElement(reader))); break;
                case 26: items.addItem(new ColorChoice("measure", new MeasureElement2(reader))); break;
                case 27: items.addItem(new ColorChoice("caption", new CaptionElement(reader))); break;
                case 28: items.addItem(new ColorChoice("connector", new ConnectorElement2(reader))); break;
                case 29: items.addItem(new ColorChoice("control", new ControlElement2(reader))); break;
                case 30: items.addItem(new ColorChoice("scene", new SceneElement(reader))); break;
                case 31: items.addItem(new ColorChoice("custom-shape", new DrawCustomShapeData(reader))); break;
                case 32: items.addItem(new ColorChoice("change", new ChangeIdentifier(reader))); break;
                case 33: items.addItem(new ColorChoice("change-start", new ChangeIdentifier(reader))); break;
                case 34: items.addItem(new ColorChoice("change-end", new ChangeIdentifier(reader))); break;
                case 35: items.addItem(new ColorChoice("index-title", new IndexTitleElement(reader))); break;
                // Names at 36-39 and unknown names land here. The whole subtree is skipped, and
                // next marks that the reader has already moved on.
                default: reader.skipNode(); next = true;
            }
        }
    }


    @Override
    public void writeContent(String tagPrefix, XmlWriter writer, String elementName)
    {
        // The element is opened with the caller's prefix and name; elementName is not checked
        // against "index-title".
        writer.startElement(tagPrefix, elementName, null);
        if (styleName != null) writer.writeAttribute("text:style-name", styleName);
        // Unlike the other three attributes, text:name has no null check before it is written.
        writer.writeAttribute("text:name", textName);
        if (protectedFlag != -1) writer.writeAttribute("text:protected", (protectedFlag == 1) ? "true" : "false");
        if (protectionKey != null) writer.writeAttribute("text:protection-key", protectionKey);
        // Walking the list in stored order makes the output order match the read or insert order.
        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ColorChoice item = (ColorChoice) iterator.next();
                // The prefix per index is "text" for 0-3, 6-14 and 32-35, "table" for 4, "dr3d"
                // for 30, and "draw" for 5, 15-29 and 31. Items only get names from indices 0-35,
                // so each one hits a case. The cast here must match the type created for the same
                // index in readContent and createElement, or a ClassCastException follows.
                switch(elementNames.indexOf(item.getName()))
                {
                    case 0: ((OdfTextParser) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 1: ((OdfTextElementParser) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 2: ((ListElement) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 3: ((NumberedParagraphElement) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 4: ((TableElement) item.getValue()).writeContent("table", writer, item.getName()); break;
                    case 5: ((FrameElement) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 6: ((OdfSection) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 7: ((SoftPageBreakElement) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 8: ((TableOfContentElement) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 9: ((IllustrationIndexElement) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 10: ((TableIndexElement) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 11: ((ObjectIndexElement) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 12: ((UserIndex) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 13: ((AlphabeticalIndexElement) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 14: ((BibliographyElement) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 15: ((RectElement) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 16: ((OdfLineElement) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 17: ((PolylineElement) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 18: ((PolygonElement) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 19: ((RegularPolygonElement) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 20: ((PathElement) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 21: ((CircleElement) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 22: ((OdfEllipse) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 23: ((GroupShape2) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 24: ((PageThumbnailElement) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 25: ((OdfDrawFrameElement) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 26: ((MeasureElement2) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 27: ((CaptionElement) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 28: ((ConnectorElement2) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 29: ((ControlElement2) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 30: ((SceneElement) item.getValue()).writeContent("dr3d", writer, item.getName()); break;
                    case 31: ((DrawCustomShapeData) item.getValue()).writeContent("draw", writer, item.getName()); break;
                    case 32: ((ChangeIdentifier) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 33: ((ChangeIdentifier) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 34: ((ChangeIdentifier) item.getValue()).writeContent("text", writer, item.getName()); break;
                    case 35: ((IndexTitleElement) item.getValue()).writeContent("text", writer, item.getName()); break;
                }
            }
        }
        finally
        {
            // Runs even when a child's writeContent throws, and disposes the iterator only if it
            // implements IDisposable.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
        }
        // The element is closed only after all children are written, so they nest inside it.
        writer.endElement();
    }


    @Override
    protected void reset() {}


    @Override
    protected void initDelegates()
    {
        // The anonymous factory binds to this instance, so invoke adds new children to this
        // element's own items.
        elementFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleElementData.AddIndexContentMainItemsInternal(System.String)"; }
            @Override
            public ColorChoice invoke(String name) { return IndexTitleElement.this.createElement(name); }
        };
    }
}
