package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The p:ph element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PhElement extends VerbatimElement
{
    public PhElement()
    {
    }

    public PhElement(XmlReader reader)
    {
        super(reader);
    }

    /** The placeholder type as written (the type attribute), or null when not given (a body). */
    public final String getType()
    {
        return getAttribute("type");
    }

    /** The placeholder index as written (the idx attribute), or null when not given. */
    public final String getIndex()
    {
        return getAttribute("idx");
    }

    /** Sets the placeholder type (the type attribute), as it is written. */
    public final void setType(String value)
    {
        setAttribute("type", value);
    }

    /** Sets the placeholder index (the idx attribute), as it is written. */
    public final void setIndex(String value)
    {
        setAttribute("idx", value);
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract PhElement invoke();
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
