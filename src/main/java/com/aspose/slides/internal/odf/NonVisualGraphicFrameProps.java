package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The non-visual properties of a graphic frame on a slide (p:nvGraphicFramePr): its drawing
 * properties (cNvPr), its graphic frame properties (cNvGraphicFramePr) and its application
 * properties (nvPr). Other child elements are skipped with their content.
 */
public class NonVisualGraphicFrameProps extends FrameNvParserBase {
    private CNvPrElement nvProps;
    private GraphicFrameNonVisualProps graphicFrameProps;
    private ApplicationNonVisualDrawingProps applicationProps;

    private static final FormatNameTable childNames = new FormatNameTable("cNvPr", "cNvGraphicFramePr", "nvPr");

    public NonVisualGraphicFrameProps() {
        initialize();
    }

    public NonVisualGraphicFrameProps(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void reset() {
    }

    /** All three children exist before anything is read; a child read from the XML replaces its default. */
    @Override
    protected void createChildren() {
        nvProps = new CNvPrElement();
        graphicFrameProps = new GraphicFrameNonVisualProps();
        applicationProps = new ApplicationNonVisualDrawingProps();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                return;
            }
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    nvProps = new CNvPrElement(reader);
                    break;
                case 1:
                    graphicFrameProps = new GraphicFrameNonVisualProps(reader);
                    break;
                case 2:
                    applicationProps = new ApplicationNonVisualDrawingProps(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /** Writes the three children, in schema order, under the given prefix. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        nvProps.writeContent(prefix, writer, "cNvPr");
        graphicFrameProps.writeContent(prefix, writer, "cNvGraphicFramePr");
        applicationProps.writeContent(prefix, writer, "nvPr");
        writer.writeEndElement();
    }

    @Override
    public CNvPrElement getNvProps() {
        return nvProps;
    }

    @Override
    public GraphicFrameNonVisualProps getGraphicFrameProps() {
        return graphicFrameProps;
    }

    public final ApplicationNonVisualDrawingProps getApplicationProps() {
        return applicationProps;
    }
}
