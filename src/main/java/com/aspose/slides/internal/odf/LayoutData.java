package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:layout element of a chart part (its optional c:manualLayout and c:extLst). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class LayoutData extends VerbatimElement
{
    public LayoutData()
    {
    }

    public LayoutData(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class LayoutFactory extends DelegateBase
    {
        public abstract LayoutData create();
        public abstract String getDelegateId();
    }

    public abstract static class LayoutSetter extends DelegateBase
    {
        public abstract void apply(LayoutData layout);
        public abstract String getDelegateId();
    }
}
