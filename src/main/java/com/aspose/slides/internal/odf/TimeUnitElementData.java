package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:baseTimeUnit, c:majorTimeUnit and c:minorTimeUnit element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TimeUnitElementData extends VerbatimElement
{
    public TimeUnitElementData()
    {
    }

    public TimeUnitElementData(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class TimeUnitFactory extends DelegateBase
    {
        public abstract TimeUnitElementData create();
        public abstract String getDelegateId();
    }

    public abstract static class TimeUnitSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
