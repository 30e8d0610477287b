package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:title element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TitleElement extends VerbatimElement
{
    public TitleElement()
    {
    }

    public TitleElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TitleFactory extends DelegateBase
    {
        public abstract TitleElement create();
        public abstract String getDelegateId();
    }

    public abstract static class TitleSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
