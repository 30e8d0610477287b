/*
 * Models a table row group that can hold nested groups, row blocks, single rows, header rows and
 * soft page breaks, kept mixed in document order as ColorChoice wrappers. readContent takes the
 * table:display attribute, then builds each recognised child from the reader and tags it with its
 * element name. writeContent writes display only when it is false, then writes each child, using
 * the stored name to pick both the cast and the tag. createRow, reached through the rowAdder
 * delegate, adds an empty child of a named kind instead of parsing one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TableRowGroup extends ElementBase {
    /**
     * Indexes 0 to 4 are the child kinds and 5 is the display attribute; createRow,
     * readAttributes, readContent and writeContent all rely on this order.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable("table-row-group", "table-rows", "table-row", "table-header-rows", "soft-page-break", "table:display");
    /**
     * True after reset; only the value false is ever written.
     */
    private boolean display;
    private ColorChoice.ColorChoiceFactory rowAdder;
    private com.aspose.slides.Collections.Generic.List<ColorChoice> rows;

    public TableRowGroup() {
        initialize();
    }

    public TableRowGroup(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * For example, "table-row" appends a new empty TableRow, while "table:display" or an unknown
     * name throws "Wrong element: " followed by the name.
     */
    private ColorChoice createRow(String nodeName) {
        ColorChoice newRow;
        switch (elementNames.indexOf(nodeName)) {
            case 0:
                newRow = new ColorChoice("table-row-group", new TableRowGroup());
                break;
            case 1:
                newRow = new ColorChoice("table-rows", new TableRows());
                break;
            case 2:
                newRow = new ColorChoice("table-row", new TableRow());
                break;
            case 3:
                newRow = new ColorChoice("table-header-rows", new TableHeaderRows());
                break;
            case 4:
                newRow = new ColorChoice("soft-page-break", new SoftPageBreakElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", nodeName));
        }

        rows.addItem(newRow);

        return newRow;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean attributeProcessed = true;
            // The display attribute is looked up by the name the reader reports and then by
            // getQualifiedName; xmlns declarations are skipped.
            switch (elementNames.indexOf(reader.getName())) {
                case 5:
                    display = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    attributeProcessed = false;
                    break;
            }
            if (attributeProcessed) {
                continue;
            }
            switch (elementNames.indexOf(getQualifiedName(reader))) {
                case 5:
                    display = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
            }
        }
        // Puts the reader back on the element before its children are read.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        display = true;
        rows = new com.aspose.slides.Collections.Generic.List<ColorChoice>();
    }

    @Override
    @SuppressWarnings("all")
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop ends at this group's own end tag.
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the following node
        boolean skipped = false;
        for (;;) {
            // After a skip the reader already stands on an unprocessed node, so read runs only
            // when nothing was skipped.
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
                            // Each child reads its own subtree, and the wrapper records its
                            // element name so writeContent can cast it back.
                            TableRowGroup newElem59 = new TableRowGroup(reader);

                            rows.addItem(new ColorChoice("table-row-group", newElem59));
                            break;
                        case 1:
                            TableRows newElem60 = new TableRows(reader);

                            rows.addItem(new ColorChoice("table-rows", newElem60));
                            break;
                        case 2:
                            TableRow newElem61 = new TableRow(reader);

                            rows.addItem(new ColorChoice("table-row", newElem61));
                            break;
                        case 3:
                            TableHeaderRows newElem62 = new TableHeaderRows(reader);

                            rows.addItem(new ColorChoice("table-header-rows", newElem62));
                            break;
                        case 4:
                            SoftPageBreakElement newElem63 = new SoftPageBreakElement(reader);

                            rows.addItem(new ColorChoice("soft-page-break", newElem63));
                            break;
                        default:
                            // Unrecognised children are consumed along with their content and
                            // dropped.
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
        boolean displayLocal = display;
        if (!displayLocal) {
            // Reached only when display is false, so the value written is always "false".
            writer.writeAttribute("table:display", displayLocal ? "true" : "false");
        }

        Iterator iterator = rows.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice el = (ColorChoice) iterator.next();
                switch (elementNames.indexOf(el.getName())) {
                    case 0:
                        ((TableRowGroup) el.getValue()).writeContent("table", writer, el.getName());
                        break;
                    case 1:
                        ((TableRows) el.getValue()).writeContent("table", writer, el.getName());
                        break;
                    case 2:
                        ((TableRow) el.getValue()).writeContent("table", writer, el.getName());
                        break;
                    case 3:
                        ((TableHeaderRows) el.getValue()).writeContent("table", writer, el.getName());
                        break;
                    case 4:
                        ((SoftPageBreakElement) el.getValue()).writeContent("text", writer, el.getName());
                        break;
                }
            }
        } finally {
            // The iterator is disposed when it implements IDisposable, even if a child write
            // throws.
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
        // Lets a caller add children through createRow, which appends them to the same list that
        // readContent fills.
        rowAdder = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String nodeName) {
                return TableRowGroup.this.createRow(nodeName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowGroupElementData.AddRowsAndGroupsInternal(System.String)";
            }
        };
    }
}
