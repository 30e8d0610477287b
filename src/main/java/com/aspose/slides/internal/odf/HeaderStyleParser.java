/*
 * Parses and writes a header style element whose only recognised child is a
 * header-footer-properties block; any other child is skipped with its subtree, and no attributes
 * are read. readContent stores that child in a single field, and writeContent emits it under the
 * "style" prefix inside the element. initDelegates builds an adder and a setter object that only
 * report their identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;



public class HeaderStyleParser extends com.aspose.slides.internal.odf.ElementBase {
    /**
     * Index 0 is the sole case in readContent's switch; any other element name misses it and is
     * skipped.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable headerFooterTag =
        new com.aspose.slides.internal.util.FormatNameTable(
        new String[] { "header-footer-properties" }
    );
    private HeaderFooterPropertiesElement headerFooterProperties;
    private SetterDelegate setHeaderFooterProperties;
    private AdderDelegate addHeaderFooterProperties;


    public HeaderStyleParser() {
        initialize();
    }

    public HeaderStyleParser(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        load(xmlReader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * A repeated header-footer-properties child replaces the earlier one, since only one field
     * holds it.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        String rootElementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element leaves headerFooterProperties null, so writeContent later emits
        // an empty element.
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
            switch (headerFooterTag.indexOf(xmlReader.getLocalName())) {
                case 0:
                    this.headerFooterProperties = new HeaderFooterPropertiesElement(xmlReader);
                    break;
                default:
                    xmlReader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /**
     * Writes only what was read: with no properties child the output is a bare start tag and end
     * tag.
     */
    @Override
    public void writeContent(String namespacePrefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);
        if (this.headerFooterProperties != null)
            this.headerFooterProperties.writeContent("style", writer, "header-footer-properties");

        writer.writeEndElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // These use this class's own nested AdderDelegate and SetterDelegate, which carry only an
        // identifier string.
        this.addHeaderFooterProperties = new AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData.AddHeaderFooterPropertiesInternal()";
            }
        };

        this.setHeaderFooterProperties = new SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData.SetHeaderFooterPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData)";
            }
        };
    }

    public static abstract class SetterDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    public static abstract class AdderDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }
}
