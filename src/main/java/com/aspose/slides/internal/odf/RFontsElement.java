package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The w:rFonts element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RFontsElement extends VerbatimElement
{
    public RFontsElement()
    {
    }

    public RFontsElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class RFontsAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class RFontsAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
