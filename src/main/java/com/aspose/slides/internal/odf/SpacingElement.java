package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The w:spacing element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SpacingElement extends VerbatimElement
{
    public SpacingElement()
    {
    }

    public SpacingElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class SpacingAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SpacingAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
