package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The a:tcBdr element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TableCellBorderStyleElement extends VerbatimElement
{
    public TableCellBorderStyleElement()
    {
    }

    public TableCellBorderStyleElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class BorderStyleCreator extends DelegateBase
    {
        public abstract TableCellBorderStyleElement invoke();
        public abstract String getDelegateId();
    }

    public abstract static class BorderStyleSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
