/*
 * Holds a change-tracked table cell element: an optional table:id attribute and one child read
 * into a TrackedCellInfo. readContent reads the attributes, then walks the children until its own
 * end tag, keeping the change-track-table-cell child and skipping all others. writeContent emits
 * the id only when it is set and then hands the child to TrackedCellInfo under the table prefix.
 */
package com.aspose.slides.internal.odf;

public class ChangeTrackTableCell extends ElementBase
{
    public ChangeTrackTableCell()
    {
        initialize();
    }

    public ChangeTrackTableCell(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Index 0 is matched against child element names in readContent and index 1 against attribute
     * names in readAttributes, so reordering the entries changes both switches.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable tableAttributeKeys = new com.aspose.slides.internal.util.FormatNameTable(
        "change-track-table-cell", 
        "table:id");

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no data for this element and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean found = false;

            switch (tableAttributeKeys.indexOf(reader.getName()))
            {
                case 1:
                    tableId = reader.getValue();
                    found = true;
                    break;
            }

            // The literal name missed, so the lookup is retried with the name getQualifiedName
            // gives for the attribute; an attribute unknown under both names is ignored.
            if (!found)
            {
                String name = getQualifiedName(reader);

                switch (tableAttributeKeys.indexOf(name))
                {
                    case 1:
                        tableId = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element so readContent can test
        // isEmptyElement on the element itself.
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
                    switch(tableAttributeKeys.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // A second such child replaces the first, so only the last one read is
                            // kept.
                            trackedCell = new TrackedCellInfo(reader);
                            break;

                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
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

        if (tableId != null)
        {
            // Optional
            writer.writeAttributeString("table:id", tableId);
        }

        trackedCell.writeContent("table", writer, "change-track-table-cell");

        writer.writeEndElement();
    }

    private String tableId;
    private TrackedCellInfo trackedCell;

    @Override
    protected void reset() {
        // tableId has no default value;
    }

    @Override
    protected void createChildren() {
        this.trackedCell = new TrackedCellInfo();
    }

    @Override
    protected void initDelegates() {
    }
}
