package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The end position of a tracked change (table:cell-content-change end and the like). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class EndPositionElement extends VerbatimElement
{
    public EndPositionElement()
    {
    }

    public EndPositionElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class AdderDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class SetterDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
