package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:perspective element, kept as read (see {@link VerbatimElement}); its val attribute is reached through getValue.
 */
public class PerspectiveElement extends VerbatimElement
{
    public PerspectiveElement()
    {
    }

    public PerspectiveElement(XmlReader reader)
    {
        super(reader);
    }

    /** The val attribute as written; null when the element has none. */
    public final String getValue()
    {
        return getAttribute("val");
    }

    /** Sets the val attribute. */
    public final void setValue(String value)
    {
        setAttribute("val", value);
    }

    public abstract static class PerspectiveAdder extends DelegateBase
    {
        public abstract PerspectiveElement create();
        public abstract String getDelegateId();
    }

    public abstract static class PerspectiveSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
