package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The style:region-left, style:region-center and style:region-right element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class RegionContentElement extends VerbatimElement
{
    public RegionContentElement()
    {
    }

    public RegionContentElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class AdderDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class RegionAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class RegionContentSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SetterDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
