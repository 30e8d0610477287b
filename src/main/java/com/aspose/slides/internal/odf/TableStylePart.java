package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The a:wholeTbl, a:band1H and the other parts of a table style element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TableStylePart extends VerbatimElement
{
    public TableStylePart()
    {
    }

    public TableStylePart(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TableStylePartFactory extends DelegateBase
    {
        public abstract TableStylePart create();
        public abstract String getDelegateId();
    }

    public abstract static class TableStylePartSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
