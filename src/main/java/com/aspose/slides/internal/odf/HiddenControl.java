package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A hidden control of a form (form:hidden). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class HiddenControl extends VerbatimElement {
    public HiddenControl() {
    }

    public HiddenControl(XmlReader reader) {
        super(reader);
    }
}
