package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A break in a word-processing run (w:br). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class BreakData extends VerbatimElement
{
    public BreakData()
    {
    }

    public BreakData(XmlReader reader)
    {
        super(reader);
    }
}
