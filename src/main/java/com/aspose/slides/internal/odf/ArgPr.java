package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The m:argPr element, the properties of a math argument (m_CT_OMathArgPrElementData). Only read
 * and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ArgPr extends VerbatimElement
{
    public ArgPr()
    {
    }

    public ArgPr(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class ArgPrFactory extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class ArgPrSetter extends DelegateBase
    {
        public abstract void invoke(ArgPr value);

        public abstract String getDelegateId();
    }
}
