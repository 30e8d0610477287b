package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An ignored error of a worksheet (ignoredError). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class IgnoredErrorElement extends VerbatimElement {
    public IgnoredErrorElement() {
    }

    public IgnoredErrorElement(XmlReader reader) {
        super(reader);
    }
}
