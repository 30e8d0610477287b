/*
 * Holds an ordered block of table-column elements. readContent turns each table-column child into
 * a TableColumn through its reader constructor and appends it, skipping other children.
 * writeContent writes the container element and then each column under the table prefix in list
 * order. No attributes are read, so any on this element are neither kept nor written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;

public class TableColumns extends ElementBase {

    /**
     * Single entry: index 0 is the table-column child name.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("table-column");

    public TableColumns() {
        initialize();
    }

    public TableColumns(XmlReader reader) {
        load(reader);
    }

    /**
     * Created empty by reset; holds the columns in document order.
     */
    private List<TableColumn> columns;

    @Override
    protected void reset() {
        columns = new List<>();
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String startName = reader.getLocalName();
        boolean processed = false;
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        while ((processed && !reader.isEOF()) || reader.read()) {
            processed = false;
            switch (reader.getNodeType()) {
                case 1: {
                    switch (attributeNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each column reads its own attributes and skips its children;
                            // continue makes the next pass call read.
                            TableColumn tableColumn = new TableColumn(reader);
                            columns.addItem(tableColumn);
                            continue;
                    }
                    // Anything other than table-column is skipped whole.
                    reader.skip();
                    processed = true;
                    break;
                }
                case 15: {
                    if (StringOps.textEquals(reader.getLocalName(), startName))
                        return;
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        Iterator iterator = columns.iterator();
        try {
            while (iterator.hasNext()) {
                ((TableColumn) iterator.next()).writeContent("table", writer, "table-column");
            }
        } finally {
            // Disposal runs even if writing a column throws, and only for iterators that implement
            // IDisposable.
            if (TypeChecks.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Both delegates subclass TableColumn's delegate types and supply only identifier strings.
        addTableColumnDelegate = new TableColumn.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnsElementData.AddTableColumnInternal()";
            }
        };

        appendTableColumnDelegate = new TableColumn.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnsElementData.AppendTableColumnInternal(Aspose.Slides."
                        + "PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnElementData)";
            }
        };
    }

    private TableColumn.AddDelegate addTableColumnDelegate;

    private TableColumn.AppendDelegate appendTableColumnDelegate;
}
