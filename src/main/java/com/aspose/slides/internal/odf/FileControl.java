package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A file selection control of a form (form:file). Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class FileControl extends VerbatimElement {
    public FileControl() {
    }

    public FileControl(XmlReader reader) {
        super(reader);
    }
}
