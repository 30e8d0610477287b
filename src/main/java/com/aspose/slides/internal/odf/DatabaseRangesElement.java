package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The database ranges of a spreadsheet (table:database-ranges). Only read and written back, it is
 * kept as read (see {@link VerbatimElement}).
 */
public class DatabaseRangesElement extends VerbatimElement
{
    public DatabaseRangesElement()
    {
    }

    public DatabaseRangesElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class DatabaseRangesAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class DatabaseRangesSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
