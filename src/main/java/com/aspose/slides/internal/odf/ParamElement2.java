package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The draw:param element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ParamElement2 extends VerbatimElement
{
    public ParamElement2()
    {
    }

    public ParamElement2(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class ParamAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class ParamAppender extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
