/*
 * Holds one ODF drawing element with a point list, geometry, style, table-anchoring and
 * text-anchoring attributes, and reads it from or writes it to XML. On reading, readContent first
 * copies attributes into fields via parseAttributes, then walks the child nodes until the matching
 * end tag, keeping title and desc text, an event-listener block, glue points, and an ordered list
 * of "p" and "list" text children. writeContent emits the same data in a fixed order under
 * whatever prefix and name the caller passes. reset sets the sentinels (0xffffffff, -1, 0) that
 * writeContent treats as "attribute absent", and creates the child lists that both reading and
 * addTextElement append to.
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

public class PolylineElement extends ElementBase
{

    /**
     * Built in initDelegates; its invoke forwards the element name to addTextElement, so a caller
     * holding the delegate can create empty "p" or "list" children on this instance.
     */
    private NamedValue.CreateNamedValueDelegate textElementsDelegate;
    /**
     * Raw point-list text, stored as read; writeContent writes it without a null check.
     */
    private String points;
    private String svgX;
    private String svgY;
    private String width;
    private String height;
    private String viewBox;
    /**
     * Unsigned 32-bit value kept in a long; reset stores 0xffffffff, which writeContent treats as
     * "no z-index" and omits.
     */
    private long zIndex;
    private String drawId;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String drawName;
    private String tableEndCellAddress;
    private String endX;
    private String endY;
    /**
     * Tri-state flag: reset stores -1 for "unset". writeContent writes "true" only for 1 and
     * "false" for any other value except -1.
     */
    private byte tableBackground;
    /**
     * Zero means no anchor type, and writeContent then leaves the attribute out.
     */
    private int anchorType;
    /**
     * Uses the same 0xffffffff "unset" sentinel as zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String description;
    private EventListenersElement eventListeners;
    private List<GluePoint> gluePoints;
    /**
     * Ordered name/value pairs whose name ("p" or "list") selects the cast used in writeContent;
     * order here is output order.
     */
    private List<NamedValue> textElements;
    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.EventListenersSetter setEventListenersDelegate;
    private GluePoint.AddGluePointDelegate addGluePointDelegate;
    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
    /**
     * The switches depend on these positions: indices 0 to 5 are child element local names and 6
     * to 28 are attribute names, for example "draw:z-index" at index 12. Inserting or reordering
     * an entry silently remaps every case label below.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:points", "svg:x", "svg:y", "svg:width", "svg:height", "svg:viewBox", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

    /**
     * Creates an empty text child for the given name, appends it to textElements, and returns it
     * so the caller can fill it. For example, "list" maps to index 5 and yields a NamedValue
     * wrapping a new ListElement. Any other name throws.
     */
    private NamedValue addTextElement(String well)
    {
        NamedValue newStorage = null;
        switch (attributeNames.indexOf(well))
        {
            case 4: // p
                newStorage = new NamedValue("p", new OdfTextElementParser());
                break;
            case 5: // list
                newStorage = new NamedValue("list", new ListElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concatObjects("Wrong element: ", well));
        }
        // Appending, not inserting, keeps children in creation order, which is the order
        // writeContent emits them.
        textElements.addItem(newStorage);
        return newStorage;
    }

    /**
     * Walks every attribute on the current element and stores the recognised ones; unrecognised
     * attributes are dropped without error.
     */
    private void parseAttributes(XmlReader reader)
    {
        String name__;
        boolean processed;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the "xmlns" prefix and are not data attributes, so they
            // are skipped before any lookup.
            name__ = reader.getPrefix();
            // skip namespace declarations
            if ("xmlns".equals(name__))
                continue;
            processed = true;
            // The first lookup uses the name exactly as written in the document, so it matches
            // only when the file uses the same prefixes as the table, such as "svg:x".
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 6: // draw:points
                    this.points = reader.getValue();
                    break;
                case 7: // svg:x
                    this.svgX = reader.getValue();
                    break;
                case 8: // svg:y
                    this.svgY = reader.getValue();
                    break;
                case 9: // svg:width
                    this.width = reader.getValue();
                    break;
                case 10: // svg:height
                    this.height = reader.getValue();
                    break;
                case 11: // svg:viewBox
                    this.viewBox = reader.getValue();
                    break;
                case 12: // draw:z-index
                    // The mask keeps the low 32 bits as a non-negative long; "7" becomes 7. A
                    // parsed 4294967295 equals the unset sentinel, so writeContent would omit it.
                    this.zIndex = XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffl;
                    break;
                case 13: // draw:id
                    this.drawId = reader.getValue();
                    break;
                case 14: // draw:layer
                    this.layer = reader.getValue();
                    break;
                case 15: // draw:style-name
                    this.styleName = reader.getValue();
                    break;
                case 16: // draw:class-names
                    this.classNames = reader.getValue();
                    break;
                case 17: // presentation:style-name
                    this.presentationStyleName = reader.getValue();
                    break;
                case 18: // presentation:class-names
                    this.presentationClassNames = reader.getValue();
                    break;
                case 19: // draw:transform
                    this.transform = reader.getValue();
                    break;
                case 20: // draw:name
                    this.drawName = reader.getValue();
                    break;
                case 21: // table:end-cell-address
                    this.tableEndCellAddress = reader.getValue();
                    break;
                case 22: // table:end-x
                    this.endX = reader.getValue();
                    break;
                case 23: // table:end-y
                    this.endY = reader.getValue();
                    break;
                case 24: // table:table-background
                    this.tableBackground = parseTriState(reader.getValue());
                    break;
                case 25: // text:anchor-type
                    this.anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 26: // text:anchor-page-number
                    this.anchorPageNumber = XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffl;
                    break;
                case 27: // draw:text-style-name
                    this.textStyleName = reader.getValue();
                    break;
                case 28: // draw:caption-id
                    this.captionId = reader.getValue();
                    break;
                default:
                    // Marks the attribute for a second lookup under another form of its name.
                    processed = false;
                    break;
            }
            if (!processed)
            {
                // Retries with the name from getQualifiedName(reader). A name that matches neither
                // lookup falls through with no default case and is ignored.
                switch (attributeNames.indexOf(getQualifiedName(reader)))
                {
                    case 6: // draw:points
                        this.points = reader.getValue();
                        break;
                    case 7: // svg:x
                        this.svgX = reader.getValue();
                        break;
                    case 8: // svg:y
                        this.svgY = reader.getValue();
                        break;
                    case 9: // svg:width
                        this.width = reader.getValue();
                        break;
                    case 10: // svg:height
                        this.height = reader.getValue();
                        break;
                    case 11: // svg:viewBox
                        this.viewBox = reader.getValue();
                        break;
                    case 12: // draw:z-index
                        this.zIndex = XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffl;
                        break;
                    case 13: // draw:id
                        this.drawId = reader.getValue();
                        break;
                    case 14: // draw:layer
                        this.layer = reader.getValue();
                        break;
                    case 15: // draw:style-name
                        this.styleName = reader.getValue();
                        break;
                    case 16: // draw:class-names
                        this.classNames = reader.getValue();
                        break;
                    case 17: // presentation:style-name
                        this.presentationStyleName = reader.getValue();
                        break;
                    case 18: // presentation:class-names
                        this.presentationClassNames = reader.getValue();
                        break;
                    case 19: // draw:transform
                        this.transform = reader.getValue();
                        break;
                    case 20: // draw:name
                        this.drawName = reader.getValue();
                        break;
                    case 21: // table:end-cell-address
                        this.tableEndCellAddress = reader.getValue();
                        break;
                    case 22: // table:end-x
                        this.endX = reader.getValue();
                        break;
                    case 23: // table:end-y
                        this.endY = reader.getValue();
                        break;
                    case 24: // table:table-background
                        this.tableBackground = parseTriState(reader.getValue());
                        break;
                    case 25: // text:anchor-type
                        this.anchorType = AnchorTypeConverter.parse(reader.getValue());
                        break;
                    case 26: // text:anchor-page-number
                        this.anchorPageNumber = XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffl;
                        break;
                    case 27: // draw:text-style-name
                        this.textStyleName = reader.getValue();
                        break;
                    case 28: // draw:caption-id
                        this.captionId = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so readContent's
        // isEmptyElement check and read loop start from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // Sentinel defaults that writeContent checks to decide which numeric, tri-state and enum
        // attributes to omit.
        this.zIndex = 0xffffffffl;
        this.tableBackground = -1;
        this.anchorType = 0;
        this.anchorPageNumber = 0xffffffffl;
        // Fresh lists mean readContent, addTextElement and writeContent can add to or iterate them
        // without null checks.
        this.gluePoints = new com.aspose.slides.Collections.Generic.List<GluePoint>();
        this.textElements = new com.aspose.slides.Collections.Generic.List<NamedValue>();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Saved before parsing because the reader moves off the element, and the loop needs the
        // name to recognise its own end tag.
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // An empty element has no children and no separate end tag, so reading on would consume
        // sibling nodes.
        if (reader.isEmptyElement())
            return;
        // Set after skip(): skip already leaves the reader on the next node, so the loop condition
        // must not call read() again or that node would be lost.
        boolean skipFirst = false;
        int nodeType;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((skipFirst && !reader.isEof()) || reader.read())
        {
            nodeType = reader.getNodeType();
            // Node type 15 is an end element. The loop stops only at the end tag whose local name
            // matches this element's.
            if (nodeType == 15 /* end element */
                    && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipFirst = false;
            if (nodeType != 1 /* element */)
                continue;
            // Children are matched by local name alone, so any prefix on title, desc, p and so on
            // is accepted.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0: // title
                    // readString gathers the element's text. If the reader is not yet on an end
                    // element afterwards, for example because a child element interrupted the
                    // text, the loop advances and appends each further readString result until an
                    // end element is reached.
                    this.title = reader.readString();
                    if (reader.isEmptyElement())
                        break;
                    while (reader.getNodeType() != 15)
                    {
                        reader.read();
                        this.title = StringUtil.concat(this.title, reader.readString());
                    }
                    break;
                case 1: // desc
                    // Same accumulation as for title, applied to the description text.
                    this.description = reader.readString();
                    if (reader.isEmptyElement())
                        break;
                    while (reader.getNodeType() != 15)
                    {
                        reader.read();
                        this.description = StringUtil.concat(this.description, reader.readString());
                    }
                    break;
                case 2: // event-listeners
                    // The child's constructor reads its own subtree from the shared reader,
                    // leaving the reader positioned for the next iteration.
                    this.eventListeners = new EventListenersElement(reader);
                    break;
                case 3: // glue-point
                    // Glue points accumulate in document order. Any number is kept, including
                    // duplicates.
                    this.gluePoints.addItem(new GluePoint(reader));
                    break;
                case 4: // p
                    // Text children are wrapped with their element name so writeContent can pick
                    // the right type when writing them back.
                    this.textElements.addItem(new NamedValue("p", new OdfTextElementParser(reader)));
                    break;
                case 5: // list
                    this.textElements.addItem(new NamedValue("list", new ListElement(reader)));
                    break;
                default:
                    // Unknown child elements are skipped with their whole subtree instead of being
                    // parsed.
                    reader.skip();
                    skipFirst = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name__)
    {
        // The null namespace argument means the caller's prefix and name alone decide the
        // element's tag.
        writer.writeStartElement(prefix, name__, null);
        // Written on every call, unlike the null-checked attributes below; viewBox below is
        // handled the same way.
        writer.writeAttributeString("draw:points", this.points);
        if (this.svgX != null)
            writer.writeAttributeString("svg:x", this.svgX);
        if (this.svgY != null)
            writer.writeAttributeString("svg:y", this.svgY);
        if (this.width != null)
            writer.writeAttributeString("svg:width", this.width);
        if (this.height != null)
            writer.writeAttributeString("svg:height", this.height);
        writer.writeAttributeString("svg:viewBox", this.viewBox);
        // Masking before the comparison keeps the test on the low 32 bits, so only the reset
        // sentinel 0xffffffff suppresses output.
        if ((this.zIndex & 0xffffffffl) != 0xffffffffl)
            writer.writeAttributeString("draw:z-index", XmlConvert.formatUInt32(this.zIndex));
        if (this.drawId != null)
            writer.writeAttributeString("draw:id", this.drawId);
        if (this.layer != null)
            writer.writeAttributeString("draw:layer", this.layer);
        if (this.styleName != null)
            writer.writeAttributeString("draw:style-name", this.styleName);
        if (this.classNames != null)
            writer.writeAttributeString("draw:class-names", this.classNames);
        if (this.presentationStyleName != null)
            writer.writeAttributeString("presentation:style-name", this.presentationStyleName);
        if (this.presentationClassNames != null)
            writer.writeAttributeString("presentation:class-names", this.presentationClassNames);
        if (this.transform != null)
            writer.writeAttributeString("draw:transform", this.transform);
        if (this.drawName != null)
            writer.writeAttributeString("draw:name", this.drawName);
        if (this.tableEndCellAddress != null)
            writer.writeAttributeString("table:end-cell-address", this.tableEndCellAddress);
        if (this.endX != null)
            writer.writeAttributeString("table:end-x", this.endX);
        if (this.endY != null)
            writer.writeAttributeString("table:end-y", this.endY);
        // A tri-state value of 1 writes "true"; 0 or any other value except -1 writes "false"; -1
        // writes nothing.
        if (this.tableBackground != -1)
            writer.writeAttributeString("table:table-background", this.tableBackground == 1 ? "true" : "false");
        // AnchorTypeConverter.format turns the stored code back into attribute text; 0 is excluded
        // first as the "unset" value.
        if (this.anchorType != 0)
            writer.writeAttributeString("text:anchor-type", AnchorTypeConverter.format(this.anchorType));
        if ((this.anchorPageNumber & 0xffffffffl) != 0xffffffffl)
            writer.writeAttributeString("text:anchor-page-number", XmlConvert.formatUInt32(this.anchorPageNumber));
        if (this.textStyleName != null)
            writer.writeAttributeString("draw:text-style-name", this.textStyleName);
        if (this.captionId != null)
            writer.writeAttributeString("draw:caption-id", this.captionId);
        // Child elements follow all attributes, in a fixed order: title, desc, event-listeners,
        // glue points, then text children.
        if (this.title != null)
            writeTextElement("svg", writer, "title", this.title, false);
        if (this.description != null)
            writeTextElement("svg", writer, "desc", this.description, false);
        // Event listeners are written under the "office" prefix, whatever prefix this element
        // itself uses.
        if (this.eventListeners != null)
            this.eventListeners.writeContent("office", writer, "event-listeners");
        GluePoint gl;
        Iterator<GluePoint> gluePointIterator = this.gluePoints.iterator();
        try
        {
            while (gluePointIterator.hasNext())
            {
                gl = gluePointIterator.next();
                gl.writeContent("draw", writer, "glue-point");
            }
        }
        finally
        {
            // The finally block disposes the iterator if it implements IDisposable, even when
            // writing a glue point throws.
            if (TypeChecker.isInstanceOf(gluePointIterator, IDisposable.class))
                ((IDisposable) gluePointIterator).dispose();
        }
        NamedValue nv;
        Iterator<NamedValue> textElementIterator = this.textElements.iterator();
        try
        {
            while (textElementIterator.hasNext())
            {
                nv = textElementIterator.next();
                // The stored name picks the cast: "p" is an OdfTextElementParser and "list" is a
                // ListElement. A name matching neither case is passed over and writes nothing.
                switch (attributeNames.indexOf(nv.getName()))
                {
                    case 4: // p
                        ((OdfTextElementParser) nv.getValue()).writeContent("text", writer, nv.getName());
                        break;
                    case 5: // list
                        ((ListElement) nv.getValue()).writeContent("text", writer, nv.getName());
                        break;
                }
            }
        }
        finally
        {
            // Same disposal guard as for the glue-point iterator.
            if (TypeChecker.isInstanceOf(textElementIterator, IDisposable.class))
                ((IDisposable) textElementIterator).dispose();
        }
        // Closes the element opened at the start of the method, after every attribute and child.
        writer.writeEndElement();
    }

    /**
     * Builds the delegate objects used to add content to this element. Each reports a fixed
     * identifier string, and only textElementsDelegate also overrides invoke with behaviour
     * defined here.
     */
    @Override
    protected void initDelegates()
    {
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersElement.EventListenersSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        addGluePointDelegate = new GluePoint.AddGluePointDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AddGluePointInternal()";
            }
        };
        appendGluePointDelegate = new GluePoint.AppendGluePointDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        this.textElementsDelegate = new NamedValue.CreateNamedValueDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PolylineElementData.AddTextElementsInternal(System.String)";
            }

			@Override
			public NamedValue invoke(String well)
			{
				// Runs on this instance, so children created through the delegate join the same
				// textElements list that writeContent emits.
				return addTextElement(well);
			}
        };
    }

    /**
     * Builds an instance without reading XML; setup runs through the inherited initialize().
     */
    public PolylineElement()
    {
        initialize();
    }

    /**
     * Builds an instance by handing the reader to the inherited load method, which is expected to
     * leave the fields filled from the current element.
     */
    public PolylineElement(XmlReader reader)
    {
        load(reader);
    }

}
