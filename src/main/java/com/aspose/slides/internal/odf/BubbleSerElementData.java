package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * A series of a bubble chart (c:ser): its common children are read into their own elements and
 * the others kept as read (see {@link SeriesChildrenElement}).
 */
public class BubbleSerElementData extends SeriesChildrenElement
{
    public BubbleSerElementData()
    {
        initialize();
    }

    public BubbleSerElementData(XmlReader reader)
    {
        load(reader);
    }

    /** Takes a series for its bubble chart (the chart's serAppender). */
    public abstract static class Factory extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
