package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The notes text view properties of a presentation (p:notesTextViewPr). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class NotesTextViewPrElementData extends VerbatimElement {
    public NotesTextViewPrElementData() {
    }

    public NotesTextViewPrElementData(XmlReader reader) {
        super(reader);
    }
}
