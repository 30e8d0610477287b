package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An illustration index of a text (text:illustration-index). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class IllustrationIndexElement extends VerbatimElement {
    public IllustrationIndexElement() {
    }

    public IllustrationIndexElement(XmlReader reader) {
        super(reader);
    }
}
