package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:ser (of a pie chart) element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PieSerElement extends VerbatimElement
{
    public PieSerElement()
    {
    }

    public PieSerElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Appender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
