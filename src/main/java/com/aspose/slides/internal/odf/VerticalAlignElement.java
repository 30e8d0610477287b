package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The w:vertAlign element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VerticalAlignElement extends VerbatimElement
{
    public VerticalAlignElement()
    {
    }

    public VerticalAlignElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class VerticalAlignAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class VerticalAlignAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
