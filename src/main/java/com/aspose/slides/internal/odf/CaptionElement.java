/*
 * Reads and writes an ODF drawing caption element: its attributes, an optional title, description
 * and event listeners, glue points, and text paragraphs and lists. readContent first takes every
 * attribute through readAttributes, then walks the child nodes until the caption's own end tag,
 * turning known children into fields or list entries and skipping the rest. writeContent emits the
 * same data in a fixed order, leaving out anything still at its unset marker. Both directions
 * dispatch on positions in the shared static nameTable, so the order of names there must stay in
 * step with every switch in the class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CaptionElement extends ElementBase {
    /**
     * Position in this table is the case label used by every switch below: 0 to 5 are child
     * element names, 6 to 29 are attribute names in their prefixed form.
     */
    private static final FormatNameTable nameTable;
    private String captionPointX;
    private String captionPointY;
    private String cornerRadius;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    /**
     * Holds an unsigned 32-bit value in a long; 4294967295 means unset and suppresses the
     * attribute on write.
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
     * Three states: -1 unset (not written), 1 written as "true", any other value written as
     * "false".
     */
    private byte tableBackground;
    /**
     * 0 means no anchor type and suppresses the attribute on write.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String description;
    private EventListenersElement eventListeners;
    private List<GluePoint> gluePoints;
    /**
     * Paragraphs and lists share one list so their document order survives a read and write round
     * trip.
     */
    private List<NamedValue> textElements;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.EventListenersSetter setEventListenersDelegate;
    private GluePoint.AddGluePointDelegate addGluePointDelegate;
    private GluePoint.AppendGluePointDelegate gluePointAppendDelegate;
    private NamedValue.CreateNamedValueDelegate textElementFactory;

    public CaptionElement() {
        initialize();
    }

    public CaptionElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates an empty paragraph or list, appends it to textElements and returns it for the caller
     * to fill; any name other than "p" or "list" throws, and nothing is appended then.
     */
    private NamedValue addTextElement(String name) {
        int index = nameTable.indexOf(name);
        NamedValue element;
        switch (index) {
            case 4:
                element = new NamedValue("p", new OdfTextElementParser());
                break;
            case 5:
                element = new NamedValue("list", new ListElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        textElements.addItem(element);
        return element;
    }

    private void readAttributes(XmlReader reader) {
        // Attributes not matched by either lookup are ignored and their values are lost on write.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no caption data, so they are passed over before any
            // lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // The first lookup uses the attribute name exactly as written, such as "svg:width" at
            // position 11.
            switch (nameTable.indexOf(reader.getName())) {
                case 6:
                    captionPointX = reader.getValue();
                    break;
                case 7:
                    captionPointY = reader.getValue();
                    break;
                case 8:
                    cornerRadius = reader.getValue();
                    break;
                case 9:
                    svgX = reader.getValue();
                    break;
                case 10:
                    svgY = reader.getValue();
                    break;
                case 11:
                    svgWidth = reader.getValue();
                    break;
                case 12:
                    svgHeight = reader.getValue();
                    break;
                case 13:
                    // The mask keeps the low 32 bits as a non-negative long, so a parsed value
                    // with all 32 bits set becomes 4294967295 and reads back as unset.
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
                    handled = false;
                    break;
            }
            // Only an attribute that missed the direct lookup falls through to the second one.
            if (handled)
                continue;
            // The second lookup matches on the name built by getQualifiedName, so an attribute can
            // still be recognised when its written name misses the table; its cases set the same
            // fields as the first switch.
            int index = nameTable.indexOf(getQualifiedName(reader));
            switch (index) {
                case 6:
                    captionPointX = reader.getValue();
                    break;
                case 7:
                    captionPointY = reader.getValue();
                    break;
                case 8:
                    cornerRadius = reader.getValue();
                    break;
                case 9:
                    svgX = reader.getValue();
                    break;
                case 10:
                    svgY = reader.getValue();
                    break;
                case 11:
                    svgWidth = reader.getValue();
                    break;
                case 12:
                    svgHeight = reader.getValue();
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
            }
        }
        // Returning the reader to the element node lets readContent test isEmptyElement on the
        // caption itself rather than on its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // 4294967295 (unsigned 32-bit maximum) marks an unset value
        zIndex = 4294967295L;
        // Marks the table background as unset, the value writeContent checks before writing it.
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        // Fresh lists mean children read later are appended to empty collections rather than to
        // leftovers.
        gluePoints = new List<GluePoint>();
        textElements = new List<NamedValue>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Kept so the loop can recognise the end tag that closes this caption.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing caption has no children, so reading stops after the attributes.
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // After a skip the reader already stands on the next node, so it is not read again
        while ((skipped && !reader.isEOF()) || reader.read()) {
            skipped = false;
            int nodeType = reader.getNodeType();
            // Node type 15 is an end element; only the end tag whose local name matches the
            // caption stops the loop.
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                return;
            // Node type 1 is a start element; text, comments and other node kinds between children
            // are ignored.
            if (nodeType != 1)
                continue;
            int index = nameTable.indexOf(reader.getLocalName());
            switch (index) {
                case 0:
                    // readString collects text up to the first node that is not text; the loop
                    // below steps past such nodes and appends further text until the reader stands
                    // on an end tag.
                    title = reader.readString();
                    // An empty title element has no inner nodes, so the append loop is skipped.
                    if (reader.isEmptyElement())
                        continue;
                    while (true) {
                        if (reader.getNodeType() == 15) {
                            break;
                        }
                        reader.read();
                        title = StringUtil.append(title, reader.readString());
                    }
                    break;
                case 1:
                    // Collected the same way as the title, appending text found past any inner
                    // nodes.
                    description = reader.readString();
                    if (reader.isEmptyElement())
                        continue;
                    while (true) {
                        if (reader.getNodeType() == 15) {
                            break;
                        }
                        reader.read();
                        description = StringUtil.append(description, reader.readString());
                    }
                    break;
                case 2:
                    // A second event-listeners child replaces the first, so only the last one read
                    // is kept.
                    eventListeners = new EventListenersElement(reader);
                    break;
                case 3:
                    // Each glue point reads its own subtree and is kept in document order.
                    GluePoint gluePoint = new GluePoint(reader);
                    gluePoints.addItem(gluePoint);
                    break;
                case 4:
                    OdfTextElementParser paragraph = new OdfTextElementParser(reader);
                    textElements.addItem(new NamedValue("p", paragraph));
                    break;
                case 5:
                    ListElement list = new ListElement(reader);
                    textElements.addItem(new NamedValue("list", list));
                    break;
                default:
                    // Skip moves past the whole unknown subtree; setting skipped makes the next
                    // pass test isEOF instead of calling read, which would step over the node skip
                    // already landed on.
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        // Attributes follow in a fixed order; a null string field means the attribute was never
        // set and is left out.
        writer.writeStartElement(prefix, localName, null);
        String value = captionPointX;
        if (value != null)
            writer.writeAttribute("draw:caption-point-x", value);
        value = captionPointY;
        if (value != null)
            writer.writeAttribute("draw:caption-point-y", value);
        value = cornerRadius;
        if (value != null)
            writer.writeAttribute("draw:corner-radius", value);
        value = svgX;
        if (value != null)
            writer.writeAttribute("svg:x", value);
        value = svgY;
        if (value != null)
            writer.writeAttribute("svg:y", value);
        value = svgWidth;
        if (value != null)
            writer.writeAttribute("svg:width", value);
        value = svgHeight;
        if (value != null)
            writer.writeAttribute("svg:height", value);
        // The masked compare mirrors how the value was stored, so only a z-index other than
        // 4294967295 is written.
        if ((zIndex & 0xffffffffL) != 4294967295L)
            writer.writeAttribute("draw:z-index", XmlConvert.toString(zIndex));
        value = id;
        if (value != null)
            writer.writeAttribute("draw:id", value);
        value = layer;
        if (value != null)
            writer.writeAttribute("draw:layer", value);
        value = styleName;
        if (value != null)
            writer.writeAttribute("draw:style-name", value);
        value = classNames;
        if (value != null)
            writer.writeAttribute("draw:class-names", value);
        value = presentationStyleName;
        if (value != null)
            writer.writeAttribute("presentation:style-name", value);
        value = presentationClassNames;
        if (value != null)
            writer.writeAttribute("presentation:class-names", value);
        value = transform;
        if (value != null)
            writer.writeAttribute("draw:transform", value);
        value = name;
        if (value != null)
            writer.writeAttribute("draw:name", value);
        value = endCellAddress;
        if (value != null)
            writer.writeAttribute("table:end-cell-address", value);
        value = endX;
        if (value != null)
            writer.writeAttribute("table:end-x", value);
        value = endY;
        if (value != null)
            writer.writeAttribute("table:end-y", value);
        // Any state other than -1 and 1, for example 0, is written as "false".
        if (tableBackground != -1)
            writer.writeAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        if (anchorType != 0)
            writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        if ((anchorPageNumber & 0xffffffffL) != 4294967295L)
            writer.writeAttribute("text:anchor-page-number", XmlConvert.toString(anchorPageNumber));
        value = textStyleName;
        if (value != null)
            writer.writeAttribute("draw:text-style-name", value);
        value = captionId;
        if (value != null)
            writer.writeAttribute("draw:caption-id", value);
        // Title and description are written as child elements under the svg prefix, ahead of
        // listeners, glue points and text.
        value = title;
        if (value != null)
            writeTextElement("svg", writer, "title", value, false);
        value = description;
        if (value != null)
            writeTextElement("svg", writer, "desc", value, false);
        EventListenersElement listeners = eventListeners;
        if (listeners != null)
            listeners.writeContent("office", writer, "event-listeners");
        Iterator<GluePoint> gluePointIterator = gluePoints.iterator();
        try {
            while (gluePointIterator.hasNext()) {
                GluePoint gluePoint = gluePointIterator.next();
                gluePoint.writeContent("draw", writer, "glue-point");
            }
        }
        finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if writing a glue point throws.
            if (TypeChecker.isInstanceOf(gluePointIterator, IDisposable.class)) {
                ((IDisposable)gluePointIterator).dispose();
            }
        }
        NamedValue textElement;
        java.util.Iterator textIterator = textElements.iterator();
        try {
            while (textIterator.hasNext()) {
                textElement = (NamedValue)textIterator.next();
                // Each entry is dispatched by its stored name: "p" maps to 4 and "list" to 5, and
                // an entry with any other name is written as nothing.
                switch (nameTable.indexOf(textElement.getName())) {
                    case 4:
                        ((OdfTextElementParser)textElement.getValue()).writeContent("text", writer, textElement.getName());
                        break;
                    case 5:
                        ((ListElement)textElement.getValue()).writeContent("text", writer, textElement.getName());
                        break;
                }
            }
        }
        finally {
            if (TypeChecker.isInstanceOf(textIterator, IDisposable.class)) {
                ((IDisposable)textIterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate object carries a fixed string id; most of them only report that id.
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersElement.EventListenersSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddGluePointInternal()";
            }
        };
        gluePointAppendDelegate = new GluePoint.AppendGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        // Unlike the others, this delegate also builds a text child through addTextElement, so it
        // accepts only "p" or "list" and throws for any other name.
        textElementFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String elementName) {
                return CaptionElement.this.addTextElement(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CaptionElementData.AddTextElementsInternal(System.String)";
            }
        };
    }
    static {
        // The first six names are child local names and the rest are prefixed attribute names;
        // inserting or reordering entries shifts the indices every switch relies on.
        nameTable = new FormatNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:caption-point-x", "draw:caption-point-y", "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");
    }
}
