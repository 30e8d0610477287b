/*
 * Reads one XML drawing element with its attributes and children into fields, and writes them back
 * with the same element name supplied by the caller. On reading, readContent first calls
 * parseAttributes and then walks the child nodes until the element's own end tag. Plain strings
 * are kept for attributes, and child objects are built for event listeners, glue points,
 * paragraphs and lists. writeContent emits only the values that are set and skips null strings and
 * sentinel numbers. The gluePoints and textElements lists exist only once reset has run, so
 * reading, writing, getTextElements and createTextElement all depend on that call coming first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class RectElement extends ElementBase
{
    /**
     * The position of a name in this table is its index. Indices 0-5 are child element names and
     * 6-27 are attribute names. Every switch in this class uses these raw indices, so inserting or
     * reordering an entry silently misroutes both parsing and writing.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable("title", "desc"
        , "event-listeners", "glue-point", "p", "list", "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id"
        , "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name"
        , "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name"
        , "draw:caption-id");

    private String title;
    private String desc;
    private EventListenersElement eventListeners;
    private List<GluePoint> gluePoints;
    private List<NamedValue> textElements;
    private String cornerRadius;
    private String positionX;
    private String positionY;
    private String width;
    private String height;
    /**
     * Holds an unsigned 32-bit value in a long. 4294967295 means unset, and writeContent then
     * omits draw:z-index.
     */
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
     * Tri-state: -1 means unset and no attribute is written, 1 is written as "true", and any other
     * value is written as "false".
     */
    private byte tableBackground;
    /**
     * Zero means no anchor type, and writeContent skips the attribute in that case.
     */
    private int anchorType;
    /**
     * Same unsigned encoding and 4294967295 sentinel as zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;


    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;


    private EventListenersElement.EventListenersSetter setEventListenersDelegate;


    private GluePoint.AddGluePointDelegate addGluePointDelegate;


    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;


    /**
     * This is the only delegate whose invoke does real work; it forwards to createTextElement.
     */
    private NamedValue.CreateNamedValueDelegate addTextElementsDelegate;

    public RectElement()
    {
        initialize();
    }

    public RectElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }


    /**
     * Only "p" (index 4) and "list" (index 5) are accepted. Any other name throws, including other
     * table entries such as "title" or "svg:x". Each new item is appended to textElements, so the
     * output order follows the call order, mixed with items read by readContent.
     */
    private NamedValue createTextElement(String name)
    {
        NamedValue result = null;
        switch (attributeNames.indexOf(name))
        {
            case 5:
                result = new NamedValue("list", new ListElement());
                break;
            case 4:
                result = new NamedValue("p", new OdfTextElementParser());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }
        textElements.addItem(result);
        return result;
    }


    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations show up as attributes with the xmlns prefix. They are skipped
            // so they are never treated as data.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isRead = true;
            // The first lookup uses the name exactly as written, prefix included, so "svg:x"
            // matches index 7 only when the document uses the svg prefix. Indices 0-5 are element
            // names and fall to the default here.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 6:
                    cornerRadius = reader.getValue();
                    break;
                case 7:
                    positionX = reader.getValue();
                    break;
                case 8:
                    positionY = reader.getValue();
                    break;
                case 9:
                    width = reader.getValue();
                    break;
                case 10:
                    height = reader.getValue();
                    break;
                case 11:
                    // The parsed 32-bit result is masked so that values above the signed range
                    // stay positive. For example, 4000000000 is held as 4000000000 and not as a
                    // negative number.
                    zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 12:
                    drawId = reader.getValue();
                    break;
                case 13:
                    layer = reader.getValue();
                    break;
                case 14:
                    styleName = reader.getValue();
                    break;
                case 15:
                    classNames = reader.getValue();
                    break;
                case 16:
                    presentationStyleName = reader.getValue();
                    break;
                case 17:
                    presentationClassNames = reader.getValue();
                    break;
                case 18:
                    transform = reader.getValue();
                    break;
                case 19:
                    name = reader.getValue();
                    break;
                case 20:
                    endCellAddress = reader.getValue();
                    break;
                case 21:
                    endX = reader.getValue();
                    break;
                case 22:
                    endY = reader.getValue();
                    break;
                case 23:
                    tableBackground = parseTriState(reader.getValue());
                    break;
                case 24:
                    anchorType = AnchorTypeConverter.parse(reader.getValue());
                    break;
                case 25:
                    anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 26:
                    textStyleName = reader.getValue();
                    break;
                case 27:
                    captionId = reader.getValue();
                    break;
                default:
                    isRead = false;
                    break;
            }

            // Retry with the name resolved by the base class.
            if (!isRead)
            {
                // The second lookup runs only when the first found nothing. It has no default
                // branch, so attributes unknown under both names are ignored without error.
                switch (attributeNames.indexOf(getQualifiedName(reader)))
                {
                    case 6:
                        cornerRadius = reader.getValue();
                        break;
                    case 7:
                        positionX = reader.getValue();
                        break;
                    case 8:
                        positionY = reader.getValue();
                        break;
                    case 9:
                        width = reader.getValue();
                        break;
                    case 10:
                        height = reader.getValue();
                        break;
                    case 11:
                        zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 12:
                        drawId = reader.getValue();
                        break;
                    case 13:
                        layer = reader.getValue();
                        break;
                    case 14:
                        styleName = reader.getValue();
                        break;
                    case 15:
                        classNames = reader.getValue();
                        break;
                    case 16:
                        presentationStyleName = reader.getValue();
                        break;
                    case 17:
                        presentationClassNames = reader.getValue();
                        break;
                    case 18:
                        transform = reader.getValue();
                        break;
                    case 19:
                        name = reader.getValue();
                        break;
                    case 20:
                        endCellAddress = reader.getValue();
                        break;
                    case 21:
                        endX = reader.getValue();
                        break;
                    case 22:
                        endY = reader.getValue();
                        break;
                    case 23:
                        tableBackground = parseTriState(reader.getValue());
                        break;
                    case 24:
                        anchorType = AnchorTypeConverter.parse(reader.getValue());
                        break;
                    case 25:
                        anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                    case 26:
                        textStyleName = reader.getValue();
                        break;
                    case 27:
                        captionId = reader.getValue();
                        break;
                }
            }

        }
        // Moves back from the last attribute to the element itself. readContent checks
        // isEmptyElement right after this, and that check must see the element.
        reader.moveToElement();
    }

    /**
     * Returns a new array of the paragraphs and lists in document order. Changing the array does
     * not change the stored list.
     */
    public final NamedValue[] getTextElements()
    {
        return textElements.toArray(new NamedValue[0]
        );
    }

    public final String getWidth()
    {
        return width;
    }

    public final String getHeight()
    {
        return height;
    }

    public final String getDrawId()
    {
        return drawId;
    }


    @Override
    protected void reset()
    {
        // 4294967295 marks an unset unsigned value.
        zIndex = 4294967295L;
            // Only the numeric sentinels and the two lists are reinitialised here. String fields
            // and the title, desc and eventListeners objects keep whatever values they already
            // hold.
            tableBackground = (byte)-1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;

        // Fresh lists drop any children from an earlier load. Every method that adds to or
        // iterates these lists needs them to be non-null.
        gluePoints = new List<GluePoint>();
        textElements = new List<NamedValue>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)

    {
        // The local name is captured before parseAttributes moves the reader across attributes.
        // The loop below stops on the end tag with this name.
        String name = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no children and no end tag, so reading further would run into
        // the siblings.
        if (reader.isEmptyElement())
            return;

        // After skipping an unhandled element the reader already stands on the next node.
        boolean wasUnhandledElementRead = false;
        // The loop ends at EOF or on an end-element node (type 15) whose local name equals the
        // captured name. Type 1 below is an element start. Nested elements with the same name are
        // consumed by the child constructors.
        while (((wasUnhandledElementRead && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), name)))
        {
            if (reader.getNodeType() == 1)
            {
                wasUnhandledElementRead = false;
                String elementName = reader.getLocalName();
                switch (attributeNames.indexOf(elementName))
                {
                    case 0:
                        // readString takes the text content. If the element is not empty, the loop
                        // keeps reading and appending until the reader stands on an end tag, so
                        // text split across several nodes is joined into one title.
                        title = reader.readString();
                        if (reader.isEmptyElement())
                        {
                            // The continue skips the break but leaves wasUnhandledElementRead
                            // false, so the loop condition calls read() again before the next
                            // test.
                            continue;
                        }
                        while (reader.getNodeType() != 15)
                        {
                            reader.read();
                            title = com.aspose.slides.ms.System.StringUtil.append(title, reader.readString());
                        }
                        break;
                    case 1:
                        desc = reader.readString();
                        if (reader.isEmptyElement())
                        {
                            continue;
                        }
                        while (reader.getNodeType() != 15)
                        {
                            reader.read();
                            desc = com.aspose.slides.ms.System.StringUtil.append(desc, reader.readString());
                        }
                        break;
                    case 2:
                        // A later event-listeners child replaces an earlier one, because only one
                        // instance is kept.
                        eventListeners = new EventListenersElement(reader);

                        break;
                    case 3:
                        // Glue points accumulate in document order, and writeContent writes them
                        // back in that same order.
                        gluePoints.addItem(new GluePoint(reader));

                        break;
                    case 4:
                        // Paragraphs and lists share one list, tagged "p" or "list", so their
                        // relative order survives a round trip. For example, p, list, p is written
                        // back as p, list, p.
                        textElements.addItem(new NamedValue("p", new OdfTextElementParser(reader)));

                        break;
                    case 5:
                        textElements.addItem(new NamedValue("list", new ListElement(reader)));

                        break;
                    default:
                        // Unknown children are skipped as whole subtrees. Their content is lost
                        // and is not written back.
                        reader.skip();
                        wasUnhandledElementRead = true;
                        break;
                }
            }
            else
            {
                // Text, whitespace and other non-element nodes are passed over. The flag is
                // cleared so the next pass reads forward normally.
                wasUnhandledElementRead = false;
            }
        }

    }

    public final void setPositionX(String value)
    {
        positionX = value;
    }


    /**
     * The name parameter shadows the field, which is why draw:name below uses this.name.
     * Attributes are written in a fixed order, then the title, desc, event listeners, glue points
     * and text children.
     */
    @Override
    public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter writer, String name)

    {
        writer.writeStartElement(ns, name, null);
        if (cornerRadius != null)
            writer.writeAttribute("draw:corner-radius", cornerRadius);
        if (positionX != null)
            writer.writeAttribute("svg:x", positionX);
        if (positionY != null)
            writer.writeAttribute("svg:y", positionY);
        if (width != null)
            writer.writeAttribute("svg:width", width);
        if (height != null)
            writer.writeAttribute("svg:height", height);
        // The mask compares the value as unsigned, so only the reset sentinel 4294967295
        // suppresses the attribute.
        if ((zIndex & 0xffffffffL) != 4294967295L)
            writer.writeAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(zIndex));
        if (drawId != null)
            writer.writeAttribute("draw:id", drawId);
        if (layer != null)
            writer.writeAttribute("draw:layer", layer);
        if (styleName != null)
            writer.writeAttribute("draw:style-name", styleName);
        if (classNames != null)
            writer.writeAttribute("draw:class-names", classNames);
        if (presentationStyleName != null)
            writer.writeAttribute("presentation:style-name", presentationStyleName);
        if (presentationClassNames != null)
            writer.writeAttribute("presentation:class-names", presentationClassNames);
        if (transform != null)
            writer.writeAttribute("draw:transform", transform);
        if (this.name != null)
            writer.writeAttribute("draw:name", this.name);
        if (endCellAddress != null)
            writer.writeAttribute("table:end-cell-address", endCellAddress);
        if (endX != null)
            writer.writeAttribute("table:end-x", endX);
        if (endY != null)
            writer.writeAttribute("table:end-y", endY);
        // For example, a parsed "true" held as 1 is written as "true", and 0 is written as
        // "false".
        if (tableBackground != (byte)-1)
            writer.writeAttribute("table:table-background", tableBackground == (byte)1 ? "true" : "false");
        if (anchorType != 0)
            writer.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        if ((anchorPageNumber & 0xffffffffL) != 4294967295L)
            writer.writeAttribute("text:anchor-page-number", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(anchorPageNumber));
        if (textStyleName != null)
            writer.writeAttribute("draw:text-style-name", textStyleName);
        if (captionId != null)
            writer.writeAttribute("draw:caption-id", captionId);
        // Title and desc are always written under the svg prefix, whatever prefix they had when
        // read.
        if (title != null)
            writeTextElement("svg", writer, "title", title, false);
        if (desc != null)
            writeTextElement("svg", writer, "desc", desc, false);
        if (eventListeners != null)
            eventListeners.writeContent("office", writer, "event-listeners");
        Iterator iterator = gluePoints.iterator();
        try
        {
            while (iterator.hasNext())
                ((GluePoint)iterator.next()).writeContent("draw", writer, "glue-point");
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable. The finally block
            // ensures this happens even when writing a glue point throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        Iterator textIterator = textElements.iterator();
        try
        {
            while (textIterator.hasNext())
            {
                NamedValue namedValue = (NamedValue)textIterator.next();
                // The dispatch uses the stored tag, which is index 5 for lists and 4 for
                // paragraphs. Any other tag would be skipped silently, but items are only ever
                // added as "p" or "list".
                switch (attributeNames.indexOf(namedValue.getName()))
                {
                    case 5:
                        ((ListElement)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                    case 4:
                        ((OdfTextElementParser)namedValue.getValue()).writeContent("text", writer, namedValue.getName());
                        break;
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(textIterator, IDisposable.class))
                ((IDisposable)textIterator).dispose();
        }

        // Closes the element opened at the start of this method. Every child must be written
        // before this call.
        writer.writeEndElement();
    }

    public final String getLayer()
    {
        return layer;
    }

    public final String getStyleName()
    {
        return styleName;
    }

    /**
     * Left empty, so no child objects are pre-created. Children appear only through readContent or
     * createTextElement.
     */
    @Override
    protected void createChildren()
    {
    }

    public final void setWidth(String value)
    {
        width = value;
    }

    public final String getPresentationStyleName()
    {
        return presentationStyleName;
    }

    @Override
    protected void initDelegates()
    {
        addEventListenersDelegate =
            new EventListenersElement.AddEventListenersDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddEventListenersInternal()";
                }
            };
        setEventListenersDelegate =
            new EventListenersElement.EventListenersSetter()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
                }
            };
        addGluePointDelegate =
            new GluePoint.AddGluePointDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddGluePointInternal()";
                }
            };
        appendGluePointDelegate =
            new GluePoint.AppendGluePointDelegate()
            {
                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
                }
            };
        addTextElementsDelegate =
            new NamedValue.CreateNamedValueDelegate()
            {
                @Override
                public NamedValue invoke(String name)
                {
                    return createTextElement(name);
                }

                @Override
                public String getDelegateId()
                {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RectElementData.AddTextElementsInternal(System.String)";
                }
            };
    }

    public final void setPositionY(String value)
    {
        positionY = value;
    }
    /**
     * Returns null until initDelegates has run. The returned delegate adds items to this
     * instance's textElements.
     */
    public final NamedValue.CreateNamedValueDelegate getAddTextElementsDelegate()
    {
        return addTextElementsDelegate;
    }

    /**
     * Values are stored verbatim. Setting null makes writeContent omit svg:height.
     */
    public final void setHeight(String value)
    {
        height = value;
    }

    public final String getPositionX()
    {
        return positionX;
    }

    public final void setStyleName(String value)
    {
        styleName = value;
    }

    public final String getTransform()
    {
        return transform;
    }

    public final String getPositionY()
    {
        return positionY;
    }

    /**
     * The string is written out unchanged as draw:transform and is not parsed or validated.
     */
    public final void setTransform(String value)
    {
        transform = value;
    }

    public final String getTextStyleName()
    {
        return textStyleName;
    }
}
