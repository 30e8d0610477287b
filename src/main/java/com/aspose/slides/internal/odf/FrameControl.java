package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A frame control of a form (form:frame). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FrameControl extends VerbatimElement {
    public FrameControl() {
    }

    public FrameControl(XmlReader reader) {
        super(reader);
    }
}
