package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DDE links of a spreadsheet (table:dde-links). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class DdeLinksElement extends VerbatimElement
{
    public DdeLinksElement()
    {
    }

    public DdeLinksElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class DdeLinksAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class DdeLinksSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
