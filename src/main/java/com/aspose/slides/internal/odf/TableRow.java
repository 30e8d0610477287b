package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * One table row: its repeat count, style names, visibility and its cells in order. Each cell is
 * wrapped with the element name it was read or created under.
 */
public class TableRow extends ElementBase {
    /**
     * This is the default visibility, and writeTo leaves the attribute out when the row has this
     * value.
     */
    public static final int VISIBLE = OdfValues.parse("visible");
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable("table-cell", "covered-table-cell", "table:number-rows-repeated", "table:style-name", "table:default-cell-style-name", "table:visibility");
    private ColorChoice.ColorChoiceFactory cellAdder;
    private String styleName;
    private long repeatCount;
    private String defaultCellStyleName;
    private int visibility;
    private com.aspose.slides.Collections.Generic.List<ColorChoice> cells;

    public TableRow() {
        initialize();
    }

    public TableRow(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * This is the factory behind cellAdder. It builds an empty cell of the named kind and appends
     * it to cells, and any other name throws. cells must already exist, which resetDefaults
     * ensures.
     */
    private ColorChoice createCell(String nodeName) {
        ColorChoice newCell;
        switch (elementNames.indexOf(nodeName)) {
            case 0:
                newCell = new ColorChoice("table-cell", new OdfTableCellElement());
                break;
            case 1:
                newCell = new ColorChoice("covered-table-cell", new CoveredTableCell());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", nodeName));
        }

        cells.addItem(newCell);

        return newCell;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean attributeProcessed = true;
            // Numbers follow elementNames. Indexes 0 and 1 are child element names and never match
            // an attribute here; 2 to 5 are attributes.
            switch (elementNames.indexOf(reader.getName())) {
                case 2:
                    // The mask keeps the count in 0..4294967295 even when the unsigned 32-bit
                    // value arrives as a negative int: -1 becomes 4294967295.
                    repeatCount = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    styleName = reader.getValue();
                    break;
                case 4:
                    defaultCellStyleName = reader.getValue();
                    break;
                case 5:
                    // The value is mapped through OdfValues, and writeTo maps it back with
                    // OdfValues.format.
                    visibility = OdfValues.parse(reader.getValue());
                    break;
                default:
                    attributeProcessed = false;
                    break;
            }
            if (attributeProcessed) {
                continue;
            }
            switch (elementNames.indexOf(getQualifiedName(reader))) {
                case 2:
                    repeatCount = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    styleName = reader.getValue();
                    break;
                case 4:
                    defaultCellStyleName = reader.getValue();
                    break;
                case 5:
                    visibility = OdfValues.parse(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    public final ColorChoice[] getCells() {
        return cells.toArray(new ColorChoice[0]);
    }

    @Override
    protected void reset() {
        // One repeat and visible are the values assumed when the attributes are absent, and they
        // are the values writeTo omits.
        repeatCount = 1L;
        visibility = VISIBLE;
        cells = new com.aspose.slides.Collections.Generic.List<ColorChoice>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the following node
        boolean skipped = false;
        for (;;) {
            // A read is skipped right after skip(), which has already advanced the reader. A
            // failed read ends parsing.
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
                            // The cell reads its own subtree, so skipped stays false here.
                            OdfTableCellElement newElem72 = new OdfTableCellElement(reader);

                            cells.addItem(new ColorChoice("table-cell", newElem72));
                            break;
                        case 1:
                            CoveredTableCell newElem73 = new CoveredTableCell(reader);

                            cells.addItem(new ColorChoice("covered-table-cell", newElem73));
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

    public final void setStyleName(String value) {
        styleName = value;
    }

    @Override
    public void writeContent(final String localNamespaceAlias, final com.aspose.slides.internal.xml.XmlWriter writer, final String elementName) {
        writer.startElement(localNamespaceAlias, elementName, null);
        long repeatCountLocal = repeatCount;
        // Only the low 32 bits are compared, so the attribute is left out exactly when the count
        // is 1.
        if ((0xffffffffL & repeatCountLocal) != 1L) {
            writer.writeAttribute("table:number-rows-repeated", com.aspose.slides.ms.System.Xml.XmlConvert.toString(repeatCountLocal));
        }

        String styleNameLocal = styleName;
        if (styleNameLocal != null) {
            writer.writeAttribute("table:style-name", styleNameLocal);
        }

        String defaultCellStyleNameLocal = defaultCellStyleName;
        if (defaultCellStyleNameLocal != null) {
            writer.writeAttribute("table:default-cell-style-name", defaultCellStyleNameLocal);
        }

        int visibilityLocal = visibility;
        if (visibilityLocal != VISIBLE) {
            writer.writeAttribute("table:visibility", OdfValues.format(visibilityLocal));
        }

        Iterator iterator = cells.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice el = (ColorChoice) iterator.next();
                // Dispatch goes by the stored name, not by the value's class. An entry with any
                // other name writes nothing.
                switch (elementNames.indexOf(el.getName())) {
                    case 0:
                        ((OdfTableCellElement) el.getValue()).writeContent("table", writer, el.getName());
                        break;
                    case 1:
                        ((CoveredTableCell) el.getValue()).writeContent("table", writer, el.getName());
                        break;
                }
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }

    @Override
    @SuppressWarnings("all")
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        cellAdder = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String nodeName) {
                return TableRow.this.createCell(nodeName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowElementData.AddCellsInternal(System.String)";
            }
        };
    }

    public final ColorChoice.ColorChoiceFactory getCellAdder() {
        return this.cellAdder;
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final String getDefaultCellStyleName() {
        return this.defaultCellStyleName;
    }
}
