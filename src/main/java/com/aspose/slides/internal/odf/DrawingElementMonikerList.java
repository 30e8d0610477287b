package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The drawing element monikers of a comment. Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class DrawingElementMonikerList extends VerbatimElement
{
    public DrawingElementMonikerList()
    {
    }

    public DrawingElementMonikerList(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class Adder extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract DrawingElementMonikerList create();

        /** As create (the name callers use). */
        public final DrawingElementMonikerList add()
        {
            return create();
        }
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
