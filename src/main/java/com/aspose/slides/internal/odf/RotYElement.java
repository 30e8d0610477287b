package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The c:rotY element, kept as read (see {@link VerbatimElement}); its val attribute is reached through getValue.
 */
public class RotYElement extends VerbatimElement
{
    public RotYElement()
    {
    }

    public RotYElement(XmlReader reader)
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

    public abstract static class RotYAdder extends DelegateBase
    {
        public abstract RotYElement create();
        public abstract String getDelegateId();
    }

    public abstract static class RotYSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
