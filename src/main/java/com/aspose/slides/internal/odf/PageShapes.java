/*
 * Holds the shapes, the optional forms child and five name attributes of one ODF page-like
 * element, reading them from an XmlReader and writing them back through an XmlWriter. One name
 * table, childNames, drives all three paths: index 0 is the forms child, indices 1–17 are shape
 * element names and indices 18–22 are qualified attribute names. readContent and createShape add
 * ColorChoice wrappers to shapes, each pairing an element name with its parsed object, and
 * writeContent switches on that same name to cast and write each one. The shapes list is created
 * only in reset, so reset must have run before any shape is added, written or returned.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PageShapes extends ElementBase2 {
    /**
     * Shapes in document order. Each ColorChoice's name is the element's local name, and that name
     * picks both the concrete type of its value and the element name it is written under.
     */
    private List< ColorChoice> shapes;
    /**
     * Last forms child read; while null, no forms element is written.
     */
    private FormsElement forms;
    /**
     * These five hold raw attribute strings. Null means the attribute is absent, and writeContent
     * emits only the non-null ones.
     */
    private String footerName;
    private String headerName;
    private String dateTimeName;
    private String styleName;
    private String pageLayoutName;

    public abstract static class FormsDelegate extends Delegate {
        public abstract String getDelegateId();
    }

    private FormsElement.FormsFactory addFormsDelegate;
    private FormsElement.FormsHandler setFormsDelegate;

    public abstract static class ShapeDelegate extends Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Set in initDelegates to a factory whose invoke forwards to createShape.
     */
    private ColorChoice.ColorChoiceFactory addShapeDelegate;

    /**
     * Builds an empty shape for a known element name, appends it to shapes and returns it. For
     * example, "circle" has index 7 and yields a ColorChoice named "circle" around a new
     * CircleElement. Any name outside indices 1–17 throws with that name in the message: this
     * covers "forms", the attribute names and any name not in the table.
     */
    private ColorChoice createShape(String name) {

        ColorChoice item=null;
        switch (childNames.indexOf(name)) {
            case 1:
            {
                item = new ColorChoice("rect", new RectElement());
                break;
            }
            case 2:
            {
                item = new ColorChoice("line", new LineElement());
                break;
            }
            case 3:
            {
                item = new ColorChoice("polyline", new PolylineElement());
                break;
            }
            case 4:
            {
                item = new ColorChoice("polygon", new PolygonElement());
                break;
            }
            case 5:
            {
                item = new ColorChoice("regular-polygon", new RegularPolygonElement());
                break;
            }
            case 6:
            {
                item = new ColorChoice("path", new PathElement());
                break;
            }
            case 7:
            {
                item = new ColorChoice("circle", new CircleElement());
                break;
            }
            case 8:
            {
                item = new ColorChoice("ellipse", new OdfEllipse());
                break;
            }
            case 9:
            {
                item = new ColorChoice("g", new GroupShape2());
                break;
            }
            case 10:
            {
                item = new ColorChoice("page-thumbnail", new PageThumbnailElement());
                break;
            }
            case 11:
            {
                item = new ColorChoice("frame", new OdfDrawFrameElement());
                break;
            }
            case 12:
            {
                item = new ColorChoice("measure", new MeasureElement2());
                break;
            }
            case 13:
            {
                item = new ColorChoice("caption", new CaptionElement());
                break;
            }
            case 14:
            {
                item = new ColorChoice("connector", new ConnectorElement2());
                break;
            }
            case 15:
            {
                item = new ColorChoice("control", new ControlElement2());
                break;
            }
            case 16:
            {
                item = new ColorChoice("scene", new SceneElement());
                break;
            }
            case 17:
            {
                item = new ColorChoice("custom-shape", new DrawCustomShapeData());
                break;
            }
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        // The returned item is already in the list, so calling twice with the same name adds two
        // separate entries.
        shapes.addItem(item);
        return item;
    }

    /**
     * Positions matter: the switch cases in createShape, readAttributes, readContent and
     * writeContent all use these indices. Inserting or reordering an entry shifts the meaning of
     * every case after it.
     */
    private static final FormatNameTable childNames = new FormatNameTable("forms", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "presentation:use-header-name", "presentation:use-footer-name", "presentation:use-date-time-name", "style:page-layout-name", "draw:style-name");

    /**
     * Walks every attribute of the current element and stores the five recognized ones. Each
     * attribute is looked up first by local name and, if that gives no handled index, by the
     * qualified name from getQualifiedName; both lookups assign the same fields. Unmatched
     * attributes are ignored, and a repeated attribute keeps its last value.
     */
    private void readAttributes(XmlReader reader) {

        for (; reader.moveToNextAttribute(); ) {
            // Namespace declarations carry no page data and are skipped.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isProcessed = true;
            switch (childNames.indexOf(reader.getLocalName())) {
                case 18 :
                {
                    headerName = reader.getValue();
                    break;
                }
                case 19 :
                {
                    footerName = reader.getValue();
                    break;
                }
                case 20 :
                {
                    dateTimeName = reader.getValue();
                    break;
                }
                case 21 :
                {
                    pageLayoutName = reader.getValue();
                    break;
                }
                case 22 :
                {
                    styleName = reader.getValue();
                    break;
                }
                default:
                    isProcessed = false;
                    break;
            }
            // Fallback lookup by qualified name; names that still match nothing fall through,
            // since this switch has no default.
            if (!isProcessed) {
                switch (childNames.indexOf(getQualifiedName(reader))) {
                    case 18 :
                    {
                        headerName = reader.getValue();
                        break;
                    }
                    case 19 :
                    {
                        footerName = reader.getValue();
                        break;
                    }
                    case 20 :
                    {
                        dateTimeName = reader.getValue();
                        break;
                    }
                    case 21 :
                    {
                        pageLayoutName = reader.getValue();
                        break;
                    }
                    case 22 :
                    {
                        styleName = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // the child loop in readContent depend on.
        reader.moveToElement();
    }

    /**
     * The only place shapes is created. It is replaced, not cleared, so any shapes added before a
     * reset are dropped.
     */
    @Override
    protected void reset() {
        shapes=new com.aspose.slides.Collections.Generic.List<>();
    }

    /**
     * Fills shapes and forms from the element's children. Attributes are read first, while the
     * reader still stands on the start tag.
     */
    @Override
    protected void readContent(XmlReader reader) {
        // The element's own name is captured before anything moves the reader, so the loop can
        // stop at the matching end tag.
        String currentNodeName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        // Starts false, so the first pass calls read() to step past the start tag.
        boolean isProcessed = false;
        // after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
        while ((isProcessed && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtil.isEqual(reader.getName(), currentNodeName))) {
            isProcessed = false;
            // Only element nodes are examined; text, whitespace and other node types fall through
            // and are passed over.
            switch (reader.getNodeType()) {
                case 1:
                {
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0:
                        {
                            // Each forms child replaces the previous one rather than accumulating.
                            forms = new FormsElement(reader);
                            break;
                        }
                        case 1:
                        {
                            // Known shapes are parsed through their reader constructor and wrapped
                            // under the same name that writeContent later switches on; appending
                            // keeps document order.
                            shapes.addItem(new ColorChoice("rect", new RectElement(reader)));
                            break;
                        }
                        case 2:
                        {
                            shapes.addItem(new ColorChoice("line", new LineElement(reader)));
                            break;
                        }
                        case 3:
                        {
                            shapes.addItem(new ColorChoice("polyline", new PolylineElement(reader)));
                            break;
                        }
                        case 4:
                        {
                            shapes.addItem(new ColorChoice("polygon", new PolygonElement(reader)));
                            break;
                        }
                        case 5:
                        {
                            shapes.addItem(new ColorChoice("regular-polygon", new RegularPolygonElement(reader)));
                            break;
                        }
                        case 6:
                        {
                            shapes.addItem(new ColorChoice("path", new PathElement(reader)));
                            break;
                        }
                        case 7:
                        {
                            shapes.addItem(new ColorChoice("circle", new CircleElement(reader)));
                            break;
                        }
                        case 8:
                        {
                            shapes.addItem(new ColorChoice("ellipse", new OdfEllipse(reader)));
                            break;
                        }
                        case 9:
                        {
                            shapes.addItem(new ColorChoice("g", new GroupShape2(reader)));
                            break;
                        }
                        case 10:
                        {
                            shapes.addItem(new ColorChoice("page-thumbnail", new PageThumbnailElement(reader)));
                            break;
                        }
                        case 11:
                        {
                            shapes.addItem(new ColorChoice("frame", new OdfDrawFrameElement(reader)));
                            break;
                        }
                        case 12:
                        {
                            shapes.addItem(new ColorChoice("measure", new MeasureElement2(reader)));
                            break;
                        }
                        case 13:
                        {
                            shapes.addItem(new ColorChoice("caption", new CaptionElement(reader)));
                            break;
                        }
                        case 14:
                        {
                            shapes.addItem(new ColorChoice("connector", new ConnectorElement2(reader)));
                            break;
                        }
                        case 15:
                        {
                            shapes.addItem(new ColorChoice("control", new ControlElement2(reader)));
                            break;
                        }
                        case 16:
                        {
                            shapes.addItem(new ColorChoice("scene", new SceneElement(reader)));
                            break;
                        }
                        case 17:
                        {
                            shapes.addItem(new ColorChoice("custom-shape", new DrawCustomShapeData(reader)));
                            break;
                        }
                        default:
                        {
                            // Unknown children are skipped whole, subtree included. This also
                            // covers elements whose local name matches an attribute entry, indices
                            // 18–22.
                            reader.skip();
                            isProcessed = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeContent(String currentNS, com.aspose.slides.internal.xml.XmlWriter writer, String qName) {
        // Output order is fixed: attributes, then forms, then shapes in list order. An input with
        // forms placed after shapes is therefore written with forms first.
        writer.writeStartElement(currentNS, qName, null);
        if (headerName!= null)
            writer.writeAttribute("presentation:use-header-name", headerName);
        if (footerName!= null)
            writer.writeAttribute("presentation:use-footer-name", footerName);
        if (dateTimeName!= null)
            writer.writeAttribute("presentation:use-date-time-name", dateTimeName);
        if (pageLayoutName!= null)
            writer.writeAttribute("style:page-layout-name", pageLayoutName);
        if (styleName!= null)
            writer.writeAttribute("draw:style-name", styleName);
        // Forms are written under the office prefix as an element named forms.
        if (forms != null)
            forms.writeContent("office", writer, "forms");
        Iterator<ColorChoice> el = shapes.iterator();
        try {
            while (el.hasNext()) {
                ColorChoice shape = el.next();
                // The ColorChoice name selects the cast. A value whose type does not match its
                // name raises ClassCastException, and a name outside indices 1–17 is silently not
                // written.
                switch (childNames.indexOf(shape.getName())) {
                    case 1:
                    {
                        ((RectElement)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 2:
                    {
                        ((LineElement)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 3:
                    {
                        ((PolylineElement)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 4:
                    {
                        ((PolygonElement)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 5:
                    {
                        ((RegularPolygonElement)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 6:
                    {
                        ((PathElement)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 7:
                    {
                        ((CircleElement)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 8:
                    {
                        ((OdfEllipse)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 9:
                    {
                        ((GroupShape2)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 10:
                    {
                        ((PageThumbnailElement)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 11:
                    {
                        ((OdfDrawFrameElement)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 12:
                    {
                        ((MeasureElement2)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 13:
                    {
                        ((CaptionElement)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 14:
                    {
                        ((ConnectorElement2)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    case 15:
                    {
                        ((ControlElement2)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                    // Scenes are written under the dr3d prefix; every other shape uses draw.
                    case 16:
                    {
                        ((SceneElement)shape.getValue()).writeContent("dr3d", writer, shape.getName());
                        break;
                    }
                    case 17:
                    {
                        ((DrawCustomShapeData)shape.getValue()).writeContent("draw", writer, shape.getName());
                        break;
                    }
                }
            }
        }
        finally {
            // Disposes the iterator if it is disposable, even when writing a shape throws.
            if (TypeChecker.isInstance(el, IDisposable.class)) {
                ((IDisposable)(Object)el).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Creates three delegate objects that report fixed id strings. Only the shape factory does
     * work: its invoke calls createShape, so each created item also lands in shapes.
     */
    @Override
    protected void initDelegates() {
        addFormsDelegate = new FormsElement.FormsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData.AddFormsInternal()";
            }
        };
        setFormsDelegate = new FormsElement.FormsHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
            }
        };
        addShapeDelegate = new ColorChoice.ColorChoiceFactory () {
            @Override
            public ColorChoice invoke(String name) {
                return createShape(name);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData.AddShapeInternal(System.String)";
            }
        };
    }

    /**
     * Builds an instance through initialize(), without a reader.
     */
    public PageShapes() {
        initialize();
    }

    /**
     * Builds an instance through load(reader). readContent expects the reader to stand on this
     * element's start tag.
     */
    public PageShapes(XmlReader reader) {
        load(reader);
    }

    /**
     * Null when no style:page-layout-name attribute was read.
     */
    public final String getPageLayoutName() {
        return pageLayoutName;
    }

    /**
     * Returns the shapes in list order; this throws if reset never created the list.
     */
    public final ColorChoice[] getShapes() {
        return shapes.toArray(new ColorChoice[0]);
    }

}
