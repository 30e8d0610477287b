package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:tc element, a cell of a DrawingML table row. Only read and written back, it is kept as
 * read (see {@link VerbatimElement}).
 */
public class TableCell extends VerbatimElement
{
    public TableCell()
    {
    }

    public TableCell(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TableCellFactory extends DelegateBase
    {
        public abstract TableCell create();

        public abstract String getDelegateId();
    }

    public abstract static class TableCellSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
