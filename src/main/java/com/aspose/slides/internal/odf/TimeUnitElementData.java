package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:baseTimeUnit, c:majorTimeUnit and c:minorTimeUnit element, kept as read (see {@link VerbatimElement}); its val attribute is set through setValue.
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

    /** Sets the val attribute. */
    public final void setValue(String value)
    {
        setAttribute("val", value);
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
