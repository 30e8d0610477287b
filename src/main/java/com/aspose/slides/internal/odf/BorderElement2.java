package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * One border of a border list. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class BorderElement2 extends VerbatimElement
{
    public BorderElement2()
    {
    }

    public BorderElement2(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class BorderElementAddDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class BorderElementAppendDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
