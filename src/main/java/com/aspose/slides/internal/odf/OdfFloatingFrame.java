package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A floating frame within a frame (draw:floating-frame). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class OdfFloatingFrame extends VerbatimElement {
    public OdfFloatingFrame() {
    }

    public OdfFloatingFrame(XmlReader reader) {
        super(reader);
    }
}
