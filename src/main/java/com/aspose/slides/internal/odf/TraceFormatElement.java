package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The inkml:traceFormat element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TraceFormatElement extends VerbatimElement
{
    public TraceFormatElement()
    {
    }

    public TraceFormatElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TraceFormatAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class TraceFormatSetter extends DelegateBase
    {
        public abstract void set(TraceFormatElement value);
        public abstract String getDelegateId();
    }
}
