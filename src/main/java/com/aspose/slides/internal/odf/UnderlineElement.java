package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The w:u element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class UnderlineElement extends VerbatimElement
{
    public UnderlineElement()
    {
    }

    public UnderlineElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class UnderlineAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class UnderlineAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
