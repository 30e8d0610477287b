package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The w:rPr element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RunPropertiesElementData extends VerbatimElement
{
    public RunPropertiesElementData()
    {
    }

    public RunPropertiesElementData(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class AddRPrDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SetRPrDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
