package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The tables of a worksheet (tableParts): its tablePart children in order (see
 * {@link ListedChildrenElement}), written with their number (count).
 */
public class TablePartReferenceList extends ListedChildrenElement<TablePartReference>
{
    private final ReferenceList referenceList = new ReferenceList();

    public TablePartReferenceList()
    {
        super("tablePart");
        initialize();
    }

    public TablePartReferenceList(XmlReader reader)
    {
        super("tablePart");
        load(reader);
    }

    @Override
    protected TablePartReference readChild(XmlReader reader)
    {
        return new TablePartReference(reader);
    }

    /** The count is the number of children, so the one read is not kept. */
    @Override
    protected void writeAttributes(XmlWriter writer)
    {
        writer.writeAttributeString("count", Integer.toString(getReferences().length));
    }

    /** The tables in document order. */
    public final TablePartReference[] getReferences()
    {
        return getChildren(new TablePartReference[0]);
    }

    /** Adds tables after the others. */
    public final ReferenceList getReferenceList()
    {
        return referenceList;
    }

    /** Adds tables to the list it belongs to. */
    public final class ReferenceList
    {
        /** Appends a new table reference with an empty id and returns it. */
        public TablePartReference addNew()
        {
            return addChild(new TablePartReference());
        }
    }
}
