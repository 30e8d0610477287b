package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The style:table-column-properties element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TableColumnProperties extends VerbatimElement
{
    public TableColumnProperties()
    {
    }

    public TableColumnProperties(XmlReader reader)
    {
        super(reader);
    }

    /**
     * style:column-width: the width of the column with its unit; null when absent. The table
     * builder reads the column width under this name.
     */
    public final String getStyleName()
    {
        return getAttribute("style:column-width");
    }
}
