package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The cached data label range of a chart series. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class DlblRangeCacheData extends VerbatimElement
{
    public DlblRangeCacheData()
    {
    }

    public DlblRangeCacheData(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class DlblRangeCacheFactory extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class DlblRangeCacheSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
