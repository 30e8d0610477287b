package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The cell range a table is linked to (table:cell-range-source). Only read and written back, it is
 * kept as read (see {@link VerbatimElement}).
 */
public class CellRangeSourceElement extends VerbatimElement
{
    public CellRangeSourceElement()
    {
    }

    public CellRangeSourceElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class AddCellRangeSourceDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class SetCellRangeSourceDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
