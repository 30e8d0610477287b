/*
 * Holds the attributes and children of an ODF drawing shape element, reading them from an
 * XmlReader and writing them back through an XmlWriter. readContent first takes the attributes
 * through readAttributes. It then walks the child nodes until the element's own end tag, storing
 * title and description text, event listeners, glue points, paragraph and list children, and an
 * enhanced geometry. writeContent writes only the attributes that differ from their unset markers,
 * then the children in a fixed order. A shared name table maps both child local names and
 * attribute names to the indexes every switch uses, and reset must have supplied the glue-point
 * and element lists before anything is appended to them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Supplies the ElementBase hooks reset, readContent, writeContent, createChildren and
 * initDelegates.
 */
public class DrawCustomShapeData extends ElementBase {
    /**
     * Indexes 0 to 6 are child element local names and 7 to 29 are qualified attribute names. The
     * switches in readContent, readAttributes, addTextElement and writeContent use these positions
     * directly, so reordering or inserting an entry shifts every case after it.
     */
    private final static FormatNameTable elementNameTable = new FormatNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "enhanced-geometry", "draw:engine", "draw:data", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id" );
    /**
     * Delegate objects built by initDelegates; only the text-element and enhanced-geometry ones
     * are exposed through getters.
     */
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.EventListenersSetter setEventListenersDelegate;
    private GluePoint.AddGluePointDelegate addGluePointDelegate;
    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
    private NamedValue.CreateNamedValueDelegate addTextElementDelegate;
    private EnhancedGeometry.AddEnhancedGeometryDelegate addEnhancedGeometryDelegate;
    private EnhancedGeometry.SetEnhancedGeometryDelegate setEnhancedGeometryDelegate;

    private String title;
    private String desc;
    private EventListenersElement eventListeners;
    private List<GluePoint> gluePoints;
    /**
     * Paragraph and list children in document order, each wrapped in a NamedValue named "p" or
     * "list"; writeContent picks how to write each one by that name.
     */
    private List<NamedValue> elements;
    private EnhancedGeometry enhancedGeometry;
    private String engine;
    private String data;
    private String x;
    private String y;
    private String width;
    private String height;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String name;
    private String endCellAddress;
    private String endX;
    private String endY;
    private String captionId;
    /**
     * Unsigned 32-bit value held in a long; 4294967295 (0xFFFFFFFF) marks it as unset, and
     * writeContent then omits the attribute.
     */
    private long zIndex;
    /**
     * 0xFF cast to byte is -1, the unset marker; writeContent writes "true" for 1 and "false" for
     * any other set value.
     */
    private byte tableBackground;
    /**
     * 0 means no anchor type, and writeContent skips the attribute in that case.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String styleName;
    private String id;
    private String layer;
    private String classNames;
    private String textStyleName;
    
    /**
     * Builds an empty instance through the base class initialize.
     */
    public DrawCustomShapeData() {
        initialize();
    }
    
    /**
     * Populates the instance from the reader through the base class load.
     */
    public DrawCustomShapeData(XmlReader reader) {
        load(reader);
    }
    
    /**
     * Creates an empty paragraph or list child for the given local name, appends it to elements
     * after the earlier ones, and returns it for the caller to fill. A name that is not in the
     * table, or that sits at a position other than 4 or 5, throws.
     */
    private NamedValue addTextElement(String elementName) {
        NamedValue res;
        switch (elementNameTable.indexOf(elementName)) {
        case 4:
            res = new NamedValue("p", new OdfTextElementParser());
            break;
        case 5:
            res = new NamedValue("list", new ListElement());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(StringHelper.concatValues("Wrong element: ", elementName));
        }
        elements.addItem(res);
        return res;
    }
    
   // Delegated methods.
    private void setEnhancedGeometry(EnhancedGeometry geo) {
        enhancedGeometry = geo;
    }
    
    /**
     * Creates the single allowed geometry child and returns it for filling; a second call throws
     * while the field is still set.
     */
    private EnhancedGeometry addEnhancedGeometry() {
        if (enhancedGeometry != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <enhanced_geometry> element can be added.");
        }
        enhancedGeometry = new EnhancedGeometry();
        return enhancedGeometry;
    }
    
    /**
     * Walks every attribute of the current element and stores the recognised ones, ignoring the
     * rest. After the loop the reader is moved back to the element so that readContent can test
     * isEmptyElement and go on to the children.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and hold no shape data.
            if ("xmlns".equals((reader.getPrefix()))) {
                continue;
            }
                
            // flag stays true only when the first lookup matched an attribute index.
            boolean flag = true;
            int t = elementNameTable.indexOf(reader.getName());
            switch (t) {
            case 7:
                engine = reader.getValue();
                break;
            case 8:
                data = reader.getValue();
                break;
            case 9:
                x = reader.getValue();
                break;
            case 10:
                y = reader.getValue();
                break;
            case 11:
                width = reader.getValue();
                break;
            case 12:
                height = reader.getValue();
                break;
            case 13:
                // The mask keeps the low 32 bits as an unsigned value, so "3" stores 3. A parsed
                // 4294967295 is equal to the unset marker and is therefore not written back.
                zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                break;
            case 14:
                id = reader.getValue();
                break;
            case 15:
                layer = reader.getValue();
                break;
            case 16:
                styleName = reader.getValue();
                break;
            case 17:
                classNames = reader.getValue();
                break;
            case 18:
                presentationStyleName = reader.getValue();
                break;
            case 19:
                presentationClassNames = reader.getValue();
                break;
            case 20:
                transform = reader.getValue();
                break;
            case 21:
                name = reader.getValue();
                break;
            case 22:
                endCellAddress = reader.getValue();
                break;
            case 23:
                endX = reader.getValue();
                break;
            case 24:
                endY = reader.getValue();
                break;
            case 25:
                // Stored as the byte that writeContent compares against -1 and 1.
                tableBackground = parseTriState(reader.getValue());
                break;
            case 26:
                // Stored as an int code; 0 counts as unset when writing.
                anchorType = AnchorTypeConverter.parse(reader.getValue());
                break;
            case 27:
                anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                break;
            case 28:
                textStyleName = reader.getValue();
                break;
            case 29:
                captionId = reader.getValue();
                break;
            default:
                flag = false;
            }
            // A name the first lookup missed gets a second try in the form returned by
            // getQualifiedName; if that also misses, the attribute is dropped.
            if (!flag) {
                // Retry the lookup with the prefixed attribute name.
                switch (elementNameTable.indexOf(getQualifiedName(reader))) {
                case 7:
                    engine = reader.getValue();
                    break;
                case 8:
                    data = reader.getValue();
                    break;
                case 9:
                    x = reader.getValue();
                    break;
                case 10:
                    y = reader.getValue();
                    break;
                case 11:
                    width = reader.getValue();
                    break;
                case 12:
                    height = reader.getValue();
                    break;
                case 13:
                    zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 14:
                    id = reader.getValue();
                    break;
                case 15:
                    layer = reader.getValue();
                    break;
                case 16:
                    styleName = reader.getValue();
                    break;
                case 17:
                    classNames = reader.getValue();
                    break;
                case 18:
                    presentationStyleName = reader.getValue();
                    break;
                case 19:
                    presentationClassNames = reader.getValue();
                    break;
                case 20:
                    transform = reader.getValue();
                    break;
                case 21:
                    name = reader.getValue();
                    break;
                case 22:
                    endCellAddress = reader.getValue();
                    break;
                case 23:
                    endX = reader.getValue();
                    break;
                case 24:
                    endY = reader.getValue();
                    break;
                case 25:
                    tableBackground = parseTriState(reader.getValue());
                    break;
                case 26:
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 27:
                    anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 28:
                    textStyleName = reader.getValue();
                    break;
                case 29:
                    captionId = reader.getValue();
                    break;
                default:
                    break;
                }
            }
        }
        // Without this the reader would stay on the last attribute, and the node checks in
        // readContent would see that attribute instead of the element.
        reader.moveToElement();
    }
    
    public final String getTransform() {
        return transform;
    }
    
    public final String getX() {
        return x;
    }
    
    public final String getY() {
        return y;
    }
    
    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        this.name = value;
    }
    
    public final String getWidth() {
        return width;
    }
    
    public final String getTextStyleName() {
        return textStyleName;
    }
    
    /**
     * Returns the paragraph and list children in the order they were read or added.
     */
    public final NamedValue[] getElements() {
        return elements.toArray(new NamedValue[0]);
    }
    
   // Resets the fields to their default values.
    @Override
    protected void reset() {
        // Sets the unset markers that writeContent tests and gives fresh lists to addTextElement
        // and readContent to append to; string fields are not touched here.
        zIndex = 4294967295L;
        tableBackground = ((byte) (0xFF));
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        gluePoints = new List<GluePoint>();
        elements = new List<NamedValue>();
    }
    
    /**
     * Reads the attributes, then consumes child nodes until the end tag whose local name equals
     * the element's own, dispatching each start tag by its index in the table.
     */
    @Override
    protected void readContent(XmlReader reader) {
        // Saved before readAttributes and the child loop move the reader, so that the closing tag
        // can be recognised later.
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so the loop must not run.
        if (reader.isEmptyElement()) {
            return;
        }
        // done is true after reader.skip(), which already leaves the reader on the next node. The
        // next pass then uses that node instead of calling read(), unless the reader is at end of
        // file.
        boolean done = false;
        while (true) {
            boolean result = false;
            if (done) {
                result = !reader.isEof();
            }
            // When result is false the loop advances with read(); if read() returns false the
            // stream is exhausted and the loop ends.
            if (result || reader.read()) {
                boolean caseFlag = false;
                // Node type 15 is an end tag. Matching the saved local name stops at this
                // element's own closing tag rather than at a child's.
                if (
                        (reader.getNodeType() == 15) &&
                        StringHelper.areEqual(reader.getLocalName(), name))
                {
                    return ;
                }
                // Only start tags (node type 1) are dispatched; text, whitespace and other nodes
                // fall through, and the next pass reads past them.
                if (reader.getNodeType() == 1) {
                    switch (elementNameTable.indexOf(reader.getLocalName())) {
                    case 0:
                        // readString collects the text content. When the title holds more than
                        // plain text, the loop below keeps reading and appending text until it
                        // reaches an end tag.
                        title = reader.readString();
                        // An empty title element has nothing more to read, so the loop resumes
                        // with a fresh read().
                        if (reader.isEmptyElement()) {
                            done = false;
                            continue;
                        }
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            title = StringHelper.concat(title, reader.readString());
                        }
                        break;
                    case 1:
                        desc = reader.readString();
                        if (reader.isEmptyElement()) {
                            done = false;
                            continue;
                        }
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            desc = StringHelper.concat(desc, reader.readString());
                        }
                        break;
                    case 2:
                        // A later event-listeners element replaces an earlier one, while glue
                        // points accumulate in order.
                        eventListeners = new EventListenersElement(reader);
                        break;
                    case 3:
                        GluePoint tmpGluePoint = new GluePoint(reader);
                        gluePoints.addItem(tmpGluePoint);
                        break;
                    case 4:
                        // Paragraph and list children are wrapped with the fixed names "p" and
                        // "list" so that writeContent can tell them apart.
                        OdfTextElementParser tmpTextElement = new OdfTextElementParser(reader);
                        elements.addItem(new NamedValue("p", tmpTextElement));
                        break;
                    case 5:
                        ListElement tmpList = new ListElement(reader);
                        elements.addItem(new NamedValue("list", tmpList));
                        break;
                    case 6:
                        // Assigned directly, so a second enhanced-geometry element replaces the
                        // first instead of throwing as addEnhancedGeometry would.
                        enhancedGeometry = new EnhancedGeometry(reader);
                        break;
                    default:
                        // Unknown children are skipped whole. caseFlag tells the next pass not to
                        // read again, because skip has already moved to the following node.
                        reader.skip();
                        caseFlag = true;
                    }
                }
                // Reset on every pass, so only a skip carries over into the next iteration.
                done = caseFlag;
                continue;
            }
            break;
        }
    }
    
    public final void setX(String value) {
        x = value;
    }
    
    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (engine != null) {
            writer.writeAttributeString("draw:engine", engine);
        }
        if (data != null) {
            writer.writeAttributeString("draw:data", data);
        }
        if (x != null) {
            writer.writeAttributeString("svg:x", x);
        }
        if (y != null) {
            writer.writeAttributeString("svg:y", y);
        }
        if (width != null) {
            writer.writeAttributeString("svg:width", width);
        }
        if (height != null) {
            writer.writeAttributeString("svg:height", height);
        }
        // Masking keeps the comparison unsigned; for example, a zIndex of 2 writes
        // draw:z-index="2", while the reset value is left out.
        if ((zIndex & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("draw:z-index", XmlConvert.toString(zIndex));
        }
        if (id != null) {
            writer.writeAttributeString("draw:id", id);
        }
        if (layer != null) {
            writer.writeAttributeString("draw:layer", layer);
        }
        if (styleName != null) {
            writer.writeAttributeString("draw:style-name", styleName);
        }
        if (classNames != null) {
            writer.writeAttributeString("draw:class-names", classNames);
        }
        if (presentationStyleName != null) {
            writer.writeAttributeString("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null) {
            writer.writeAttributeString("presentation:class-names", presentationClassNames);
        }
        if (transform != null) {
            writer.writeAttributeString("draw:transform", transform);
        }
        if (this.name != null) {
            writer.writeAttributeString("draw:name", this.name);
        }
        if (endCellAddress != null) {
            writer.writeAttributeString("table:end-cell-address", endCellAddress);
        }
        if (endX != null) {
            writer.writeAttributeString("table:end-x", endX);
        }
        if (endY != null) {
            writer.writeAttributeString("table:end-y", endY);
        }
        if (tableBackground != -1) {
            // A tableBackground of 1 writes "true"; other set values, such as 0, write "false".
            writer.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != 0) {
            writer.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        if ((anchorPageNumber & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.toString(anchorPageNumber));
        }
        if (textStyleName != null) {
            writer.writeAttributeString("draw:text-style-name", textStyleName);
        }
        if (captionId != null) {
            writer.writeAttributeString("draw:caption-id", captionId);
        }
        if (title != null) {
            // Title and description are written as svg-prefixed text elements through the base
            // class helper.
            writeTextElement("svg", writer, "title", title, false);
        }
        if (desc != null) {
            writeTextElement("svg", writer, "desc", desc, false);
        }
        if (eventListeners != null) {
            eventListeners.writeContent("office", writer, "event-listeners");
        }
        // The iterator is disposed in finally when it implements IDisposable, even if writing a
        // glue point throws.
        Iterator gluePointIterator = gluePoints.iterator();
        try {
            while (gluePointIterator.hasNext()) {
                GluePoint point = (GluePoint) gluePointIterator.next();
                point.writeContent("draw", writer, "glue-point");
            }
        } finally {
            if (TypeChecker.isInstance(gluePointIterator, IDisposable.class)) {
                ((IDisposable) gluePointIterator).dispose();
            }
        }
        Iterator elementIterator = elements.iterator();
        try {
            while (elementIterator.hasNext()) {
                NamedValue element = (NamedValue) elementIterator.next();
                // Each child is cast according to its stored name; an entry with any name other
                // than "p" or "list" matches neither case and is not written.
                switch (elementNameTable.indexOf(element.getName())) {
                // Paragraphs and lists are written with the text prefix, using their stored name
                // as the element name.
                case 4:
                    ((OdfTextElementParser) element.getValue()).writeContent("text", writer, element.getName());
                    break;
                case 5:
                    ((ListElement) element.getValue()).writeContent("text", writer, element.getName());
                    break;
                }
            }
        } finally {
            if (TypeChecker.isInstance(elementIterator, IDisposable.class)) {
                ((IDisposable) elementIterator).dispose();
            }
        }
        if (enhancedGeometry != null) {
            enhancedGeometry.writeContent("draw", writer, "enhanced-geometry");
        }
        // Closes the start tag opened at the top of this method.
        writer.writeEndElement();
    }
    
    public final String getHeight() {
        return height;
    }
    
    public final EnhancedGeometry getEnhancedGeometry() {
        return enhancedGeometry;
    }
    
    /**
     * Nothing is created up front; children appear only as they are read or added through the
     * delegates.
     */
    @Override
    protected void createChildren() {
    }
    
    public final void setWidth(String value) {
        width = value;
    }
    
    public final String getId() {
        return id;
    }
    
    @Override
    protected void initDelegates() {
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersElement.EventListenersSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddGluePointInternal()";
            }
        };
        appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        addTextElementDelegate = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String elementName) {
                // Forwards to addTextElement, so the new paragraph or list lands in this
                // instance's elements list.
                return DrawCustomShapeData.this.addTextElement(elementName);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddTextElementsInternal(System.String)";
            }
        };
        addEnhancedGeometryDelegate = new EnhancedGeometry.AddEnhancedGeometryDelegate() {
            @Override
            public EnhancedGeometry invoke() {
                return DrawCustomShapeData.this.addEnhancedGeometry();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddEnhancedGeometryInternal()";
            }
        };
        setEnhancedGeometryDelegate = new EnhancedGeometry.SetEnhancedGeometryDelegate() {
            @Override
            public void invoke(EnhancedGeometry geometry) {
                DrawCustomShapeData.this.setEnhancedGeometry(geometry);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.SetEnhancedGeometryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData)";
            }
        };
    }
    
    public final void setY(String value) {
        y = value;
    }
    
    /**
     * Callers use this to create the geometry child; invoking it throws if one already exists.
     */
    public final EnhancedGeometry.AddEnhancedGeometryDelegate getEnhancedGeometryFactory() {
        return addEnhancedGeometryDelegate;
    }
    
    public final void setHeight(String value) {
        height = value;
    }
    
    public final String getLayer() {
        return layer;
    }
    
    /**
     * Callers use this to replace or clear the geometry without the single-instance check.
     */
    public final EnhancedGeometry.SetEnhancedGeometryDelegate getEnhancedGeometrySetter() {
        return setEnhancedGeometryDelegate;
    }
    
    public final void setStyleName(String value) {
        styleName = value;
    }
    
    public final String getStyleName() {
        return styleName;
    }
    
    /**
     * Callers pass "p" or "list" to append an empty child and get it back for filling; any other
     * name throws.
     */
    public final NamedValue.CreateNamedValueDelegate getTextElementFactory() {
        return addTextElementDelegate;
    }
    
    public final void setTransform(String value) {
        transform = value;
    }
    
    public final String getPresentationStyleName() {
        return presentationStyleName;
    }
}
