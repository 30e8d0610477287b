/*
 * Holds an ordered list of mixed text-flow and drawing children and writes them back in the same
 * order. Each child is stored as a ColorChoice that pairs the child's local name with an element
 * object. ELEMENT_NAMES drives all of it: the index of a local name picks the element type in
 * createChild (empty objects), in readContent (objects built from the reader) and in writeContent
 * (the cast and the namespace prefix). reset replaces the list, and initDelegates wraps
 * createChild in childFactory so children can be created by name. The container reads and writes
 * no attributes of its own, and unknown child elements are skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextContainerElement extends ElementBase2
{
    /**
     * 35 local names with indexes 0 to 34. Each position must match the case numbers in
     * createChild, readContent and writeContent, because all three switch on indexOf of this
     * table. Inserting a name at index 5 would move "a" to 6, where writeContent would cast its
     * FrameElement to OdfSection.
     */
    private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("h", "p", "list", "numbered-paragraph", "table",
        "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index", "user-index",
        "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse",
        "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "change", "change-start",
        "change-end");
    /**
     * Children in document or creation order. Each entry's name comes from ELEMENT_NAMES, and its
     * value has the type that name is paired with in the switches below.
     */
    private List<ColorChoice> children;
    /**
     * Set in initDelegates to a factory that forwards to createChild.
     */
    private ColorChoice.ColorChoiceFactory childFactory;

    public TextContainerElement()
    {
        initialize();
    }

    public TextContainerElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Builds an empty child for a local name, appends it to children and returns it, so the
     * returned object already has its place in the output order. Example: "frame" gives index 25,
     * an OdfDrawFrameElement stored under the name "frame".
     */
    private ColorChoice createChild(String localName)
    {
        ColorChoice child;
        switch (ELEMENT_NAMES.indexOf(localName))
        {
        case 0:
            // h and p use different parser types; the same pairing is repeated in readContent and
            // in the casts of writeContent.
            child = new ColorChoice("h", new OdfTextParser());
            break;
        case 1:
            child = new ColorChoice("p", new OdfTextElementParser());
            break;
        case 2:
            child = new ColorChoice("list", new ListElement());
            break;
        case 3:
            child = new ColorChoice("numbered-paragraph", new NumberedParagraphElement());
            break;
        case 4:
            child = new ColorChoice("table", new TableElement());
            break;
        case 5:
            // The name "a" is paired with FrameElement here and in readContent, and writeContent
            // writes it with the "draw" prefix.
            child = new ColorChoice("a", new FrameElement());
            break;
        case 6:
            child = new ColorChoice("section", new OdfSection());
            break;
        case 7:
            child = new ColorChoice("soft-page-break", new SoftPageBreakElement());
            break;
        case 8:
            child = new ColorChoice("table-of-content", new TableOfContentElement());
            break;
        case 9:
            child = new ColorChoice("illustration-index", new IllustrationIndexElement());
            break;
        case 10:
            child = new ColorChoice("table-index", new TableIndexElement());
            break;
        case 11:
            child = new ColorChoice("object-index", new ObjectIndexElement());
            break;
        case 12:
            child = new ColorChoice("user-index", new UserIndex());
            break;
        case 13:
            child = new ColorChoice("alphabetical-index", new AlphabeticalIndexElement());
            break;
        case 14:
            // bibliography is stored as a SectionElement, and writeContent casts it back to that
            // same type.
            child = new ColorChoice("bibliography", new SectionElement());
            break;
        case 15:
            child = new ColorChoice("rect", new RectElement());
            break;
        case 16:
            child = new ColorChoice("line", new OdfLineElement());
            break;
        case 17:
            child = new ColorChoice("polyline", new PolylineElement());
            break;
        case 18:
            child = new ColorChoice("polygon", new PolygonElement());
            break;
        case 19:
            child = new ColorChoice("regular-polygon", new RegularPolygonElement());
            break;
        case 20:
            child = new ColorChoice("path", new PathElement());
            break;
        case 21:
            child = new ColorChoice("circle", new CircleElement());
            break;
        case 22:
            child = new ColorChoice("ellipse", new OdfEllipse());
            break;
        case 23:
            child = new ColorChoice("g", new GroupShape2());
            break;
        case 24:
            child = new ColorChoice("page-thumbnail", new PageThumbnailElement());
            break;
        case 25:
            child = new ColorChoice("frame", new OdfDrawFrameElement());
            break;
        case 26:
            child = new ColorChoice("measure", new MeasureElement2());
            break;
        case 27:
            child = new ColorChoice("caption", new CaptionElement());
            break;
        case 28:
            child = new ColorChoice("connector", new ConnectorElement2());
            break;
        case 29:
            child = new ColorChoice("control", new ControlElement2());
            break;
        case 30:
            child = new ColorChoice("scene", new SceneElement());
            break;
        case 31:
            child = new ColorChoice("custom-shape", new DrawCustomShapeData());
            break;
        case 32:
            // The three change names share ChangeIdentifier. Only the stored name tells them
            // apart, and writeContent uses that name as the element name.
            child = new ColorChoice("change", new ChangeIdentifier());
            break;
        case 33:
            child = new ColorChoice("change-start", new ChangeIdentifier());
            break;
        case 34:
            child = new ColorChoice("change-end", new ChangeIdentifier());
            break;
        default:
            // An unknown name throws here and adds nothing. readContent instead skips unknown
            // names.
            throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", localName));
        }
        children.addItem(child);
        return child;
    }

    /**
     * Reads nothing, so any attributes on the container are dropped, and writeContent writes none.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
        // A fresh list drops any children from an earlier read or creation.
        children = new List<ColorChoice>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Captured before the attributes are read, so the loop can recognise this element's own
        // end tag.
        String localName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no content and no end tag to wait for, so no children are added.
        if (reader.isEmptyElement())
            return;

        // Runs once, because the break after the inner loop leaves it.
        while (true)
        {
            boolean isRead = false;
            // When isRead is true, skip() has already positioned the reader on the next node, so
            // that node is examined without another load(). The isEOF check stops the loop if the
            // skip reached the end of input. When load() returns false, the loop also ends at end
            // of input.
            while ((isRead && !reader.isEOF()) || reader.read())
            {
                // 15: end element
                if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), localName))
                    break;

                // Only the skip path sets isRead. Clearing it here means that after a known child
                // is constructed, the next pass calls load().
                isRead = false;
                // 1: element
                if (reader.getNodeType() != 1)
                    continue;

                // Each known child is constructed from the reader while it sits on the child's
                // start tag, then appended under its table name, so children keeps document order.
                // Example: children p, an unknown x, then table give the entries p and table, and
                // x is skipped.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                case 0:
                    children.addItem(new ColorChoice("h", new OdfTextParser(reader)));
                    break;
                case 1:
                    children.addItem(new ColorChoice("p", new OdfTextElementParser(reader)));
                    break;
                case 2:
                    children.addItem(new ColorChoice("list", new ListElement(reader)));
                    break;
                case 3:
                    children.addItem(new ColorChoice("numbered-paragraph", new NumberedParagraphElement(reader)));
                    break;
                case 4:
                    children.addItem(new ColorChoice("table", new TableElement(reader)));
                    break;
                case 5:
                    children.addItem(new ColorChoice("a", new FrameElement(reader)));
                    break;
                case 6:
                    children.addItem(new ColorChoice("section", new OdfSection(reader)));
                    break;
                case 7:
                    children.addItem(new ColorChoice("soft-page-break", new SoftPageBreakElement(reader)));
                    break;
                case 8:
                    children.addItem(new ColorChoice("table-of-content", new TableOfContentElement(reader)));
                    break;
                case 9:
                    children.addItem(new ColorChoice("illustration-index", new IllustrationIndexElement(reader)));
                    break;
                case 10:
                    children.addItem(new ColorChoice("table-index", new TableIndexElement(reader)));
                    break;
                case 11:
                    children.addItem(new ColorChoice("object-index", new ObjectIndexElement(reader)));
                    break;
                case 12:
                    children.addItem(new ColorChoice("user-index", new UserIndex(reader)));
                    break;
                case 13:
                    children.addItem(new ColorChoice("alphabetical-index", new AlphabeticalIndexElement(reader)));
                    break;
                case 14:
                    children.addItem(new ColorChoice("bibliography", new SectionElement(reader)));
                    break;
                case 15:
                    children.addItem(new ColorChoice("rect", new RectElement(reader)));
                    break;
                case 16:
                    children.addItem(new ColorChoice("line", new OdfLineElement(reader)));
                    break;
                case 17:
                    children.addItem(new ColorChoice("polyline", new PolylineElement(reader)));
                    break;
                case 18:
                    children.addItem(new ColorChoice("polygon", new PolygonElement(reader)));
                    break;
                case 19:
                    children.addItem(new ColorChoice("regular-polygon", new RegularPolygonElement(reader)));
                    break;
                case 20:
                    children.addItem(new ColorChoice("path", new PathElement(reader)));
                    break;
                case 21:
                    children.addItem(new ColorChoice("circle", new CircleElement(reader)));
                    break;
                case 22:
                    children.addItem(new ColorChoice("ellipse", new OdfEllipse(reader)));
                    break;
                case 23:
                    children.addItem(new ColorChoice("g", new GroupShape2(reader)));
                    break;
                case 24:
                    children.addItem(new ColorChoice("page-thumbnail", new PageThumbnailElement(reader)));
                    break;
                case 25:
                    children.addItem(new ColorChoice("frame", new OdfDrawFrameElement(reader)));
                    break;
                case 26:
                    children.addItem(new ColorChoice("measure", new MeasureElement2(reader)));
                    break;
                case 27:
                    children.addItem(new ColorChoice("caption", new CaptionElement(reader)));
                    break;
                case 28:
                    children.addItem(new ColorChoice("connector", new ConnectorElement2(reader)));
                    break;
                case 29:
                    children.addItem(new ColorChoice("control", new ControlElement2(reader)));
                    break;
                case 30:
                    children.addItem(new ColorChoice("scene", new SceneElement(reader)));
                    break;
                case 31:
                    children.addItem(new ColorChoice("custom-shape", new DrawCustomShapeData(reader)));
                    break;
                case 32:
                    children.addItem(new ColorChoice("change", new ChangeIdentifier(reader)));
                    break;
                case 33:
                    children.addItem(new ColorChoice("change-start", new ChangeIdentifier(reader)));
                    break;
                case 34:
                    children.addItem(new ColorChoice("change-end", new ChangeIdentifier(reader)));
                    break;
                default:
                    // skip() already moves to the next node, so the next read is not needed
                    reader.skip();
                    isRead = true;
                    break;
                }
            }

            break;
        }
    }

    @Override
    protected void initDelegates()
    {
        // Anonymous factory. invoke forwards to createChild, so each call both creates a child and
        // appends it to children. getDelegateId returns a fixed identifier string.
        childFactory = new ColorChoice.ColorChoiceFactory()
        {
            @Override
            public ColorChoice invoke(String localName)
            {
                return createChild(localName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_NoteBodyElementData.AddContentElementsInternal(System.String)";
            }
        };
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        // The start tag carries no attributes, which matches readAttributes reading none.
        writer.writeStartElement(prefix, elementName, null);
        // Children are written in list order. Each case casts the value to the type its name was
        // paired with when it was created, and picks the namespace prefix.
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ColorChoice child = (ColorChoice)iterator.next();
                // A name outside ELEMENT_NAMES would match no case and write nothing. Names enter
                // the list only through createChild and readContent, which take them from the
                // table.
                switch (ELEMENT_NAMES.indexOf(child.getName()))
                {
                // Text-flow children such as h, p, list, section and the index kinds take the
                // "text" prefix.
                case 0:
                    ((OdfTextParser)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 1:
                    ((OdfTextElementParser)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 2:
                    ((ListElement)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 3:
                    ((NumberedParagraphElement)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                // table is the only child written with the "table" prefix.
                case 4:
                    ((TableElement)child.getValue()).writeContent("table", writer, child.getName());
                    break;
                // a is written with the "draw" prefix, as are all shapes from rect through
                // custom-shape except scene.
                case 5:
                    ((FrameElement)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 6:
                    ((OdfSection)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 7:
                    ((SoftPageBreakElement)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 8:
                    ((TableOfContentElement)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 9:
                    ((IllustrationIndexElement)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 10:
                    ((TableIndexElement)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 11:
                    ((ObjectIndexElement)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 12:
                    ((UserIndex)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 13:
                    ((AlphabeticalIndexElement)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 14:
                    ((SectionElement)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 15:
                    ((RectElement)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 16:
                    ((OdfLineElement)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 17:
                    ((PolylineElement)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 18:
                    ((PolygonElement)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 19:
                    ((RegularPolygonElement)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 20:
                    ((PathElement)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 21:
                    ((CircleElement)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 22:
                    ((OdfEllipse)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 23:
                    ((GroupShape2)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 24:
                    ((PageThumbnailElement)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 25:
                    ((OdfDrawFrameElement)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 26:
                    ((MeasureElement2)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 27:
                    ((CaptionElement)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 28:
                    ((ConnectorElement2)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                case 29:
                    ((ControlElement2)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                // scene is the only child written with the "dr3d" prefix.
                case 30:
                    ((SceneElement)child.getValue()).writeContent("dr3d", writer, child.getName());
                    break;
                case 31:
                    ((DrawCustomShapeData)child.getValue()).writeContent("draw", writer, child.getName());
                    break;
                // All three change entries cast to ChangeIdentifier and pass their stored name, so
                // each writes its own element name.
                case 32:
                    ((ChangeIdentifier)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 33:
                    ((ChangeIdentifier)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                case 34:
                    ((ChangeIdentifier)child.getValue()).writeContent("text", writer, child.getName());
                    break;
                }
            }
        }
        finally
        {
            // Disposes the iterator only when it implements IDisposable. Because this runs in
            // finally, it also runs when a child's writeContent throws.
            if (TypeChecker.is(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        // The end tag follows all children, so the container element is still written, with no
        // content, when the list is empty.
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }
}
