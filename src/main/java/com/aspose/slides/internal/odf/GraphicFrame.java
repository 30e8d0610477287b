/*
 * Reads and writes a graphic frame element: its macro and fPublished attributes and three
 * children, which are the non-visual properties, the transform and the graphic data. readContent
 * reads the attributes first, then walks the child elements, handing the reader to each known
 * child's constructor and skipping unknown ones. writeContent emits the attributes and then the
 * three children in a fixed order, all under the cdr prefix except graphic, which uses a. One name
 * table serves both passes: indexes 0 to 2 are child elements and 3 to 4 are attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class GraphicFrame extends GraphicFrameBase {
    /**
     * Null unless a macro attribute was read; writeContent emits the attribute only when this is
     * non-null.
     */
    private String macro;
    private GraphicFrameNonVisualParser nvGraphicFramePr;
    private boolean published;
    private Transform2D2 xfrm;
    private GraphicData graphic;

    public GraphicFrame() {
        initialize();
    }

    public GraphicFrame(XmlReader reader) {
        load(reader);
    }

    /**
     * Each attribute is looked up by local name first and, when that misses, by the qualified name
     * from getQualifiedName. A name that matches neither, or that matches a child-element entry
     * (indexes 0 to 2), is ignored. moveToElement puts the reader back on the element so
     * readContent can test isEmptyElement.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.hasMoreAttributes()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean useCached = true;
            switch (attributeNames.indexOf(reader.getAttributeLocalName())) {
                case 3:
                    macro = reader.getValue();
                    break;
                case 4:
                    published = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    useCached = false;
            }

            if (!useCached) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 3:
                        macro = reader.getValue();
                        break;
                    case 4:
                        published = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * Only published is cleared; macro keeps its field default of null.
     */
    @Override
    protected void reset() {
        published = false;
    }

    @Override
    protected void readContent(XmlReader reader) {
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After reader.skip() the reader already sits on the next node, so skip=true
        // short-circuits past reader.read() and that node is examined rather than passed over. The
        // loop returns on the end tag named like this frame's own start tag. A repeated child
        // replaces the one read before it.
        for (boolean skip = false; skip && !reader.isFinished() || reader.read(); ) {
            skip = false;
            if (reader.getNodeType() != 15 /*XmlNodeType.EndElement*/
                    || !com.aspose.slides.ms.System.StringUtil.equalNames(reader.getName(), elementName)) {
                if (reader.getNodeType() == 1 /*XmlNodeType.Element*/) {
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            nvGraphicFramePr = new GraphicFrameNonVisualParser(reader);
                            break;
                        case 1:
                            xfrm = new Transform2D2(reader);
                            break;
                        case 2:
                            graphic = new GraphicData(reader);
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
    public void writeContent(java.lang.String alias, XmlWriter writer, java.lang.String name) {
        writer.writeStartElement(alias, name, null);
        if (macro != null)
            writer.writeAttribute("macro", macro);
        // fPublished is written only when true, so a false value is left out rather than written
        // as 0.
        if (published)
            writer.writeAttribute("fPublished", published ? "1" : "0");
        // The child prefixes are fixed and do not follow alias.
        nvGraphicFramePr.writeContent("cdr", writer, "nvGraphicFramePr");
        xfrm.writeContent("cdr", writer, "xfrm");
        graphic.writeContent("a", writer, "graphic");
        writer.writeEndElement();
    }

    /**
     * Empty defaults for the three children, which writeContent dereferences with no null check.
     */
    @Override
    protected void createChildren() {
        nvGraphicFramePr = new GraphicFrameNonVisualParser();
        xfrm = new Transform2D2();
        graphic = new GraphicData();
    }

    @Override
    public FrameNvParserBase getNvGraphicFramePr() {
        return nvGraphicFramePr;
    }

    @Override
    public Transform2D2 getTransform() {
        return xfrm;
    }

    @Override
    public GraphicData getGraphicData() {
        return graphic;
    }

    @Override
    protected void initDelegates() {
    }

    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames
            = new com.aspose.slides.internal.util.FormatNameTable
            (
                    new java.lang.String[] {
                            "nvGraphicFramePr",
                            "xfrm",
                            "graphic",
                            "macro",
                            "fPublished"
                    }
            );
}
