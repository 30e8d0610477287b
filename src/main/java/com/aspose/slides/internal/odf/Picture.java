/*
 * Models a picture element: macro and fPublished attributes, required nvPicPr, blipFill and spPr
 * children, and an optional style. readContent reads the attributes, then the children, through
 * one name table whose indexes 0 to 3 are elements and 4 to 5 are attributes. writeContent writes
 * them back in the order nvPicPr, blipFill, spPr, style, all under cdr. A style can come from the
 * XML or through styleProvider, and the picture holds at most one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Picture extends ElementBase {
    private ShapeStyle.CreateSingleValueDelegate styleProvider;
    private ShapeStyle.SetComplexValueDelegate styleSetter;
    private String macro;
    private PicNonVisualParser nvPicPr;
    private boolean published;
    private BlipFillProperties blipFill;
    private ShapeProperties spPr;
    private ShapeStyle style;

    public Picture() {
        initialize();
    }

    public Picture(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates the style only when none exists. If one was already read from XML or added earlier,
     * it throws rather than replacing it, e.g. a picture loaded with a style element rejects every
     * styleProvider call.
     */
    private ShapeStyle addStyle() {
        if (style == null) {
            style = new ShapeStyle();
        } else {
            throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
        }
        return style;
    }

    /**
     * Looks up each attribute by local name, then by qualified name when that misses. Names
     * matching an element entry (0 to 3), or nothing, are ignored. moveToElement returns the
     * reader to the element before the children are read.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.hasMoreAttributes()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean useCached = true;
            switch (styleNames.indexOf(reader.getAttributeLocalName())) {
                case 4:
                    macro = reader.getValue();
                    break;
                case 5:
                    published = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    useCached = false;
            }

            if (!useCached) {
                switch (styleNames.indexOf(getQualifiedName(reader))) {
                    case 4:
                        macro = reader.getValue();
                        break;
                    case 5:
                        published = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public ShapeStyle getStyle() {
        return style;
    }

    public ShapeStyle.CreateSingleValueDelegate getStyleProvider() {
        return styleProvider;
    }

    /**
     * macro is reset to the empty string, which writeContent treats as absent, so a picture read
     * with no macro attribute writes none.
     */
    @Override
    protected void reset() {
        macro = "";
        published = false;
    }

    @Override
    protected void readContent(XmlReader reader) {
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // skip stops the loop from calling read() on the node that reader.skip() has just moved
        // to. The loop returns at the end tag matching this element's name.
        for (boolean skip = false; skip && !reader.isFinished() || reader.read(); ) {
            skip = false;
            if (reader.getNodeType() != 15 /*XmlNodeType.EndElement*/
                    || !com.aspose.slides.ms.System.StringUtil.equalNames(reader.getName(), elementName)) {
                if (reader.getNodeType() == 1 /*XmlNodeType.Element*/) {
                    switch (styleNames.indexOf(reader.getLocalName())) {
                        case 0:
                            nvPicPr = new PicNonVisualParser(reader);
                            break;
                        case 1:
                            blipFill = new BlipFillProperties(reader);
                            break;
                        case 2:
                            spPr = new ShapeProperties(reader);
                            break;
                        case 3:
                            // Reading assigns style directly, bypassing addStyle's single-style
                            // check; a second style element replaces the first.
                            style = new ShapeStyle(reader);
                            break;
                        default: {
                            reader.skip();
                            skip = true;
                        }
                    }
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void writeContent(java.lang.String alias, com.aspose.slides.internal.xml.XmlWriter writer, java.lang.String name) {
        writer.writeStartElement(alias, name, null);

        if (!"".equals(macro)) {
            writer.writeAttribute("macro", macro);
        }
        // fPublished is written only when true, so a false value is omitted.
        if (published)
            writer.writeAttribute("fPublished", published ? "1" : "0");

        nvPicPr.writeContent("cdr", writer, "nvPicPr");
        blipFill.writeContent("cdr", writer, "blipFill");
        spPr.writeContent("cdr", writer, "spPr");
        // style is the only optional child; the other three are written without a null check.
        if (style != null) {
            style.writeContent("cdr", writer, "style"); //cT_ShapeStyle
        }
        writer.writeEndElement();
    }

    /**
     * Supplies the three required children; style stays null until it is read or added.
     */
    @Override
    protected void createChildren() {
        nvPicPr = new PicNonVisualParser();
        blipFill = new BlipFillProperties();
        spPr = new ShapeProperties();
    }

    public ParserBase getNvPicPr() {
        return nvPicPr;
    }

    public BlipFillProperties getBlipFill() {
        return blipFill;
    }

    public ShapeProperties getSpPr() {
        return spPr;
    }

    @Override
    protected void initDelegates() {
        // styleProvider exposes addStyle to callers through getStyleProvider.
        styleProvider = new ShapeStyle.CreateSingleValueDelegate() {
            @Override
            public ShapeStyle invoke() {
                return addStyle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_PictureElementData.AddStyleInternal()";
            }
        };
        styleSetter = new ShapeStyle.SetComplexValueDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_PictureElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
    }

    private static final com.aspose.slides.internal.util.FormatNameTable styleNames
            = new com.aspose.slides.internal.util.FormatNameTable
            (
                    new java.lang.String[] {
                            "nvPicPr",
                            "blipFill",
                            "spPr",
                            "style",
                            "macro",
                            "fPublished"
                    }
            );
}
