package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The notes configuration of a section (text:notes-configuration). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class NotesConfiguration extends VerbatimElement {
    public NotesConfiguration() {
    }

    public NotesConfiguration(XmlReader reader) {
        super(reader);
    }
}
