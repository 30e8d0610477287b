package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:majorTickMark and c:minorTickMark element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TickMarkElement extends VerbatimElement
{
    public TickMarkElement()
    {
    }

    public TickMarkElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TickMarkFactory extends DelegateBase
    {
        public abstract TickMarkElement create();
        public abstract String getDelegateId();
    }

    public abstract static class TickMarkSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
