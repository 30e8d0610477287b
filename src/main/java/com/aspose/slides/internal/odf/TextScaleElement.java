package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The w:w element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextScaleElement extends VerbatimElement
{
    public TextScaleElement()
    {
    }

    public TextScaleElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TextScaleAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class TextScaleAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
