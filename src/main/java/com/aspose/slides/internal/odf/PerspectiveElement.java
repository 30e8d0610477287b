package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:perspective element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PerspectiveElement extends VerbatimElement
{
    public PerspectiveElement()
    {
    }

    public PerspectiveElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class PerspectiveAdder extends DelegateBase
    {
        public abstract PerspectiveElement create();
        public abstract String getDelegateId();
    }

    public abstract static class PerspectiveSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
