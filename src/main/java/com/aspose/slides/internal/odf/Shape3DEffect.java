package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The a:sp3d element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class Shape3DEffect extends VerbatimElement
{
    public Shape3DEffect()
    {
    }

    public Shape3DEffect(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract Shape3DEffect create();
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract void set(Shape3DEffect value);
        public abstract String getDelegateId();
    }
}
