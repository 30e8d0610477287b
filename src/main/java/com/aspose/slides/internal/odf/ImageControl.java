package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An image button control of a form (form:image). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class ImageControl extends VerbatimElement {
    public ImageControl() {
    }

    public ImageControl(XmlReader reader) {
        super(reader);
    }
}
