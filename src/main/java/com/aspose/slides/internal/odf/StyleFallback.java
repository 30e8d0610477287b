package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The mc:Fallback (of a style) element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class StyleFallback extends VerbatimElement
{
    public StyleFallback()
    {
    }

    public StyleFallback(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Delegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract StyleFallback create();
        public abstract String getDelegateId();
    }
}
