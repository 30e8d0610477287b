package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The w:effect element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TextEffectElement extends VerbatimElement
{
    public TextEffectElement()
    {
    }

    public TextEffectElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TextEffectAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class TextEffectAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
