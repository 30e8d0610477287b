package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:rotY element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RotYElement extends VerbatimElement
{
    public RotYElement()
    {
    }

    public RotYElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class RotYAdder extends DelegateBase
    {
        public abstract RotYElement create();
        public abstract String getDelegateId();
    }

    public abstract static class RotYSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
