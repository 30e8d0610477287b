package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A brush of an ink document (inkml:brush). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class BrushElement extends VerbatimElement
{
    public BrushElement()
    {
    }

    public BrushElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class BrushAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class BrushSetter extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void set(BrushElement value);
    }
}
