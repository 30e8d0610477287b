/*
 * Models a column group that can nest: a display flag plus one list that mixes column groups,
 * column blocks, single columns and header-column blocks in document order. Each entry is a
 * NamedValue pairing the element name with the parsed object, and writeContent looks that name up
 * in the same name table to choose the cast. Children come either from readContent, which parses
 * them through their reader constructors, or from addColumnOrGroup, which the create delegate
 * calls to append a new empty child by name. writeContent writes the display flag only when false,
 * then each child under the table prefix with its stored name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;

public class TableColumnGroup extends ElementBase {

    /**
     * Set to true by reset; written only when false.
     */
    private boolean display;

    /**
     * Indexes 0 to 3 are child element names used by readContent, writeContent and
     * addColumnOrGroup; index 4 is the only attribute read.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("table-column-group",
            "table-columns", "table-column", "table-header-columns", "table:display");

    public TableColumnGroup() {
        initialize();
    }

    public TableColumnGroup(XmlReader reader) {
        load(reader);
    }

    /**
     * Mixed, ordered children; writeContent emits an entry only when its name is one of the first
     * four table entries.
     */
    private List<NamedValue> columnsAndGroups;

    @Override
    protected void reset() {
        display = true;
        columnsAndGroups = new List<>();
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean parsed = false;
            int id = attributeNames.indexOf(reader.getName());
            switch (id) {
                case 4:
                    display = XmlConvert.toBoolean(reader.getValue());
                    parsed = true;
                    break;
            }
            if (parsed) {
                continue;
            }
            String sameNSAttrName = getQualifiedName(reader);
            id = attributeNames.indexOf(sameNSAttrName);
            switch (id) {
                case 4:
                    display = XmlConvert.toBoolean(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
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
                            // Nested groups are parsed recursively by this same class.
                            TableColumnGroup tableColumnGroup = new TableColumnGroup(reader);
                            columnsAndGroups.addItem(new NamedValue("table-column-group",
                                    tableColumnGroup));
                            continue;
                        case 1:
                            TableColumns tableColumns = new TableColumns(reader);
                            columnsAndGroups.addItem(new NamedValue("table-columns", tableColumns));
                            continue;
                        case 2:
                            TableColumn tableColumn = new TableColumn(reader);
                            columnsAndGroups.addItem(new NamedValue("table-column", tableColumn));
                            continue;
                        case 3:
                            TableHeaderColumns tableHeaderColumns = new TableHeaderColumns(reader);
                            columnsAndGroups.addItem(new NamedValue("table-header-columns", tableHeaderColumns));
                            continue;
                    }
                    // Any other child element is skipped along with its subtree.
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
        if (!this.display)
            writer.writeAttribute("table:display", display ? "true" : "false");
        Iterator iterator = columnsAndGroups.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue item = (NamedValue) iterator.next();
                // The stored name picks the cast, and each entry is written under that same name.
                switch (attributeNames.indexOf(item.getName())) {
                    case 0:
                        ((TableColumnGroup) item.getValue()).writeContent("table", writer, item.getName());
                        break;
                    case 1:
                        ((TableColumns) item.getValue()).writeContent("table", writer, item.getName());
                        break;
                    case 2:
                        ((TableColumn) item.getValue()).writeContent("table", writer, item.getName());
                        break;
                    case 3:
                        ((TableHeaderColumns) item.getValue()).writeContent("table", writer, item.getName());
                        break;
                }
            }
        } finally {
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
        // invoke passes the requested element name to addColumnOrGroup and returns the new entry.
        addColumnsDelegate = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String localName) {
                {
                    return addColumnOrGroup(localName);
                }
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnGroupElementData.AddColumnsAndGroupsInternal(System.Str"
                        + "ing)";
            }
        };
    }

    /**
     * Builds an empty child of the named kind, appends it to the end of columnsAndGroups and
     * returns the entry for the caller to fill. For example "table-column" gives index 2 and a new
     * TableColumn. Any name outside the four throws an exception with "Wrong element: " plus the
     * name, and nothing is appended.
     */
    private NamedValue addColumnOrGroup(String name) {
        NamedValue newItem;
        switch (attributeNames.indexOf(name)) {
            case 0:
                newItem = new NamedValue("table-column-group", new TableColumnGroup());
                break;
            case 1:
                newItem = new NamedValue("table-columns", new TableColumns());
                break;
            case 2:
                newItem = new NamedValue("table-column", new TableColumn());
                break;
            case 3:
                newItem = new NamedValue("table-header-columns", new TableHeaderColumns());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringOps.concatText("Wrong element: ", name));
        }
        columnsAndGroups.addItem(newItem);
        return newItem;
    }

    private NamedValue.CreateNamedValueDelegate addColumnsDelegate;
}
