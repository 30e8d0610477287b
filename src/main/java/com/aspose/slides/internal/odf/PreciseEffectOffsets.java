package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:preciseEffectOffsets element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PreciseEffectOffsets extends VerbatimElement
{
    public PreciseEffectOffsets()
    {
    }

    public PreciseEffectOffsets(XmlReader reader)
    {
        super(reader);
    }
}
