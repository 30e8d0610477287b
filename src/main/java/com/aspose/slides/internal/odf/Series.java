package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:ser element of a bar chart (cht_CT_BarSerElementData). Only read and written back, it is
 * kept as read (see {@link VerbatimElement}).
 */
public class Series extends VerbatimElement
{
    public Series()
    {
    }

    public Series(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class SeriesAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
