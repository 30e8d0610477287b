/*
 * Holds one ODF drawing path element: readContent fills its fields from an XmlReader and
 * writeContent emits them back through an XmlWriter. Reading first copies recognised attributes
 * into string or numeric fields through parseAttributes. It then walks the child elements, keeping
 * the title and desc text, one event-listeners block, glue points in order, and paragraphs and
 * lists together in one ordered list. A single name table gives the case numbers for every switch,
 * for both attributes and children. Numeric and enum fields start at sentinel values meaning
 * "absent", and writing leaves out any attribute still at its sentinel or null.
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

public class PathElement extends ElementBase
{
    /**
     * Delegate objects built in initDelegates; each reports a fixed identifier string, and only
     * textElementAdder forwards real work, to createTextElement.
     */
    private GluePoint.AddGluePointDelegate gluePointAdder;
    private GluePoint.AppendGluePointDelegate gluePointAppender;
    private EventListenersElement.AddEventListenersDelegate eventListenerAdder;
    private EventListenersElement.EventListenersSetter eventListenerSetter;
    private ColorChoice.ColorChoiceFactory textElementAdder;
    /**
     * One lookup table for both child element names (indices 0 to 5) and attribute names (6 to
     * 28); every switch in this class depends on these positions, so inserting or reordering an
     * entry shifts every case number.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "svg:d", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");
    private List<GluePoint> gluePoints;
    /**
     * Paragraphs and lists share one list so their relative document order survives a round trip;
     * each entry's name, "p" or "list", decides how writeContent casts its value.
     */
    private List<ColorChoice> textElements;
    private String id;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String pathData;
    /**
     * Holds an unsigned 32-bit value in a long; 4294967295 marks it as unset, and anchorPageNumber
     * follows the same rule.
     */
    private long zIndex;
    private String x;
    private String y;
    private String width;
    private String height;
    private String viewBox;
    private String transform;
    private String name;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * -1 means unset; a stored 1 is written as true and any other value as false.
     */
    private byte tableBackground;
    /**
     * 0 means unset, so writeContent leaves out text:anchor-type.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    private EventListenersElement eventListeners;

    /**
     * Creates an empty paragraph or list wrapper for a child name looked up in the shared table,
     * appends it to textElements and returns it so the caller can fill it; only "p" (index 4) and
     * "list" (index 5) are accepted, and any other name, including an attribute name from the same
     * table, throws.
     */
    private ColorChoice createTextElement(String name) {
        ColorChoice result;
        switch (PathElement.attributeNames.indexOf(name)) {
            case 4: {
                result = new ColorChoice("p", new OdfTextElementParser());
                break;
            }
            case 5: {
                result = new ColorChoice("list", new ListElement());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
            }
        }
        textElements.addItem(result);
        return result;
    }

    /**
     * Visits every attribute of the current element and stores each recognised one; unknown
     * attributes, and child names such as "title" that also sit in the table, match no case in
     * either switch and are dropped.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data of this element, so they are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean parsed = true;
            // The first lookup uses the name exactly as written, prefix included, so "svg:d"
            // matches index 6 directly.
            switch (PathElement.attributeNames.indexOf(reader.getName())) {
                case 20: {
                    this.name = reader.getValue();
                    break;
                }
                case 12: {
                    // The mask keeps the result between 0 and 4294967295, so a large value such as
                    // 3000000000 stays positive in the long instead of turning negative.
                    this.zIndex = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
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
                case 16: {
                    this.classNames = reader.getValue();
                    break;
                }
                case 15: {
                    this.styleName = reader.getValue();
                    break;
                }
                case 18: {
                    this.presentationClassNames = reader.getValue();
                    break;
                }
                case 17: {
                    this.presentationStyleName = reader.getValue();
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
                    // parseTriState yields a byte code that writeContent later turns back into
                    // true or false.
                    this.tableBackground = parseTriState(reader.getValue());
                    break;
                }
                case 25: {
                    this.anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                }
                case 26: {
                    this.anchorPageNumber = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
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
                case 6: {
                    this.pathData = reader.getValue();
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
                default: {
                    parsed = false;
                    break;
                }
            }
            // A match on the written name is final; only unmatched attributes get the second
            // lookup.
            if (parsed) {
                continue;
            }
            // Retry with the qualified name computed by the base class
            switch (PathElement.attributeNames.indexOf(getQualifiedName(reader))) {
                case 20: {
                    this.name = reader.getValue();
                    break;
                }
                case 12: {
                    this.zIndex = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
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
                case 16: {
                    this.classNames = reader.getValue();
                    break;
                }
                case 15: {
                    this.styleName = reader.getValue();
                    break;
                }
                case 18: {
                    this.presentationClassNames = reader.getValue();
                    break;
                }
                case 17: {
                    this.presentationStyleName = reader.getValue();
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
                    this.anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                }
                case 26: {
                    this.anchorPageNumber = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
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
                case 6: {
                    this.pathData = reader.getValue();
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
            }
        }
        // Returns the reader from the last attribute to the element node, which readContent needs
        // before it tests isEmptyElement and reads children.
        reader.moveToElement();
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final String getLayer() {
        return this.layer;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPresentationStyleName() {
        return this.presentationStyleName;
    }

    public final String getPathData() {
        return this.pathData;
    }

    public final String getX() {
        return this.x;
    }

    public final String getY() {
        return this.y;
    }

    public final String getTransform() {
        return this.transform;
    }

    public final String getWidth() {
        return this.width;
    }

    public final String getHeight() {
        return this.height;
    }

    public final String getViewBox() {
        return this.viewBox;
    }

    public PathElement() {
        this.initialize();
    }

    /**
     * Sets the "absent" sentinels that writeContent checks and creates the two lists that
     * readContent appends to; values parsed later overwrite these defaults.
     */
    @Override
    protected void createChildren() {
        // 4294967295 is the largest unsigned 32-bit value and is reserved here to mean no z-index;
        // writeContent tests for it before writing.
        this.zIndex = 4294967295L;
        this.tableBackground = -1;
        this.anchorType = 0;
        this.anchorPageNumber = 4294967295L;
        this.gluePoints = new List<GluePoint>();
        this.textElements = new List<ColorChoice>();
    }

    @Override
    protected void reset() {
    }

    /**
     * Every delegate reports a fixed identifier through getDelegateId; the text-element factory
     * also routes invoke to createTextElement.
     */
    @Override
    protected void initDelegates() {
        this.eventListenerAdder = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddEventListenersInternal()";
            }
        };
        this.eventListenerSetter = new EventListenersElement.EventListenersSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        this.gluePointAdder = new GluePoint.AddGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddGluePointInternal()";
            }
        };
        this.gluePointAppender = new GluePoint.AppendGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        this.textElementAdder = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return PathElement.this.createTextElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PathElementData.AddTextElementsInternal(System.String)";
            }
        };
    }

    public PathElement(XmlReader reader) {
        this.load(reader);
    }

    /**
     * Parses the attributes, then consumes child nodes until this element's own end tag, leaving
     * the reader on that end tag.
     */
    @Override
    protected void readContent(XmlReader reader) {
        // The name must be taken before parseAttributes moves the reader onto attributes, because
        // it is later compared with each end tag to find where this element closes.
        String existingName = reader.getLocalName();
        this.parseAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would consume the
        // parent's nodes.
        if (reader.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node
        boolean recursive = false;
        // Stops on the end tag whose local name matches this element's (node type 15 is an end
        // element) or when read returns false.
        while ((recursive && !reader.isEOF() || reader.read()) && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), existingName))) {
            recursive = false;
            // Text, whitespace and other non-element nodes between children are ignored; node type
            // 1 is an element.
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Children are looked up by local name only, so their prefix plays no part here.
            switch (PathElement.attributeNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // readString takes the title's text; unless the element is empty, the inner
                    // loop keeps reading and appending text until an end element is reached, so
                    // text split across several nodes is joined into one string.
                    this.title = reader.readString();
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        this.title = StringUtil.append(this.title, reader.readString());
                    }
                    break;
                }
                case 1: {
                    this.desc = reader.readString();
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        this.desc = StringUtil.append(this.desc, reader.readString());
                    }
                    break;
                }
                case 2: {
                    // A second event-listeners child replaces the first.
                    this.eventListeners = new EventListenersElement(reader);
                    break;
                }
                case 3: {
                    // Glue points are kept in document order and written back in the same order.
                    GluePoint gluePoint = new GluePoint(reader);
                    this.gluePoints.addItem(gluePoint);
                    break;
                }
                case 4: {
                    OdfTextElementParser paragraph = new OdfTextElementParser(reader);
                    this.textElements.addItem(new ColorChoice("p", paragraph));
                    break;
                }
                case 5: {
                    ListElement list = new ListElement(reader);
                    this.textElements.addItem(new ColorChoice("list", list));
                    break;
                }
                // Unknown children are skipped whole and not stored, so they are absent from
                // writeContent's output.
                default: {
                    reader.skip();
                    recursive = true;
                    break;
                }
            }
        }
    }

    /**
     * Writes the start tag, then all attributes, then the children in a fixed order: title, desc,
     * event-listeners, glue points, then paragraphs and lists in their stored order.
     */
    @Override
    public void writeContent(String ns, XmlWriter writer, String localName) {
        writer.writeStartElement(ns, localName, null);
        // svg:d and svg:viewBox are written with no null check, unlike the optional attributes
        // that follow.
        writer.writeAttributeString("svg:d", this.pathData);
        if (this.x != null) {
            writer.writeAttributeString("svg:x", this.x);
        }
        if (this.y != null) {
            writer.writeAttributeString("svg:y", this.y);
        }
        if (this.width != null) {
            writer.writeAttributeString("svg:width", this.width);
        }
        if (this.height != null) {
            writer.writeAttributeString("svg:height", this.height);
        }
        writer.writeAttributeString("svg:viewBox", this.viewBox);
        // An unset z-index stays at the 4294967295 sentinel and is left out; a parsed "2", for
        // example, is written back as "2".
        if ((this.zIndex & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeAttributeString("draw:z-index", XmlConvert.toString(this.zIndex));
        }
        if (this.id != null) {
            writer.writeAttributeString("draw:id", this.id);
        }
        if (this.layer != null) {
            writer.writeAttributeString("draw:layer", this.layer);
        }
        if (this.styleName != null) {
            writer.writeAttributeString("draw:style-name", this.styleName);
        }
        if (this.classNames != null) {
            writer.writeAttributeString("draw:class-names", this.classNames);
        }
        if (this.presentationStyleName != null) {
            writer.writeAttributeString("presentation:style-name", this.presentationStyleName);
        }
        if (this.presentationClassNames != null) {
            writer.writeAttributeString("presentation:class-names", this.presentationClassNames);
        }
        if (this.transform != null) {
            writer.writeAttributeString("draw:transform", this.transform);
        }
        if (this.name != null) {
            writer.writeAttributeString("draw:name", this.name);
        }
        if (this.endCellAddress != null) {
            writer.writeAttributeString("table:end-cell-address", this.endCellAddress);
        }
        if (this.endX != null) {
            writer.writeAttributeString("table:end-x", this.endX);
        }
        if (this.endY != null) {
            writer.writeAttributeString("table:end-y", this.endY);
        }
        // -1 leaves the attribute out; 1 writes "true" and any other code writes "false".
        if (this.tableBackground != -1) {
            writer.writeAttributeString("table:table-background", (this.tableBackground == 1) ? "true" : "false");
        }
        if (this.anchorType != 0) {
            writer.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(this.anchorType));
        }
        if ((this.anchorPageNumber & 0xFFFFFFFFL) != 4294967295L) {
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.toString(this.anchorPageNumber));
        }
        if (this.textStyleName != null) {
            writer.writeAttributeString("draw:text-style-name", this.textStyleName);
        }
        if (this.captionId != null) {
            writer.writeAttributeString("draw:caption-id", this.captionId);
        }
        if (this.title != null) {
            // title and desc go out as text-only children under the svg prefix.
            writeTextElement("svg", writer, "title", this.title, false);
        }
        if (this.desc != null) {
            writeTextElement("svg", writer, "desc", this.desc, false);
        }
        if (this.eventListeners != null) {
            this.eventListeners.writeContent("office", writer, "event-listeners");
        }
        // The iterator is disposed afterwards, even when writing throws, but only if it implements
        // IDisposable.
        Iterator iterator = this.gluePoints.iterator();
        try {
            while (iterator.hasNext()) {
                GluePoint item = (GluePoint) iterator.next();
                item.writeContent("draw", writer, "glue-point");
            }
        } finally {
            if (TypeChecker.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        Iterator iterator2 = this.textElements.iterator();
        try {
            while (iterator2.hasNext()) {
                final ColorChoice item2 = (ColorChoice) iterator2.next();
                // The stored name decides the cast: index 4 ("p") holds an OdfTextElementParser
                // and index 5 ("list") a ListElement, both written under the text prefix; an entry
                // with any other name is not written.
                final int num = PathElement.attributeNames.indexOf(item2.getName());
                switch (num) {
                    case 4: {
                        final OdfTextElementParser odfTextElementParser = (OdfTextElementParser)item2.getValue();
                        odfTextElementParser.writeContent("text", writer, item2.getName());
                        break;
                    }
                    case 5: {
                        final ListElement listElement = (ListElement)item2.getValue();
                        listElement.writeContent("text", writer, item2.getName());
                        break;
                    }
                }
            }
        } finally {
            if (TypeChecker.is(iterator2, IDisposable.class)) {
                ((IDisposable) iterator2).dispose();
            }
        }
        writer.writeEndElement();
    }
}
