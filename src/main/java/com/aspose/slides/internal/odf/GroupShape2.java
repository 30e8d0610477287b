/*
 * Models a draw group element: optional string and number attributes, an optional title,
 * description and event-listener block, a list of glue points and an ordered list of child shapes.
 * Each child shape is stored as a NamedValue that pairs its element local name with its element
 * object. readContent reads the attributes, then walks the child elements, building each known
 * shape from the same reader and skipping unknown ones. writeContent emits the attributes that are
 * set, then title, description, listeners, glue points and shapes in stored order, choosing each
 * shape's writer from its stored name. createShape, reached through the add-shape delegate,
 * appends an empty shape of a named kind, so reset must have created the lists first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNumberConverter;
import com.aspose.slides.ms.System.Xml.XmlStreamReader;

import java.util.Iterator;

public class GroupShape2 extends ElementBase {
	/**
	 * One table serves both child element names (indices 0-20) and attribute names (21-35). Every
	 * switch on indexOf depends on this order, so inserting a name shifts all later cases. Element
	 * entries are local names, while attribute entries keep their prefix, matching how readContent
	 * and readAttributes look them up.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable("title", "desc", "event-listeners", "glue-point", "rect", "line", "polyline", "polygon", "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption", "connector", "control", "scene", "custom-shape", "svg:y", "draw:z-index", "draw:name", "draw:id", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:caption-id");
    private String captionId;
    private String presentationStyleName;
    private String presentationClassNames;
    private String title;
    private String tableEndCellAddress;
    private String description;
    /**
     * Holds at most one listener block; a later event-listeners child replaces an earlier one.
     */
    private EventListenersElement eventListeners;
    private String svgY;
    /**
     * Wraps createShape so callers holding the delegate can add an empty child shape by element
     * name; it is handed out by getAddShapeDelegate.
     */
    private NamedValue.CreateNamedValueDelegate addShapeDelegate;
    private String tableEndX;
    /**
     * Written after the title, description and listeners and before every shape, whatever order
     * they had in the input.
     */
    private List<GluePoint> gluePoints;
    /**
     * Keeps child shapes in reading or creation order; writeContent writes them in this order.
     */
    private List<NamedValue> shapes;
    private String name;
    private String tableEndY;
    /**
     * zOrder and anchorPageNumber use 4294967295 to mean the attribute is absent: reset sets it
     * and writeContent then omits the attribute.
     */
    private long zOrder;
    private String id;
    /**
     * -1 means the attribute is absent; writeContent writes "true" for 1 and "false" for any other
     * value.
     */
    private byte tableBackground;
    private String styleName;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.EventListenersSetter setEventListenersDelegate;
    /**
     * 0 means no text:anchor-type is written.
     */
    private int anchorType;
    private GluePoint.AddGluePointDelegate addGluePointDelegate;
    private String classNames;
    private long anchorPageNumber;
    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;

    public GroupShape2() {
        initialize();
    }

    /**
     * Builds the group straight from the reader positioned on its element, whereas the default
     * constructor calls initialize instead.
     */
    public GroupShape2(XmlReader reader) {
        super();
        load(reader);
    }

    /**
     * Creates an empty element of the kind named by a child local name, appends it to shapes and
     * returns the pair. For example "frame" is index 14 and yields an OdfDrawFrameElement stored
     * under "frame". A name outside indices 4-20, such as "title" or an attribute name, throws an
     * exception whose message is "Wrong element: " followed by the name.
     */
    private NamedValue createShape(String elementName) {
        NamedValue namedValue = null;
        switch (elementNames.indexOf(elementName)) {
            case 4:
                namedValue = new NamedValue("rect", new RectElement());
                break;
            case 5:
                namedValue = new NamedValue("line", new OdfLineElement());
                break;
            case 6:
                namedValue = new NamedValue("polyline", new PolylineElement());
                break;
            case 7:
                namedValue = new NamedValue("polygon", new PolygonElement());
                break;
            case 8:
                namedValue = new NamedValue("regular-polygon", new RegularPolygonElement());
                break;
            case 9:
                namedValue = new NamedValue("path", new PathElement());
                break;
            case 10:
                namedValue = new NamedValue("circle", new CircleElement());
                break;
            case 11:
                namedValue = new NamedValue("ellipse", new OdfEllipse());
                break;
            case 12:
                namedValue = new NamedValue("g", new GroupShape2());
                break;
            case 13:
                namedValue = new NamedValue("page-thumbnail", new PageThumbnailElement());
                break;
            case 14:
                namedValue = new NamedValue("frame", new OdfDrawFrameElement());
                break;
            case 15:
                namedValue = new NamedValue("measure", new MeasureElement2());
                break;
            case 16:
                namedValue = new NamedValue("caption", new CaptionElement());
                break;
            case 17:
                namedValue = new NamedValue("connector", new ConnectorElement2());
                break;
            case 18:
                namedValue = new NamedValue("control", new ControlElement2());
                break;
            case 19:
                namedValue = new NamedValue("scene", new SceneElement());
                break;
            case 20:
                namedValue = new NamedValue("custom-shape", new DrawCustomShapeData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatValues("Wrong element: ", elementName));
        }
        // The stored name is the key writeContent later switches on, so it is always one of the
        // table's shape names.
        shapes.addItem(namedValue);
        return namedValue;
    }

    private void readAttributes(XmlReader reader) {
        boolean handled = false;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            handled = true;
            // Attributes are looked up in the same table as elements, but only indices 21-35
            // assign a field. An attribute whose name equals a shape name, such as "rect", falls
            // to default and then matches no case in the retry either, so it is ignored.
            switch (elementNames.indexOf(reader.getName())) {
                case 21:
                    svgY = reader.getValue();
                    break;
                case 22:
                    // The mask keeps the low 32 bits so the long holds an unsigned value. A parsed
                    // 4294967295 is the same as the unset default and so is not written back.
                    zOrder = XmlNumberConverter.parseUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 23:
                    name = reader.getValue();
                    break;
                case 24:
                    id = reader.getValue();
                    break;
                case 25:
                    styleName = reader.getValue();
                    break;
                case 26:
                    classNames = reader.getValue();
                    break;
                case 27:
                    presentationStyleName = reader.getValue();
                    break;
                case 28:
                    presentationClassNames = reader.getValue();
                    break;
                case 29:
                    tableEndCellAddress = reader.getValue();
                    break;
                case 30:
                    tableEndX = reader.getValue();
                    break;
                case 31:
                    tableEndY = reader.getValue();
                    break;
                case 32:
                    // Stored as a tri-state byte; see tableBackground for how writeContent reads
                    // it back.
                    tableBackground = parseTriState(reader.getValue());
                    break;
                case 33:
                    // AnchorTypeConverter turns the text into the code that writeContent formats
                    // again; 0 is the unset code.
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 34:
                    anchorPageNumber = XmlNumberConverter.parseUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 35:
                    captionId = reader.getValue();
                    break;
                default:
                    handled = false;
            }
            // unknown qualified name: retry with the resolved attribute name
            if (!handled) {
                switch (elementNames.indexOf(getQualifiedName(reader))) {
                    case 21:
                        svgY = reader.getValue();
                        break;
                    case 22:
                        zOrder = XmlNumberConverter.parseUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 23:
                        name = reader.getValue();
                        break;
                    case 24:
                        id = reader.getValue();
                        break;
                    case 25:
                        styleName = reader.getValue();
                        break;
                    case 26:
                        classNames = reader.getValue();
                        break;
                    case 27:
                        presentationStyleName = reader.getValue();
                        break;
                    case 28:
                        presentationClassNames = reader.getValue();
                        break;
                    case 29:
                        tableEndCellAddress = reader.getValue();
                        break;
                    case 30:
                        tableEndX = reader.getValue();
                        break;
                    case 31:
                        tableEndY = reader.getValue();
                        break;
                    case 32:
                        tableBackground = parseTriState(reader.getValue());
                        break;
                    case 33:
                        anchorType = AnchorTypeConverter.parse(reader.getValue());
                        break;
                    case 34:
                        anchorPageNumber = XmlNumberConverter.parseUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 35:
                        captionId = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the attributes to the element node so readContent's
        // isEmptyElement check and child loop start from the element itself.
        reader.moveToElement();
    }

    /**
     * Gives the child shapes as an array in stored order, each still paired with its element name.
     */
    public final NamedValue[] getShapes() {
        return shapes.toArray(new NamedValue[0]);
    }

    @Override
    protected void reset() {
        // These defaults are the sentinels writeContent reads as absent, so a group that never saw
        // these attributes writes none of them.
        zOrder = 4294967295L;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        // The two lists are created only here, so reset must have run before readContent,
        // createShape or writeContent add to or walk them.
        this.gluePoints = new List<GluePoint>();
        this.shapes = new List<NamedValue>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Captured before readAttributes moves the reader, so the loop can recognise this group's
        // own end tag and stop there.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read()) {
            skipped = false;
            // Node type 15 is an end element; only the end tag whose local name equals this
            // group's ends the loop. Nested groups consume their own end tags inside their
            // constructors.
            if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getLocalName(), elementName)) {
                break;
            }
            // Text, whitespace and other non-element nodes between children are passed over.
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    // readString collects the element's leading text. For a non-empty element the
                    // inner loop keeps reading and appending text until it stands on an end node.
                    // Text broken up by nested markup therefore ends in one title string.
                    title = reader.readString();
                    if (reader.isEmptyElement()) {
                        continue;
                    }
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        title = StringExtensions.concat(title, reader.readString());
                    }
                    break;
                case 1:
                    // Same text gathering as for the title, stored in description and written back
                    // as svg:desc.
                    description = reader.readString();
                    if (reader.isEmptyElement()) {
                        continue;
                    }
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        description = StringExtensions.concat(description, reader.readString());
                    }
                    break;
                case 2:
                    this.eventListeners = new EventListenersElement(reader);
                    break;
                case 3:
                    // The GluePoint constructor consumes the glue-point element from the shared
                    // reader; the glue point is kept in gluePoints, not in shapes.
                    GluePoint gluePoint = new GluePoint(reader);
                    gluePoints.addItem(gluePoint);
                    break;
                case 4:
                    // Each shape constructor reads its own element from the same reader. The
                    // stored name is the table entry, so writeContent can dispatch on it later.
                    RectElement odfrectelement = new RectElement(reader);
                    shapes.addItem(new NamedValue("rect", odfrectelement));
                    break;
                case 5:
                    OdfLineElement odflineelement = new OdfLineElement(reader);
                    shapes.addItem(new NamedValue("line", odflineelement));
                    break;
                case 6:
                    PolylineElement polylineelement = new PolylineElement(reader);
                    shapes.addItem(new NamedValue("polyline", polylineelement));
                    break;
                case 7:
                    PolygonElement polygonelement = new PolygonElement(reader);
                    shapes.addItem(new NamedValue("polygon", polygonelement));
                    break;
                case 8:
                    RegularPolygonElement regularpolygonelement = new RegularPolygonElement(reader);
                    shapes.addItem(new NamedValue("regular-polygon", regularpolygonelement));
                    break;
                case 9:
                    PathElement pathelement = new PathElement(reader);
                    shapes.addItem(new NamedValue("path", pathelement));
                    break;
                case 10:
                    CircleElement circleelement = new CircleElement(reader);
                    shapes.addItem(new NamedValue("circle", circleelement));
                    break;
                case 11:
                    OdfEllipse odfellipse = new OdfEllipse(reader);
                    shapes.addItem(new NamedValue("ellipse", odfellipse));
                    break;
                case 12:
                    // A nested group recurses through this same class and keeps its own lists.
                    GroupShape2 groupshape = new GroupShape2(reader);
                    shapes.addItem(new NamedValue("g", groupshape));
                    break;
                case 13:
                    PageThumbnailElement pagethumbnailelement = new PageThumbnailElement(reader);
                    shapes.addItem(new NamedValue("page-thumbnail", pagethumbnailelement));
                    break;
                case 14:
                    OdfDrawFrameElement odfdrawframeelement = new OdfDrawFrameElement(reader);
                    shapes.addItem(new NamedValue("frame", odfdrawframeelement));
                    break;
                case 15:
                    MeasureElement2 measureelement = new MeasureElement2(reader);
                    shapes.addItem(new NamedValue("measure", measureelement));
                    break;
                case 16:
                    CaptionElement captionelement = new CaptionElement(reader);
                    shapes.addItem(new NamedValue("caption", captionelement));
                    break;
                case 17:
                    ConnectorElement2 connectorelement = new ConnectorElement2(reader);
                    shapes.addItem(new NamedValue("connector", connectorelement));
                    break;
                case 18:
                    ControlElement2 controlelement = new ControlElement2(reader);
                    shapes.addItem(new NamedValue("control", controlelement));
                    break;
                case 19:
                    SceneElement sceneelement = new SceneElement(reader);
                    shapes.addItem(new NamedValue("scene", sceneelement));
                    break;
                case 20:
                    DrawCustomShapeData drawcustomshapedata = new DrawCustomShapeData(reader);
                    shapes.addItem(new NamedValue("custom-shape", drawcustomshapedata));
                    break;
                default:
                    // Unknown children are skipped whole; setting skipped stops the loop condition
                    // from reading past the node skip() already moved to.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Attributes are written only when set, that is non-null strings and non-sentinel numbers,
        // in a fixed order that can differ from the input order.
        if (svgY != null)
            writer.writeAttribute("svg:y", svgY);
        // Compares the low 32 bits with the sentinel. A zOrder of 3 writes draw:z-index="3", while
        // the default 4294967295 writes nothing.
        if ((zOrder & 4294967295L) != 4294967295L)
            writer.writeAttribute("draw:z-index", XmlNumberConverter.formatUInt32(zOrder));
        if (name != null)
            writer.writeAttribute("draw:name", name);
        if (id != null)
            writer.writeAttribute("draw:id", id);
        if (styleName != null)
            writer.writeAttribute("draw:style-name", styleName);
        if (classNames != null)
            writer.writeAttribute("draw:class-names", classNames);
        if (presentationStyleName != null)
            writer.writeAttribute("presentation:style-name", presentationStyleName);
        if (presentationClassNames != null)
            writer.writeAttribute("presentation:class-names", presentationClassNames);
        if (tableEndCellAddress != null)
            writer.writeAttribute("table:end-cell-address", tableEndCellAddress);
        if (tableEndX != null)
            writer.writeAttribute("table:end-x", tableEndX);
        if (tableEndY != null)
            writer.writeAttribute("table:end-y", tableEndY);
        // -1 is skipped, 1 becomes "true" and any other byte becomes "false".
        if (tableBackground != -1)
            writer.writeAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        if (anchorType != 0)
            writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        if ((anchorPageNumber & 4294967295L) != 4294967295L)
            writer.writeAttribute("text:anchor-page-number", XmlNumberConverter.formatUInt32(anchorPageNumber));
        if (captionId != null)
            writer.writeAttribute("draw:caption-id", captionId);
        // Title and description are written as svg-prefixed text child elements before the
        // listeners.
        if (title != null)
            writeTextElement("svg", writer, "title", title, false);
        if (description != null)
            writeTextElement("svg", writer, "desc", description, false);
        if (eventListeners != null)
            eventListeners.writeContent("office", writer, "event-listeners");
        // The glue point iterator is disposed in finally only when it implements IDisposable, so
        // it is released even if a write throws.
        Iterator gluePointIterator = gluePoints.iterator();
        try {
            while (gluePointIterator.hasNext()) {
                ((GluePoint) gluePointIterator.next()).writeContent("draw", writer, "glue-point");
            }
        } finally {
            if (TypeChecker.isInstanceOf(gluePointIterator, IDisposable.class)) {
                ((IDisposable) gluePointIterator).dispose();
            }
        }
        Iterator shapeIterator = shapes.iterator();
        try {
            while (shapeIterator.hasNext()) {
                NamedValue item = (NamedValue) shapeIterator.next();
                // Dispatch uses the stored name. Each cast must match the object that readContent
                // or createShape stored under that name, and a name outside indices 4-20 writes
                // nothing.
                switch (elementNames.indexOf(item.getName())) {
                    case 4:
                        ((RectElement) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 5:
                        ((OdfLineElement) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 6:
                        ((PolylineElement) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 7:
                        ((PolygonElement) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 8:
                        ((RegularPolygonElement) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 9:
                        ((PathElement) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 10:
                        ((CircleElement) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 11:
                        ((OdfEllipse) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 12:
                        ((GroupShape2) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 13:
                        ((PageThumbnailElement) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 14:
                        ((OdfDrawFrameElement) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 15:
                        ((MeasureElement2) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 16:
                        ((CaptionElement) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 17:
                        ((ConnectorElement2) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    case 18:
                        ((ControlElement2) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                    // The scene shape is the only one written with the dr3d prefix; all other
                    // shapes use draw.
                    case 19:
                        ((SceneElement) item.getValue()).writeContent("dr3d", writer, item.getName());
                        break;
                    case 20:
                        ((DrawCustomShapeData) item.getValue()).writeContent("draw", writer, item.getName());
                        break;
                }
            }
        } finally {
            if (TypeChecker.isInstanceOf(shapeIterator, IDisposable.class)) {
                ((IDisposable) shapeIterator).dispose();
            }
        }
        // Closes the group only after all children, so nested output stays inside this element.
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate returns a fixed identifier string from getDelegateId. Of these, only
        // addShapeDelegate has an invoke method, and it forwards to createShape.
        this.addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersDelegate = new EventListenersElement.EventListenersSetter() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        this.addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddGluePointInternal()";
            }
        };
        this.appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        this.addShapeDelegate = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public final NamedValue invoke(String elementName) {
                return createShape(elementName);
            }

            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GElementData.AddShapeInternal(System.String)";
            }
        };
    }

    /**
     * Callers use this delegate to add empty child shapes by element name; it is null until
     * initDelegates has run.
     */
    public final NamedValue.CreateNamedValueDelegate getAddShapeDelegate() {
        return addShapeDelegate;
    }

    public final String getName() {
        return name;
    }

    /**
     * The new name is written as draw:name by writeContent; null drops the attribute.
     */
    public final void setName(String value) {
        this.name = value;
    }

    /**
     * Returns the draw:id text as read, or null if the attribute was absent.
     */
    public final String getId() {
        return id;
    }
}
