/*
 * Holds a drawing element with two endpoints (svg:x1, svg:y1, svg:x2, svg:y2), placement and style
 * attributes, and title, desc, event-listeners, glue-point and text children. It reads the element
 * from an XmlReader and writes it back with an XmlWriter. readContent first runs readAttributes to
 * fill the scalar fields, then builds each child from the same reader. createChildren sets the
 * unset sentinels and empty lists that readContent and writeContent depend on. One FormatNameTable
 * indexes both child local names and attribute qualified names, and every switch in the class
 * depends on those positions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

public class MeasureElement2 extends ElementBase {
    public MeasureElement2() {
        initialize();
    }

    public MeasureElement2(XmlReader reader) {
        load(reader);
    }

    private String title;
    private String desc;
    private EventListenersElement eventListeners;

    private EventListenersElement.AddEventListenersDelegate addEventListenersDelegate;
    private EventListenersElement.EventListenersSetter setEventListenersDelegate;

    /**
     * Glue points in document order; readContent and writeContent assume createChildren has
     * already made this list non-null.
     */
    private List<GluePoint> gluePoints;

    private GluePoint.AddGluePointDelegate addGluePointDelegate;
    private GluePoint.AppendGluePointDelegate appendGluePointDelegate;

    /**
     * p and list children share one list so that their relative order survives a read and write
     * round trip; each entry's name, "p" or "list", selects the cast in writeContent.
     */
    private List<NamedValue> textElements;

    private NamedValue.CreateNamedValueDelegate addTextElementDelegate;

    private String x1;
    private String y1;
    private String x2;
    private String y2;
    /**
     * Unsigned 32-bit value stored in a long; 4294967295 marks it unset, and writeContent then
     * omits draw:z-index.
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
     * -1 means the attribute was absent; writeContent writes "true" for 1 and "false" for any
     * other value.
     */
    private byte tableBackground;
    /**
     * 0 means unset and suppresses text:anchor-type on output.
     */
    private int anchorType;
    /**
     * Same unsigned 32-bit convention as zIndex, with 4294967295 meaning unset.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;

    /**
     * Indices 0 to 5 are child local names and 6 to 26 are attribute qualified names, e.g. 4 is
     * "p" and 22 is "table:table-background"; reordering the table shifts every case below.
     */
    private static final FormatNameTable elementNames =
            new FormatNameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "svg:x1", "svg:y1", "svg:x2", "svg:y2", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

    /**
     * Creates an empty p or list child for a caller that asks by name, appends it to textElements
     * and returns it so the caller can fill it; any other name throws, including attribute names
     * such as svg:x1 at index 6.
     */
    private NamedValue addTextElement(String nodeName) {
        NamedValue v;
        switch (elementNames.indexOf(nodeName)) {
            case 4: {
                v = new NamedValue("p", new OdfTextElementParser());
                break;
            }

            case 5: {
                v = new NamedValue("list", new ListElement());
                break;
            }

            default: {
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", nodeName));
            }

        }
        textElements.addItem(v);
        return v;
    }

    /**
     * Walks every attribute of the current element, matching first on the reader's qualified name
     * and, when that misses, on the name built by getQualifiedName; attributes matching neither
     * are ignored.
     */
    private void readAttributes(XmlReader xmlr) {
        boolean processed;
        while (xmlr.moveToNextAttribute()) {
            // Attributes named xmlns are namespace declarations rather than data, so they are
            // skipped before lookup.
            if ("xmlns".equals(xmlr.getAttributeName())) {
                continue;
            }

            processed = true;
            switch (elementNames.indexOf(xmlr.getAttributeQualifiedName())) {
                case 6: {
                    x1 = xmlr.getAttributeValue();
                    break;
                }

                case 7: {
                    y1 = xmlr.getAttributeValue();
                    break;
                }

                case 8: {
                    x2 = xmlr.getAttributeValue();
                    break;
                }

                case 9: {
                    y2 = xmlr.getAttributeValue();
                    break;
                }

                case 10: {
                    // Masking with 0xffffffffL keeps only the low 32 bits, so the field always
                    // lies in 0..4294967295; an input of 4294967295 equals the unset sentinel and
                    // writeContent will not write it back.
                    zIndex = (XmlConvert.parseUnsignedInt(xmlr.getAttributeValue()) & 0xffffffffL);
                    break;
                }

                case 11: {
                    id = xmlr.getAttributeValue();
                    break;
                }

                case 12: {
                    layer = xmlr.getAttributeValue();
                    break;
                }

                case 13: {
                    styleName = xmlr.getAttributeValue();
                    break;
                }

                case 14: {
                    classNames = xmlr.getAttributeValue();
                    break;
                }

                case 15: {
                    presentationStyleName = xmlr.getAttributeValue();
                    break;
                }

                case 16: {
                    presentationClassNames = xmlr.getAttributeValue();
                    break;
                }

                case 17: {
                    transform = xmlr.getAttributeValue();
                    break;
                }

                case 18: {
                    name = xmlr.getAttributeValue();
                    break;
                }

                case 19: {
                    endCellAddress = xmlr.getAttributeValue();
                    break;
                }

                case 20: {
                    endX = xmlr.getAttributeValue();
                    break;
                }

                case 21: {
                    endY = xmlr.getAttributeValue();
                    break;
                }

                case 22: {
                    // writeContent only compares the result against -1 and 1, so any other value
                    // it returns is written out as "false".
                    tableBackground = parseTriState(xmlr.getAttributeValue());
                    break;
                }

                case 23: {
                    anchorType = AnchorTypeConverter.parse(xmlr.getAttributeValue());
                    break;
                }

                case 24: {
                    anchorPageNumber = (XmlConvert.parseUnsignedInt(xmlr.getAttributeValue()) & 0xffffffffL);
                    break;
                }

                case 25: {
                    textStyleName = xmlr.getAttributeValue();
                    break;
                }

                case 26: {
                    captionId = xmlr.getAttributeValue();
                    break;
                }

                default: {
                    processed = false;
                    break;
                }

            }
            // A field was already set from the qualified name, so the fallback lookup below is
            // skipped.
            if (processed) {
                continue;
            }

            // Fallback lookup with the same cases as above; it has no default, so an attribute
            // that still does not match falls through and is ignored.
            switch (elementNames.indexOf(getQualifiedName(xmlr))) {
                case 6: {
                    x1 = xmlr.getAttributeValue();
                    break;
                }

                case 7: {
                    y1 = xmlr.getAttributeValue();
                    break;
                }

                case 8: {
                    x2 = xmlr.getAttributeValue();
                    break;
                }

                case 9: {
                    y2 = xmlr.getAttributeValue();
                    break;
                }

                case 10: {
                    zIndex = (XmlConvert.parseUnsignedInt(xmlr.getAttributeValue()) & 0xffffffffL);
                    break;
                }

                case 11: {
                    id = xmlr.getAttributeValue();
                    break;
                }

                case 12: {
                    layer = xmlr.getAttributeValue();
                    break;
                }

                case 13: {
                    styleName = xmlr.getAttributeValue();
                    break;
                }

                case 14: {
                    classNames = xmlr.getAttributeValue();
                    break;
                }

                case 15: {
                    presentationStyleName = xmlr.getAttributeValue();
                    break;
                }

                case 16: {
                    presentationClassNames = xmlr.getAttributeValue();
                    break;
                }

                case 17: {
                    transform = xmlr.getAttributeValue();
                    break;
                }

                case 18: {
                    name = xmlr.getAttributeValue();
                    break;
                }

                case 19: {
                    endCellAddress = xmlr.getAttributeValue();
                    break;
                }

                case 20: {
                    endX = xmlr.getAttributeValue();
                    break;
                }

                case 21: {
                    endY = xmlr.getAttributeValue();
                    break;
                }

                case 22: {
                    tableBackground = parseTriState(xmlr.getAttributeValue());
                    break;
                }

                case 23: {
                    anchorType = AnchorTypeConverter.parse(xmlr.getAttributeValue());
                    break;
                }

                case 24: {
                    anchorPageNumber = (XmlConvert.parseUnsignedInt(xmlr.getAttributeValue()) & 0xffffffffL);
                    break;
                }

                case 25: {
                    textStyleName = xmlr.getAttributeValue();
                    break;
                }

                case 26: {
                    captionId = xmlr.getAttributeValue();
                    break;
                }


            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the next read in readContent start from the element itself.
        xmlr.moveToElement();
    }

    @Override
    protected void reset() {}

    /**
     * Sets the sentinels that writeContent tests: 4294967295 for z-index and anchor page number,
     * -1 for table background and 0 for anchor type. Also creates the two child lists that
     * readContent and addTextElement append to.
     */
    @Override
    protected void createChildren() {
        zIndex = 4294967295L;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        gluePoints = new List<GluePoint>();
        textElements = new List<NamedValue>();
    }

    /**
     * Only the text-element delegate has behaviour here, routing invoke to addTextElement; the
     * other four override only getDelegateId.
     */
    @Override
    protected void initDelegates() {
        addEventListenersDelegate = new EventListenersElement.AddEventListenersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddEventListenersInternal()";
            }

        };
        setEventListenersDelegate = new EventListenersElement.EventListenersSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }

        };
        addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddGluePointInternal()";
            }

        };
        appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
            }

        };
        addTextElementDelegate = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String nodeName) {
                return addTextElement(nodeName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_MeasureElementData.AddTextElementsInternal(System.String)";
            }

        };
    }

    /**
     * nodeName is captured before any read moves the reader, so the loop can stop at the end tag
     * with that local name. Each recognised child is built by its own constructor from the same
     * reader, and unknown children are skipped whole. An empty element has no end tag, so the
     * method returns right after the attributes.
     */
    @Override
    protected void readContent(XmlReader xmlr) {
        String nodeName = xmlr.getLocalName();
        boolean processed = false;
        readAttributes(xmlr);
        if (xmlr.isEmptyElement()) {
            return;
        }

        do {
            // after a skipped element the reader already stands on the next node
            if ((!processed || xmlr.isEndElement()) && !xmlr.read()) {
                return;
            }
            // Cleared on each pass, so only a skip made in this iteration suppresses the next
            // read.
            processed = false;

            // node types: 15 = end element, 1 = element
            if (xmlr.getNodeType() == 15 && StringExtensions.equals(xmlr.getLocalName(), nodeName)) {
                break;
            }
            else if (xmlr.getNodeType() != 1) {
                // Text, whitespace and other non-element nodes between children are ignored.
                continue;
            }

            // Children are matched by local name only, so the namespace prefix a child carries
            // does not affect which case it takes.
            switch (elementNames.indexOf(xmlr.getLocalName())) {
                case 0: {
                    // The title text is read, and for a non-empty element further pieces are
                    // appended with concatValues until the reader reports an end node, so the
                    // pieces end up as one joined string.
                    title = xmlr.readElementText();
                    if (xmlr.isEmptyElement()) {
                        continue;
                    }

                    while (xmlr.getNodeType() != 15) {
                        xmlr.read();
                        title = StringExtensions.concatValues(title, xmlr.readElementText());
                    }
                    break;
                }

                case 1: {
                    desc = xmlr.readElementText();
                    if (xmlr.isEmptyElement()) {
                        continue;
                    }

                    while (xmlr.getNodeType() != 15) {
                        xmlr.read();
                        desc = StringExtensions.concatValues(desc, xmlr.readElementText());
                    }
                    break;
                }

                case 2: {
                    // A second event-listeners child replaces the first, whereas glue points and
                    // text elements accumulate.
                    eventListeners = new EventListenersElement(xmlr);
                    break;
                }

                case 3: {
                    GluePoint item0 = new GluePoint(xmlr);
                    gluePoints.addItem(item0);
                    break;
                }

                case 4: {
                    OdfTextElementParser v = new OdfTextElementParser(xmlr);
                    // The entry name "p" must match table index 4, because writeContent uses it
                    // both to pick the cast and as the element name it writes.
                    textElements.addItem(new NamedValue("p", v));
                    break;
                }

                case 5: {
                    ListElement v = new ListElement(xmlr);
                    textElements.addItem(new NamedValue("list", v));
                    break;
                }

                default: {
                    // skipElement leaves the reader on the following node, so processed stops the
                    // next pass from reading past it.
                    xmlr.skipElement();
                    processed = true;
                    break;
                }

            }
        }         while (true);
    }

    /**
     * Writes the start tag with the given prefix and name and the four coordinate attributes
     * unconditionally. Every other attribute is written only when it differs from its unset value.
     * Children follow in a fixed order: title, desc, event-listeners, glue points, then the p and
     * list entries in stored order.
     */
    @Override
    public void writeContent(String prefix, XmlWriter xmlw, String nodeName) {
        xmlw.writeStartElement(prefix, nodeName, null);
        xmlw.writeAttribute("svg:x1", x1);
        xmlw.writeAttribute("svg:y1", y1);
        xmlw.writeAttribute("svg:x2", x2);
        xmlw.writeAttribute("svg:y2", y2);
        // Compares the masked value with the sentinel: a zIndex of 0 is written as "0", and only
        // 4294967295 is omitted.
        if ((zIndex & 0xffffffffL) != 4294967295L) {
            xmlw.writeAttribute("draw:z-index", XmlConvert.toString(zIndex));
        }

        if (id != null) {
            xmlw.writeAttribute("draw:id", id);
        }

        if (layer != null) {
            xmlw.writeAttribute("draw:layer", layer);
        }

        if (styleName != null) {
            xmlw.writeAttribute("draw:style-name", styleName);
        }

        if (classNames != null) {
            xmlw.writeAttribute("draw:class-names", classNames);
        }

        if (presentationStyleName != null) {
            xmlw.writeAttribute("presentation:style-name", presentationStyleName);
        }

        if (presentationClassNames != null) {
            xmlw.writeAttribute("presentation:class-names", presentationClassNames);
        }

        if (transform != null) {
            xmlw.writeAttribute("draw:transform", transform);
        }

        if (name != null) {
            xmlw.writeAttribute("draw:name", name);
        }

        if (endCellAddress != null) {
            xmlw.writeAttribute("table:end-cell-address", endCellAddress);
        }

        if (endX != null) {
            xmlw.writeAttribute("table:end-x", endX);
        }

        if (endY != null) {
            xmlw.writeAttribute("table:end-y", endY);
        }

        if (tableBackground != -1) {
            xmlw.writeAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }

        if (anchorType != 0) {
            xmlw.writeAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }

        if ((anchorPageNumber & 0xffffffffL) != 4294967295L) {
            xmlw.writeAttribute("text:anchor-page-number", XmlConvert.toString(anchorPageNumber));
        }

        if (textStyleName != null) {
            xmlw.writeAttribute("draw:text-style-name", textStyleName);
        }

        if (captionId != null) {
            xmlw.writeAttribute("draw:caption-id", captionId);
        }

        if (title != null) {
            // title and desc are written under the svg prefix, whatever prefix the element itself
            // was given.
            writeTextElement("svg", xmlw, "title", title, false);
        }

        if (desc != null) {
            writeTextElement("svg", xmlw, "desc", desc, false);
        }

        if (eventListeners != null) {
            eventListeners.writeContent("office", xmlw, "event-listeners");
        }

        // The iterator is disposed in finally when it implements IDisposable, so cleanup still
        // runs if a glue point write throws.
        Iterator<GluePoint> gluePointIterator = gluePoints.iterator();
        try {
            while (gluePointIterator.hasNext()) {
                GluePoint g = gluePointIterator.next();
                g.writeContent("draw", xmlw, "glue-point");
            }
        } finally {
            if (TypeChecker.isInstance(gluePointIterator, IDisposable.class)) {
                ((IDisposable) gluePointIterator).dispose();
            }
        }
        Iterator<NamedValue> textElementIterator = textElements.iterator();
        try {
            while (textElementIterator.hasNext()) {
                NamedValue nodeValue = textElementIterator.next();
                // Dispatches on the stored name: index 4 writes a p and index 5 a list, both under
                // the text prefix; a name matching neither case writes nothing.
                switch (elementNames.indexOf(nodeValue.getName())) {
                    case 4: {
                        ((OdfTextElementParser)nodeValue.getValue()).writeContent("text", xmlw, nodeValue.getName());
                        break;
                    }

                    case 5: {
                        ((ListElement)nodeValue.getValue()).writeContent("text", xmlw, nodeValue.getName());
                        break;
                    }

                }
            }
        } finally {
            if (TypeChecker.isInstance(textElementIterator, IDisposable.class)) {
                ((IDisposable) textElementIterator).dispose();
            }
        }
        xmlw.writeEndElement();
    }
}
