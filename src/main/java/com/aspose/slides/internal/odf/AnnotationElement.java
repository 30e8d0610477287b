/*
 * Reads and writes an annotation element of an ODF document. Attributes on the element carry its
 * geometry, style and anchoring; dc:creator, dc:date and meta:date-string child elements carry
 * text; p and list children are kept in document order. readContent first pulls attributes through
 * parseAttributes, then walks child nodes until the matching end node, skipping unknown elements.
 * Numeric and tri-state fields start at markers set in reset (-1, 0 or 4294967295). writeContent
 * emits an attribute only when its field differs from that marker or is non-null, so a load
 * followed by a write reproduces only what was present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class AnnotationElement extends ElementBase {
    /**
     * Positions 0–4 are child element names (creator, date, date-string, p, list) and 5–28 are
     * qualified attribute names. Every switch in the class keys on these positions, so inserting
     * or reordering an entry shifts every case label.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames =
            new com.aspose.slides.internal.util.FormatNameTable("creator", "date", "date-string", "p", "list",
                    "office:display", "draw:caption-point-x", "draw:caption-point-y", "draw:corner-radius", "svg:x",
                    "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name",
                    "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform",
                    "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background",
                    "text:anchor-type", "text:anchor-page-number", "draw:text-style-name");

    private String presentationClassNames;

    private String svgWidth;

    private String svgHeight;

    private String transform;

    /**
     * Holds an unsigned 32-bit value in a long; 4294967295 (all 32 bits set) is the "not present"
     * marker that reset assigns and writeContent tests.
     */
    private long zIndex;

    private String drawName;

    private String endCellAddress;

    /**
     * Tri-state: -1 means absent; on write, 1 becomes "true" and any other value becomes "false".
     */
    private byte displayed;

    private String creator;

    private String drawId;

    private String endX;

    private String endY;

    private String captionPointY;

    private String layer;

    private String captionPointX;

    private String date;

    private String cornerRadius;

    private String styleName;

    private String dateString;

    private String svgX;

    private String svgY;

    /**
     * The p and list children in the order they were read or added. The list is created in reset
     * rather than in createChildren.
     */
    private List<NamedValue> children;

    private NamedValue.CreateNamedValueDelegate childFactory;

    private byte tableBackground;

    /**
     * 0 means absent and suppresses text:anchor-type on write.
     */
    private int anchorType;

    private String classNames;

    /**
     * Uses the same 4294967295 absent marker as zIndex.
     */
    private long anchorPageNumber;

    private String textStyleName;

    private String presentationStyleName;

    public AnnotationElement() {
        initialize();
    }

    public AnnotationElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Creates an empty p or list child, appends it to children and returns it; childFactory routes
     * to this method. Any other name, e.g. "span", throws "Wrong element: span" before anything is
     * appended.
     */
    private NamedValue addChildElement(String elementName) {
        NamedValue namedValue;
        switch (attributeNames.indexOf(elementName)) {
            case 3:
                namedValue = new NamedValue("p", new OdfTextElementParser());
                break;
            case 4:
                namedValue = new NamedValue("list", new ListElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", elementName));
        }
        children.addItem(namedValue);
        return namedValue;
    }

    /**
     * Visits each attribute, ignoring those named exactly xmlns. A name is first looked up by its
     * local name; if no case handles it, it is looked up again by the qualified name from
     * getQualifiedName, so "draw:layer" reaches layer. Attributes matching neither lookup are
     * dropped without error.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getName())) {
                continue;
            }
            boolean handled = true;
            // Local-name lookup; handled falls to false only when no case below matches.
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case 5: {
                    displayed = parseTriState(xmlReader.getValue());
                    break;
                }
                case 6: {
                    captionPointX = xmlReader.getValue();
                    break;
                }
                case 7: {
                    captionPointY = xmlReader.getValue();
                    break;
                }
                case 8: {
                    cornerRadius = xmlReader.getValue();
                    break;
                }
                case 9: {
                    svgX = xmlReader.getValue();
                    break;
                }
                case 10: {
                    svgY = xmlReader.getValue();
                    break;
                }
                case 11: {
                    svgWidth = xmlReader.getValue();
                    break;
                }
                case 12: {
                    svgHeight = xmlReader.getValue();
                    break;
                }
                case 13: {
                    // kept as an unsigned 32-bit value
                    zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(xmlReader.getValue())
                            & 0xffffffffL;
                    break;
                }
                case 14: {
                    drawId = xmlReader.getValue();
                    break;
                }
                case 15: {
                    layer = xmlReader.getValue();
                    break;
                }
                case 16: {
                    styleName = xmlReader.getValue();
                    break;
                }
                case 17: {
                    classNames = xmlReader.getValue();
                    break;
                }
                case 18: {
                    presentationStyleName = xmlReader.getValue();
                    break;
                }
                case 19: {
                    presentationClassNames = xmlReader.getValue();
                    break;
                }
                case 20: {
                    transform = xmlReader.getValue();
                    break;
                }
                case 21: {
                    drawName = xmlReader.getValue();
                    break;
                }
                case 22: {
                    endCellAddress = xmlReader.getValue();
                    break;
                }
                case 23: {
                    endX = xmlReader.getValue();
                    break;
                }
                case 24: {
                    endY = xmlReader.getValue();
                    break;
                }
                case 25: {
                    tableBackground = parseTriState(xmlReader.getValue());
                    break;
                }
                case 26: {
                    anchorType = com.aspose.slides.internal.odf.AnchorTypeConverter.parse(xmlReader.getValue());
                    break;
                }
                case 27: {
                    // Masked like zIndex: a parsed int of -1 becomes 4294967295, which equals the
                    // absent marker, so that value is not written back.
                    anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(xmlReader.getValue())
                            & 0xffffffffL;
                    break;
                }
                case 28: {
                    textStyleName = xmlReader.getValue();
                    break;
                }
                default: {
                    handled = false;
                }
            }
            if (!handled) {
                // Fallback by qualified name (prefix plus local name), which is the form the table
                // stores for positions 5–28.
                switch (attributeNames.indexOf(getQualifiedName(xmlReader))) {
                    case 5: {
                        displayed = parseTriState(xmlReader.getValue());
                        break;
                    }
                    case 6: {
                        captionPointX = xmlReader.getValue();
                        break;
                    }
                    case 7: {
                        captionPointY = xmlReader.getValue();
                        break;
                    }
                    case 8: {
                        cornerRadius = xmlReader.getValue();
                        break;
                    }
                    case 9: {
                        svgX = xmlReader.getValue();
                        break;
                    }
                    case 10: {
                        svgY = xmlReader.getValue();
                        break;
                    }
                    case 11: {
                        svgWidth = xmlReader.getValue();
                        break;
                    }
                    case 12: {
                        svgHeight = xmlReader.getValue();
                        break;
                    }
                    case 13: {
                        zIndex = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(xmlReader.getValue())
                                & 0xffffffffL;
                        break;
                    }
                    case 14: {
                        drawId = xmlReader.getValue();
                        break;
                    }
                    case 15: {
                        layer = xmlReader.getValue();
                        break;
                    }
                    case 16: {
                        styleName = xmlReader.getValue();
                        break;
                    }
                    case 17: {
                        classNames = xmlReader.getValue();
                        break;
                    }
                    case 18: {
                        presentationStyleName = xmlReader.getValue();
                        break;
                    }
                    case 19: {
                        presentationClassNames = xmlReader.getValue();
                        break;
                    }
                    case 20: {
                        transform = xmlReader.getValue();
                        break;
                    }
                    case 21: {
                        drawName = xmlReader.getValue();
                        break;
                    }
                    case 22: {
                        endCellAddress = xmlReader.getValue();
                        break;
                    }
                    case 23: {
                        endX = xmlReader.getValue();
                        break;
                    }
                    case 24: {
                        endY = xmlReader.getValue();
                        break;
                    }
                    case 25: {
                        tableBackground = parseTriState(xmlReader.getValue());
                        break;
                    }
                    case 26: {
                        anchorType = com.aspose.slides.internal.odf.AnchorTypeConverter.parse(xmlReader.getValue());
                        break;
                    }
                    case 27: {
                        anchorPageNumber = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(xmlReader.getValue())
                                & 0xffffffffL;
                        break;
                    }
                    case 28: {
                        textStyleName = xmlReader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so that readContent's
        // isEmptyElement check and following reads start from the element.
        xmlReader.moveToElement();
    }

    public final String getDate() {
        return date;
    }

    /**
     * Builds a new array on each call, so changing the array does not change children; the
     * NamedValue objects themselves are shared.
     */
    public final NamedValue[] getChildren() {
        return children.toArray(new NamedValue[0]);
    }

    @Override
    protected void reset() {
        // Sets every marker that writeContent tests: -1 for both tri-states, 0 for anchorType,
        // 4294967295 for both unsigned numbers, plus a new empty children list. String fields are
        // not cleared here.
        displayed = -1;
        zIndex = 4294967295L;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        children = new List<NamedValue>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // The element's own name is captured before parseAttributes moves the reader. It is
        // compared against end nodes to find where this element's content stops.
        String name = xmlReader.getElementName();
        parseAttributes(xmlReader);
        // A self-closing element has no content, so only its attributes are read.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already sits on the next node, so no read is needed
        boolean skipRead = false;
        // When skipRead is set and the reader is not on an end element, the current node is
        // processed without advancing. Otherwise read() advances, and a false result ends the loop
        // at end of input.
        while ((skipRead && !xmlReader.isEndElement()) || xmlReader.read()) {
            // A node of type 15 bearing this element's name ends the content. Only type-1 nodes
            // reach the switch below; every other node type is passed over.
            if (xmlReader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.equals(
                    xmlReader.getElementName(), name)) {
                break;
            }
            skipRead = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // Child element names resolve through the same table as attributes, at positions 0–4.
            switch (attributeNames.indexOf(xmlReader.getElementName())) {
                case 0: {
                    // readText gives the first piece of text. If the element is not empty, the
                    // loop reads on and appends each further text until a type-15 node, so text
                    // split as "Ann" and "e" ends up as "Anne".
                    creator = xmlReader.readText();
                    if (xmlReader.isEmptyElement()) {
                        break;
                    }
                    while (xmlReader.getNodeType() != 15) {
                        xmlReader.read();
                        creator = com.aspose.slides.ms.System.StringUtil.concat(creator, xmlReader.readText());
                    }
                    break;
                }
                case 1: {
                    // Stored as raw text; no date parsing happens here.
                    date = xmlReader.readText();
                    if (xmlReader.isEmptyElement()) {
                        break;
                    }
                    while (xmlReader.getNodeType() != 15) {
                        xmlReader.read();
                        date = com.aspose.slides.ms.System.StringUtil.concat(date, xmlReader.readText());
                    }
                    break;
                }
                case 2: {
                    dateString = xmlReader.readText();
                    if (xmlReader.isEmptyElement()) {
                        break;
                    }
                    while (xmlReader.getNodeType() != 15) {
                        xmlReader.read();
                        dateString = com.aspose.slides.ms.System.StringUtil.concat(dateString, xmlReader.readText());
                    }
                    break;
                }
                case 3: {
                    // The paragraph parser reads its own subtree from the reader. It is stored
                    // under the name "p", which writeContent uses to choose the cast.
                    OdfTextElementParser paragraph =
                            new OdfTextElementParser(xmlReader);
                    children.addItem(new NamedValue("p", paragraph));
                    break;
                }
                case 4: {
                    ListElement listElement = new ListElement(xmlReader);
                    children.addItem(new NamedValue("list", listElement));
                    break;
                }
                default:
                    // Unknown children are skipped whole. skipRead stops the next iteration from
                    // reading past the node skip() left the reader on.
                    xmlReader.skip();
                    skipRead = true;
            }
        }
    }

    public final void setCreator(String value) {
        this.creator = value;
    }

    @Override
    public void writeContent(String namespace, com.aspose.slides.internal.xml.XmlWriter writer, String elementName) {
        // Attributes are written right after the start element and before any child element, since
        // an XML writer requires attributes to precede content.
        writer.writeStartElement(namespace, elementName, null);
        if (displayed != -1) {
            writer.writeAttribute("office:display", displayed == 1 ? "true" : "false");
        }
        if (captionPointX != null) {
            writer.writeAttribute("draw:caption-point-x", captionPointX);
        }
        if (captionPointY != null) {
            writer.writeAttribute("draw:caption-point-y", captionPointY);
        }
        if (cornerRadius != null) {
            writer.writeAttribute("draw:corner-radius", cornerRadius);
        }
        if (svgX != null) {
            writer.writeAttribute("svg:x", svgX);
        }
        if (svgY != null) {
            writer.writeAttribute("svg:y", svgY);
        }
        if (svgWidth != null) {
            writer.writeAttribute("svg:width", svgWidth);
        }
        if (svgHeight != null) {
            writer.writeAttribute("svg:height", svgHeight);
        }
        // Compares the low 32 bits against the absent marker, so only parsed or assigned values
        // are written.
        if ((zIndex & 0xffffffffL) != 4294967295L) {
            writer.writeAttribute("draw:z-index", com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(zIndex));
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
        if (drawName != null) {
            writer.writeAttribute("draw:name", drawName);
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
        if (tableBackground != -1) {
            writer.writeAttribute("table:table-background", tableBackground == 1 ? "true" : "false");
        }
        if (anchorType != 0) {
            String value = com.aspose.slides.internal.odf.AnchorTypeConverter.format(anchorType);
            writer.writeAttribute("text:anchor-type", value);
        }
        if ((anchorPageNumber & 0xffffffffL) != 4294967295L) {
            String value = com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(anchorPageNumber);
            writer.writeAttribute("text:anchor-page-number", value);
        }
        if (textStyleName != null) {
            writer.writeAttribute("draw:text-style-name", textStyleName);
        }
        // Text children are written after all attributes, with fixed prefixes dc and meta, always
        // in the order creator, date, date-string, whatever order they were read in.
        if (creator != null) {
            writeTextElement("dc", writer, "creator", creator, false);
        }
        if (date != null) {
            writeTextElement("dc", writer, "date", date, false);
        }
        if (dateString != null) {
            writeTextElement("meta", writer, "date-string", dateString, false);
        }
        // Children are written in stored order under the "text" namespace, each with its stored
        // name. An entry whose name is neither p nor list is passed over.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue namedValue = (NamedValue) iterator.next();
                switch (attributeNames.indexOf(namedValue.getName())) {
                    case 3: {
                        OdfTextElementParser paragraph = (OdfTextElementParser) namedValue.getValue();
                        paragraph.writeContent("text", writer, namedValue.getName());
                        break;
                    }
                    case 4: {
                        ListElement listElement = (ListElement) namedValue.getValue();
                        listElement.writeContent("text", writer, namedValue.getName());
                        break;
                    }
                }
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable, even if writing a child
            // threw.
            if (com.aspose.slides.internal.util.TypeUtil.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // The factory forwards a child name to addChildElement; getDelegateId returns a fixed
        // identifier string.
        childFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public com.aspose.slides.internal.odf.NamedValue invoke(String name) {
                return addChildElement(name);
            }

            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfofficeooo_CT_AnnotationElementData.AddAnnotationInternal(System.String)";
            }

        };
    }

    public final String getSvgX() {
        return svgX;
    }

    public final String getSvgY() {
        return svgY;
    }

    public final String getCreator() {
        return creator;
    }

    /**
     * Abstract delegate type whose only member is getDelegateId.
     */
    public abstract static class AnnotationChildFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Abstract delegate type whose only member is getDelegateId.
     */
    public abstract static class AnnotationChildAppender extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
}
