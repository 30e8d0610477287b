package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The index source styles of a user index (text:index-source-styles). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class IndexSourceStyles extends VerbatimElement {
    public IndexSourceStyles() {
    }

    public IndexSourceStyles(XmlReader reader) {
        super(reader);
    }
}
