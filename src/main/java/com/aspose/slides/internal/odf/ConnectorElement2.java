/*
 * Reads and writes a connector element from ODF drawing XML. Loading walks the reader through the
 * attributes first, then through the child nodes. Each known attribute goes into a field, and each
 * known child goes into a field or a list: title, desc, event listeners, glue points, paragraphs
 * and lists. writeContent emits everything back in a fixed order and leaves out values still at
 * their unset markers. One FormatNameTable gives the index for both child and attribute names, so
 * the case numbers in readContent, readAttributes, createTextElement and writeContent all depend
 * on its order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlConvertOps;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class ConnectorElement2 extends ElementBase {
    /**
     * Holds paragraphs and lists in the order they were read, each tagged "p" or "list";
     * writeContent uses the tag to choose the cast, so the tag and the stored object type must
     * stay paired.
     */
    private List<NamedValue> textElements;

    /**
     * Delegate built in initDelegates whose invoke forwards to createTextElement, so each element
     * it creates is also appended to textElements.
     */
    private NamedValue.CreateNamedValueDelegate textElementFactory;
    private String title;
    private String description;
    private EventListenersElement eventListeners;
    private List<GluePoint> gluePoints;
    /**
     * Parsed and formatted by ConnectorTypeConverter; unlike the other attributes it has no unset
     * value and is always written.
     */
    private int type;
    private String x1;
    private String y1;
    private String startShape;
    /**
     * Kept in a long so the full unsigned 32-bit range fits; 4294967295 is the unset marker that
     * writeContent checks for.
     */
    private long startGluePoint;
    private String x2;
    private String y2;
    private String endShape;
    private long endGluePoint;
    private String lineSkew;
    private long zIndex;
    private String drawId;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String name;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * Tri-state: -1 is unset, 1 is written as "true", and any other value is written as "false".
     */
    private byte tableBackground;
    /**
     * Zero means not set; writeContent skips the attribute in that case.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.EventListenersSetter setEventListenersDelegate;
    private GluePoint.AddGluePointDelegate addGluePointDelegate;
    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;

    /**
     * Indices 0 to 5 are child element local names and 6 to 32 are prefixed attribute names; every
     * switch in this class uses these positions, so inserting or reordering a name shifts all the
     * later cases.
     */
    private static final FormatNameTable nameTable = new FormatNameTable(
            "title", "desc", "event-listeners", "glue-point", "p", "list", "draw:type", "svg:x1", "svg:y1", "draw:start-shape",
            "draw:start-glue-point", "svg:x2", "svg:y2", "draw:end-shape", "draw:end-glue-point", "draw:line-skew",
            "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name",
            "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y",
            "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

    /**
     * Starts an empty element through the base class initialize, not from XML.
     */
    public ConnectorElement2() {
        initialize();
    }

    /**
     * Builds the element by handing the reader to the base class load, which reaches readContent
     * below.
     */
    public ConnectorElement2(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void reset() {
        // Zero is still written out, as ConnectorTypeConverter.format(0), because draw:type has no
        // omit check.
        type = 0;
        // 0xFFFFFFFF and -1 mark values that are not set
        startGluePoint = 4294967295L;
        endGluePoint = 4294967295L;
        zIndex = 4294967295L;
        tableBackground = (byte) -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;

        // Replaces both lists with empty ones, so glue points and text elements from earlier
        // content are dropped.
        gluePoints = new List();
        textElements = new List();
    }

    /**
     * Maps "p" (index 4) to a new empty OdfTextElementParser and "list" (index 5) to a new empty
     * ListElement; any other name, for example "span", throws with the message "Wrong element:
     * span".
     */
    private NamedValue createTextElement(String name) {
        NamedValue elem;
        switch (nameTable.indexOf(name)) {
        case 4:
            elem = new NamedValue("p", new OdfTextElementParser());
            break;
        case 5:
            elem = new NamedValue("list", new ListElement());
            break;
        default:
            throw new com.aspose.slides.exceptions.Exception(StringOps.concatText("Wrong element: ", name));
        }

        // Appended before returning, so the caller's new element is already part of the output
        // order.
        textElements.addItem(elem);
        return elem;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String eleName;
        // Captured before readAttributes moves across the attributes; it is the name the loop
        // waits for to recognise this element's own end tag.
        eleName = reader.currentLocalName();
        readAttributes(reader);
        // When isSelfClosing reports true right after the attributes, no child nodes are read at all.
        if (reader.isSelfClosing())
            return;

        // after a skip the reader already stands on the next node
        for (boolean skipped = false; (skipped && !reader.hasReachedEnd()) || reader.nextNode();) {
            // Cleared each pass so that only the pass that actually skipped a subtree suppresses
            // the next nextNode call.
            skipped = false;
            switch (reader.currentNodeType()) {

            case XmlReaderCore.ELEMENT:
                switch (nameTable.indexOf(reader.currentLocalName())) {
                case 0:
                    // Starts with the current content, then appends each following node's string
                    // content until an end element is reached, so title text split across several
                    // nodes is joined into one string.
                    this.title = reader.readContentAsString();
                    if (reader.isSelfClosing()) {
                        break;
                    }
                    while (reader.currentNodeType() != XmlReaderCore.END_ELEMENT) {
                        reader.nextNode();
                        this.title = StringOps.concatText(this.title, reader.readContentAsString());
                    }
                    break;
                case 1:
                    // Joins description text across nodes in the same way as the title case.
                    this.description = reader.readContentAsString();
                    if (reader.isSelfClosing()) {
                        break;
                    }
                    while (reader.currentNodeType() != XmlReaderCore.END_ELEMENT) {
                        reader.nextNode();
                        this.description = StringOps.concatText(this.description, reader.readContentAsString());
                    }
                    break;
                case 2:
                    // A later event-listeners child replaces an earlier one, because only one
                    // instance is kept.
                    this.eventListeners = new EventListenersElement(reader);
                    break;
                case 3:
                    // Each glue point is appended, so their order in the file is kept for writing.
                    GluePoint gluePoint = new GluePoint(reader);
                    this.gluePoints.addItem(gluePoint);
                    break;
                case 4:
                    // Paragraphs and lists go into the same list, so their order relative to each
                    // other survives a read and write.
                    OdfTextElementParser par = new OdfTextElementParser(reader);
                    this.textElements.addItem(new NamedValue("p", par));
                    break;
                case 5:
                    ListElement list = new ListElement(reader);
                    this.textElements.addItem(new NamedValue("list", list));
                    break;
                default:
                    // Unknown children are passed to skipSubtree and then flagged, so the loop does
                    // not advance the reader a second time.
                    reader.skipSubtree();
                    skipped = true;
                    break;
                }
                break;
            case XmlReaderCore.END_ELEMENT:
                // End tags with other names are ignored; only the tag matching eleName stops the
                // read.
                if (StringOps.textEquals(reader.currentLocalName(), eleName))
                    return;
                break;
            }
        }
    }

    /**
     * For each attribute, the first lookup uses the local name. When it finds no attribute case,
     * the second lookup uses getQualifiedName, which is how prefixed table entries such as
     * "svg:x1" can match. A local name of "p" or "list" falls to default as well, because the
     * first switch has no case for indices 0 to 5.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.nextAttribute()) {
            // Namespace declarations are not data for this element and are passed over.
            if ("xmlns".equals(reader.attrPrefix()))
                continue;

            int attr = nameTable.indexOf(reader.attrLocalName());
            boolean found = true;

            switch (attr) {
            case 6: {
                type = ConnectorTypeConverter.parse(reader.attrValue());
                break;
            }
            case 7: {
                x1 = reader.attrValue();
                break;
            }
            case 8: {
                y1 = reader.attrValue();
                break;
            }
            case 9: {
                startShape = reader.attrValue();
                break;
            }
            case 10: {
                // The mask keeps the parsed 32 bits as a non-negative long: "7" gives 7, and an
                // all-ones result gives 4294967295. That value equals the unset marker, so
                // writeContent would leave it out.
                startGluePoint = XmlConvertOps.readUInt32Bits(reader.attrValue()) &0xFFFFFFFFL;
                break;
            }
            case 11: {
                x2 = reader.attrValue();
                break;
            }
            case 12: {
                y2 = reader.attrValue();
                break;
            }
            case 13: {
                endShape = reader.attrValue();
                break;
            }
            case 14: {
                endGluePoint = XmlConvertOps.readUInt32Bits(reader.attrValue()) &0xFFFFFFFFL;
                break;
            }
            case 15: {
                lineSkew = reader.attrValue();
                break;
            }
            case 16: {
                zIndex = XmlConvertOps.readUInt32Bits(reader.attrValue()) &0xFFFFFFFFL;
                break;
            }
            case 17: {
                drawId = reader.attrValue();
                break;
            }
            case 18: {
                layer = reader.attrValue();
                break;
            }
            case 19: {
                styleName = reader.attrValue();
                break;
            }
            case 20: {
                classNames = reader.attrValue();
                break;
            }
            case 21: {
                presentationStyleName = reader.attrValue();
                break;
            }
            case 22: {
                presentationClassNames = reader.attrValue();
                break;
            }
            case 23: {
                transform = reader.attrValue();
                break;
            }
            case 24: {
                name = reader.attrValue();
                break;
            }
            case 25: {
                endCellAddress = reader.attrValue();
                break;
            }
            case 26: {
                endX = reader.attrValue();
                break;
            }
            case 27: {
                endY = reader.attrValue();
                break;
            }
            case 28: {
                // parseTriState fills the -1/1/other slot that writeContent turns into "true",
                // "false" or nothing.
                tableBackground = parseTriState(reader.attrValue());
                break;
            }
            case 29: {
                anchorType = AnchorTypeConverter.parse(reader.attrValue());
                break;
            }
            case 30: {
                anchorPageNumber = XmlConvertOps.readUInt32Bits(reader.attrValue()) &0xFFFFFFFFL;
                break;
            }
            case 31: {
                textStyleName = reader.attrValue();
                break;
            }
            case 32: {
                captionId = reader.attrValue();
                break;
            }
            default: {
                found = false;
                break;
            }
            }
            // retry with the attribute's prefixed name
            if (!found) {
                // No default here: attributes that match neither lookup are dropped without error.
                switch (nameTable.indexOf(getQualifiedName(reader))) {
                case 6: {
                    type = ConnectorTypeConverter.parse(reader.attrValue());
                    break;
                }
                case 7: {
                    x1 = reader.attrValue();
                    break;
                }
                case 8: {
                    y1 = reader.attrValue();
                    break;
                }
                case 9: {
                    startShape = reader.attrValue();
                    break;
                }
                case 10: {
                    startGluePoint = XmlConvertOps.readUInt32Bits(reader.attrValue()) &0xFFFFFFFFL;
                    break;
                }
                case 11: {
                    x2 = reader.attrValue();
                    break;
                }
                case 12: {
                    y2 = reader.attrValue();
                    break;
                }
                case 13: {
                    endShape = reader.attrValue();
                    break;
                }
                case 14: {
                    endGluePoint = XmlConvertOps.readUInt32Bits(reader.attrValue()) &0xFFFFFFFFL;
                    break;
                }
                case 15: {
                    lineSkew = reader.attrValue();
                    break;
                }
                case 16: {
                    zIndex = XmlConvertOps.readUInt32Bits(reader.attrValue()) &0xFFFFFFFFL;
                    break;
                }
                case 17: {
                    drawId = reader.attrValue();
                    break;
                }
                case 18: {
                    layer = reader.attrValue();
                    break;
                }
                case 19: {
                    styleName = reader.attrValue();
                    break;
                }
                case 20: {
                    classNames = reader.attrValue();
                    break;
                }
                case 21: {
                    presentationStyleName = reader.attrValue();
                    break;
                }
                case 22: {
                    presentationClassNames = reader.attrValue();
                    break;
                }
                case 23: {
                    transform = reader.attrValue();
                    break;
                }
                case 24: {
                    name = reader.attrValue();
                    break;
                }
                case 25: {
                    endCellAddress = reader.attrValue();
                    break;
                }
                case 26: {
                    endX = reader.attrValue();
                    break;
                }
                case 27: {
                    endY = reader.attrValue();
                    break;
                }
                case 28: {
                    tableBackground = parseTriState(reader.attrValue());
                    break;
                }
                case 29: {
                    anchorType = AnchorTypeConverter.parse(reader.attrValue());
                    break;
                }
                case 30: {
                    anchorPageNumber = XmlConvertOps.readUInt32Bits(reader.attrValue()) &0xFFFFFFFFL;
                    break;
                }
                case 31: {
                    textStyleName = reader.attrValue();
                    break;
                }
                case 32: {
                    captionId = reader.attrValue();
                    break;
                }
                }
            }
        }

        // Moves the reader back from the last attribute to the element node, so the isSelfClosing
        // check and the child loop in readContent start from the element.
        reader.returnToElement();
    }

    @Override
    public void writeContent(String targetPrefix, XmlWriter writer, String parentName) {
        // Everything is written in a fixed order: the start tag, then all attributes, then title,
        // desc, event listeners, glue points and text elements, then the end tag. The attributes
        // must come before any child element is started.
        writer.writeStartElement(targetPrefix, parentName, null);

        writer.writeAttribute("draw:type", ConnectorTypeConverter.format(type));

        if (x1 != null) {
            writer.writeAttribute("svg:x1", x1);
        }

        if (y1 != null) {
            writer.writeAttribute("svg:y1", y1);
        }

        if (startShape != null) {
            writer.writeAttribute("draw:start-shape", startShape);
        }

        // The same mask as on reading; for example, startGluePoint 3 writes "3", while 4294967295
        // from reset writes nothing.
        if ((startGluePoint &0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttribute("draw:start-glue-point", XmlConvertOps.longText(startGluePoint));
        }

        if (x2 != null) {
            writer.writeAttribute("svg:x2", x2);
        }

        if (y2 != null) {
            writer.writeAttribute("svg:y2", y2);
        }

        if (endShape != null) {
            writer.writeAttribute("draw:end-shape", endShape);
        }

        if ((endGluePoint &0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttribute("draw:end-glue-point", XmlConvertOps.longText(endGluePoint));
        }

        if (lineSkew != null) {
            writer.writeAttribute("draw:line-skew", lineSkew);
        }

        if ((zIndex &0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttribute("draw:z-index", XmlConvertOps.longText(zIndex));
        }

        if (drawId != null) {
            writer.writeAttribute("draw:id", drawId);
        }

        if (layer != null) {
            writer.writeAttribute("draw:layer", layer);
        }

        if (styleName != null) {
            writer.writeAttribute("draw:style-name", styleName);
        }

        if (classNames != null) {
            writer.writeAttribute("draw:class-names", classNames);
        }

        if (presentationStyleName != null) {
            writer.writeAttribute("presentation:style-name", presentationStyleName);
        }

        if (presentationClassNames != null) {
            writer.writeAttribute("presentation:class-names", presentationClassNames);
        }

        if (transform != null) {
            writer.writeAttribute("draw:transform", transform);
        }

        if (name != null) {
            writer.writeAttribute("draw:name", name);
        }

        if (endCellAddress != null) {
            writer.writeAttribute("table:end-cell-address", endCellAddress);
        }

        if (endX != null) {
            writer.writeAttribute("table:end-x", endX);
        }

        if (endY != null) {
            writer.writeAttribute("table:end-y", endY);
        }

        // A value of 1 writes "true"; 0, or any other value except -1, writes "false".
        if (tableBackground != (byte) -1) {
            writer.writeAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }

        if (anchorType != 0) {
            writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }

        if ((anchorPageNumber &0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttribute("text:anchor-page-number", XmlConvertOps.longText(anchorPageNumber));
        }

        if (textStyleName != null) {
            writer.writeAttribute("draw:text-style-name", textStyleName);
        }

        if (captionId != null) {
            writer.writeAttribute("draw:caption-id", captionId);
        }

        if (title != null) {
            // The read side matches children by local name only, so writing them with the "svg"
            // prefix does not affect reloading.
            writeTextElement("svg", writer, "title", title, false);
        }

        if (description != null) {
            writeTextElement("svg", writer, "desc", description, false);
        }

        if (eventListeners != null) {
            // Written under the "office" prefix with the local name "event-listeners", which the
            // read side matches by local name.
            eventListeners.writeContent("office", writer, "event-listeners");
        }

        // The iterator is disposed in finally only when it implements IDisposable, so it is
        // released even if a glue point throws while writing.
        Iterator<GluePoint> glueIterator = gluePoints.iterator();
        try {
            while (glueIterator.hasNext()) {
                GluePoint glue = glueIterator.next();
                glue.writeContent("draw", writer, "glue-point");
            }
        } finally {
            if (Operators.is(glueIterator, IDisposable.class)) {
                ((IDisposable) glueIterator).dispose();
            }
        }

        Iterator<NamedValue> textIterator = textElements.iterator();
        try {
            while (textIterator.hasNext()) {
                NamedValue textEl = textIterator.next();
                // The tag chooses the cast; tags other than "p" and "list" are skipped silently,
                // and a tag paired with the wrong object type would fail at the cast.
                switch (nameTable.indexOf(textEl.getName())) {
                case 4:
                    OdfTextElementParser par = (OdfTextElementParser) textEl.getValue();
                    par.writeContent("text", writer, textEl.getName());
                    break;
                case 5:
                    ListElement list = (ListElement) textEl.getValue();
                    list.writeContent("text", writer, textEl.getName());
                    break;
                }
            }
        } finally {
            if (Operators.is(textIterator, IDisposable.class)) {
                ((IDisposable) textIterator).dispose();
            }
        }

        // Closes the start tag opened at the top, after all children have been written.
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddEventListenersInternal()";
            }
        };

        setEventListenersDelegate = new EventListenersElement.EventListenersSetter() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };

        addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddGluePointInternal()";
            }
        };

        appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };

        textElementFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String p0) {
                return createTextElement(p0);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ConnectorElementData.AddTextElementsInternal(System.String)";
            }
        };

    }

    public final int getType() {
        return type;
    }

    public final void setType(int value) {
        type = value;
    }

    public final String getX1() {
        return x1;
    }

    /**
     * A null value makes writeContent omit svg:x1; the coordinates are stored as raw attribute
     * text, not parsed numbers.
     */
    public final void setX1(String value) {
        x1 = value;
    }

    public final String getY1() {
        return y1;
    }

    public final void setY1(String value) {
        y1 = value;
    }

    /**
     * The start and end shapes and glue points have getters only, so in this class they are set
     * only by reset and readAttributes.
     */
    public final String getStartShape() {
        return startShape;
    }

    /**
     * Returns the raw long; 4294967295 means the attribute was absent or reset.
     */
    public final long getStartGluePoint() {
        return startGluePoint;
    }

    public final String getX2() {
        return x2;
    }

    public final void setX2(String value) {
        x2 = value;
    }

    public final String getY2() {
        return y2;
    }

    public final void setY2(String value) {
        y2 = value;
    }

    public final String getEndShape() {
        return endShape;
    }

    public final long getEndGluePoint() {
        return endGluePoint;
    }

    public final String getDrawId() {
        return drawId;
    }

    public final String getLayer() {
        return layer;
    }

    public final String getStyleName() {
        return styleName;
    }

    /**
     * Setting null removes draw:style-name from the next writeContent output.
     */
    public final void setStyleName(String value) {
        styleName = value;
    }
}
