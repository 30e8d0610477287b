package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A notes configuration of a document (text:notes-configuration). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class NoteConfigurationElement extends VerbatimElement {
    public NoteConfigurationElement() {
    }

    public NoteConfigurationElement(XmlReader reader) {
        super(reader);
    }
}
