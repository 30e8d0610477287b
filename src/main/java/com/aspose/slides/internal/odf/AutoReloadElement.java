package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The auto-reload setting of a document (meta:auto-reload). Only read and written back, it is kept
 * as read (see {@link VerbatimElement}).
 */
public class AutoReloadElement extends VerbatimElement
{
    public AutoReloadElement()
    {
    }

    public AutoReloadElement(XmlReader reader)
    {
        super(reader);
    }
}
