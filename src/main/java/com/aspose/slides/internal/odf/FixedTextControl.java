package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A fixed text control of a form (form:fixed-text). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FixedTextControl extends VerbatimElement {
    public FixedTextControl() {
    }

    public FixedTextControl(XmlReader reader) {
        super(reader);
    }
}
