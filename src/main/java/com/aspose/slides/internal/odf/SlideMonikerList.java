package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The pc:sldMkLst element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SlideMonikerList extends VerbatimElement
{
    public SlideMonikerList()
    {
    }

    public SlideMonikerList(XmlReader reader)
    {
        super(reader);
    }

    public abstract static class Adder extends DelegateBase
    {
        public abstract SlideMonikerList create();
        public abstract String getDelegateId();

        /** As create (the name callers use). */
        public final SlideMonikerList add()
        {
            return create();
        }
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
