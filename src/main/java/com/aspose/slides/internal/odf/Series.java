package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:ser element of a bar chart (cht_CT_BarSerElementData): its common children are read into
 * their own elements and the others kept as read (see {@link SeriesChildrenElement}).
 */
public class Series extends SeriesChildrenElement
{
    public Series()
    {
        initialize();
    }

    public Series(XmlReader reader)
    {
        load(reader);
    }

    public abstract static class SeriesAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
