/*
 * Holds an element with xlink and range-notification attributes and at most one content child,
 * which is either a document or a math element. It reads that element from an XmlReader and writes
 * it back with an XmlWriter. readAttributes fills the attribute fields, readContent builds the
 * content child from the same reader, and writeContent emits the attributes that differ from their
 * defaults followed by the child. One FormatNameTable indexes the two child local names at 0 and 1
 * and the five attribute names at 2 to 6, and every switch relies on those positions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class ObjectElement extends ElementBase {
    /**
     * Parsed once from "simple"; createChildren uses it as the default type, and writeContent
     * omits xlink:type while type still equals it.
     */
    public static final int DEFAULT_XLINK_TYPE = XlinkTypeCodec.parse("simple");

    public ObjectElement() {
        initialize();
    }

    public ObjectElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Single content slot named "document" or "math"; the name selects both the cast and the
     * prefix used on output.
     */
    private NamedValue content;

    private NamedValue.CreateNamedValueDelegate addContentDelegate;

    private String notifyOnUpdate;
    private String href;
    private int type;
    private int show;
    private int actuate;

    private static final FormatNameTable elementNames =
            new FormatNameTable("document", "math", "draw:notify-on-update-of-ranges", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");

    /**
     * Creates an empty document or math child by name for a caller that fills it afterwards. It
     * throws when content is already set, so a second call on the same instance fails, and it also
     * throws for any other name.
     */
    private NamedValue addContent(String nodeName) {
        if (content != null) {
            throw new com.aspose.slides.exceptions.Exception("Object already is initialized.");
        }
        NamedValue v;
        switch (elementNames.indexOf(nodeName)) {
            case 0: {
                v = new NamedValue("document", new DocumentElement());
                break;
            }

            case 1: {
                v = new NamedValue("math", new OdfMixedContentElement());
                break;
            }

            default: {
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", nodeName));
            }

        }
        content = v;
        return content;
    }

    /**
     * Uses a two-step lookup: xmlns is skipped, the reader's qualified name is tried first and
     * then the name from getQualifiedName, and attributes matching neither are ignored.
     */
    private void readAttributes(XmlReader xmlr) {
        boolean processed;
        while (xmlr.moveToNextAttribute()) {
            if ("xmlns".equals(xmlr.getAttributeName())) {
                continue;
            }

            processed = true;
            switch (elementNames.indexOf(xmlr.getAttributeQualifiedName())) {
                case 2: {
                    notifyOnUpdate = xmlr.getAttributeValue();
                    break;
                }

                case 3: {
                    href = xmlr.getAttributeValue();
                    break;
                }

                case 4: {
                    type = XlinkTypeCodec.parse(xmlr.getAttributeValue());
                    break;
                }

                case 5: {
                    show = ParamShowMapper.parse(xmlr.getAttributeValue());
                    break;
                }

                case 6: {
                    actuate = ActuateAttribute.parse(xmlr.getAttributeValue());
                    break;
                }

                default: {
                    processed = false;
                    break;
                }

            }
            if (processed) {
                continue;
            }

            switch (elementNames.indexOf(getQualifiedName(xmlr))) {
                case 2: {
                    notifyOnUpdate = xmlr.getAttributeValue();
                    break;
                }

                case 3: {
                    href = xmlr.getAttributeValue();
                    break;
                }

                case 4: {
                    type = XlinkTypeCodec.parse(xmlr.getAttributeValue());
                    break;
                }

                case 5: {
                    show = ParamShowMapper.parse(xmlr.getAttributeValue());
                    break;
                }

                case 6: {
                    actuate = ActuateAttribute.parse(xmlr.getAttributeValue());
                    break;
                }


            }
        }
        // Moves back from the attributes to the element node, so readContent's isEmptyElement
        // check applies to the element.
        xmlr.moveToElement();
    }

    @Override
    protected void reset() {}

    /**
     * Sets the defaults that writeContent treats as unset: type equal to DEFAULT_XLINK_TYPE, and
     * show and actuate at 0.
     */
    @Override
    protected void createChildren() {
        type = DEFAULT_XLINK_TYPE;
        show = 0;
        actuate = 0;
    }

    @Override
    protected void initDelegates() {
        addContentDelegate = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String nodeName) {
                return addContent(nodeName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ObjectElementData.AddObjectInternal(System.String)";
            }

        };
    }

    /**
     * Unlike addContent, this loop does not throw on a second document or math child; it assigns
     * content again, so the last such child read is the one kept.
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
            processed = false;

            // node types: 15 = end element, 1 = element
            if (xmlr.getNodeType() == 15 && StringExtensions.equals(xmlr.getLocalName(), nodeName)) {
                // Stops at the end tag whose local name matches the one recorded before reading
                // began; nested children are consumed by their own constructors, so their end tags
                // never reach this check.
                break;
            }
            else if (xmlr.getNodeType() != 1) {
                continue;
            }

            switch (elementNames.indexOf(xmlr.getLocalName())) {
                case 0: {
                    DocumentElement v = new DocumentElement(xmlr);
                    content = new NamedValue("document", v);
                    break;
                }

                case 1: {
                    OdfMixedContentElement v = new OdfMixedContentElement(xmlr);
                    content = new NamedValue("math", v);
                    break;
                }

                default: {
                    xmlr.skipElement();
                    processed = true;
                    break;
                }

            }
        }         while (true);
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlw, String nodeName) {
        xmlw.writeStartElement(prefix, nodeName, null);
        if (notifyOnUpdate != null) {
            xmlw.writeAttribute("draw:notify-on-update-of-ranges", notifyOnUpdate);
        }

        if (href != null) {
            xmlw.writeAttribute("xlink:href", href);
        }

        if (type != DEFAULT_XLINK_TYPE) {
            xmlw.writeAttribute("xlink:type", XlinkTypeCodec.format(type));
        }

        // A value of 0 suppresses xlink:show and xlink:actuate; any other code is formatted back
        // to text.
        if (show != 0) {
            xmlw.writeAttribute("xlink:show", ParamShowMapper.format(show));
        }

        if (actuate != 0) {
            xmlw.writeAttribute("xlink:actuate", ActuateAttribute.format(actuate));
        }

        if (content != null) {
            // A document child is written under the office prefix and a math child under the math
            // prefix, whatever prefix the object itself uses.
            switch (elementNames.indexOf(content.getName())) {
                case 0: {
                    ((DocumentElement)content.getValue()).writeContent("office", xmlw, content.getName());
                    break;
                }

                case 1: {
                    ((OdfMixedContentElement)content.getValue()).writeContent("math", xmlw, content.getName());
                    break;
                }

            }
        }
        xmlw.writeEndElement();
    }

    /**
     * Returns the raw xlink:href value, or null when the attribute was absent from the input.
     */
    public final String getHref() {
        return href;
    }
}
