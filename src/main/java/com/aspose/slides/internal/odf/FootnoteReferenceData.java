package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A footnote or endnote reference of a run (w:footnoteReference, w:endnoteReference). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FootnoteReferenceData extends VerbatimElement {
    public FootnoteReferenceData() {
    }

    public FootnoteReferenceData(XmlReader reader) {
        super(reader);
    }
}
