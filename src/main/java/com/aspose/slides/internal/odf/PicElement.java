package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The p:pic element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PicElement extends VerbatimElement
{
    public PicElement()
    {
    }

    public PicElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class PicFactory extends DelegateBase
    {
        public abstract PicElement invoke();
        public abstract String getDelegateId();
    }

    public abstract static class PicSetterBase extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
