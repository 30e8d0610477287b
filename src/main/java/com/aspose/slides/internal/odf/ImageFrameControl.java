package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An image frame control of a form (form:image-frame). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ImageFrameControl extends VerbatimElement {
    public ImageFrameControl() {
    }

    public ImageFrameControl(XmlReader reader) {
        super(reader);
    }
}
