package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:ser (of a radar chart) element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RadarSerElement extends VerbatimElement
{
    public RadarSerElement()
    {
    }

    public RadarSerElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Appender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
