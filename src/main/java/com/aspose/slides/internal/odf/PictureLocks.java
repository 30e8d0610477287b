package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The a:picLocks element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class PictureLocks extends VerbatimElement
{
    public PictureLocks()
    {
    }

    public PictureLocks(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract PictureLocks create();
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
