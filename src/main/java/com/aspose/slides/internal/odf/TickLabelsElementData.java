package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The chart:tick-labels element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TickLabelsElementData extends VerbatimElement
{
    public TickLabelsElementData()
    {
    }

    public TickLabelsElementData(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract TickLabelsElementData invoke();
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
