package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The style:page-layout-properties element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PageLayoutProperties extends VerbatimElement
{
    public PageLayoutProperties()
    {
    }

    public PageLayoutProperties(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class PageLayoutPropertiesAdder extends DelegateBase
    {
        public abstract PageLayoutProperties invoke();
        public abstract String getDelegateId();
    }

    public abstract static class PageLayoutPropertiesSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
