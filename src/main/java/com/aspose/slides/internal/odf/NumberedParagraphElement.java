package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A numbered paragraph of a text (text:numbered-paragraph). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class NumberedParagraphElement extends VerbatimElement {
    public NumberedParagraphElement() {
    }

    public NumberedParagraphElement(XmlReader reader) {
        super(reader);
    }
}
