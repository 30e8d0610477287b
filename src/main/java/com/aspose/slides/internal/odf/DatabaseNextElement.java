/*
 * Holds a database-next field element: table name and type, database name, condition and at most
 * one connection-resource child, read from XML and written back. readContent reads the attributes
 * through readAttributes, then scans the body. It parses a connection-resource element into an
 * HrefElement, skips every other element and ignores text. writeContent writes the attributes that
 * are set and then the connection resource if there is one. The two objects built in initDelegates
 * override only getDelegateId.
 */
package com.aspose.slides.internal.odf;

public class DatabaseNextElement extends ElementBase2 {
    private HrefElement.HrefDelegate connectionResourceSetter;
    private String tableName;
    private String databaseName;
    /**
     * Zero means no table type: reset sets it to 0, and writeContent omits text:table-type then.
     */
    private int tableType;
    private String condition;
    /**
     * Stays null unless the body holds a connection-resource element; a second such element
     * replaces the first.
     */
    private HrefElement connectionResource;
    private HrefElement.HrefFactory connectionResourceAdder;

    

    public DatabaseNextElement() {
        initialize();
    }

    public DatabaseNextElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Each non-xmlns attribute is matched by its written name and, failing indexes 1 to 4, by the
     * name from getQualifiedName. Index 0 is a child element name and is never assigned here.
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
                    condition = reader.getValue();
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
                        condition = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element, so that isEmptyElement and the body loop in
        // readContent act on the element and not on its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Only the table type is reset; the strings and connectionResource keep their values.
        tableType = 0;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured before the attribute walk; the loop returns at the closing tag with this local
        // name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean advanced = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((advanced && !reader.isEof() || reader.read())) {
            advanced = false;
            // Node type 15 is an end tag; skipped or HrefElement-parsed subtrees have already
            // consumed their own end tags.
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elementName))
                return;
            else {
                // Only start tags (type 1) are handled. Text and every other node type are
                // dropped, so body text does not survive a round trip.
                if (reader.getNodeType() == 1) {
                    if (attributeTable.indexOf(reader.getLocalName()) == 0)
                        connectionResource = new HrefElement(reader);
                    else {
                        reader.skip();
                        advanced = true;
                    }
                }
            }
        }
    }

    @Override
    public void writeContent(String namespace, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        // text:table-name is written unconditionally; table type, database name and condition only
        // when set.
        writer.writeStartElement(namespace, name, null);
        writer.writeAttribute("text:table-name", tableName);
        if (tableType != 0)
            writer.writeAttribute("text:table-type",
                    TableTypeConverter.format(tableType));
        if (databaseName != null)
            writer.writeAttribute("text:database-name", databaseName);
        if (condition != null)
            writer.writeAttribute("text:condition", condition);
        // The resource is written under the "form" namespace with the fixed name
        // connection-resource.
        if (connectionResource != null) {
            connectionResource.writeContent("form", writer, "connection-resource");
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        connectionResourceAdder = new HrefElement.HrefFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseNextAttlistElementData.AddConnectionResourceInternal()";
            }
        };
        connectionResourceSetter = new HrefElement.HrefDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseNextAttlistElementData.SetConnectionResourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ConnectionResourceElementData)";
            }
        };
    }

    /**
     * Index 0 is the child element name, and indexes 1 to 4 are the attribute names matched in
     * readAttributes.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable
            attributeTable =
            new com.aspose.slides.internal.util.FormatNameTable("connection-resource", "text:table-name",
                    "text:table-type", "text:database-name", "text:condition");
}
