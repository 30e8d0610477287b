/*
 * Holds a rows block with at most one soft page break and one table row. readContent keeps the
 * last soft-page-break and table-row children it meets and skips anything else. writeContent
 * always writes the soft page break first, under the text prefix, if there is one, then the row as
 * table:table-row.
 */
package com.aspose.slides.internal.odf;


public class TableRows extends ElementBase {
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable("soft-page-break", "table-row");
    private SoftPageBreakElement softPageBreak;
    private SoftPageBreakElement.SoftPageBreakAdder softPageBreakAdder;
    private TableRow row;
    private SoftPageBreakElement.SoftPageBreakSetter softPageBreakSetter;

    public TableRows() {
        initialize();
    }

    public TableRows(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * The element has no attributes of its own, so nothing is read and the reader stays on the
     * element.
     */
    @SuppressWarnings("all")
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    @SuppressWarnings("all")
    protected void reset() {
    }

    @Override
    @SuppressWarnings("all")
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the following node
        boolean skipped = false;
        for (;;) {
            // read runs only when nothing was just skipped, since skip already leaves the reader
            // on an unprocessed node.
            if (!(skipped && !reader.isEof() || reader.read())) {
                return;
            }

            skipped = false;

            // node type 15: end element, 1: element
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName)) {
                return;
            }
            switch (reader.getNodeType()) {
                case 1:
                    switch (elementNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // A second soft-page-break or table-row replaces the one read before
                            // it.
                            softPageBreak = new SoftPageBreakElement(reader);
                            break;
                        case 1:
                            row = new TableRow(reader);
                            break;
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(final String localNamespaceAlias, final com.aspose.slides.internal.xml.XmlWriter writer, final String elementName) {
        writer.startElement(localNamespaceAlias, elementName, null);
        if (softPageBreak != null) {
            softPageBreak.writeContent("text", writer, "soft-page-break");
        }

        // The row is written with the name table-row, so TableRow takes its ODF path; row must be
        // non-null by this point.
        row.writeContent("table", writer, "table-row");

        writer.endElement();
    }

    @Override
    protected void createChildren() {
        // Gives a new element an empty default row, so writeContent has a row to write.
        row = new TableRow();
    }

    @Override
    protected void initDelegates() {
        // These delegates only report identifier strings.
        softPageBreakAdder = new SoftPageBreakElement.SoftPageBreakAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowsElementData.AddSoftPageBreakInternal()";
            }
        };
        softPageBreakSetter = new SoftPageBreakElement.SoftPageBreakSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowsElementData.SetSoftPageBreakInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SoftPageBreakElementData)";
            }
        };
    }
}
