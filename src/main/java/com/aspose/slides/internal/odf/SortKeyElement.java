package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The text:sort-key element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SortKeyElement extends VerbatimElement
{
    public SortKeyElement()
    {
    }

    public SortKeyElement(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class SortKeyAddDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SortKeyAppendDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
