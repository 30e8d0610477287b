/*
 * Holds a graphic frame's non-visual properties, a cNvPr child and a cNvGraphicFramePr child,
 * reads them from XML and writes them back in that order. readContent loops over the child
 * elements, building each known child from the reader and skipping any other. writeContent wraps
 * the two under the element name its caller passes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;


public class GraphicFrameNonVisualParser extends FrameNvParserBase {
    private CNvPrElement nvProps;
    private GraphicFrameNonVisualProps graphicFrameProps;

    public GraphicFrameNonVisualParser() {
        initialize();
    }

    public GraphicFrameNonVisualParser(XmlReader reader) {
        load(reader);
    }

    /**
     * The element carries no attributes that are read, so nothing happens here.
     */
    private void readAttributes(XmlReader reader) {

    }

    @Override
    protected void reset() {

    }

    @Override
    protected void readContent(XmlReader reader) {
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // skip keeps the node that reader.skip() lands on from being stepped over by another
        // read(). The loop ends at the end tag named like this element's start tag. A second cNvPr
        // or cNvGraphicFramePr replaces the first.
        for (boolean skip = false; skip && !reader.isFinished() || reader.read(); ) {
            skip = false;
            if (reader.getNodeType() != 15 /*XmlNodeType.EndElement*/
                    || !com.aspose.slides.ms.System.StringUtil.equalNames(reader.getName(), elementName)) {
                if (reader.getNodeType() == 1 /*XmlNodeType.Element*/) {
                    switch (cNvGraphicFramePrNames.indexOf(reader.getLocalName())) {
                        case 0:
                            nvProps = new CNvPrElement(reader);
                            break;
                        case 1:
                            graphicFrameProps = new GraphicFrameNonVisualProps(reader);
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
        // The outer element takes alias, but both children are written with the cdr prefix
        // whatever alias is.
        writer.writeStartElement(alias, name, null);
        nvProps.writeContent("cdr", writer, "cNvPr");
        graphicFrameProps.writeContent("cdr", writer, "cNvGraphicFramePr");
        writer.writeEndElement();
    }

    /**
     * Defaults so that writeContent can dereference both children of a parser built without a
     * reader.
     */
    @Override
    protected void createChildren() {
        nvProps = new CNvPrElement();
        graphicFrameProps = new GraphicFrameNonVisualProps();
    }

    @Override
    public CNvPrElement getNvProps() {
        return nvProps;
    }

    @Override
    public GraphicFrameNonVisualProps getGraphicFrameProps() {
        return graphicFrameProps;
    }

    @Override
    protected void initDelegates() {

    }

    private static final com.aspose.slides.internal.util.FormatNameTable cNvGraphicFramePrNames
            = new com.aspose.slides.internal.util.FormatNameTable
            (
                    new java.lang.String[] {
                            "cNvPr",
                            "cNvGraphicFramePr"
                    }
            );
}
