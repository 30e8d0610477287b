package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The m:rPr element, the properties of a math run (m_CT_RPRElementData). Only read and written
 * back, it is kept as read (see {@link VerbatimElement}).
 */
public class RPrElement extends VerbatimElement
{
    public RPrElement()
    {
    }

    public RPrElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class RPrFactory extends DelegateBase
    {
        public abstract RPrElement invoke();
        public abstract String getDelegateId();
    }

    public abstract static class RPrSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
