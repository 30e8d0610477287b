package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The table:cell-address (of a tracked change) element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TrackedCellInfo extends VerbatimElement
{
    public TrackedCellInfo()
    {
    }

    public TrackedCellInfo(XmlReader reader)
    {
        super(reader);
    }
}
