/*
 * Reads and writes a page layout element: the style:name and style:page-usage attributes, plus a
 * page-layout-properties, header-style and footer-style child. Loading goes through the reader
 * constructor into readContent. readContent records the element's name and consumes the attributes
 * through readAttributes. It then walks the child nodes up to the matching end tag, building each
 * known child from the reader and skipping the rest. writeContent writes the same shape back,
 * always under the "style" prefix for children, leaving out page usage when it equals ALL_VALUE
 * and leaving out any child that is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;

/**
 * <p>Page layout style element data: page layout properties and the
 * header and footer styles of the page layout.</p>
 */
public class PageLayout extends ElementBase {
    /**
     * Default page usage. reset assigns it and writeContent omits the attribute while pageUsage
     * still equals it, so a layout read without style:page-usage is written back without one.
     */
    public static final int ALL_VALUE = IntCodec.decode("all");
    /**
     * Entries are matched by position. 0 to 2 are child element local names, and 3 and 4 are
     * prefixed attribute names, which are the case numbers used in readAttributes and readContent.
     */
    private static final FormatNameTable PAGE_LAYOUT_NAMES = new FormatNameTable("page-layout-properties",
            "header-style",
            "footer-style",
            "style:name",
            "style:page-usage");
    /**
     * Built by initDelegates. Only the properties adder calls back into this object; the other
     * five only supply a fixed identifier string.
     */
    private PageLayoutProperties.PageLayoutPropertiesAdder addPropertiesDelegate;
    private PageLayoutProperties.PageLayoutPropertiesSetter setPropertiesDelegate;
    private HeaderStyleParser.AdderDelegate addHeaderStyleDelegate;
    private HeaderStyleParser.SetterDelegate setHeaderStyleDelegate;
    private FooterStyleElement.AddDelegate addFooterStyleDelegate;
    private FooterStyleElement.SetDelegate setFooterStyleDelegate;
    private String styleName;

    /**
     * <p>Specifies the {@code <style:page-layout-properties>} element.</p>
     */
    private PageLayoutProperties pageLayoutProperties;

    /**
     * <p>Specifies the {@code <style:header-style>} element. Describes the
     * header style as sub-style of the page layout.</p>
     */
    private HeaderStyleParser headerStyle;

    /**
     * <p>Specifies the {@code <style:footer-style>} element. Describes the
     * footer style, as a sub-style of the page layout.</p>
     */
    private FooterStyleElement footerStyle;
    private int pageUsage;


    public PageLayout() {
        initialize();
    }

    public PageLayout(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Creates an empty properties child for the adder delegate. It throws once a child exists, so
     * it succeeds at most once per instance. readContent assigns the field directly and does not
     * go through this check.
     */
    private PageLayoutProperties addPageLayoutProperties() {
        if (this.pageLayoutProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <page_layout_properties> element can be added.");
        }
        this.pageLayoutProperties = new PageLayoutProperties();
        return pageLayoutProperties;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            //ignoring namespaces
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // The name is first matched as the reader reports it; if no entry matches, it is
            // retried in the form returned by getQualifiedName, and attributes matching neither
            // are ignored. Example: "style:page-usage" gives index 4, and its text is turned into
            // a code by IntCodec.decode.
            switch (PAGE_LAYOUT_NAMES.indexOf(xmlReader.getName())) {
                case 3:
                    styleName = xmlReader.getValue();
                    break;
                case 4:
                    pageUsage = IntCodec.decode(xmlReader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                handled = true;
                switch (PAGE_LAYOUT_NAMES.indexOf(getQualifiedName(xmlReader))) {
                    case 3:
                        styleName = xmlReader.getValue();
                        break;
                    case 4:
                        pageUsage = IntCodec.decode(xmlReader.getValue());
                        break;
                    default:
                        handled = false;
                        break;
                }
                if (!handled) {
                    continue;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so the caller's
        // isEmptyElement and read calls act on the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void reset() {
        // Only pageUsage gets a default here; the other fields stay null until they are read or
        // set.
        pageUsage = ALL_VALUE;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // Taken before readAttributes because once the reader stands on an attribute, getLocalName
        // reports that attribute's name. The loop needs the element's own name to recognise its
        // end tag.
        String elName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag to wait for.
        if (xmlReader.isEmptyElement())
            return;

        // Set after skip(), so the node skip left the reader on is examined without calling read()
        // and is not passed over. At end of file, read() is called instead and ends the loop by
        // returning false.
        boolean needReadNext = false;
        // after a skip the reader already stands on the next node
        while (needReadNext && !xmlReader.isEof() || xmlReader.read()) {
            // Node type 15 is the end-element type in System.Xml numbering. The loop stops at the
            // end tag whose local name equals this element's name.
            if (xmlReader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(xmlReader.getLocalName(), elName))
                break;
            needReadNext = false;
            // Only element nodes (type 1) are dispatched; text, whitespace and comments are
            // stepped over.
            if (xmlReader.getNodeType() != 1)
                continue;
            // Children are matched by local name whatever their prefix. A repeated child replaces
            // the earlier one, so the last occurrence wins.
            switch (PAGE_LAYOUT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 0:
                    pageLayoutProperties = new PageLayoutProperties(xmlReader);
                    break;
                case 1:
                    headerStyle = new HeaderStyleParser(xmlReader);
                    break;
                case 2:
                    footerStyle = new FooterStyleElement(xmlReader);
                    break;
                default:
                    // An unknown child is consumed whole, including its descendants.
                    xmlReader.skip();
                    needReadNext = true;
                    break;
            }
        }
    }

    /**
     * <p>Specifies the style name.</p>
     */
    public final void setStyleName(String value) {
        styleName = value;
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter,
                                      String elName) {
        // The element's prefix and name come from the caller, while the children below always use
        // the "style" prefix.
        xmlWriter.writeStartElement(prefix, elName, null);
        // Written every time, unlike page usage, which depends on its value.
        xmlWriter.writeAttribute("style:name", styleName);
        if (pageUsage != ALL_VALUE) {
            // IntCodec.encode turns the stored code back into attribute text; this only runs for
            // values other than the default.
            xmlWriter.writeAttribute("style:page-usage", IntCodec.encode(pageUsage));
        }
        if (pageLayoutProperties != null)
            pageLayoutProperties.writeContent("style", xmlWriter, "page-layout-properties");
        if (headerStyle != null)
            headerStyle.writeContent("style", xmlWriter, "header-style");
        if (footerStyle != null)
            footerStyle.writeContent("style", xmlWriter, "footer-style");
        xmlWriter.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // invoke calls addPageLayoutProperties, so invoking this delegate a second time on the
        // same instance throws.
        addPropertiesDelegate = new PageLayoutProperties.PageLayoutPropertiesAdder() {
            @Override
            public PageLayoutProperties invoke() {
                return addPageLayoutProperties();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddPageLayoutPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PageLayoutProperties.PageLayoutPropertiesSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetPageLayoutPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StylePageLayoutPropertiesContentElementData)";
            }
        };

        addHeaderStyleDelegate = new HeaderStyleParser.AdderDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddHeaderStyleInternal()";
            }
        };

        setHeaderStyleDelegate = new HeaderStyleParser.SetterDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetHeaderStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData)";
            }
        };

        addFooterStyleDelegate = new FooterStyleElement.AddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.AddFooterStyleInternal()";
            }
        };

        setFooterStyleDelegate = new FooterStyleElement.SetDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_PageLayoutElementData.SetFooterStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterStyleElementData)";
            }
        };
    }

    /**
     * <p>Delegate that adds the page layout properties element; only one
     * may be added.</p>
     */
    public final PageLayoutProperties.PageLayoutPropertiesAdder getAddPropertiesDelegate() {
        return addPropertiesDelegate;
    }

    /**
     * <p>Specifies the style name.</p>
     */
    public final String getStyleName() {
        return styleName;
    }

    public final PageLayoutProperties getPageLayoutProperties() {
        return pageLayoutProperties;
    }
}
