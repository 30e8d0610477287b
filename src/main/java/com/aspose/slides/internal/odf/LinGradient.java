package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The linear direction of a gradient fill (a:lin). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class LinGradient extends VerbatimElement {
    public LinGradient() {
    }

    public LinGradient(XmlReader reader) {
        super(reader);
    }
}
