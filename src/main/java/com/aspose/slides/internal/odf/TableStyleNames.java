/*
 * Holds the four style-name attributes of one element, two in the table namespace and two in the
 * text namespace. readAttributes stores them as read, readContent skips every child, and
 * writeContent writes all four back in a fixed order after asserting that each has been set.
 */
package com.aspose.slides.internal.odf;

public class TableStyleNames extends ElementBase
{
    public TableStyleNames()
    {
        initialize();
    }

    public TableStyleNames(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * The case numbers in both switches of readAttributes follow this order: table style, table
     * paragraph style, text style, text paragraph style.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable styleAttributeKeys = new com.aspose.slides.internal.util.FormatNameTable(
        "table:style-name", 
        "table:paragraph-style-name", 
        "text:style-name", 
        "text:paragraph-style-name");

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean found = false;

            // Literal name first, then the name getQualifiedName gives; the second switch below
            // must keep the same index-to-field mapping.
            switch (styleAttributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    tableStyleName = reader.getValue();
                    found = true;
                    break;

                case 1:
                    tableParagraphStyleName = reader.getValue();
                    found = true;
                    break;

                case 2:
                    textStyleName = reader.getValue();
                    found = true;
                    break;

                case 3:
                    textParagraphStyleName = reader.getValue();
                    found = true;
                    break;
            }

            if (!found)
            {
                String name = getQualifiedName(reader);

                switch (styleAttributeKeys.indexOf(name))
                {
                    case 0:
                        tableStyleName = reader.getValue();
                        break;

                    case 1:
                        tableParagraphStyleName = reader.getValue();
                        break;

                    case 2:
                        textStyleName = reader.getValue();
                        break;

                    case 3:
                        textParagraphStyleName = reader.getValue();
                        break;
                }
            }
        }

        // Puts the reader back on the element before readContent tests isEmptyElement.
        reader.moveToElement();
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
                    styleAttributeKeys.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                    break;
                case 15: // end element
                    // Stops only at the end tag whose local name matches the one captured before
                    // the attributes were read.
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

        // Each of the four names is treated as required: Debug.assertTrue is called with a
        // non-null check and a message naming the property before that attribute is written.
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(tableStyleName != null, "Required property \"Table_StyleName\" is uninitialized.");
        writer.writeAttributeString("table:style-name", tableStyleName);

        com.aspose.slides.internal.diagnostics.Debug.assertTrue(tableParagraphStyleName != null, "Required property \"Table_ParagraphStyleName\" is uninitialized.");
        writer.writeAttributeString("table:paragraph-style-name", tableParagraphStyleName);

        com.aspose.slides.internal.diagnostics.Debug.assertTrue(textStyleName != null, "Required property \"Text_StyleName\" is uninitialized.");
        writer.writeAttributeString("text:style-name", textStyleName);

        com.aspose.slides.internal.diagnostics.Debug.assertTrue(textParagraphStyleName != null, "Required property \"Text_ParagraphStyleName\" is uninitialized.");
        writer.writeAttributeString("text:paragraph-style-name", textParagraphStyleName);

        writer.writeEndElement();
    }
    
    /**
     * All four start as null and reset leaves them so; only readAttributes sets them, and only two
     * of them have getters.
     */
    private String tableStyleName;
    private String textStyleName;
    private String tableParagraphStyleName;
    private String textParagraphStyleName;

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Null when the attribute was not read.
     */
    public final String getTableStyleName() {
        return tableStyleName;
    }

    public final String getTextStyleName() {
        return textStyleName;
    }
}
