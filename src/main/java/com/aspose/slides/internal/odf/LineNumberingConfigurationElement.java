package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The line numbering configuration of a document (text:linenumbering-configuration). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class LineNumberingConfigurationElement extends VerbatimElement {
    public LineNumberingConfigurationElement() {
    }

    public LineNumberingConfigurationElement(XmlReader reader) {
        super(reader);
    }
}
