package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The absence of a bullet (a:buNone). Only read and written back, it is kept as read (see {@link
 * VerbatimElement}).
 */
public class BulletNone extends VerbatimElement
{
    public BulletNone()
    {
    }

    public BulletNone(XmlReader reader)
    {
        super(reader);
    }
}
