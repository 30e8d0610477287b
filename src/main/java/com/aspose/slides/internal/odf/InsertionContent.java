package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The content of a changed region for an insertion. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class InsertionContent extends VerbatimElement {
    public InsertionContent() {
    }

    public InsertionContent(XmlReader reader) {
        super(reader);
    }
}
