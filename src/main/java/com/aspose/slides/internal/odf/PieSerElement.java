package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * A series of a pie chart (c:ser): its common children are read into their own elements and the
 * others kept as read (see {@link SeriesChildrenElement}).
 */
public class PieSerElement extends SeriesChildrenElement
{
    public PieSerElement()
    {
        initialize();
    }

    public PieSerElement(XmlReader reader)
    {
        load(reader);
    }

    public abstract static class Appender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
