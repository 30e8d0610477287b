/*
 * Reads and writes a line shape element of an ODF drawing, keeping its coordinates, styling and
 * positioning attributes as fields and its children as typed objects. readContent runs
 * parseAttributes first and then walks the element's children up to its own end tag. Each child
 * becomes a title or desc string, an EventListenersElement, a GluePoint in gluePoints, or a p or
 * list entry in textElements. writeContent emits the same data back in a fixed order: attributes
 * first, then title, desc, listeners, glue points and text children. Numeric and enum fields use
 * sentinel values from createChildren to mark "not set", so unset attributes are left out of the
 * output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

/**
 * This class represents odf draw:line element.
 * <dl><dt><b>Container children</b>:</dt>
 * <dd><code>office:event-listeners</code> (<see cref="EventListenersElement"></see>).</dd>
 * <dd><code>draw:glue-point</code> (<see cref="GluePoint"></see>).</dd>
 * <dd><code>text:p</code> (<see cref="OdfTextElementParser"></see>).</dd>
 * <dd><code>text:list</code> (<see cref="ListElement"></see>).</dd>
 * </dl>
 */

public class OdfLineElement
        extends ElementBase {

    /**
     * One lookup table shared by child elements and attributes. Indexes 0 to 5 are unprefixed
     * child local names, and 6 to 26 are prefixed attribute names. The switch statements in this
     * class depend on these positions, so inserting or reordering a name shifts every case number
     * after it.
     */
    private static final FormatNameTable ATTRIBUTE_NAMES;

    static {
        ATTRIBUTE_NAMES = new FormatNameTable("title", "desc", "event-listeners", "glue-point", "p", "list",
                "svg:x1", "svg:y1", "svg:x2", "svg:y2", "draw:z-index", "draw:id", "draw:layer", "draw:style-name",
                "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform",
                "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background",
                "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");
    }

    private String title;
    private String desc;
    private EventListenersElement eventListeners;
    private List<GluePoint> gluePoints;
    /**
     * Holds the p and list children in document order, each wrapped with its element name, so
     * writeContent can cast the value back to the right type.
     */
    private List<ColorChoice> textElements;

    /**
     * X-coordinate of line start point.
     */
    private String x1;
    /**
     * Y-coordinate of line start point.
     */
    private String y1;
    /**
     * X-coordinate of line end point.
     */
    private String x2;
    /**
     * Y-coordinate of line end point.
     */
    private String y2;
    /**
     * Unsigned 32-bit value kept in a long; 4294967295 means the attribute is absent.
     */
    private long zIndex;
    private String id;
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
     * Tri-state flag: -1 means absent, 0x01 is written as "true", and any other value is written
     * as "false".
     */
    private byte tableBackground;
    /**
     * 0 means absent; other values are converted by AnchorTypeConverter.
     */
    private int anchorType;
    /**
     * Unsigned 32-bit value kept in a long; 4294967295 means the attribute is absent.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;

    /**
     * Only addTextElementDelegate does work; the other four delegates just return an identifier
     * string.
     */
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.EventListenersSetter setEventListenersDelegate;
    private GluePoint.AddGluePointDelegate addGluePointDelegate;
    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
    private ColorChoice.ColorChoiceFactory addTextElementDelegate;

    /**
     * Initializes an instance of the <see cref="OdfLineElement"/> class.
     */
    public OdfLineElement() {
        initialize();
    }

    /**
     * Initializes an instance of the <see cref="OdfLineElement"/> class.
     *
     * @param reader <see cref="XmlReader"/> object.
     */
    public OdfLineElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Parses the attributes.
     *
     * @param reader <see cref="XmlReader"/> object.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are skipped before any lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean found = true;
            // The first lookup uses the name as written in the document, for example "svg:x1",
            // which matches a table entry directly.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 6:
                    this.x1 = reader.getValue();
                    break;
                case 7:
                    this.y1 = reader.getValue();
                    break;
                case 8:
                    this.x2 = reader.getValue();
                    break;
                case 9:
                    this.y2 = reader.getValue();
                    break;
                case 10:
                    // The mask keeps only the low 32 bits as a non-negative long, so a value that
                    // arrives as the int -1 becomes 4294967295, which is the "absent" sentinel.
                    this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 11:
                    this.id = reader.getValue();
                    break;
                case 12:
                    this.layer = reader.getValue();
                    break;
                case 13:
                    this.styleName = reader.getValue();
                    break;
                case 14:
                    this.classNames = reader.getValue();
                    break;
                case 15:
                    this.presentationStyleName = reader.getValue();
                    break;
                case 16:
                    this.presentationClassNames = reader.getValue();
                    break;
                case 17:
                    this.transform = reader.getValue();
                    break;
                case 18:
                    this.name = reader.getValue();
                    break;
                case 19:
                    this.endCellAddress = reader.getValue();
                    break;
                case 20:
                    this.endX = reader.getValue();
                    break;
                case 21:
                    this.endY = reader.getValue();
                    break;
                case 22:
                    this.tableBackground = parseTriState(reader.getValue());
                    break;
                case 23:
                    this.anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 24:
                    this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 25:
                    this.textStyleName = reader.getValue();
                    break;
                case 26:
                    this.captionId = reader.getValue();
                    break;
                default:
                    found = false;
                    break;
            }
            // When the name as written is not in the table, a second lookup tries the name
            // returned by getQualifiedName. It assigns the same fields, and attributes that still
            // do not match are ignored.
            if (!found) {
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader))) {
                    case 6:
                        this.x1 = reader.getValue();
                        break;
                    case 7:
                        this.y1 = reader.getValue();
                        break;
                    case 8:
                        this.x2 = reader.getValue();
                        break;
                    case 9:
                        this.y2 = reader.getValue();
                        break;
                    case 10:
                        this.zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 11:
                        this.id = reader.getValue();
                        break;
                    case 12:
                        this.layer = reader.getValue();
                        break;
                    case 13:
                        this.styleName = reader.getValue();
                        break;
                    case 14:
                        this.classNames = reader.getValue();
                        break;
                    case 15:
                        this.presentationStyleName = reader.getValue();
                        break;
                    case 16:
                        this.presentationClassNames = reader.getValue();
                        break;
                    case 17:
                        this.transform = reader.getValue();
                        break;
                    case 18:
                        this.name = reader.getValue();
                        break;
                    case 19:
                        this.endCellAddress = reader.getValue();
                        break;
                    case 20:
                        this.endX = reader.getValue();
                        break;
                    case 21:
                        this.endY = reader.getValue();
                        break;
                    case 22:
                        this.tableBackground = parseTriState(reader.getValue());
                        break;
                    case 23:
                        this.anchorType = AnchorTypeConverter.parse(reader.getValue());
                        break;
                    case 24:
                        this.anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 25:
                        this.textStyleName = reader.getValue();
                        break;
                    case 26:
                        this.captionId = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Creates an empty p or list child, appends it to textElements and returns it so the caller
     * can fill it. It is reached through addTextElementDelegate.invoke. Only "p" (index 4) and
     * "list" (index 5) are accepted; any other name, including an attribute name from the same
     * table, throws.
     */
    private ColorChoice addTextElement(String elementName) {
        ColorChoice childInfo;
        switch (ATTRIBUTE_NAMES.indexOf(elementName)) {
            case 4:
                childInfo = new ColorChoice("p", new OdfTextElementParser());
                break;
            case 5:
                childInfo = new ColorChoice("list", new ListElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        StringExtensions.concatValues("Wrong element: ", elementName));
        }
        this.textElements.addItem(childInfo);

        return childInfo;
    }

    /**
     * Gets X-coordinate of line end point.
     *
     * @return X-coordinate of line end point.
     */
    public final String getX2() {
        return x2;
    }

    /**
     * Gets Y-coordinate of line end point.
     *
     * @return Y-coordinate of line end point.
     */
    public final String getY2() {
        return y2;
    }

    /**
     * Gets Id of line element.
     *
     * @return Id of line element.
     */
    public final String getId() {
        return id;
    }

    @Override
    protected void createChildren() {
        // These sentinels mean "absent" and are what writeContent tests before emitting the
        // matching attributes. Any change here must be matched there.
        zIndex = 4294967295L;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;

        // readContent and writeContent use both lists without null checks, and they are assigned
        // only here.
        gluePoints = new List<>();
        textElements = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The name is taken before parseAttributes moves the reader onto the attributes; the loop
        // below uses it to recognise its own closing tag.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would run into the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        // Node type 1 is an element, 15 an end element.
        // After skip() the reader already stands on the next node, so it is read only at the end of input.
        boolean skipped = false;
        while (((skipped && !reader.isEOF()) || reader.read())
                && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Children are matched by local name only, against table indexes 0 to 5.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    // The text is gathered in pieces: readString returns one run of text, and the
                    // loop reads on, appending each later run until the reader reaches an end
                    // element. A title that is split by other nodes is therefore joined into one
                    // string.
                    this.title = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.title = StringExtensions.concat(this.title, reader.readString());
                        }
                    }
                    break;
                case 1:
                    this.desc = reader.readString();
                    if (!reader.isEmptyElement()) {
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.desc = StringExtensions.concat(this.desc, reader.readString());
                        }
                    }
                    break;
                case 2:
                    // Only one event-listeners child is kept; a later one replaces an earlier one.
                    this.eventListeners = new EventListenersElement(reader);
                    break;
                case 3:
                    // Glue points are appended in document order and written back in that same
                    // order.
                    GluePoint elementData = new GluePoint(reader);
                    this.gluePoints.addItem(elementData);
                    break;

                case 4: {
                    // p and list children share one list so that their relative order is kept when
                    // written back.
                    OdfTextElementParser textElement = new OdfTextElementParser(reader);
                    this.textElements.addItem(new ColorChoice("p", textElement));
                    break;
                }
                case 5: {
                    ListElement listElement = new ListElement(reader);
                    this.textElements.addItem(new ColorChoice("list", listElement));
                    break;
                }
                default:
                    // Unknown children, including their whole subtrees, are passed over without
                    // being stored.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Sets X-coordinate of line start point.
     *
     * @param x1 X-coordinate of line start point.
     */
    public final void setX1(String x1) {
        this.x1 = x1;
    }

    /**
     * Writes the element
     *
     * @param prefix     The element prefix.
     * @param xmlWriter  The writer.
     * @param localName  The element local name.
     */
    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String localName) {
        // Attributes are written right after the start element, because the child elements that
        // follow close the attribute section.
        xmlWriter.writeStartElement(prefix, localName, null);

        // The four coordinates are written without a null check, unlike the optional attributes
        // below.
        xmlWriter.writeAttribute("svg:x1", x1);
        xmlWriter.writeAttribute("svg:y1", y1);
        xmlWriter.writeAttribute("svg:x2", x2);
        xmlWriter.writeAttribute("svg:y2", y2);
        // Written only when it differs from the 4294967295 sentinel set in createChildren. A
        // parsed value of exactly 4294967295 is treated as absent and is not written.
        if ((this.zIndex & 0xffffffffL) != 4294967295L) {
            xmlWriter.writeAttribute("draw:z-index", XmlConvert.toString(this.zIndex));
        }
        if (this.id != null)
            xmlWriter.writeAttribute("draw:id", this.id);
        if (this.layer != null)
            xmlWriter.writeAttribute("draw:layer", this.layer);
        if (this.styleName != null)
            xmlWriter.writeAttribute("draw:style-name", this.styleName);
        if (this.classNames != null)
            xmlWriter.writeAttribute("draw:class-names", this.classNames);
        if (this.presentationStyleName != null)
            xmlWriter.writeAttribute("presentation:style-name", this.presentationStyleName);
        if (this.presentationClassNames != null)
            xmlWriter.writeAttribute("presentation:class-names", this.presentationClassNames);

        if (this.transform != null)
            xmlWriter.writeAttribute("draw:transform", this.transform);
        if (this.name != null)
            xmlWriter.writeAttribute("draw:name", this.name);
        if (this.endCellAddress != null)
            xmlWriter.writeAttribute("table:end-cell-address", this.endCellAddress);
        if (this.endX != null)
            xmlWriter.writeAttribute("table:end-x", this.endX);
        if (this.endY != null)
            xmlWriter.writeAttribute("table:end-y", this.endY);
        // A value of -1 means absent. For example, 0x01 gives "true" and 0 gives "false".
        if (this.tableBackground != -1)
            xmlWriter.writeAttribute("table:table-background", (this.tableBackground == (byte) 0x01) ? "true" : "false");
        if (this.anchorType != 0)
            xmlWriter.writeAttribute("text:anchor-type", AnchorTypeConverter.format(this.anchorType));
        if ((this.anchorPageNumber & 0xffffffffL) != 4294967295L)
            xmlWriter.writeAttribute("text:anchor-page-number", XmlConvert.toString(this.anchorPageNumber));

        if (this.textStyleName != null)
            xmlWriter.writeAttribute("draw:text-style-name", this.textStyleName);
        if (this.captionId != null)
            xmlWriter.writeAttribute("draw:caption-id", this.captionId);

        // Child order in the output is title, desc, event listeners, glue points, then text
        // children.
        if (this.title != null)
            writeTextElement("svg", xmlWriter, "title", this.title, false);
        if (this.desc != null)
            writeTextElement("svg", xmlWriter, "desc", this.desc, false);
        if (this.eventListeners != null)
            this.eventListeners.writeContent("office", xmlWriter, "event-listeners");
        Iterator<GluePoint> gluePointIterator = this.gluePoints.iterator();
        try {
            while (gluePointIterator.hasNext()) {
                gluePointIterator.next().writeContent("draw", xmlWriter, "glue-point");
            }
        } finally {
            // The iterator is disposed in finally only when it implements IDisposable, so an
            // exception while writing a child still releases it.
            if (TypeUtils.isInstanceOf(gluePointIterator, IDisposable.class)) {
                ((IDisposable) gluePointIterator).dispose();
            }
        }
        Iterator<ColorChoice> textElementIterator = this.textElements.iterator();
        try {
            while (textElementIterator.hasNext()) {
                ColorChoice childInfo = textElementIterator.next();
                // The stored name decides the cast: "p" gives an OdfTextElementParser and "list"
                // gives a ListElement. An entry with any other name is silently left out.
                switch (ATTRIBUTE_NAMES.indexOf(childInfo.getName())) {
                    case 4:
                        ((OdfTextElementParser) childInfo.getValue()).writeContent("text", xmlWriter, childInfo.getName());
                        break;
                    case 5:
                        ((ListElement) childInfo.getValue()).writeContent("text", xmlWriter, childInfo.getName());
                        break;
                    default:
                        break;
                }
            }
        } finally {
            if (TypeUtils.isInstanceOf(textElementIterator, IDisposable.class)) {
                ((IDisposable) textElementIterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Gets the Layer.
     *
     * @return The Layer.
     */
    public final String getLayer() {
        return this.layer;
    }

    /**
     * Does nothing, so calling it leaves all fields and both lists as they are.
     */
    @Override
    protected void reset() {
    }

    /**
     * Sets X-coordinate of line end point.
     *
     * @param x2 X-coordinate of line end point.
     */
    public final void setX2(String x2) {
        this.x2 = x2;
    }

    /**
     * Gets the style name
     *
     * @return The style name.
     */
    public final String getStyleName() {
        return this.styleName;
    }

    @Override
    protected void initDelegates() {

        this.addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddEventListenersInternal()";
            }};

        this.setEventListenersDelegate = new EventListenersElement.EventListenersSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }};

        this.addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddGluePointInternal()";
            }};

        this.appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }};

        this.addTextElementDelegate = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String elementName) {
                return addTextElement(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LineElementData.AddTextElementsInternal(System.String)";
            }
        };
    }

    /**
     * Sets Y-coordinate of line start point.
     *
     * @param y1 Y-coordinate of line start point.
     */
    public final void setY1(String y1) {
        this.y1 = y1;
    }

    /**
     * Gets the delegate.
     *
     * @return The delegate.
     */
    public final ColorChoice.ColorChoiceFactory getAddTextElementDelegate() {
        return this.addTextElementDelegate;
    }

    /**
     * Sets Y-coordinate of line end point.
     *
     * @param y2 Y-coordinate of line end point.
     */
    public final void setY2(String y2) {
        this.y2 = y2;
    }

    /**
     * Gets the presentation stylename.
     *
     * @return The presentation stylename.
     */
    public final String getPresentationStyleName() {
        return this.presentationStyleName;
    }

    /**
     * Gets X-coordinate of line start point.
     *
     * @return X-coordinate of line start point.
     */
    public final String getX1() {
        return this.x1;
    }

    /**
     * Sets style name.
     *
     * @param styleName Style name.
     */
    public final void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    /**
     * Gets Y-coordinate of line start point.
     *
     * @return Y-coordinate of line start point.
     */
    public final String getY1() {
        return this.y1;
    }

}
