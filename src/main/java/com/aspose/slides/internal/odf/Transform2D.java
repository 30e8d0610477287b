package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:xfrm element of a group's shape properties: the 2D transform that {@link Transform2D2}
 * reads and writes (rotation, flips, offset and extent), with the delegates its owner hands out.
 */
public class Transform2D extends Transform2D2
{
    public Transform2D()
    {
    }

    public Transform2D(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Transform2DFactory extends DelegateBase
    {
        public abstract Transform2D create();

        public abstract String getDelegateId();
    }

    public abstract static class Transform2DSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
