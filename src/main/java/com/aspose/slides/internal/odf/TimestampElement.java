package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The inkml:timestamp element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TimestampElement extends VerbatimElement
{
    public TimestampElement()
    {
    }

    public TimestampElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TimestampAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class TimestampSetter extends DelegateBase
    {
        public abstract void set(TimestampElement value);
        public abstract String getDelegateId();
    }
}
