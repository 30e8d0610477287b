package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An insertion change of tracked changes (text:insertion). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class InsertionChange extends VerbatimElement {
    public InsertionChange() {
    }

    public InsertionChange(XmlReader reader) {
        super(reader);
    }
}
