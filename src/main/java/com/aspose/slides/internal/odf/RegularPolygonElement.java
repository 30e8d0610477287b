/*
 * Models a regular-polygon drawing shape: shape attributes, an optional title, description and
 * event-listener block, plus ordered lists of glue points and text children. A single
 * attributeNames table serves for both lookups: indexes 0–5 are child-element local names and 6–29
 * are attribute names. readContent first calls readAttributes to fill the scalar fields, then
 * walks the body, building child objects from the same reader. reset puts in the "unset" sentinels
 * and fresh lists, which readContent appends to and writeContent iterates. writeContent emits the
 * attributes first, then title, desc, event listeners, glue points and text children, in that
 * order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RegularPolygonElement extends ElementBase
{
    private GluePoint.AppendGluePointDelegate appendGluePointHandler;
    private String transform;
    private String height;
    /**
     * Holds an unsigned 32-bit value in a long; 4294967295 marks "not set", and writeContent then
     * leaves out draw:z-index.
     */
    private long zIndex;
    private String name;
    private String id;
    private String endCellAddress;
    private String endX;
    /**
     * The only delegate whose invoke is shown; it routes to appendTextElement so outside code can
     * add a text child by element name.
     */
    private NamedValue.CreateNamedValueDelegate textElementFactory;
    private int concave;
    private String title;
    private String layer;
    private String endY;
    /**
     * Three-state flag: -1 means absent, 1 is written as "true", and any other value as "false".
     */
    private byte tableBackground;
    private long corners;
    private String styleName;
    private String sharpness;
    private String desc;
    private String x;
    private String classNames;
    private EventListenersElement eventListeners;
    private String y;
    private List<GluePoint> gluePoints;
    /**
     * Paragraphs ("p") and lists share this single list so their relative order from the input
     * survives a write.
     */
    private List<NamedValue> textElements;
    private int anchorType;
    private EventListenersElement.AddEventListenersDelegate addEventListenersHandler;
    private long anchorPageNumber;
    private EventListenersElement.EventListenersSetter setEventListenersHandler;
    private String presentationStyleName;
    private String textStyleName;
    private GluePoint.AddGluePointDelegate addGluePointHandler;
    private String width;
    private String presentationClassNames;
    private String captionId;
    public RegularPolygonElement()
    {
        initialize();
    }

    public RegularPolygonElement(XmlReader xmlTextReader)
    {
        load(xmlTextReader);
    }

    /**
     * Creates an empty text child for a name, appends it and returns it; for example "list" maps
     * to index 5 and adds NamedValue("list", new ListElement()), while "title" (index 0) throws
     * "Wrong element: title".
     */
    private NamedValue appendTextElement(String name)
    {
        NamedValue namedValue;
        switch (attributeNames.indexOf(name))
        {
            case 4:
                namedValue = new NamedValue("p", new OdfTextElementParser());
                break;
            case 5:
                namedValue = new NamedValue("list", new ListElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.append("Wrong element: ", name));
        }
        textElements.addItem(namedValue);
        return namedValue;
    }

    /**
     * Only indexes 6 to 29 are handled because 0 to 5 are child-element names; any other match, or
     * no match, falls through to the qualified-name lookup.
     */
    private void readAttributes(XmlReader xmlTextReader)
    {
        while (xmlTextReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlTextReader.getPrefix()))
            {
                continue;
            }
            boolean processed = true;
            switch (attributeNames.indexOf(xmlTextReader.getName()))
            {
                case 6:
                    concave = ConcaveConverter.parse(xmlTextReader.getValue());
                    break;
                case 7:
                    sharpness = xmlTextReader.getValue();
                    break;
                case 8:
                    // Masking with 0xFFFFFFFFL keeps the parsed unsigned value in 0..4294967295
                    // inside the long, so large values do not turn negative.
                    corners = XmlConvert.toUInt32(xmlTextReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 9:
                    x = xmlTextReader.getValue();
                    break;
                case 10:
                    y = xmlTextReader.getValue();
                    break;
                case 11:
                    width = xmlTextReader.getValue();
                    break;
                case 12:
                    height = xmlTextReader.getValue();
                    break;
                case 13:
                    zIndex = XmlConvert.toUInt32(xmlTextReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 14:
                    id = xmlTextReader.getValue();
                    break;
                case 15:
                    layer = xmlTextReader.getValue();
                    break;
                case 16:
                    styleName = xmlTextReader.getValue();
                    break;
                case 17:
                    classNames = xmlTextReader.getValue();
                    break;
                case 18:
                    presentationStyleName = xmlTextReader.getValue();
                    break;
                case 19:
                    presentationClassNames = xmlTextReader.getValue();
                    break;
                case 20:
                    transform = xmlTextReader.getValue();
                    break;
                case 21:
                    name = xmlTextReader.getValue();
                    break;
                case 22:
                    endCellAddress = xmlTextReader.getValue();
                    break;
                case 23:
                    endX = xmlTextReader.getValue();
                    break;
                case 24:
                    endY = xmlTextReader.getValue();
                    break;
                case 25:
                    // Stored in the three-state form that writeContent turns back into "true" or
                    // "false".
                    tableBackground = parseTriState(xmlTextReader.getValue());
                    break;
                case 26:
                    anchorType = AnchorTypeConverter.parse(xmlTextReader.getValue());
                    break;
                case 27:
                    anchorPageNumber = XmlConvert.toUInt32(xmlTextReader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 28:
                    textStyleName = xmlTextReader.getValue();
                    break;
                case 29:
                    captionId = xmlTextReader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }

            // not matched by its own name: try again with the qualified name
            if (!processed)
            {
                // Repeats the first mapping under the name from getQualifiedName; names matched by
                // neither lookup are dropped without error.
                switch (attributeNames.indexOf(getQualifiedName(xmlTextReader)))
                {
                    case 6:
                        concave = ConcaveConverter.parse(xmlTextReader.getValue());
                        break;
                    case 7:
                        sharpness = xmlTextReader.getValue();
                        break;
                    case 8:
                        corners = XmlConvert.toUInt32(xmlTextReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 9:
                        x = xmlTextReader.getValue();
                        break;
                    case 10:
                        y = xmlTextReader.getValue();
                        break;
                    case 11:
                        width = xmlTextReader.getValue();
                        break;
                    case 12:
                        height = xmlTextReader.getValue();
                        break;
                    case 13:
                        zIndex = XmlConvert.toUInt32(xmlTextReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 14:
                        id = xmlTextReader.getValue();
                        break;
                    case 15:
                        layer = xmlTextReader.getValue();
                        break;
                    case 16:
                        styleName = xmlTextReader.getValue();
                        break;
                    case 17:
                        classNames = xmlTextReader.getValue();
                        break;
                    case 18:
                        presentationStyleName = xmlTextReader.getValue();
                        break;
                    case 19:
                        presentationClassNames = xmlTextReader.getValue();
                        break;
                    case 20:
                        transform = xmlTextReader.getValue();
                        break;
                    case 21:
                        name = xmlTextReader.getValue();
                        break;
                    case 22:
                        endCellAddress = xmlTextReader.getValue();
                        break;
                    case 23:
                        endX = xmlTextReader.getValue();
                        break;
                    case 24:
                        endY = xmlTextReader.getValue();
                        break;
                    case 25:
                        tableBackground = parseTriState(xmlTextReader.getValue());
                        break;
                    case 26:
                        anchorType = AnchorTypeConverter.parse(xmlTextReader.getValue());
                        break;
                    case 27:
                        anchorPageNumber = XmlConvert.toUInt32(xmlTextReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 28:
                        textStyleName = xmlTextReader.getValue();
                        break;
                    case 29:
                        captionId = xmlTextReader.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element node so readContent's isEmptyElement check tests the
        // element and not the last attribute.
        xmlTextReader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // Sentinels that writeContent tests before writing: 0 for concave and anchorType,
        // 4294967295 for zIndex and anchorPageNumber, and -1 for tableBackground.
        concave = 0;
        zIndex = 4294967295L;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        // Fresh lists are required because readContent appends to them and writeContent iterates
        // them without a null check.
        gluePoints = new List<GluePoint>();
        textElements = new List<NamedValue>();
    }

    @Override
    protected void readContent(XmlReader xmlTextReader)
    {
        // Kept so that only this element's own closing node stops the loop, not one from a nested
        // child.
        String elementName = xmlTextReader.getLocalName();
        readAttributes(xmlTextReader);
        if (xmlTextReader.isEmptyElement())
        {
            return;
        }
        // Set after skip(), because skip() already moves the reader forward; calling read() as
        // well would consume a node.
        boolean skipped = false;
        // after skip() the reader already stands on the next node
        while ((skipped && !xmlTextReader.isEof()) || xmlTextReader.read())
        {
            // A type-15 node with this element's name ends the body; break then leads to the
            // return.
            if (xmlTextReader.getNodeType() == 15)
            {
                if (StringUtil.areEqual(xmlTextReader.getLocalName(), elementName))
                {
                    break;
                }
            }
            skipped = false;
            if (xmlTextReader.getNodeType() == 1)
            {
                // Child local names are looked up in the shared table: 0 title, 1 desc, 2
                // event-listeners, 3 glue-point, 4 p, 5 list.
                switch (attributeNames.indexOf(xmlTextReader.getLocalName()))
                {
                    case 0:
                        // Starts with readString and, for a non-empty element, keeps reading and
                        // appending readString results until the reader rests on a type-15 node,
                        // so the title text is built from several pieces.
                        title = xmlTextReader.readString();
                        if (!xmlTextReader.isEmptyElement())
                        {
                            while (xmlTextReader.getNodeType() != 15)
                            {
                                xmlTextReader.read();
                                title = StringUtil.concat(title, xmlTextReader.readString());
                            }
                        }
                        break;
                    case 1:
                        // Same accumulation as title, but into desc.
                        desc = xmlTextReader.readString();
                        if (!xmlTextReader.isEmptyElement())
                        {
                            while (xmlTextReader.getNodeType() != 15)
                            {
                                xmlTextReader.read();
                                desc = StringUtil.concat(desc, xmlTextReader.readString());
                            }
                        }
                        break;
                    case 2:
                        // A later event-listeners child replaces an earlier one, so only the last
                        // one is kept.
                        eventListeners = new EventListenersElement(xmlTextReader);
                        break;
                    case 3:
                    {
                        // Glue points are appended in input order, and writeContent emits them in
                        // that same order.
                        GluePoint glue = new GluePoint(xmlTextReader);
                        gluePoints.addItem(glue);
                        break;
                    }
                    case 4:
                    {
                        // Each child parser reads its own subtree from the shared reader; the
                        // wrapper name "p" is what writeContent later uses to choose how to write
                        // it.
                        OdfTextElementParser pT = new OdfTextElementParser(xmlTextReader);
                        textElements.addItem(new NamedValue("p", pT));
                        break;
                    }
                    case 5:
                    {
                        ListElement lT = new ListElement(xmlTextReader);
                        textElements.addItem(new NamedValue("list", lT));
                        break;
                    }
                    default:
                        // Unknown children are skipped whole; continue goes straight back to the
                        // loop test, so the skipped flag stays true for the next pass.
                        xmlTextReader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
        return;
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter html, String ns)
    {
        // concave and corners are written unconditionally; every other attribute appears only when
        // it differs from its null or sentinel value.
        html.writeStartElement(prefix, ns, null);
        html.writeAttribute("draw:concave", ConcaveConverter.format(concave));
        if (sharpness != null)
        {
            html.writeAttribute("draw:sharpness", sharpness);
        }
        html.writeAttribute("draw:corners", XmlConvert.fromUInt32(corners));
        if (x != null)
        {
            html.writeAttribute("svg:x", x);
        }
        if (y != null)
        {
            html.writeAttribute("svg:y", y);
        }
        if (width != null)
        {
            html.writeAttribute("svg:width", width);
        }
        if (height != null)
        {
            html.writeAttribute("svg:height", height);
        }
        // Masking matches the 32-bit range used on read, so a value equal to 4294967295 counts as
        // unset and is left out.
        if ((zIndex & 0xFFFFFFFFL) != 4294967295L)
        {
            html.writeAttribute("draw:z-index", XmlConvert.fromUInt32(zIndex));
        }
        if (id != null)
        {
            html.writeAttribute("draw:id", id);
        }
        if (layer != null)
        {
            html.writeAttribute("draw:layer", layer);
        }
        if (styleName != null)
        {
            html.writeAttribute("draw:style-name", styleName);
        }
        if (classNames != null)
        {
            html.writeAttribute("draw:class-names", classNames);
        }
        if (presentationStyleName != null)
        {
            html.writeAttribute("presentation:style-name", presentationStyleName);
        }
        if (presentationClassNames != null)
        {
            html.writeAttribute("presentation:class-names", presentationClassNames);
        }
        if (transform != null)
        {
            html.writeAttribute("draw:transform", transform);
        }
        if (name != null)
        {
            html.writeAttribute("draw:name", name);
        }
        if (endCellAddress != null)
        {
            html.writeAttribute("table:end-cell-address", endCellAddress);
        }
        if (endX != null)
        {
            html.writeAttribute("table:end-x", endX);
        }
        if (endY != null)
        {
            html.writeAttribute("table:end-y", endY);
        }
        // -1 writes nothing, 1 writes "true", and any other value, such as 0, writes "false".
        if (tableBackground != -1)
        {
            html.writeAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != 0)
        {
            html.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }
        if ((anchorPageNumber & 0xFFFFFFFFL) != 4294967295L)
        {
            html.writeAttribute("text:anchor-page-number", XmlConvert.fromUInt32(anchorPageNumber));
        }
        if (textStyleName != null)
        {
            html.writeAttribute("draw:text-style-name", textStyleName);
        }
        if (captionId != null)
        {
            html.writeAttribute("draw:caption-id", captionId);
        }
        // Children are written in a fixed order regardless of their input order, except that glue
        // points and text children keep their own list order.
        if (title != null)
        {
            writeTextElement("svg", html, "title", title, false);
        }
        if (desc != null)
        {
            writeTextElement("svg", html, "desc", desc, false);
        }
        if (eventListeners != null)
        {
            eventListeners.writeContent("office", html, "event-listeners");
        }
        // The iterator is disposed in finally only if it implements IDisposable, so this happens
        // even when writing a glue point throws.
        Iterator gluePointIterator = gluePoints.iterator();
        try
        {
            while (gluePointIterator.hasNext())
            {
                ((GluePoint) gluePointIterator.next()).writeContent("draw", html, "glue-point");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(gluePointIterator, IDisposable.class))
            {
                ((IDisposable) gluePointIterator).dispose();
            }
        }
        Iterator textIterator = textElements.iterator();
        try
        {
            while (textIterator.hasNext())
            {
                NamedValue aT = (NamedValue) textIterator.next();
                // The stored name is looked up again in the shared table, so only "p" (4) and
                // "list" (5) are written; an entry with any other name is silently left out.
                switch (attributeNames.indexOf(aT.getName()))
                {
                    case 4:
                        ((OdfTextElementParser) aT.getValue()).writeContent("text", html, aT.getName());
                        break;
                    case 5:
                        ((ListElement) aT.getValue()).writeContent("text", html, aT.getName());
                        break;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(textIterator, IDisposable.class))
            {
                ((IDisposable) textIterator).dispose();
            }
        }
        html.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    static
    {
        // Positions 0 to 5 serve as child-element names and 6 to 29 as attribute names; the
        // switches in this class depend on this exact order.
        attributeNames = new FormatNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "draw:concave", "draw:sharpness", "draw:corners", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");
    }

    private static final FormatNameTable attributeNames;

    @Override
    protected void initDelegates()
    {
        // Each handler reports a fixed identifier string through getDelegateId; apart from
        // textElementFactory, none of them does any work that is visible in this class.
        addEventListenersHandler = new EventListenersElement.AddEventListenersDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersHandler = new EventListenersElement.EventListenersSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        addGluePointHandler = new GluePoint.AddGluePointDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddGluePointInternal()";
            }
        };
        appendGluePointHandler = new GluePoint.AppendGluePointDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }
        };
        // invoke passes the requested element name to appendTextElement, so it throws for any name
        // other than "p" or "list".
        textElementFactory = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String ns)
            {
                return RegularPolygonElement.this.appendTextElement(ns);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_RegularPolygonElementData.AddTextElementsInternal(System.String)";
            }
        };
    }

}
