/*
 * Holds a database-row-select field element: table name and type, database name, condition, an
 * unsigned 32-bit row number and at most one connection-resource child. readContent reads the
 * attributes through readAttributes, then scans the body for a connection-resource element, which
 * it parses into an HrefElement, skipping other elements and ignoring text. writeContent writes
 * only the attributes that differ from their unset state, then the resource. The row number uses
 * 4294967295 as its unset marker: reset stores it and writeContent omits text:row-number at that
 * value.
 */
package com.aspose.slides.internal.odf;

public class DatabaseRowSelectElement extends ElementBase2 {
    private HrefElement.HrefFactory connectionResourceAdder;
    private HrefElement.HrefDelegate connectionResourceSetter;
    private String tableName;
    private String databaseName;
    private int tableType;
    private String condition;
    /**
     * Unsigned 32-bit row number kept in a long so that it stays non-negative; 4294967295 (all 32
     * bits set) means no row number.
     */
    private long rowNumber;
    private HrefElement connectionResource;

    

    public DatabaseRowSelectElement() {
        initialize();
    }

    public DatabaseRowSelectElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Each non-xmlns attribute is matched by its written name, then by the name from
     * getQualifiedName if the first lookup did not hit indexes 1 to 5.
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
                case 5: {
                    // Masking with 0xFFFFFFFFL keeps only the low 32 bits as a non-negative long.
                    // For example "7" gives 7, while "4294967295" gives the unset marker, so that
                    // row number is not written back.
                    rowNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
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
                    case 5: {
                        rowNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseUnsignedInt(reader.getValue()) &
                                0xFFFFFFFFL;
                        break;
                    }
                }
            }
        }
        // Returns from the attributes to the element before readContent checks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        tableType = 0;
        rowNumber = 4294967295L;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured before the attribute walk; the loop returns only at the closing tag with this
        // local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean advanced = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((advanced && !reader.isEof() || reader.read())) {
            advanced = false;
            // Node type 15 is an end tag; inner subtrees were already consumed by skip() or
            // HrefElement.
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elementName))
                return;
            else {
                // Only start tags (type 1) are handled: connection-resource is parsed, and a later
                // one replaces an earlier one. Other elements are skipped and text nodes are
                // dropped.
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
        writer.writeStartElement(namespace, name, null);
        // text:table-name is written with no null check; the other attributes are written only
        // when set.
        writer.writeAttribute("text:table-name", tableName);
        if (tableType != 0)
            writer.writeAttribute("text:table-type",
                    TableTypeConverter.format(tableType));
        if (databaseName != null)
            writer.writeAttribute("text:database-name", databaseName);
        if (condition != null)
            writer.writeAttribute("text:condition", condition);
        // The value is masked again so that the comparison and formatting use the unsigned 32-bit
        // value; e.g. a row number of 3 is written as "3".
        if ((rowNumber & 0xFFFFFFFFL) != 4294967295L)
            writer.writeAttribute("text:row-number",
                    com.aspose.slides.ms.System.Xml.XmlValueConverter.formatUnsignedInt(rowNumber));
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
        // Both objects override only getDelegateId and add no other behaviour here.
        connectionResourceAdder = new HrefElement.HrefFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseRowSelectAttlistElementData.AddConnectionResourceInternal()";
            }
        };
        connectionResourceSetter = new HrefElement.HrefDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseRowSelectAttlistElementData.SetConnectionResourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ConnectionResourceElementData)";
            }
        };
    }

    /**
     * Index 0 is the child element name, and indexes 1 to 5 are attributes, with text:row-number
     * at 5.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable
            attributeTable =
            new com.aspose.slides.internal.util.FormatNameTable("connection-resource", "text:table-name",
                    "text:table-type", "text:database-name", "text:condition", "text:row-number");
}
