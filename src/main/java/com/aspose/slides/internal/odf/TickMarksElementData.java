package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The chart:tick-marks element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TickMarksElementData extends VerbatimElement
{
    public TickMarksElementData()
    {
    }

    public TickMarksElementData(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract void invoke(TickMarksElementData value);
        public abstract String getDelegateId();
    }
}
