package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An element of a namespace the document model does not know. Only read and written back, it is
 * kept as read (see {@link VerbatimElement}).
 */
public class AnyElement extends VerbatimElement
{
    public AnyElement()
    {
    }

    public AnyElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class AnyElementAppender extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void append(AnyElement value);
    }
}
