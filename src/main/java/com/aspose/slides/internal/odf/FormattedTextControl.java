package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A formatted text control of a form (form:formatted-text). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FormattedTextControl extends VerbatimElement {
    public FormattedTextControl() {
    }

    public FormattedTextControl(XmlReader reader) {
        super(reader);
    }
}
