/*
 * Reads and writes a style condition element that carries all its data in three attributes
 * (condition, apply-style-name and base-cell-address) and has no recognised children.
 * readAttributes fills the three string fields, readContent skips every child element, and
 * writeContent puts the attributes back on a single element with no content. It creates no
 * children and builds no delegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;


public class StyleConditionParser extends com.aspose.slides.internal.odf.ElementBase {
    /**
     * Positions 0–2 match the cases in readAttributes; readContent's switch lists no case, so
     * every child falls through to the skip.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames =
        new com.aspose.slides.internal.util.FormatNameTable(
        new String[] { "style:condition", "style:apply-style-name", "style:base-cell-address" }
    );
    private String condition;
    private String applyStyleName;
    private String baseCellAddress;


    public StyleConditionParser() {
        initialize();
    }

    public StyleConditionParser(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Each attribute is matched first by its reader-given name and then by the name
     * getQualifiedName builds; an attribute that misses both lookups is ignored, and namespace
     * declarations are never examined.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean elementEnd = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 0:
                    this.condition = xmlReader.getValue();
                    break;
                case 1:
                    this.applyStyleName = xmlReader.getValue();
                    break;
                case 2:
                    this.baseCellAddress = xmlReader.getValue();
                    break;
                default:
                    elementEnd = false;
                    break;
            }
            if (!elementEnd) {
                switch (attributeNames.indexOf(getQualifiedName(xmlReader))) {
                    case 0:
                        this.condition = xmlReader.getValue();
                        break;
                    case 1:
                        this.applyStyleName = xmlReader.getValue();
                        break;
                    case 2:
                        this.baseCellAddress = xmlReader.getValue();
                        break;
                }
            }
        }
        // Moves back to the element node so that isEmptyElement in readContent tests the element
        // and not its last attribute.
        xmlReader.moveToElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        String rootElementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15
                        || !com.aspose.slides.ms.System.StringUtil.equals(xmlReader.getLocalName(), rootElementName))) {
            skipped = false;
            if (xmlReader.getNodeType() != 1)
                continue;
            // With only a default branch, any child element, whatever its name, is skipped with
            // its whole subtree.
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                default:
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String namespacePrefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);
        // condition and apply-style-name are written even when unset, whereas base-cell-address is
        // left out when null.
        writer.writeAttribute("style:condition", this.condition);
        writer.writeAttribute("style:apply-style-name", this.applyStyleName);
        if (this.baseCellAddress != null)
            writer.writeAttribute("style:base-cell-address", this.baseCellAddress);

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Base for setter callbacks of this element type; a subclass supplies only the identifier
     * string.
     */
    public static abstract class SetterDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Base for adder callbacks of this element type; a subclass supplies only the identifier
     * string.
     */
    public static abstract class AdderDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
}
