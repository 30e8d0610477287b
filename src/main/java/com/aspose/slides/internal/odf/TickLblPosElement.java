package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:tickLblPos element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TickLblPosElement extends VerbatimElement
{
    public TickLblPosElement()
    {
    }

    public TickLblPosElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract TickLblPosElement create();
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
