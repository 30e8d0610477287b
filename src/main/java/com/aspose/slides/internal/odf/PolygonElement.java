/*
 * Holds a polygon drawing element: its points, position, size and viewBox, seventeen further
 * attributes, optional title and description text, an event-listener block, glue points, and an
 * ordered list of paragraph and list children. readContent takes the attributes from the start tag
 * through parseAttributes, then dispatches each child element by local name to the matching field
 * or list and skips the rest. writeContent emits all of this back in a fixed order. ELEMENT_NAMES
 * is shared by these methods, with indices 0 to 5 naming child elements and 6 to 28 naming
 * attributes. reset supplies the unset markers and the two lists, and initDelegates exposes
 * createChild through a delegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PolygonElement extends ElementBase {
    private String points;

    public final String getPoints() {
        return this.points;
    }

    private String x;

    public final String getX() {
        return this.x;
    }

    private String y;

    public final String getY() {
        return this.y;
    }

    private String width;

    public final String getWidth() {
        return this.width;
    }

    private String height;

    public final String getHeight() {
        return this.height;
    }

    private String viewBox;

    public final String getViewBox() {
        return this.viewBox;
    }

    private String name;

    private String id;

    public final String getId() {
        return this.id;
    }

    private String layer;

    public final String getLayer() {
        return this.layer;
    }

    private String styleName;

    public final String getStyleName() {
        return this.styleName;
    }

    private String classNames;

    private String presentationStyleName;

    public final String getPresentationStyleName() {
        return this.presentationStyleName;
    }

    private String presentationClassNames;

    private String transform;

    public final String getTransform() {
        return this.transform;
    }

    private String title;
    private String desc;
    /**
     * Unsigned 32-bit z-index kept in a long; 0xFFFFFFFF from reset means unset and suppresses
     * draw:z-index on write.
     */
    private long zIndex;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * Tri-state table-background flag: (byte) 0xFF from reset means unset, 1 is written as "true"
     * and any other value as "false".
     */
    private byte tableBackground;
    /**
     * Anchor type as returned by AnchorTypeConverter.parse; 0, the reset value, leaves
     * text:anchor-type out of the output.
     */
    private int textAnchorType;
    /**
     * Uses the same unsigned-in-long encoding and 0xFFFFFFFF unset marker as zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    /**
     * Only the last event-listeners child read is kept, because each one replaces this field.
     */
    private EventListenersElement eventListeners;
    /**
     * Glue points in document order, written back as draw:glue-point elements.
     */
    private List<com.aspose.slides.internal.odf.GluePoint> gluePoints;
    /**
     * Paragraph and list children in document order, each wrapped in a NamedValue named "p" or
     * "list". Both places that add entries create only those two names, and writeContent relies on
     * this to choose the cast.
     */
    private List<com.aspose.slides.internal.odf.NamedValue> children;
    /**
     * Indices 0 to 5 are child element local names, matched in readContent, createChild and
     * writeContent. Indices 6 to 28 are attribute qualified names, matched in parseAttributes.
     * Every numbered switch case depends on this order.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable ELEMENT_NAMES = new com.aspose.slides.internal.util.FormatNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:points", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

    public PolygonElement() {
        initialize();
    }

    public PolygonElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Builds an empty paragraph or list child for the given name, appends it to children and
     * returns it, so the caller fills an entry that is already in place. For example, "list"
     * (index 5) yields a NamedValue named "list" holding a new ListElement. Any name other than
     * "p" or "list" falls to default and throws with "Wrong element: " followed by the name.
     */
    private com.aspose.slides.internal.odf.NamedValue createChild(String elementName) {
        com.aspose.slides.internal.odf.NamedValue child = null;
        switch (ELEMENT_NAMES.indexOf(elementName)) {
            case 4: {
                child = new com.aspose.slides.internal.odf.NamedValue("p", new com.aspose.slides.internal.odf.OdfTextElementParser());
                break;
            }

            case 5: {
                child = new com.aspose.slides.internal.odf.NamedValue("list", new ListElement());
                break;
            }

            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.Strings.concat("Wrong element: ", elementName));

        }
        this.children.addItem(child);
        return child;
    }

    /**
     * Walks each attribute and skips those with the xmlns prefix. Each name is looked up first as
     * given by getName, then, only on a miss, as given by getQualifiedName. Only indices 6 to 28
     * have cases, so an attribute whose name equals a child element name such as "title" falls
     * through both switches unread. A repeated attribute overwrites the earlier value.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean parsed = true;
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                case 6: {
                    this.points = reader.getValue();
                    break;
                }
                case 7: {
                    this.x = reader.getValue();
                    break;
                }
                case 8: {
                    this.y = reader.getValue();
                    break;
                }
                case 9: {
                    this.width = reader.getValue();
                    break;
                }
                case 10: {
                    this.height = reader.getValue();
                    break;
                }
                case 11: {
                    this.viewBox = reader.getValue();
                    break;
                }
                case 20: {
                    this.name = reader.getValue();
                    break;
                }
                case 12: {
                    // Parsed as unsigned 32-bit and masked into the long: "12" gives 12, while
                    // "4294967295" equals the unset marker and is later not written.
                    this.zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 13: {
                    this.id = reader.getValue();
                    break;
                }
                case 14: {
                    this.layer = reader.getValue();
                    break;
                }
                case 15: {
                    this.styleName = reader.getValue();
                    break;
                }
                case 16: {
                    this.classNames = reader.getValue();
                    break;
                }
                case 17: {
                    this.presentationStyleName = reader.getValue();
                    break;
                }
                case 18: {
                    this.presentationClassNames = reader.getValue();
                    break;
                }
                case 19: {
                    this.transform = reader.getValue();
                    break;
                }
                case 21: {
                    this.endCellAddress = reader.getValue();
                    break;
                }
                case 22: {
                    this.endX = reader.getValue();
                    break;
                }
                case 23: {
                    this.endY = reader.getValue();
                    break;
                }
                case 24: {
                    // parseTriState yields the byte that writeContent compares against 1 and
                    // against the 0xFF unset marker.
                    this.tableBackground = parseTriState(reader.getValue());
                    break;
                }
                case 25: {
                    this.textAnchorType = com.aspose.slides.internal.odf.AnchorTypeConverter.parse(reader.getValue());
                    break;
                }
                case 26: {
                    // Same conversion and masking as draw:z-index, with the same unset marker.
                    this.anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 27: {
                    this.textStyleName = reader.getValue();
                    break;
                }
                case 28: {
                    this.captionId = reader.getValue();
                    break;
                }
                default: {
                    parsed = false;
                    break;
                }
            }
            if (!parsed) {
                // Retry with getQualifiedName, mirroring the first switch index for index; a miss
                // leaves the attribute unread.
                switch (ELEMENT_NAMES.indexOf(getQualifiedName(reader))) {
                    case 6: {
                        this.points = reader.getValue();
                        break;
                    }
                    case 7: {
                        this.x = reader.getValue();
                        break;
                    }
                    case 8: {
                        this.y = reader.getValue();
                        break;
                    }
                    case 9: {
                        this.width = reader.getValue();
                        break;
                    }
                    case 10: {
                        this.height = reader.getValue();
                        break;
                    }
                    case 11: {
                        this.viewBox = reader.getValue();
                        break;
                    }
                    case 20: {
                        this.name = reader.getValue();
                        break;
                    }
                    case 12: {
                        this.zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 13: {
                        this.id = reader.getValue();
                        break;
                    }
                    case 14: {
                        this.layer = reader.getValue();
                        break;
                    }
                    case 15: {
                        this.styleName = reader.getValue();
                        break;
                    }
                    case 16: {
                        this.classNames = reader.getValue();
                        break;
                    }
                    case 17: {
                        this.presentationStyleName = reader.getValue();
                        break;
                    }
                    case 18: {
                        this.presentationClassNames = reader.getValue();
                        break;
                    }
                    case 19: {
                        this.transform = reader.getValue();
                        break;
                    }
                    case 21: {
                        this.endCellAddress = reader.getValue();
                        break;
                    }
                    case 22: {
                        this.endX = reader.getValue();
                        break;
                    }
                    case 23: {
                        this.endY = reader.getValue();
                        break;
                    }
                    case 24: {
                        this.tableBackground = parseTriState(reader.getValue());
                        break;
                    }
                    case 25: {
                        this.textAnchorType = com.aspose.slides.internal.odf.AnchorTypeConverter.parse(reader.getValue());
                        break;
                    }
                    case 26: {
                        this.anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    }
                    case 27: {
                        this.textStyleName = reader.getValue();
                        break;
                    }
                    case 28: {
                        this.captionId = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from its last attribute to the element node, so readContent can test
        // isEmptyElement on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // 0xFFFFFFFF and -1 mark unset values
        this.zIndex = 0xFFFFFFFFL;
        // (byte) 0xFF is -1, the tri-state unset marker that writeContent checks.
        this.tableBackground = (byte) 0xFF;
        this.textAnchorType = 0;
        this.anchorPageNumber = 0xFFFFFFFFL;
        // Fresh lists on each reset; readContent and writeContent add to and iterate gluePoints
        // and children without null checks.
        this.gluePoints = new List<com.aspose.slides.internal.odf.GluePoint>();
        this.children = new List<com.aspose.slides.internal.odf.NamedValue>();
    }

    /**
     * Saves the start tag's local name, reads the attributes, and returns at once for a
     * self-closing element. Otherwise each node of type 1 is dispatched by local name, so any
     * namespace prefix matches, until a node of type 15 with the saved local name ends the loop.
     * Handled children are read by their own constructors or by readString and leave typeChecked
     * false, so the next pass calls read(). Unknown elements are skipped whole.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String startTagName;
        boolean typeChecked = false;
        startTagName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so it is not read again
        while (typeChecked && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.Strings.areEqual(reader.getLocalName(), startTagName)
                    )
                break;

            typeChecked = false;
            if (reader.getNodeType() == 1) {
                // Attribute entries all contain a colon and never equal a local name, so only
                // indices 0 to 5 can match here; any other element goes to default.
                int index = ELEMENT_NAMES.indexOf(reader.getLocalName());
                switch (index) {
                    case 4: {
                        // The parser constructor reads the paragraph from the reader. It is
                        // appended in document order under the name "p", which writeContent later
                        // writes under the text prefix.
                        com.aspose.slides.internal.odf.OdfTextElementParser item = new com.aspose.slides.internal.odf.OdfTextElementParser(reader);
                        this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("p", item));
                        break;
                    }

                    case 5: {
                        ListElement item = new ListElement(reader);
                        this.children.addItem(new com.aspose.slides.internal.odf.NamedValue("list", item));
                        break;
                    }

                    case 3: {
                        com.aspose.slides.internal.odf.GluePoint item = new com.aspose.slides.internal.odf.GluePoint(reader);
                        this.gluePoints.addItem(item);
                        break;
                    }

                    case 2: {
                        // A later event-listeners element replaces an earlier one.
                        this.eventListeners = new EventListenersElement(reader);
                        break;
                    }

                    case 1: {
                        // readString takes the text at the current position. If the reader does
                        // not then stand on an empty element, the loop advances one node at a time
                        // and appends each further readString result until it reaches a node of
                        // type 15. Text broken up by nested nodes is thus joined into one string
                        // in reading order. With no further nodes before that point, desc is just
                        // the first readString result.
                        this.desc = reader.readString();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.desc = com.aspose.slides.ms.System.Strings.concatStrings(this.desc, reader.readString());
                        }
                        break;
                    }

                    case 0: {
                        // Same accumulation as for desc, into title.
                        this.title = reader.readString();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.title = com.aspose.slides.ms.System.Strings.concatStrings(this.title, reader.readString());
                        }
                        break;
                    }

                    default: {
                        // An element with no case here is skipped with its subtree and dropped, so
                        // it is not written back.
                        reader.skip();
                        typeChecked = true;
                        break;
                    }

                }
            }
        }
    }

    /**
     * Writes the element under the caller's prefix and local name in a fixed order. Attributes
     * come first, then svg:title and svg:desc, office:event-listeners, each glue point, and
     * finally the paragraph and list children in the order they were read or created. Null strings
     * and unset numbers are left out, except draw:points and svg:viewBox, which are written on
     * every call.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String
            localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttribute("draw:points", this.points);
        if (this.x != null) {
            writer.writeAttribute("svg:x", this.x);
        }
        if (this.y != null) {
            writer.writeAttribute("svg:y", this.y);
        }
        if (this.width != null) {
            writer.writeAttribute("svg:width", this.width);
        }
        if (this.height != null) {
            writer.writeAttribute("svg:height", this.height);
        }
        writer.writeAttribute("svg:viewBox", this.viewBox);
        if ((this.zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(this.zIndex));
        }
        if (this.id != null) {
            writer.writeAttribute("draw:id", this.id);
        }
        if (this.layer != null) {
            writer.writeAttribute("draw:layer", this.layer);
        }
        if (this.styleName != null) {
            writer.writeAttribute("draw:style-name", this.styleName);
        }
        if (this.classNames != null) {
            writer.writeAttribute("draw:class-names", this.classNames);
        }
        if (this.presentationStyleName != null) {
            writer.writeAttribute("presentation:style-name", this.presentationStyleName);
        }
        if (this.presentationClassNames != null) {
            writer.writeAttribute("presentation:class-names", this.presentationClassNames);
        }
        if (this.transform != null) {
            writer.writeAttribute("draw:transform", this.transform);
        }
        if (this.name != null) {
            writer.writeAttribute("draw:name", this.name);
        }
        if (this.endCellAddress != null) {
            writer.writeAttribute("table:end-cell-address", this.endCellAddress);
        }
        if (this.endX != null) {
            writer.writeAttribute("table:end-x", this.endX);
        }
        if (this.endY != null) {
            writer.writeAttribute("table:end-y", this.endY);
        }
        if (this.tableBackground != (byte) 0xFF) {
            // A tableBackground of 1 writes "true"; 0, or any value other than 1 and the 0xFF
            // marker, writes "false".
            writer.writeAttribute("table:table-background", (this.tableBackground == (byte) 1) ? "true" : "false");
        }
        if (this.textAnchorType != 0) {
            writer.writeAttribute("text:anchor-type", com.aspose.slides.internal.odf.AnchorTypeConverter.format(this.textAnchorType));
        }
        if ((this.anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
            writer.writeAttribute("text:anchor-page-number", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(this.anchorPageNumber));
        }
        if (this.textStyleName != null) {
            writer.writeAttribute("draw:text-style-name", this.textStyleName);
        }
        if (this.captionId != null) {
            writer.writeAttribute("draw:caption-id", this.captionId);
        }
        if (this.title != null) {
            // Title and description are written as svg elements whatever prefix they were read
            // with, since readContent matched them only by local name.
            writeTextElement("svg", writer, "title", this.title, false);
        }
        if (this.desc != null) {
            writeTextElement("svg", writer, "desc", this.desc, false);
        }
        if (this.eventListeners != null) {
            this.eventListeners.writeContent("office", writer, "event-listeners");
        }
        // The finally block disposes the iterator when it implements IDisposable, so it is
        // released even if writing a glue point throws.
        Iterator gluePointIterator = this.gluePoints.iterator();
        try {
            while (gluePointIterator.hasNext()) {
                ((GluePoint) gluePointIterator.next()).writeContent("draw", writer, "glue-point");
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(gluePointIterator, IDisposable.class)) {
                ((IDisposable) gluePointIterator).dispose();
            }
        }
        Iterator childIterator = this.children.iterator();
        try {
            while (childIterator.hasNext()) {
                NamedValue child = (NamedValue) childIterator.next();
                // The entry's name chooses the cast: "list" goes to ListElement and "p" to
                // OdfTextElementParser, both written under the text prefix. Since children holds
                // only these two names, every entry reaches one of the cases.
                switch (ELEMENT_NAMES.indexOf(child.getName())) {
                    case 5: {
                        ((ListElement) child.getValue()).writeContent("text", writer, child.getName());
                        break;
                    }

                    case 4: {
                        ((OdfTextElementParser) child.getValue()).writeContent("text", writer, child.getName());
                        break;
                    }

                }
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(childIterator, IDisposable.class)) {
                ((IDisposable) childIterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Delegate objects built by initDelegates. Four of them only report an identifier string
     * through getDelegateId, and addTextDelegate also creates children.
     */
    private EventListenersElement.AddEventListenersDelegate addListenersDelegate;
    private EventListenersElement.EventListenersSetter setListenersDelegate;
    private com.aspose.slides.internal.odf.GluePoint.AddGluePointDelegate addGluePointDelegate;
    private com.aspose.slides.internal.odf.GluePoint.AppendGluePointDelegate appendGluePointDelegate;
    private com.aspose.slides.internal.odf.NamedValue.CreateNamedValueDelegate addTextDelegate;

    @Override
    protected void initDelegates() {
        this.addListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddEventListenersInternal()";
            }

        };
        this.setListenersDelegate = new EventListenersElement.EventListenersSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }

        };
        this.addGluePointDelegate = new com.aspose.slides.internal.odf.GluePoint.AddGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddGluePointInternal()";
            }

        };
        this.appendGluePointDelegate = new com.aspose.slides.internal.odf.GluePoint.AppendGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }

        };
        this.addTextDelegate = new com.aspose.slides.internal.odf.NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String elementName) {
                // Forwards to createChild: invoking with "p" or "list" appends a new empty child
                // and returns it, and any other name throws.
                return createChild(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolygonElementData.AddTextElementsInternal(System.String)";
            }

        };
    }

}
