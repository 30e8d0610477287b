package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The w:position element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SignedHpsMeasureElement extends VerbatimElement
{
    public SignedHpsMeasureElement()
    {
    }

    public SignedHpsMeasureElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class SignedHpsMeasureAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SignedHpsMeasureAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
