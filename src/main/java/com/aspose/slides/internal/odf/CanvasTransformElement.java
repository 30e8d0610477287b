package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The canvas transform of an ink document (inkml:canvasTransform). Only read and written back, it
 * is kept as read (see {@link VerbatimElement}).
 */
public class CanvasTransformElement extends VerbatimElement
{
    public CanvasTransformElement()
    {
    }

    public CanvasTransformElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class CanvasTransformAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class CanvasTransformSetter extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void set(CanvasTransformElement value);
    }
}
