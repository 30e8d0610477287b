package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The table:database-source-table element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TableSource extends VerbatimElement
{
    public TableSource()
    {
    }

    public TableSource(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class AddDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SetDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
