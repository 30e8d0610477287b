package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:rotX element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RotXElement extends VerbatimElement
{
    public RotXElement()
    {
    }

    public RotXElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class RotXAdder extends DelegateBase
    {
        public abstract RotXElement create();
        public abstract String getDelegateId();
    }

    public abstract static class RotXSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
