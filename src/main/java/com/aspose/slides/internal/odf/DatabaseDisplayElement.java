/*
 * Holds one database-display field element of an ODF text document: its table, database, table
 * type, data style and column attributes, plus an ordered list of child values, and writes them
 * back as XML. readContent reads the attributes through readAttributes, then walks the element
 * body. Each connection-resource child becomes an HrefElement and each text or whitespace node
 * becomes a "_TEXT" value, both in the same children list, so their relative order is kept.
 * writeContent writes the attributes and then replays that list in order. addChildElement, reached
 * through childDelegate, appends empty values of the same two kinds.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class DatabaseDisplayElement extends ElementBase2 {
    private NamedValue.CreateNamedValueDelegate childDelegate;
    private String tableName;
    private String databaseName;
    /**
     * Zero means no table type: reset sets it to 0, and writeContent leaves text:table-type out
     * while it stays 0.
     */
    private int tableType;
    private String dataStyleName;
    private String columnName;
    /**
     * Mixed list of connection-resource HrefElements and "_TEXT" strings; the name of each
     * NamedValue decides how writeContent casts and writes its value.
     */
    private com.aspose.slides.Collections.Generic.List<NamedValue> children;

    

    /**
     * Creates an empty child for a name and appends it: table index 0 gives a new HrefElement and
     * index 6 ("_TEXT") gives an empty string. Any other name throws, including an attribute name
     * such as "text:table-name".
     */
    private NamedValue addChildElement(String name) {
        NamedValue namedValue;
        switch (attributeTable.indexOf(name)) {
            case 0: {
                namedValue = new NamedValue("connection-resource", new HrefElement());
                break;
            }
            case 6: {
                namedValue = new NamedValue("_TEXT", com.aspose.slides.ms.System.StringHelper.EMPTY);
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));
            }
        }
        children.addItem(namedValue);
        return namedValue;
    }


    public DatabaseDisplayElement() {
        initialize();
    }

    public DatabaseDisplayElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Each non-xmlns attribute is looked up first by its name as written; only when that misses
     * indexes 1 to 5 is the name from getQualifiedName tried. A repeated attribute overwrites the
     * earlier value.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean linescompleted = false;
            switch (attributeTable.indexOf(reader.getName())) {
                case 1: {
                    tableName = reader.getValue();
                    linescompleted = true;
                    break;
                }
                case 2: {
                    tableType = TableTypeConverter.parse(reader.getValue());
                    linescompleted = true;
                    break;
                }
                case 3: {
                    databaseName = reader.getValue();
                    linescompleted = true;
                    break;
                }
                case 4: {
                    dataStyleName = reader.getValue();
                    linescompleted = true;
                    break;
                }
                case 5: {
                    columnName = reader.getValue();
                    linescompleted = true;
                    break;
                }
            }
            if ((!linescompleted)) {
                switch (attributeTable.indexOf(getQualifiedName(reader))) {
                    case 1: {
                        tableName = reader.getValue();
                        break;
                    }
                    case 2: {
                        tableType = TableTypeConverter.parse(reader.getValue());
                        break;
                    }
                    case 3: {
                        databaseName = reader.getValue();
                        break;
                    }
                    case 4: {
                        dataStyleName = reader.getValue();
                        break;
                    }
                    case 5: {
                        columnName = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so that readContent's
        // isEmptyElement check and its read loop start from the element.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        tableType = 0;
        children = new com.aspose.slides.Collections.Generic.List<NamedValue>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Taken before readAttributes moves the reader onto attributes; the loop ends only at a
        // closing tag with this local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no body and no end tag to wait for.
        if (reader.isEmptyElement())
            return;

        boolean advanced = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((advanced && !reader.isEof() || reader.read())) {
            advanced = false;
            // Node type 15 is XmlNodeType.EndElement. Nested elements are consumed by skip() or by
            // HrefElement, so the first matching end tag seen here belongs to this element.
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elementName))
                return;
            else {
                // Type 1 is a start tag: a connection-resource child is parsed from the reader by
                // HrefElement, and any other element is skipped with its subtree. Types 3, 13 and
                // 14 (text, whitespace, significant whitespace) each become a separate "_TEXT"
                // child, so whitespace is kept.
                if (reader.getNodeType() == 1) {
                    if (attributeTable.indexOf(reader.getLocalName()) == 0)
                        children.addItem(new NamedValue("connection-resource", new HrefElement(reader)));
                    else {
                        reader.skip();
                        advanced = true;
                    }
                } else if ((reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 14))
                    children.addItem(new NamedValue("_TEXT", reader.getValue()));
            }
        }
    }

    @Override
    public void writeContent(String namespace, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        // table-name and column-name are written with no null check; table type is written only
        // when non-zero, and database and data-style names only when non-null.
        writer.writeStartElement(namespace, name, null);
        writer.writeAttribute("text:table-name", tableName);
        if (tableType != 0)
            writer.writeAttribute("text:table-type",
                    TableTypeConverter.format(tableType));
        if (databaseName != null)
            writer.writeAttribute("text:database-name", databaseName);
        if (dataStyleName != null)
            writer.writeAttribute("style:data-style-name", dataStyleName);
        writer.writeAttribute("text:column-name", columnName);
        Iterator<NamedValue> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue child = iterator.next();
                // Dispatches on the child's name: index 0 writes the HrefElement as a
                // connection-resource element with the "form" namespace, and index 6 writes the
                // string as text. Any other name produces no output.
                switch (attributeTable.indexOf(child.getName())) {
                    case 0: {
                        ((HrefElement) child.getValue()).writeContent("form", writer, child.getName());
                        break;
                    }
                    case 6: {
                        writer.writeString((String) child.getValue());
                        break;
                    }
                }
            }
        } finally {
            // Runs even if writing throws, disposing the iterator only when it implements
            // IDisposable.
            if (com.aspose.slides.internal.util.TypeHelper.isInstance(iterator, IDisposable.class)) {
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
        // Wraps addChildElement so that a holder of the delegate can add children by name.
        childDelegate = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return addChildElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseDisplayAttlistElementData.AddMixedContentElementInternal(System.String)";
            }
        };
    }

    /**
     * The order of these names fixes the indexes used by every switch: 0 and 6 are child names,
     * and 1 to 5 are attribute names.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable
            attributeTable =
            new com.aspose.slides.internal.util.FormatNameTable("connection-resource", "text:table-name",
                    "text:table-type", "text:database-name", "style:data-style-name", "text:column-name", "_TEXT");
}
