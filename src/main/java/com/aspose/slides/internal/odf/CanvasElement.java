package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The canvas of an ink document (inkml:canvas). Only read and written back, it is kept as read (see
 * {@link VerbatimElement}).
 */
public class CanvasElement extends VerbatimElement
{
    public CanvasElement()
    {
    }

    public CanvasElement(XmlReader reader)
    {
        super(reader);
    }

    public static abstract class CanvasAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public static abstract class CanvasSetter extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract void set(CanvasElement value);
    }
}
