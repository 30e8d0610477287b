/*
 * Reads and writes an element that names a table and gives its index, both as attributes; child
 * elements are skipped. readAttributes turns table:name into an int through
 * TableValueConverter.parse and table:index into an unsigned 32-bit value kept in a long.
 * writeContent turns both back with TableValueConverter.format and XmlConvert.toString.
 */
package com.aspose.slides.internal.odf;

public class TableReference extends ElementBase
{

    public TableReference()
    {
        initialize();
    }

    public TableReference(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    public abstract static class TableNameKey extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class TableIndexKey extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }
    
    private static final com.aspose.slides.internal.util.FormatNameTable tableAttributeKeys = new com.aspose.slides.internal.util.FormatNameTable(
        "table:name", 
        "table:index");

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean found = false;

            // Literal name first, then the name from getQualifiedName; an attribute matching
            // neither index is ignored.
            switch (tableAttributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    this.tableNameId = TableValueConverter.parse(reader.getValue());
                    found = true;
                    break;

                case 1:
                    // The mask keeps only the low 32 bits as a non-negative long, so the stored
                    // index lies in 0 to 4294967295 even when the 32-bit result has its top bit
                    // set; a pattern of all ones becomes 4294967295 rather than -1.
                    tableIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    found = true;
                    break;
            }

            if (!found)
            {
                String name = getQualifiedName(reader);

                switch (tableAttributeKeys.indexOf(name))
                {
                    case 0:
                        this.tableNameId = TableValueConverter.parse(reader.getValue());
                        break;

                    case 1:
                        tableIndex = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;
                }
            }
        }

        reader.moveToElement();
    }
    
    private int tableNameId;

    private long tableIndex;

    @Override
    protected void reset() {
        // Only the name id is reset; tableIndex is not touched, so on a new object it keeps Java's
        // default of 0.
        tableNameId = 0;
        // tableIndex has no default value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
    
        while ((skipped && !reader.isEof()) || reader.read())
        {
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1: // element
                    // The lookup result is discarded; every child element is skipped whole.
                    tableAttributeKeys.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                    break;

                case 15: // end element
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
       
        // Both attributes are written on every call, so a value never read is written as whatever
        // the field holds.
        writer.writeAttributeString("table:name", (TableValueConverter.format(tableNameId)));

        writer.writeAttributeString("table:index", com.aspose.slides.ms.System.Xml.XmlConvert.toString(tableIndex));

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }
}
