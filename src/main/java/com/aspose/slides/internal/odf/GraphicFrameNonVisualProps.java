package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The non-visual graphic frame properties of a frame (cNvGraphicFramePr): its locks and extensions. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class GraphicFrameNonVisualProps extends VerbatimElement {
    public GraphicFrameNonVisualProps() {
    }

    public GraphicFrameNonVisualProps(XmlReader reader) {
        super(reader);
    }

    public abstract static class NonVisualGraphicFramePrAdder extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class NonVisualGraphicFramePrSetter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
