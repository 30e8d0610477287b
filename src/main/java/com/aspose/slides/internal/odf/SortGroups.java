package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The table:sort-groups element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SortGroups extends VerbatimElement
{
    public SortGroups()
    {
    }

    public SortGroups(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class AddDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class AppendDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
