package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:dPt element of a chart series (the formatting of one data point). Only read and written
 * back, it is kept as read (see {@link VerbatimElement}).
 */
public class DataPoint extends VerbatimElement
{
    public DataPoint()
    {
    }

    public DataPoint(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class DataPointFactory extends DelegateBase
    {
        public abstract DataPoint create();

        public abstract String getDelegateId();
    }

    public abstract static class DataPointSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
