package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A 2D transform (a:xfrm) under the name the transform serializer uses: the rotation, flips,
 * offset and extent that {@link Transform2D2} reads and writes.
 */
public class Transform2DElement extends Transform2D2
{
    public Transform2DElement()
    {
    }

    public Transform2DElement(XmlReader reader)
    {
        super(reader);
    }
}
