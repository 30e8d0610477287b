package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An insertion cut-off of a table change (table:insertion-cut-off). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class InsertionCutOffElement extends VerbatimElement {
    public InsertionCutOffElement() {
    }

    public InsertionCutOffElement(XmlReader reader) {
        super(reader);
    }
}
