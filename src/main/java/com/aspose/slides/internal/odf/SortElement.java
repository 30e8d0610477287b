package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The table:sort element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SortElement extends VerbatimElement
{
    public SortElement()
    {
    }

    public SortElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class SortAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SortSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
