package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:trendline element of a chart series (cht_CT_TrendlineElementData). Only read and written
 * back, it is kept as read (see {@link VerbatimElement}).
 */
public class Trendline extends VerbatimElement
{
    public Trendline()
    {
    }

    public Trendline(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TrendlineFactory extends DelegateBase
    {
        public abstract Trendline create();

        public abstract String getDelegateId();
    }

    public abstract static class TrendlineSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
