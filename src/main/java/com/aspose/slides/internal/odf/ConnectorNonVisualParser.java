package com.aspose.slides.internal.odf;

/**
 * Holds the children of a connector's non-visual properties, cNvPr and cNvCxnSpPr, and on a slide
 * nvPr, and writes them back in that order (nvPr only when it was read: a chart drawing has none).
 */
public class ConnectorNonVisualParser extends NvParserBase {
    private CNvPrElement nvProps;
    private ConnectorNonVisualProps connectorProps;
    private ApplicationNonVisualDrawingProps applicationProps;

    public ConnectorNonVisualParser() {
        initialize();
    }

    public ConnectorNonVisualParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {

    }

    @Override
    protected void reset() {

    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After reader.skip() the reader already rests on the next node, so skip keeps the loop
        // from calling read() and losing that sibling.
        for (boolean skip = false; skip && !reader.isFinished() || reader.read(); ) {
            skip = false;
            // Only the end tag whose name equals the opening one ends this element; other end tags
            // fall through and the loop reads on.
            if (reader.getNodeType() != 15 /*XmlNodeType.EndElement*/
                    || !com.aspose.slides.ms.System.StringUtil.equalNames(reader.getName(), elementName)) {
                if (reader.getNodeType() == 1 /*XmlNodeType.Element*/) {
                    // Case numbers are positions in connectorNames; reordering that table changes
                    // which child is built.
                    switch (connectorNames.indexOf(reader.getLocalName())) {
                        case 0:
                            nvProps = new CNvPrElement(reader);
                            break;
                        case 1:
                            connectorProps = new ConnectorNonVisualProps(reader);
                            break;
                        case 2:
                            applicationProps = new ApplicationNonVisualDrawingProps(reader);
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
        // The children take the element's own prefix: cdr in a chart drawing, p on a slide.
        nvProps.writeContent(alias, writer, "cNvPr");
        connectorProps.writeContent(alias, writer, "cNvCxnSpPr");
        // on a slide (p:) nvPr is required (CT_ConnectorNonVisual): an empty one where none was read
        if (applicationProps != null || "p".equals(alias))
            (applicationProps != null ? applicationProps : new ApplicationNonVisualDrawingProps()).writeContent(alias, writer, "nvPr");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        nvProps = new CNvPrElement();
        connectorProps = new ConnectorNonVisualProps();
    }

    @Override
    public CNvPrElement getNvProps() {
        return nvProps;
    }

    @Override
    public ConnectorNonVisualProps getConnectorProps() {
        return connectorProps;
    }

    /** The application properties (nvPr) of a connector on a slide; null when none was read. */
    public final ApplicationNonVisualDrawingProps getApplicationProps() {
        return applicationProps;
    }

    @Override
    protected void initDelegates() {

    }

    private static final com.aspose.slides.internal.util.FormatNameTable connectorNames
            = new com.aspose.slides.internal.util.FormatNameTable
            (
                    new java.lang.String[] {
                            "cNvPr",
                            "cNvCxnSpPr",
                            "nvPr"
                    }
            );
}
